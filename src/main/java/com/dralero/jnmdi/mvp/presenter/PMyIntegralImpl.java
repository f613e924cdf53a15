/*
 * Loads two things for the points screen: a message for the current user and the points rules.
 * Both treat a "0" code as success and pass the bean to the view; otherwise they toast the server
 * message. Only getMsg shows and hides the loading indicator.
 */
package com.dralero.jnmdi.mvp.presenter;

import android.content.Context;

import com.dralero.jnmdi.mvp.base.BasePresenter;
import com.dralero.jnmdi.mvp.bean.GetMsgBean;
import com.dralero.jnmdi.mvp.bean.JiFenBean;
import com.dralero.jnmdi.mvp.contract.CMyIntegral;
import com.dralero.jnmdi.mvp.model.MMyIntegralImpl;
import com.dralero.jnmdi.mvp.status.UserInfo;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;

public class PMyIntegralImpl extends BasePresenter<CMyIntegral.IVMyIntegral,MMyIntegralImpl> implements CMyIntegral.IPMyIntegral {
    public PMyIntegralImpl(Context context, CMyIntegral.IVMyIntegral view) {
        super(context, view, new MMyIntegralImpl());
    }

    @Override
    public void getMsg() {
        mView.showLoading();
        // The user id is read from UserInfo at call time, so it follows whoever is signed in when
        // getMsg runs. The constant 2 is passed to the model unchanged.
        mModel.getMsg(UserInfo.getInstance().getUserId(),2,new RxObservable<GetMsgBean>() {
            @Override
            public void onSuccess(GetMsgBean bean) {
                mView.hideLoading();
                if ("0".equals(bean.getCode())){
                    mView.getMsgSucess(bean);
                }else {
                    mView.toastShort(bean.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                mView.hideLoading();
                mView.toastShort(msg);
            }
        });
    }

    @Override
    public void getJiFenGuiZe() {
        // No loading indicator is involved here, so a failure is reported only by the toast.
        mModel.getJiFenGuiZe(new RxObservable<JiFenBean>() {
            @Override
            public void onSuccess(JiFenBean bean) {
                if ("0".equals(bean.getCode())){
                    mView.getJiFenGuiZeSucess(bean);
                }else {
                    mView.toastShort(bean.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                mView.toastShort(msg);
            }
        });
    }


}
