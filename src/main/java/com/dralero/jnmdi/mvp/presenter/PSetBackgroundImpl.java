/*
 * Uploads a new background for the current user. setUserinfo shows a loading indicator, passes the
 * caller-built request body to MSetBackgroundImpl, and reports the result to the view. A response
 * code of "0" counts as success and triggers setUserinfoSucess; any other code, or a transport
 * failure, hides the indicator and shows a short toast.
 */
package com.dralero.jnmdi.mvp.presenter;

import android.content.Context;

import com.dralero.jnmdi.mvp.base.BasePresenter;
import com.dralero.jnmdi.mvp.bean.SucessBean;
import com.dralero.jnmdi.mvp.contract.CSetBackground;
import com.dralero.jnmdi.mvp.model.MSetBackgroundImpl;
import com.dralero.jnmdi.mvp.status.UserInfo;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PSetBackgroundImpl extends BasePresenter<CSetBackground.IVSetBackground, MSetBackgroundImpl> implements CSetBackground.IPSetBackground {
    public PSetBackgroundImpl(Context context, CSetBackground.IVSetBackground iView) {
        super(context, iView, new MSetBackgroundImpl());
    }


    @Override
    public void setUserinfo(RequestBody fileParams) {
        mView.showLoading();

        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("user_id", String.valueOf(UserInfo.getInstance().getUserId()));

        // The request body is passed on as given, and the result arrives later through the
        // RxObservable callbacks, both of which hide the indicator shown above.
        mModel.setUserInfo(fileParams, new RxObservable<SucessBean>() {
            @Override
            public void onSuccess(SucessBean bean) {
                mView.hideLoading();
                if ("0".equals(bean.getCode())) {
                    mView.setUserinfoSucess();
                } else {
                    mView.toastShort(bean.getMsg());
                }
            }

            @Override
            public void onFail(String desc) {
                mView.hideLoading();
                mView.toastShort(desc);
            }
        });
    }
}
