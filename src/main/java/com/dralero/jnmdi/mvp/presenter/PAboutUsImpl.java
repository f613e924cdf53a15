/*
 * Presenter that asks MAboutUsImpl for content keyed by a flag and routes the reply to the view. A
 * code of "0" hands the bean to sendSucess, and any other code only shows the server message as a
 * toast.
 */
package com.dralero.jnmdi.mvp.presenter;

import android.content.Context;

import com.dralero.jnmdi.mvp.base.BasePresenter;
import com.dralero.jnmdi.mvp.bean.AboutUsBean;
import com.dralero.jnmdi.mvp.contract.CAboutUs;
import com.dralero.jnmdi.mvp.model.MAboutUsImpl;
import com.dralero.jnmdi.utils.ToastUtils;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;

public class PAboutUsImpl extends BasePresenter<CAboutUs.IVAboutUs, MAboutUsImpl> implements CAboutUs.IPAboutUs {

    public PAboutUsImpl(Context cContext, CAboutUs.IVAboutUs vIView) {
        super(cContext, vIView, new MAboutUsImpl());
    }

    @Override
    public void aboutUs(String flag) {
        mModel.aboutUs(flag, new RxObservable<AboutUsBean>() {
            @Override
            public void onSuccess(AboutUsBean aboutUsBean) {
                // The code is compared as the string "0", so a null or numeric-looking but
                // different value falls to the toast branch.
                if("0".equals(aboutUsBean.getCode())) {
                    mView.sendSucess(aboutUsBean);
                }else{
                    ToastUtils.show(aboutUsBean.getMsg());
                }
            }

            @Override
            public void onFail(String err) {
                // This is the only path that calls a view method on failure; a non-"0" code
                // reaches the user only as a toast.
                mView.sendFails();
                ToastUtils.show(err);
            }
        });
    }
}
