/*
 * Screen for changing the login password using a verification code. initView wires the toolbar
 * arrow to finish, the verification label to the presenter's getCode, and the submit button to
 * setUserInfo once both password entries match. The presenter then drives the verification label
 * through startCountDown, repeated showCountdown calls and finishCountDown, and closes the screen
 * through alterSucess. Each listener uses mPresenter, so createPresenter must have set it before
 * any click.
 */
package com.dralero.jnmdi.mvp.view.activity;

import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.base.BaseActivity;
import com.dralero.jnmdi.mvp.contract.CAlterPassword;
import com.dralero.jnmdi.mvp.presenter.PAlterPasswordImpl;

public class AlterPasswordActivity extends BaseActivity<PAlterPasswordImpl> implements CAlterPassword.IVAlterPassword {


    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.editPwd)
    EditText editPwd;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.editUser)
    EditText editUser;
    @BindView(R.id.tvVerification)
    TextView tvVerification;
    @BindView(R.id.rel_)
    RelativeLayout rel;
    @BindView(R.id.editVerification)
    EditText editVerification;
    @BindView(R.id.editPwdagain)
    EditText editPwdagain;

    @Override
    protected void initView() {
        tvTitle.setText("修改登录密码");
        toolBar.setNavigationIcon(R.mipmap.icon_returnblack);
        toolBar.setNavigationOnClickListener(view -> finish());

        // Only trimmed text goes out, so "  138 " is sent as "138"; no empty check happens here,
        // and the presenter receives whatever is typed.
        tvVerification.setOnClickListener(view -> mPresenter.getCode(editUser.getText().toString().trim()));
        btnSubmit.setOnClickListener(view -> {
            // Both entries are trimmed before comparing, so "abc " and "abc" match; on a mismatch
            // a toast shows and nothing reaches the presenter.
            if (!editPwd.getText().toString().trim().equals(editPwdagain.getText().toString().trim())) {
                toastShort("两次密码输入不一致！");
                return;
            }
            // Only the new password and the code are passed; the user field is read only by
            // getCode.
            mPresenter.setUserInfo(editPwd.getText().toString().trim(),editVerification.getText().toString().trim());
        });

    }

    @Override
    public void startCountDown() {
        // Turning clicks off blocks repeated code requests while the countdown runs;
        // finishCountDown turns them back on.
        tvVerification.setClickable(false);
        tvVerification.setBackgroundResource(R.drawable.shape_register_verificationgray);
    }

    @Override
    public void showCountdown(long time) {
        // Appends the suffix to the value the presenter passes, so 45 shows as "45秒".
        tvVerification.setText(time + "秒");
    }

    @Override
    public void finishCountDown() {
        // Restores background, label and clickability together, so a new code can be requested.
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
        mPresenter = new PAlterPasswordImpl(mContext, this);
    }

    @Override
    protected boolean isUseThemestatusBarColor() {
        return true;
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_alterpassword;
    }

}
