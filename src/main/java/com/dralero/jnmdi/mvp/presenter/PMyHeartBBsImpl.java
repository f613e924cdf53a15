/*
 * Requests the current user's card list of a given type through the model and passes it to the
 * view, toasting either the server message or the error.
 */
package com.dralero.jnmdi.mvp.presenter;

import android.content.Context;

import com.dralero.jnmdi.mvp.base.BasePresenter;
import com.dralero.jnmdi.mvp.bean.MyCardListBean;
import com.dralero.jnmdi.mvp.contract.CMyHeartBBs;
import com.dralero.jnmdi.mvp.model.MMyHeartBBsImpl;
import com.dralero.jnmdi.mvp.status.UserInfo;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;

public class PMyHeartBBsImpl extends BasePresenter<CMyHeartBBs.IVMyHeartBBs,MMyHeartBBsImpl>implements CMyHeartBBs.IPMyHeartBBs{
    public PMyHeartBBsImpl(Context mContext, CMyHeartBBs.IVMyHeartBBs mView) {
        super(mContext, mView, new MMyHeartBBsImpl());
    }

    @Override
    public void getMyCardLiset(int type) {
        // Hides loading on both outcomes even though this method never shows it; type is passed on
        // unchanged with the user id.
        mModel.getMyCardLiset(UserInfo.getInstance().getUserId(),type, new RxObservable<MyCardListBean>() {
            @Override
            public void onSuccess(MyCardListBean bean) {
               mView.hideLoading();
                if("0".equals(bean.getCode())){
                    mView.getMyCardLisetSucess(bean);
                }else{
                    mView.toastShort(bean.getMsg());
                }
            }

            @Override
            public void onFail(String error) {
                mView.hideLoading();
                mView.toastShort(error);
            }
        });

    }
}
