/*
 * Fetches a code for a phone and resets a password from phone, code and new password. Nothing here
 * orders the two calls; the caller decides that sequence.
 */
package com.dralero.jnmdi.mvp.model;

import com.dralero.jnmdi.mvp.base.BaseModel;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;
import com.dralero.jnmdi.utils.rxhelper.RxTransformer;

public class MForgetPwdImpl extends BaseModel {
    /**
     * forgetPwd takes the code before the password, the reverse of register in MFRegisterImpl, so
     * arguments must not be swapped when copying between them.
     */
    public void forgetPwd(String phone, String code, String password, RxObservable rxObservable) {
        apiService().forgetPwd(phone, code, password)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(rxObservable);
    }

    public void getCode(String phone, RxObservable rxObservable) {
        apiService().getCode(phone)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(rxObservable);
    }
}
