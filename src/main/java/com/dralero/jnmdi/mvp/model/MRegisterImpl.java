/*
 * Sends a code request for a phone number and a register request with mobile, password, code and
 * invite code, each subscribed by the caller's RxObservable.
 */
package com.dralero.jnmdi.mvp.model;

import com.dralero.jnmdi.mvp.base.BaseModel;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;
import com.dralero.jnmdi.utils.rxhelper.RxTransformer;

public class MRegisterImpl extends BaseModel {

    public void mRegister(String mobile, String password, String verify_code, String invite_code, RxObservable observable) {
        // All four strings pass unchanged and in this order; none is checked for null or empty
        // here.
        apiService().register(mobile, password, verify_code, invite_code)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }

    public void getCode(String phone, RxObservable observable) {
        apiService().getCode(phone)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }
}
