/*
 * Shows a welcome screen whose only action, the start button, opens LoginActivity through
 * BaseActivity's startActivity helper; createPresenter builds PWelcomeImpl as the presenter.
 */
package com.dralero.jnmdi.mvp.view.activity;

import android.widget.Button;

import butterknife.BindView;

import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.base.BaseActivity;
import com.dralero.jnmdi.mvp.contract.CWelcome;
import com.dralero.jnmdi.mvp.presenter.PWelcomeImpl;

/**
 * Welcome page: one button that goes on to the login screen.
 */
public class WelcomeActivity extends BaseActivity<PWelcomeImpl> implements CWelcome.IVWelcome {

    @BindView(R.id.btnStart)
    Button btnStart;

    @Override
    protected void initView() {
        btnStart.setOnClickListener(view -> startActivity(LoginActivity.class, true));
    }

    @Override
    public void createPresenter() {
        mPresenter = new PWelcomeImpl(mContext, this);
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_welcome;
    }
}
