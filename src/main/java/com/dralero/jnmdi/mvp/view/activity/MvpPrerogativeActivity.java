/*
 * Sets a fixed title, asks the presenter for the content, and loads the HTML string it returns
 * into a WebView.
 */
package com.dralero.jnmdi.mvp.view.activity;

import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.base.BaseActivity;
import com.dralero.jnmdi.mvp.bean.VipCountBean;
import com.dralero.jnmdi.mvp.contract.CMvpPrerogative;
import com.dralero.jnmdi.mvp.presenter.PMvpPrerogativeImpl;

/**
 * VIP特权: the server's HTML shown in a WebView.
 */
public class MvpPrerogativeActivity extends BaseActivity<PMvpPrerogativeImpl> implements CMvpPrerogative.IVMvpPrerogative {

    @BindView(R.id.ivTitle)
    ImageView ivTitle;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivSeek)
    TextView ivSeek;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void initView() {
        tvTitle.setText("VIP特权");
        toolBar.setNavigationIcon(R.mipmap.icon_returnblack);
        toolBar.setNavigationOnClickListener(view -> finish());
        // The request starts right after the toolbar is set up; getSucess receives the reply.
        mPresenter.getWebView();
    }

    @Override
    public void getSucess(VipCountBean bean) {
        // The string is loaded as UTF-8 HTML with no base URL and no history URL, so it never
        // appears as a fetched page.
        webView.loadDataWithBaseURL(null, bean.getData().getContent(), "text/html", "utf-8", null);
    }

    @Override
    public void createPresenter() {
        mPresenter = new PMvpPrerogativeImpl(mContext, this);
    }

    @Override
    protected boolean isUseThemestatusBarColor() {
        return true;
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_mvpprerogative;
    }
}
