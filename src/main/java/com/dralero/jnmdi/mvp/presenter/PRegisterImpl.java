/*
 * Presenter for the registration screen. It checks the form locally before calling
 * MRegisterImpl.mRegister, requests a verification code with getCode, and runs a 60-second
 * countdown reported to the view. The countDownTimer field keeps the running countdown so
 * onDestroy can cancel it.
 */
package com.dralero.jnmdi.mvp.presenter;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.dralero.jnmdi.mvp.base.BasePresenter;
import com.dralero.jnmdi.mvp.bean.SucessBean;
import com.dralero.jnmdi.mvp.contract.CRegister;
import com.dralero.jnmdi.mvp.model.MRegisterImpl;
import com.dralero.jnmdi.utils.AppUtils;
import com.dralero.jnmdi.utils.TimerUtils;
import com.dralero.jnmdi.utils.ToastUtils;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;

public class PRegisterImpl extends BasePresenter<CRegister.IVRegister, MRegisterImpl>
        implements CRegister.IPRegister {
    /**
     * Holds the most recent timer from getVerification; it stays null until the first code
     * request.
     */
    private CountDownTimer countDownTimer;

    public PRegisterImpl(Context context, CRegister.IVRegister iView) {
        super(context, iView, new MRegisterImpl());
    }

    @Override
    public void getVerification() {
        mView.startCountDown();
        // With 60000 ms total and a 1000 ms interval, about 60 onTick calls report the remaining
        // milliseconds before onFinish.
        countDownTimer = TimerUtils.countDown(60000L, 1000L, new TimerUtils.CountDownTimerListener() {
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
    public void register(final String uname, String code, String pwd, String comPwd, boolean agress) {
        if (!AppUtils.isPhoneNumb(uname)) {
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
        if (TextUtils.isEmpty(pwd)) {
            mView.Toast("密码不能为空！");
            return;
        }
        if (AppUtils.containSpace(pwd)) {
            mView.Toast("不能有空格！");
            return;
        }
        if (TextUtils.isEmpty(comPwd)) {
            mView.Toast("请验证你的密码！");
            return;
        }
        if (AppUtils.containSpace(comPwd)) {
            mView.Toast("不能有空格！");
            return;
        }
        // Both passwords are already known to be non-empty and space-free here, so only a mismatch
        // remains.
        if (!TextUtils.equals(comPwd, pwd)) {
            mView.Toast("两次密码输入不一致！");
            return;
        }
        if (!agress) {
            mView.Toast("请阅读并同意用户协议");
            return;
        }
        mView.showLoading();
        // The second argument is passed as an empty string, and the code is sent after the
        // password.
        mModel.mRegister(uname, "", pwd, code, new RxObservable<SucessBean>() {
            @Override
            public void onSuccess(SucessBean sucessBean) {
                mView.hideLoading();
                if ("0".equals(sucessBean.getCode())){
                    // uname is final, and pwd is effectively final, so the inner class can hand
                    // both to the view on success.
                    mView.registerSucess(uname, pwd);

                }
                // The server message is shown for both success and error codes.
                ToastUtils.show(sucessBean.getMsg());

            }

            @Override
            public void onFail(String reason) {
                mView.hideLoading();
                mView.registerFails(reason);
            }
        });
    }

    @Override
    public void getCode(String phone) {
        // An invalid phone returns silently, with no countdown and no request.
        if (!AppUtils.isPhoneNumb(phone)) {
            return;
        }
        // The countdown starts before the request is sent, so it runs even if sending fails.
        getVerification();
        mModel.getCode(phone, new RxObservable<SucessBean>() {
            @Override
            public void onSuccess(SucessBean sucessBean) {
                // On success nothing is shown; only an error code toasts the server message.
                if (!"0".equals(sucessBean.getCode())){
                    ToastUtils.show(sucessBean.getMsg());
                }
            }

            @Override
            public void onFail(String reason) {
                ToastUtils.show(reason);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from calling into a view that is being destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
