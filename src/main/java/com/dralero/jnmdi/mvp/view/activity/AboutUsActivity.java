/*
 * Screen that sets its title and back arrow, asks the presenter for the content under the key
 * about, and renders the returned HTML into one text view. The presenter answers through
 * sendSucess or sendFails. On failure nothing is changed, so the content area stays blank.
 */
package com.dralero.jnmdi.mvp.view.activity;

import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;

import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.base.BaseActivity;
import com.dralero.jnmdi.mvp.bean.AboutUsBean;
import com.dralero.jnmdi.mvp.contract.CAboutUs;
import com.dralero.jnmdi.mvp.presenter.PAboutUsImpl;

/**
 * 关于我们: shows the server's "about" HTML content.
 */
public class AboutUsActivity extends BaseActivity<PAboutUsImpl> implements CAboutUs.IVAboutUs {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tvContent)
    TextView tvContent;

    @Override
    protected void initView() {
        tvTitle.setText("关于我们");
        toolBar.setNavigationIcon(R.mipmap.icon_returnblack);
        toolBar.setNavigationOnClickListener(view -> finish());
        // Called once in initView; the reply arrives later through sendSucess.
        mPresenter.aboutUs("about");
    }

    @Override
    public void sendSucess(AboutUsBean bean) {
        // Html.fromHtml turns the tags into styled text, so markup in the reply shows as
        // formatting instead of raw tags.
        tvContent.setText(Html.fromHtml(bean.getData().getContent()));
    }

    @Override
    public void sendFails() {
    }

    @Override
    public void createPresenter() {
        mPresenter = new PAboutUsImpl(mContext, this);
    }

    @Override
    protected boolean isUseThemestatusBarColor() {
        return true;
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_aboutus;
    }
}
