/*
 * Resets a password: the code button sends the phone number to ask for a verification code, and
 * submit sends the phone number, the new password and the code. While a code is pending, the
 * presenter runs a countdown on the code button through startCountDown, showCountdown and
 * finishCountDown, in that order. alterSucess closes the screen.
 */
package com.dralero.jnmdi.mvp.view.activity;

import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.base.BaseActivity;
import com.dralero.jnmdi.mvp.contract.CForgetPwd;
import com.dralero.jnmdi.mvp.presenter.PForgetPwdImpl;

/**
 * 忘记密码: phone, code with a countdown button, new password.
 */
public class ForgetPwdActivity extends BaseActivity<PForgetPwdImpl> implements CForgetPwd.IVForgetPwd {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.editUser)
    EditText editUser;
    @BindView(R.id.editVerification)
    EditText editVerification;
    @BindView(R.id.tvVerification)
    TextView tvVerification;
    @BindView(R.id.editPwd)
    EditText editPwd;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;

    @Override
    protected void initView() {
        tvTitle.setText("忘记密码");
        toolBar.setNavigationIcon(R.mipmap.icon_returnblack);
        toolBar.setNavigationOnClickListener(view -> finish());
        // The number is only trimmed before it goes to the presenter.
        tvVerification.setOnClickListener(view -> mPresenter.getCode(editUser.getText().toString().trim()));
        // PForgetPwdImpl.setUserInfo takes (phone, pwd, code), whatever the contract's names say.
        btnSubmit.setOnClickListener(view -> mPresenter.setUserInfo(editUser.getText().toString().trim(),
                editPwd.getText().toString().trim(), editVerification.getText().toString().trim()));
    }

    @Override
    public void startCountDown() {
        // Making the button unclickable blocks a second code request while the countdown runs.
        tvVerification.setClickable(false);
        tvVerification.setBackgroundResource(R.drawable.shape_register_verificationgray);
    }

    @Override
    public void showCountdown(long time) {
        // Shows the seconds left, so 42 reads "42秒".
        tvVerification.setText(time + "秒");
    }

    @Override
    public void finishCountDown() {
        // Restores the red background and the original label, then makes the button clickable
        // again, ready for another request.
        tvVerification.setBackgroundResource(R.drawable.shape_register_verificationred);
        tvVerification.setText("获取验证码");
        tvVerification.setClickable(true);
    }

    @Override
    public void alterSucess() {
        finish();
    }

    @Override
    public void createPresenter() {
        mPresenter = new PForgetPwdImpl(mContext, this);
    }

    @Override
    protected boolean isUseThemestatusBarColor() {
        return true;
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_forgetpwd;
    }
}
