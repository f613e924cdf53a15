/*
 * Loads pages of the current user's coin detail records. refreshMingxi and loadmoreMingxi send the
 * same request and differ only in which view callback receives a "0"-coded result. Both hide the
 * loading indicator on success and on failure, but neither shows it.
 */
package com.dralero.jnmdi.mvp.presenter;

import android.content.Context;

import com.dralero.jnmdi.mvp.base.BasePresenter;
import com.dralero.jnmdi.mvp.bean.JinBiMingXiBean;
import com.dralero.jnmdi.mvp.contract.CMyMoneyDetails;
import com.dralero.jnmdi.mvp.model.MMyMoneyDetailsImpl;
import com.dralero.jnmdi.mvp.status.UserInfo;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;

public class PMyMoneyDetailsImpl extends BasePresenter<CMyMoneyDetails.IVMyMoneyDetails, MMyMoneyDetailsImpl> implements CMyMoneyDetails.IPMyMoneyDetails {
    public PMyMoneyDetailsImpl(Context context, CMyMoneyDetails.IVMyMoneyDetails view) {
        super(context, view, new MMyMoneyDetailsImpl());
    }


    @Override
    public void refreshMingxi(int page) {
        // The user id comes from UserInfo at call time, and page is forwarded unchanged. A refresh
        // with page 1 and a load-more with page 2 therefore differ only in the callback they
        // reach.
        mModel.getJinBiMingxi(UserInfo.getInstance().getUserId(),page, new RxObservable<JinBiMingXiBean>() {
            @Override
            public void onSuccess(JinBiMingXiBean bean) {
                mView.hideLoading();
                if ("0".equals(bean.getCode())){
                    mView.refreshMingxiSucess(bean);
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
    public void loadmoreMingxi(int page) {
        // Same request and response handling as refreshMingxi, except for the success callback.
        mModel.getJinBiMingxi(UserInfo.getInstance().getUserId(),page, new RxObservable<JinBiMingXiBean>() {
            @Override
            public void onSuccess(JinBiMingXiBean bean) {
                mView.hideLoading();
                if ("0".equals(bean.getCode())){
                    mView.loadmoreMingxiSucess(bean);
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
}
