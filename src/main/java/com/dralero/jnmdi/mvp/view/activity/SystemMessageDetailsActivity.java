/*
 * Shows one system message. initView reads the id passed as the "sid" extra and asks
 * PSystemMessageDetailsImpl for it, and the presenter hands the result back through
 * getStstemMsgSucess, which fills the title, time and body views.
 */
package com.dralero.jnmdi.mvp.view.activity;

import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;

import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.base.BaseActivity;
import com.dralero.jnmdi.mvp.bean.SystemMsgDetailsBean;
import com.dralero.jnmdi.mvp.contract.CSystemMessageDetails;
import com.dralero.jnmdi.mvp.presenter.PSystemMessageDetailsImpl;

/**
 * One system message, fetched by the "sid" extra SystemMessageActivity passes.
 */
public class SystemMessageDetailsActivity extends BaseActivity<PSystemMessageDetailsImpl> implements CSystemMessageDetails.IVSystemMessageDetails {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tvContentTitle)
    TextView tvContentTitle;
    @BindView(R.id.tvCtime)
    TextView tvCtime;
    @BindView(R.id.tvContent)
    TextView tvContent;

    @Override
    protected void initView() {
        tvTitle.setText("消息详情");
        toolBar.setNavigationIcon(R.mipmap.icon_returnblack);
        toolBar.setNavigationOnClickListener(view -> finish());
        // If the extra is absent, -1 is sent to the presenter as the id.
        mPresenter.getStstemMsg(getIntent().getIntExtra("sid", -1));
    }

    @Override
    public void getStstemMsgSucess(SystemMsgDetailsBean bean) {
        // Expects getData() to return the message; each of the three lines reads it again.
        tvContentTitle.setText(bean.getData().getTitle());
        tvCtime.setText(bean.getData().getDates());
        // Only the body is parsed as HTML, so its tags become styled text; the title and time are
        // shown as plain text.
        tvContent.setText(Html.fromHtml(bean.getData().getContent()));
    }

    @Override
    public void createPresenter() {
        mPresenter = new PSystemMessageDetailsImpl(mContext, this);
    }

    @Override
    protected boolean isUseThemestatusBarColor() {
        return true;
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_systemmessagedetails;
    }
}
