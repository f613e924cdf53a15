/*
 * Screen with a title, a back arrow that finishes it, and one row that opens
 * AlterPasswordActivity. It makes no server calls of its own, though it still builds a presenter.
 */
package com.dralero.jnmdi.mvp.view.activity;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.base.BaseActivity;
import com.dralero.jnmdi.mvp.contract.CAccountNumbSafety;
import com.dralero.jnmdi.mvp.presenter.PAccountNumbSafetyImpl;

/**
 * 账号与安全: leads to the password change screen.
 */
public class AccountNumbSafetyActivity extends BaseActivity<PAccountNumbSafetyImpl> implements CAccountNumbSafety.IVAccountNumbSafety {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tvAlterPwd)
    TextView tvAlterPwd;

    @Override
    protected void initView() {
        tvTitle.setText("账号与安全");
        toolBar.setNavigationIcon(R.mipmap.icon_returnblack);
        // The back arrow only finishes this screen, returning to whichever screen opened it.
        toolBar.setNavigationOnClickListener(view -> finish());
        // A plain class launch with no extras; the false flag is passed straight to the base
        // startActivity helper.
        tvAlterPwd.setOnClickListener(view -> startActivity(AlterPasswordActivity.class, false));
    }

    @Override
    public void createPresenter() {
        mPresenter = new PAccountNumbSafetyImpl(mContext, this);
    }

    @Override
    protected boolean isUseThemestatusBarColor() {
        return true;
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_accountnumbsafety;
    }
}
