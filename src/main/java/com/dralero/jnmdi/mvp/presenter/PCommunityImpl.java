/*
 * Fetches the community tab codes and the carousel data, and passes each to the view when the code
 * is "0". Tab codes are also stored under app_communitytype through ACacheHelper before the view
 * is notified.
 */
package com.dralero.jnmdi.mvp.presenter;

import android.content.Context;

import com.dralero.jnmdi.mvp.base.BasePresenter;
import com.dralero.jnmdi.mvp.bean.CommunityTabCodesBean;
import com.dralero.jnmdi.mvp.bean.LunbotuBean;
import com.dralero.jnmdi.mvp.contract.CCommunity;
import com.dralero.jnmdi.mvp.model.MCommunityImpl;
import com.dralero.jnmdi.utils.ACacheHelper;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;

public class PCommunityImpl extends BasePresenter<CCommunity.IVCommunity, MCommunityImpl> implements CCommunity.IPCommunity {
    public PCommunityImpl(Context context, CCommunity.IVCommunity ivCommunity) {
        super(context, ivCommunity, new MCommunityImpl());
    }

    @Override
    public void getTabCodes() {
        mModel.getTabCodes(new RxObservable<CommunityTabCodesBean>() {
            @Override
            public void onSuccess(CommunityTabCodesBean communityTabCodesBean) {
                if ("0".equals(communityTabCodesBean.getCode())) {
                    // Only successful responses are written, so a failed request does not
                    // overwrite a value cached earlier.
                    ACacheHelper.put("app_communitytype", communityTabCodesBean);
                    mView.getTabCodesSucess(communityTabCodesBean);
                } else {
                    mView.getTabCodesFails(communityTabCodesBean.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                mView.getTabCodesFails(msg);
            }
        });
    }

    @Override
    public void getLunbotu() {
        mModel.getLunbotu(new RxObservable<LunbotuBean>() {
            @Override
            public void onSuccess(LunbotuBean lunbotuBean) {
                // Carousel errors, whether a non-"0" code or a request failure, only show a toast;
                // unlike getTabCodes, the view gets no failure callback.
                if ("0".equals(lunbotuBean.getCode())) {
                    mView.getLunbotuSucess(lunbotuBean);
                } else {
                    mView.toastShort(lunbotuBean.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                mView.toastShort(msg);
            }
        });
    }
}
