/*
 * Presenter that changes the current user's password after checking its inputs, and requests a
 * code for a phone number while driving a 60-second countdown on the view. setUserInfo sends
 * user_id, repassword and code as a multipart form. getCode starts the countdown before its
 * request, so the timer runs even if the request fails. The timer is kept in a field so onDestroy
 * can cancel it.
 */
package com.dralero.jnmdi.mvp.presenter;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.dralero.jnmdi.mvp.base.BasePresenter;
import com.dralero.jnmdi.mvp.bean.SucessBean;
import com.dralero.jnmdi.mvp.contract.CAlterPassword;
import com.dralero.jnmdi.mvp.model.MAlterPasswordImpl;
import com.dralero.jnmdi.mvp.status.UserInfo;
import com.dralero.jnmdi.utils.AppUtils;
import com.dralero.jnmdi.utils.TimerUtils;
import com.dralero.jnmdi.utils.ToastUtils;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;

import okhttp3.MultipartBody;

public class PAlterPasswordImpl extends BasePresenter<CAlterPassword.IVAlterPassword, MAlterPasswordImpl> implements CAlterPassword.IPAlterPassword {

    /**
     * Holds the timer most recently created by getVerification; onDestroy cancels only this one.
     */
    private CountDownTimer countDownTimer;

    public PAlterPasswordImpl(Context cContext, CAlterPassword.IVAlterPassword vIView) {
        super(cContext, vIView, new MAlterPasswordImpl());
    }

    @Override
    public void setUserInfo(String password, String code) {
        // An empty password or code returns before showLoading, so no request is sent and the
        // loading indicator never appears.
        if(TextUtils.isEmpty(password)){
            ToastUtils.show("密码不能为空");
            return;
        }
        if(TextUtils.isEmpty(code)){
            ToastUtils.show("验证码不能为空");
            return;
        }
        mView.showLoading();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("user_id", String.valueOf(UserInfo.getInstance().getUserId()));
        builder.addFormDataPart("repassword", password);
        builder.addFormDataPart("code", code);
        mModel.setUserInfo(builder.build(), new RxObservable<SucessBean>() {
            @Override
            public void onSuccess(SucessBean sucessBean) {
                mView.hideLoading();
                // The server message is toasted whatever the code; only "0" also tells the view
                // the change succeeded.
                if("0".equals(sucessBean.getCode())){
                    mView.alterSucess();
                }
                ToastUtils.show(sucessBean.getMsg());
            }

            @Override
            public void onFail(String err) {
                mView.hideLoading();
                ToastUtils.show(err);
            }
        });
    }

    @Override
    public void getCode(String phone) {
        // A number that AppUtils.isPhoneNumb rejects stops here, before the countdown starts or
        // any request is made.
        if(!AppUtils.isPhoneNumb(phone)){
            ToastUtils.show("手机号不能为空");
            return;
        }
        getVerification();
        mModel.getCode(phone, new RxObservable<SucessBean>() {
            @Override
            public void onSuccess(SucessBean sucessBean) {
                // A "0" reply shows nothing; the countdown already on screen is the only feedback.
                if(!"0".equals(sucessBean.getCode())){
                    ToastUtils.show(sucessBean.getMsg());
                }
            }

            @Override
            public void onFail(String err) {
                ToastUtils.show(err);
            }
        });
    }

    public void getVerification() {
        mView.startCountDown();
        // 60 * 1000 gives a 60000 ms countdown with 1000 ms ticks. Each tick forwards the
        // remaining milliseconds to showCountdown, and the end calls finishCountDown.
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
    public void onDestroy() {
        // The base teardown runs first, then a timer that was started is cancelled so its ticks
        // stop reaching the view.
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
