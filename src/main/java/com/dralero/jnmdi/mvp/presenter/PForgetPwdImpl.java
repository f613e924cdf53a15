/*
 * Drives a password reset: it requests a verification code for a phone number, runs a 60-second
 * countdown on the view, and submits phone, code and new password through MForgetPwdImpl. The
 * countdown timer is the only state kept. getVerification creates it and onDestroy cancels it, so
 * its callbacks stop reaching the view.
 */
package com.dralero.jnmdi.mvp.presenter;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.dralero.jnmdi.mvp.base.BasePresenter;
import com.dralero.jnmdi.mvp.bean.SucessBean;
import com.dralero.jnmdi.mvp.contract.CForgetPwd;
import com.dralero.jnmdi.mvp.model.MForgetPwdImpl;
import com.dralero.jnmdi.utils.AppUtils;
import com.dralero.jnmdi.utils.TimerUtils;
import com.dralero.jnmdi.utils.ToastUtils;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;

public class PForgetPwdImpl extends BasePresenter<CForgetPwd.IVForgetPwd, MForgetPwdImpl> implements CForgetPwd.IPForgetPwd {
    private CountDownTimer countDownTimer;

    public PForgetPwdImpl(Context context, CForgetPwd.IVForgetPwd view) {
        super(context, view, new MForgetPwdImpl());
    }

    @Override
    public void setUserInfo(String et_phone, String et_pwd, String et_code) {
        // Fields are checked in the order phone, password, code, and only the first empty one is
        // reported.
        if (TextUtils.isEmpty(et_phone)) {
            ToastUtils.show("手机号不能为空");
            return;
        }
        if (TextUtils.isEmpty(et_pwd)) {
            ToastUtils.show("密码不能为空");
            return;
        }
        if (TextUtils.isEmpty(et_code)) {
            ToastUtils.show("验证码不能为空");
            return;
        }
        mView.showLoading();
        // The model takes the code before the password, the reverse of this method's parameter
        // order.
        mModel.forgetPwd(et_phone, et_code, et_pwd, new RxObservable<SucessBean>() {
            @Override
            public void onSuccess(SucessBean s) {
                mView.hideLoading();
                if ("0".equals(s.getCode())) {
                    mView.alterSucess();
                }
                ToastUtils.show(s.getMsg());
            }

            @Override
            public void onFail(String errorMsg) {
                mView.hideLoading();
                ToastUtils.show(errorMsg);
            }
        });
    }

    @Override
    public void getCode(String et_phone) {
        // An invalid number stops here, before the countdown starts or any request is sent.
        if (!AppUtils.isPhoneNumb(et_phone)) {
            ToastUtils.show("请输入正确的手机号！！");
            return;
        }
        // The countdown starts before the request is sent, so it runs its full minute even if the
        // request fails.
        getVerification();
        mModel.getCode(et_phone, new RxObservable<SucessBean>() {
            @Override
            public void onSuccess(SucessBean sucessBean) {
                // Code "0" shows nothing because the running countdown already signals the send;
                // other codes toast the server message.
                if (!"0".equals(sucessBean.getCode())) {
                    ToastUtils.show(sucessBean.getMsg());
                }
            }

            @Override
            public void onFail(String errorMsg) {
                ToastUtils.show(errorMsg);
            }
        });
    }

    public void getVerification() {
        mView.startCountDown();
        // 60 000 ms total with a 1 000 ms tick gives about 60 showCountdown calls with the
        // remaining milliseconds, then finishCountDown.
        countDownTimer = TimerUtils.countDown(1000 * 60, 1000, new TimerUtils.CountDownTimerListener() {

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
    public void onDestroy() {
        super.onDestroy();
        // The timer is null when no code was ever requested.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }


}
