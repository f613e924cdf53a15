/*
 * Loads instructions text by sending MInstructionsImpl's aboutUs request for the "notice" entry,
 * then hands the resulting AboutUsBean to the view on code "0".
 */
package com.dralero.jnmdi.mvp.presenter;

import android.content.Context;

import com.dralero.jnmdi.mvp.base.BasePresenter;
import com.dralero.jnmdi.mvp.bean.AboutUsBean;
import com.dralero.jnmdi.mvp.contract.CInstructions;
import com.dralero.jnmdi.mvp.model.MInstructionsImpl;
import com.dralero.jnmdi.utils.ToastUtils;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;

public class PInstructionsImpl extends BasePresenter<CInstructions.IVInstructions, MInstructionsImpl> implements CInstructions.IPInstructions{
    public PInstructionsImpl(Context context, CInstructions.IVInstructions view) {
        super(context, view, new MInstructionsImpl());
    }

    @Override
    public void getUseing() {
        // A non-zero code only toasts the server message and calls neither view callback, while a
        // transport failure calls sendFails before toasting the error.
        mModel.aboutUs("notice", new RxObservable<AboutUsBean>() {
            @Override
            public void onSuccess(AboutUsBean o) {
                if ("0".equals(o.getCode())){
                    mView.sendSucess(o);
                }else {
                    ToastUtils.show(o.getMsg());
                }
            }
            @Override
            public void onFail(String errorMsg) {
                mView.sendFails();
                ToastUtils.show(errorMsg);
            }
        });
    }

}
