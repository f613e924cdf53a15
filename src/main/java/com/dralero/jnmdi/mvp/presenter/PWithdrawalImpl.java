/*
 * Fetches paged WithdrawalBean data for the current user through MWithdrawalImpl.getTx. refreshTX
 * always requests page 1 and sends a "0"-coded result to refreshTXSucess. loadMoreTX requests the
 * caller's page and uses loadMoreTXSucess. Other codes and failures toast a message, and each
 * callback hides the loading indicator.
 */
package com.dralero.jnmdi.mvp.presenter;

import android.content.Context;

import com.dralero.jnmdi.mvp.base.BasePresenter;
import com.dralero.jnmdi.mvp.bean.WithdrawalBean;
import com.dralero.jnmdi.mvp.contract.CWithdrawal;
import com.dralero.jnmdi.mvp.model.MWithdrawalImpl;
import com.dralero.jnmdi.mvp.status.UserInfo;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;

public class PWithdrawalImpl extends BasePresenter<CWithdrawal.IVWithdrawal, MWithdrawalImpl> implements CWithdrawal.IPWithdrawal {
    public PWithdrawalImpl(Context context, CWithdrawal.IVWithdrawal iView) {
        super(context, iView, new MWithdrawalImpl());
    }

    @Override
    public void refreshTX() {
        // Refresh is pinned to page 1, so a caller paging with loadMoreTX should continue from
        // page 2 after a refresh.
        mModel.getTx(UserInfo.getInstance().getUserId(), 1, new RxObservable<WithdrawalBean>() {
            @Override
            public void onSuccess(WithdrawalBean bean) {
                if ("0".equals(bean.getCode())) {
                    mView.refreshTXSucess(bean);
                } else {
                    mView.toastShort(bean.getMsg());
                }
                // Here the indicator is hidden after the view callback rather than before, as in
                // loadMoreTX, so the view gets the data while the indicator is still showing.
                mView.hideLoading();
            }

            @Override
            public void onFail(String desc) {
                mView.hideLoading();
                mView.toastShort(desc);
            }
        });
    }

    @Override
    public void loadMoreTX(int page) {
        mModel.getTx(UserInfo.getInstance().getUserId(), page, new RxObservable<WithdrawalBean>() {
            @Override
            public void onSuccess(WithdrawalBean bean) {
                mView.hideLoading();
                if ("0".equals(bean.getCode())) {
                    mView.loadMoreTXSucess(bean);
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
