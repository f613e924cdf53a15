/*
 * Fetches one system message's details for the signed-in user and hands them to the view.
 * getStstemMsg sends the user id from the UserInfo singleton and the message id to
 * MSystemMessageDetailsImpl. Code "0" passes the whole bean to getStstemMsgSucess; any other code,
 * or a failure, shows a short toast.
 */
package com.dralero.jnmdi.mvp.presenter;

import android.content.Context;

import com.dralero.jnmdi.mvp.base.BasePresenter;
import com.dralero.jnmdi.mvp.bean.SystemMsgDetailsBean;
import com.dralero.jnmdi.mvp.contract.CSystemMessageDetails;
import com.dralero.jnmdi.mvp.model.MSystemMessageDetailsImpl;
import com.dralero.jnmdi.mvp.status.UserInfo;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;

public class PSystemMessageDetailsImpl extends BasePresenter<CSystemMessageDetails.IVSystemMessageDetails, MSystemMessageDetailsImpl> implements CSystemMessageDetails.IPSystemMessageDetails {
    public PSystemMessageDetailsImpl(Context context, CSystemMessageDetails.IVSystemMessageDetails iView) {
        super(context, iView, new MSystemMessageDetailsImpl());
    }


    @Override
    public void getStstemMsg(int sid) {
        mModel.getSystemMsgDetails(UserInfo.getInstance().getUserId(), sid, new RxObservable<SystemMsgDetailsBean>() {
            @Override
            public void onSuccess(SystemMsgDetailsBean bean) {
                // Both callbacks hide the loading indicator, but this presenter never shows it, so
                // whoever calls getStstemMsg is responsible for showing it.
                mView.hideLoading();
                if ("0".equals(bean.getCode())) {
                    mView.getStstemMsgSucess(bean);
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
