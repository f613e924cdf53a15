/*
 * Sets the title from the "title" extra, asks the presenter for the content, and shows the reply
 * as HTML-formatted text.
 */
package com.dralero.jnmdi.mvp.view.activity;

import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;

import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.base.BaseActivity;
import com.dralero.jnmdi.mvp.bean.AboutUsBean;
import com.dralero.jnmdi.mvp.contract.CInstructions;
import com.dralero.jnmdi.mvp.presenter.PInstructionsImpl;

/**
 * 使用说明 / 用户协议: the title comes from the "title" extra, the HTML content from the server.
 */
public class InstructionsActivity extends BaseActivity<PInstructionsImpl> implements CInstructions.IVInstructions {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tvContent)
    TextView tvContent;

    @Override
    protected void initView() {
        tvTitle.setText(getIntent().getStringExtra("title"));
        toolBar.setNavigationIcon(R.mipmap.icon_returnblack);
        toolBar.setNavigationOnClickListener(view -> finish());
        // The request starts as soon as the view is built; the presenter answers through
        // sendSucess or sendFails.
        mPresenter.getUseing();
    }

    @Override
    public void sendSucess(AboutUsBean bean) {
        // The content is parsed as HTML, so its tags become styling rather than visible markup.
        tvContent.setText(Html.fromHtml(bean.getData().getContent()));
    }

    @Override
    public void sendFails() {
    }

    @Override
    public void createPresenter() {
        mPresenter = new PInstructionsImpl(mContext, this);
    }

    @Override
    protected boolean isUseThemestatusBarColor() {
        return true;
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_instructions;
    }
}
