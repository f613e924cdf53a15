/*
 * Fetches VIP count data through the model and passes it to the view, showing loading for the
 * length of the request.
 */
package com.dralero.jnmdi.mvp.presenter;

import android.content.Context;

import com.dralero.jnmdi.mvp.base.BasePresenter;
import com.dralero.jnmdi.mvp.bean.VipCountBean;
import com.dralero.jnmdi.mvp.contract.CMvpPrerogative;
import com.dralero.jnmdi.mvp.model.MMvpPrerogativeImpl;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;

//VIP特权
public class PMvpPrerogativeImpl extends BasePresenter<CMvpPrerogative.IVMvpPrerogative, MMvpPrerogativeImpl> implements CMvpPrerogative.IPMvpPrerogative {
    public PMvpPrerogativeImpl(Context mContext, CMvpPrerogative.IVMvpPrerogative mView) {
        super(mContext, mView, new MMvpPrerogativeImpl());
    }

    @Override
    public void getWebView() {
        // A non-"0" code only hides loading and tells the user nothing; only a request failure
        // toasts its error.
        mView.showLoading();
        mModel.vipCount(new RxObservable<VipCountBean>() {
            @Override
            public void onSuccess(VipCountBean bean) {
                mView.hideLoading();
                if ("0".equals(bean.getCode())) {
                    mView.getSucess(bean);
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
