/*
 * Runs the registration form. The verification button asks the presenter for a code. The register
 * button passes the raw text of the four fields and the checkbox state to register, and leaves any
 * checks to the presenter. The presenter drives the code button's countdown: startCountDown
 * disables and greys the button, showCountdown writes the remaining value, and finishCountDown
 * restores the button. onDestroy asks the presenter to clear the countdown first.
 */
package com.dralero.jnmdi.mvp.view.fragment;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.base.BaseFragment;
import com.dralero.jnmdi.mvp.bean.SucessBean;
import com.dralero.jnmdi.mvp.contract.CFRegister;
import com.dralero.jnmdi.mvp.presenter.PFRegisterImpl;
import com.dralero.jnmdi.widget.CheckBoxSample;

public class FRegisterFragment extends BaseFragment<PFRegisterImpl> implements CFRegister.IVFRegister {
    @BindView(R.id.tvTCP)
    TextView tvTCP;
    @BindView(R.id.editUser)
    EditText editUser;
    @BindView(R.id.editVerification)
    EditText editVerification;
    @BindView(R.id.tvVerification)
    TextView tvVerification;
    @BindView(R.id.editPwd)
    EditText editPwd;
    @BindView(R.id.editverifyPWD)
    EditText editverifyPWD;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.checkbox)
    CheckBoxSample checkBox;


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_fregister;
    }

    @Override
    public void createPresenter() {
        mPresenter = new PFRegisterImpl(mContext, this);
    }

    public static FRegisterFragment newInstance() {
        FRegisterFragment fragment = new FRegisterFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected void initView() {
        tvVerification.setOnClickListener(v -> {
            mPresenter.getVerification();
        });
        btnLogin.setOnClickListener(v -> {
            // The field text is passed untrimmed, and the two password fields are passed
            // separately, so any comparison happens in the presenter.
            mPresenter.register(editUser.getText().toString(), editVerification.getText().toString(), editPwd.getText().toString(), editverifyPWD.getText().toString(), checkBox.isChecked());
        });
        // The checkbox starts out checked, so register receives true unless the user unticks it.
        checkBox.setChecked(true);
        // The click handler toggles the custom checkbox's state.
        checkBox.setOnClickListener(v -> checkBox.toggle());
    }

    @Override
    public void registerSucess(SucessBean sucessBean) {

    }

    @Override
    public void startCountDown() {
        // Making the button non-clickable blocks repeat code requests until finishCountDown makes
        // it clickable again.
        tvVerification.setClickable(false);
        tvVerification.setBackgroundResource(R.drawable.shape_register_verificationgray);
    }

    @Override
    public void showCountdown(long millisUntilFinished) {
        // The value is printed exactly as given, followed by the seconds character.
        tvVerification.setText(millisUntilFinished + "秒");
    }

    @Override
    public void finishCountDown() {
        tvVerification.setBackgroundResource(R.drawable.shape_register_verificationred);
        tvVerification.setText("获取验证码");
        // Clickability is restored last, after the red background and the original label are back.
        tvVerification.setClickable(true);
    }

    @Override
    public void registerFails(String errormsg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void Toast(String msg) {
        // Passes the presenter's message to the base fragment's toast.
        showToast(msg);
    }

    @Override
    public void onDestroy() {
        // The countdown is cleared before the base fragment's teardown runs.
        mPresenter.cleanCountDown();
        super.onDestroy();
    }
}
