/*
 * Registers with phone, password, code and pCode, passed to apiService().register in that order;
 * the response reaches only the supplied RxObservable.
 */
package com.dralero.jnmdi.mvp.model;

import com.dralero.jnmdi.mvp.base.BaseModel;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;
import com.dralero.jnmdi.utils.rxhelper.RxTransformer;

public class MFRegisterImpl extends BaseModel {

    public void mRegister(String phone, String password, String code, String pCode, RxObservable observable) {
        apiService().register(phone, password, code, pCode)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }

}
