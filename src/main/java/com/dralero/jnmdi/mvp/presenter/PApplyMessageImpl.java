/*
 * Presenter that loads the list for a given user id through MApplyMessageImpl.getBaomingList and
 * passes it to the view. Each reply first hides loading. A "0" code sends the BmListBean to
 * getBmListSucess, while other codes and failures show a short toast.
 */
package com.dralero.jnmdi.mvp.presenter;

import android.content.Context;

import com.dralero.jnmdi.mvp.base.BasePresenter;
import com.dralero.jnmdi.mvp.bean.BmListBean;
import com.dralero.jnmdi.mvp.contract.CApplyMessage;
import com.dralero.jnmdi.mvp.model.MApplyMessageImpl;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;

public class PApplyMessageImpl extends BasePresenter<CApplyMessage.IVApplyMessage, MApplyMessageImpl> implements CApplyMessage.IPApplyMessage {

    public PApplyMessageImpl(Context cContext, CApplyMessage.IVApplyMessage vIView) {
        super(cContext, vIView, new MApplyMessageImpl());
    }

    @Override
    public void getBmList(int userId) {
        // userId is supplied by the caller here, whereas PAddFriendImpl and PAddStrangersImpl read
        // it from UserInfo.
        mModel.getBaomingList(userId, new RxObservable<BmListBean>() {
            @Override
            public void onSuccess(BmListBean bmListBean) {
                mView.hideLoading();
                if("0".equals(bmListBean.getCode())){
                    mView.getBmListSucess(bmListBean);
                }else{
                    mView.toastShort(bmListBean.getMsg());
                }
            }

            @Override
            public void onFail(String err) {
                mView.hideLoading();
                mView.toastShort(err);
            }
        });
    }
}
