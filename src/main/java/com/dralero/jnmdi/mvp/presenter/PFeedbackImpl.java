/*
 * Validates feedback text, sends it with the current user id through MFeedbackImpl, and closes the
 * view only when the server returns code "0". The server's message is toasted in every case, and a
 * transport failure toasts its error text.
 */
package com.dralero.jnmdi.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.dralero.jnmdi.mvp.base.BasePresenter;
import com.dralero.jnmdi.mvp.bean.SucessBean;
import com.dralero.jnmdi.mvp.contract.CFeedback;
import com.dralero.jnmdi.mvp.model.MFeedbackImpl;
import com.dralero.jnmdi.mvp.status.UserInfo;
import com.dralero.jnmdi.utils.ToastUtils;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;

public class PFeedbackImpl extends BasePresenter<CFeedback.IVFeedback, MFeedbackImpl> implements CFeedback.IPFeedback {
    public PFeedbackImpl(Context context, CFeedback.IVFeedback view) {
        super(context, view, new MFeedbackImpl());
    }

    @Override
    public void postFeedback(String et_feedback) {
        // TextUtils.isEmpty covers both null and "", so neither reaches the network and no loading
        // state is started.
        if (TextUtils.isEmpty(et_feedback)) {
            ToastUtils.show("反馈不能为空");
            return;
        }
        mView.showLoading();
        mModel.feedBack(UserInfo.getInstance().getUserId(), et_feedback, new RxObservable<SucessBean>() {
            @Override
            public void onSuccess(SucessBean responseBody) {
                mView.hideLoading();
                // The message is shown before the code check, so the user sees the server's text
                // on rejection as well as on success.
                ToastUtils.show(responseBody.getMsg());
                if ("0".equals(responseBody.getCode())) {
                    mView.finishView();
                }
            }

            @Override
            public void onFail(String errorMsg) {
                mView.hideLoading();
                ToastUtils.show(errorMsg);
            }
        });
    }
}
