/*
 * Registration screen that reads the account field, SMS code, password twice and an agreement
 * toggle, and passes them to PRegisterImpl. The presenter drives the code-request button through
 * startCountDown, showCountdown and finishCountDown. On success, registerSucess returns the
 * username and password to the caller with result code 2 and finishes. Failures and other messages
 * arrive as toasts.
 */
package com.dralero.jnmdi.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.base.BaseActivity;
import com.dralero.jnmdi.mvp.bean.LoginBean;
import com.dralero.jnmdi.mvp.contract.CRegister;
import com.dralero.jnmdi.mvp.presenter.PRegisterImpl;
import com.dralero.jnmdi.receiver.SMSBroadcastReceiver;
import com.dralero.jnmdi.utils.AppUtils;
import com.dralero.jnmdi.utils.ToastUtils;
import com.dralero.jnmdi.utils.glide.GlideUtils;

/**
 * 注册页面
 */
public class RegisterActivity extends BaseActivity<PRegisterImpl> implements CRegister.IVRegister {

    @BindView(R.id.editUser)
    EditText editUser;
    @BindView(R.id.editVerification)
    EditText editVerification;
    @BindView(R.id.editPwd)
    EditText editPwd;
    @BindView(R.id.editPwdagain)
    EditText editPwdagain;
    @BindView(R.id.btnRegister)
    Button btnRegister;
    @BindView(R.id.radioBtn)
    RadioButton radioBtn;
    @BindView(R.id.tvTCP)
    TextView tvTCP;
    @BindView(R.id.ivPhoto)
    ImageView ivPhoto;
    @BindView(R.id.tvVerification)
    TextView tvVerification;

    /**
     * Extra keys under which registerSucess puts the credentials in the result intent.
     */
    public static final String EXTRA_USER= "extra_user";
    public static final String EXTRA_PWD = "extra_pwd";

    /**
     * Mirrors the agreement button. A lone RadioButton cannot be unchecked by tapping, so the
     * click handler flips this flag and sets the state itself.
     */
    private boolean radioCheck;
    @Override
    public int setContentViewId(){
        return R.layout.activity_register;
    }

    @Override
    public void createPresenter() {
        mPresenter = new PRegisterImpl(mContext, this);
    }

    @Override
    protected void initView() {
        super.initView();
        GlideUtils.setBackgroudCircle(ivPhoto,R.mipmap.ease_default_avatar);
        radioCheck = radioBtn.isChecked();
        radioBtn.setOnClickListener(v -> {
            if (radioCheck){
                radioCheck = false;
            }else {
                radioCheck = true;
            }
            radioBtn.setChecked(radioCheck);
        });
        tvVerification.setOnClickListener(v -> {
            // The code is requested for whatever is currently in the account field; the presenter
            // starts the countdown.
            mPresenter.getCode(editUser.getText().toString());
        });
        // The agreement state is read from the button at press time, so register sees the toggle's
        // latest state.
        btnRegister.setOnClickListener(v ->
                mPresenter.register(editUser.getText().toString(),editVerification.getText().toString(),editPwd.getText().toString(),
                        editPwdagain.getText().toString(),radioBtn.isChecked()));
        tvTCP.setOnClickListener(v ->{
            Bundle bundle = new Bundle();
            // InstructionsActivity receives the page title through the "title" extra.
            bundle.putString("title","用户协议");
            startActivity(InstructionsActivity.class,bundle,false);
        });
        getCodeSucess();
    }

    /**
     * Creates an SMSBroadcastReceiver whose listener fills the code field with
     * AppUtils.getDynamicPwd applied to the received message.
     */
    public void getCodeSucess(){
        SMSBroadcastReceiver smsBroadcastReceiver = new SMSBroadcastReceiver();
        smsBroadcastReceiver.setOnReceivedMessageListener(code -> {
            editVerification.setText(AppUtils.getDynamicPwd(code));
        });
    }

    @Override
    public void registerSucess(String username, String password) {
        Intent in = new Intent(this, LoginBean.class);
        in.putExtra(EXTRA_USER,username);
        in.putExtra(EXTRA_PWD,password);
        // Result code 2 plus the two extras let the opening screen reuse the new credentials.
        setResult(2,in);
        finish();
    }

    @Override
    public void registerFails(String s) {
        Toast(s);
    }

    @Override
    public void Toast(String s) {
        ToastUtils.show(s);
    }

    @Override
    public void startCountDown() {
        // Blocks further code requests and greys the button while the countdown runs.
        tvVerification.setClickable(false);
        tvVerification.setBackgroundResource(R.drawable.shape_register_verificationgray);
    }

    @Override
    public void showCountdown(long millisUntilFinished) {
        // Shows the value as given, followed by "秒".
        tvVerification.setText(millisUntilFinished + "秒");
    }

    @Override
    public void finishCountDown() {
        // Restores the red background, the original label and clicks once the countdown ends.
        tvVerification.setBackgroundResource(R.drawable.shape_register_verificationred);
        tvVerification.setText("获取验证码");
        tvVerification.setClickable(true);
    }
}
