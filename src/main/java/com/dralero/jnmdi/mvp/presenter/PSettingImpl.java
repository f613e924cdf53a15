/*
 * Starts an upload request for the settings screen through MSettingImpl, showing a loading
 * indicator first and hiding it when either callback runs. Only a response code of "0" reaches the
 * view, through loadSucess with the whole UploadBean.
 */
package com.dralero.jnmdi.mvp.presenter;

import android.content.Context;

import com.dralero.jnmdi.mvp.base.BasePresenter;
import com.dralero.jnmdi.mvp.bean.UploadBean;
import com.dralero.jnmdi.mvp.contract.CSetting;
import com.dralero.jnmdi.mvp.model.MSettingImpl;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;

public class PSettingImpl extends BasePresenter<CSetting.IVSetting, MSettingImpl> implements CSetting.IPSetting {
    public PSettingImpl(Context context, CSetting.IVSetting iView) {
        super(context, iView, new MSettingImpl());
    }

    @Override
    public void upLoad() {

        mView.showLoading();
        // The first argument is the fixed value 2 handed to the model's upLoad; a non-"0" code
        // only hides the indicator, while a failure also toasts the error text.
        mModel.upLoad(2, new RxObservable<UploadBean>() {
            @Override
            public void onSuccess(UploadBean bean) {
                mView.hideLoading();
                if ("0".equals(bean.getCode())) {
                    mView.loadSucess(bean);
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
