/*
 * Drives a registration form. getVerification starts a 60-second countdown that updates the view
 * about once per second, and cleanCountDown cancels it. register validates the fields in a fixed
 * order and stops at the first failure with a toast. When every check passes, it calls the view's
 * showLoading.
 */
package com.dralero.jnmdi.mvp.presenter;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.dralero.jnmdi.mvp.base.BasePresenter;
import com.dralero.jnmdi.mvp.contract.CFRegister;
import com.dralero.jnmdi.mvp.model.MFRegisterImpl;
import com.dralero.jnmdi.utils.AppUtils;
import com.dralero.jnmdi.utils.TimerUtils;

public class PFRegisterImpl extends BasePresenter<CFRegister.IVFRegister, MFRegisterImpl> implements CFRegister.IPFRegister {

    public PFRegisterImpl(Context context, CFRegister.IVFRegister iv) {
        super(context, iv, new MFRegisterImpl());
    }

    /**
     * Holds only the latest timer. Calling getVerification again replaces the reference without
     * cancelling the earlier timer, so cleanCountDown stops only the newest.
     */
    private CountDownTimer countDownTimer;

    @Override
    public void getVerification() {
        mView.startCountDown();
        // 60 * 1000 ms in total at 1000 ms steps, so showCountdown gets the remaining
        // milliseconds, starting near 60000 and falling by about 1000 each tick.
        countDownTimer = TimerUtils.countDown(60 * 1000, 1000, new TimerUtils.CountDownTimerListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                mView.showCountdown(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                mView.finishCountDown();
            }
        });
    }

    @Override
    public void cleanCountDown() {
        // The null check lets this run before getVerification has ever created a timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void register(String phone, String code, String password, String confirmPassword, boolean isChecked) {
        // The first failing check returns, so only one message shows per attempt. The order is
        // phone format; then code, password and confirmation, each checked for emptiness and
        // spaces; then matching passwords; then the agreement checkbox.
        if (!AppUtils.isPhoneNumb(phone)) {
            mView.Toast("请使用手机号注册");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            mView.Toast("验证码不能为空！");
            return;
        }
        if (AppUtils.containSpace(code)) {
            mView.Toast("不能有空格！");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            mView.Toast("密码不能为空！");
            return;
        }
        if (AppUtils.containSpace(password)) {
            mView.Toast("不能有空格！");
            return;
        }
        if (TextUtils.isEmpty(confirmPassword)) {
            mView.Toast("请验证你的密码！");
            return;
        }
        if (AppUtils.containSpace(confirmPassword)) {
            mView.Toast("不能有空格！");
            return;
        }
        // TextUtils.equals would also treat two nulls as equal, but empty values are already
        // rejected above.
        if (!TextUtils.equals(confirmPassword, password)) {
            mView.Toast("两次密码输入不一致！");
            return;
        }
        if (!isChecked) {
            mView.Toast("请阅读并同意用户协议");
            return;
        }
        mView.showLoading();
    }

}
