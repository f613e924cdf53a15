/*
 * Holds two independent requests built the same way: make the apiService call, compose
 * switchSchedulers(this), and subscribe the caller's observer.
 */
package com.dralero.jnmdi.mvp.model;

import com.dralero.jnmdi.mvp.base.BaseModel;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;
import com.dralero.jnmdi.utils.rxhelper.RxTransformer;

import okhttp3.RequestBody;

public class MAlterPasswordImpl extends BaseModel {
    /**
     * Sends the caller-prepared RequestBody to setUserInfo as it is, without reading or changing
     * it.
     */
    public void setUserInfo(RequestBody requestBody, RxObservable observable) {
        apiService().setUserInfo(requestBody)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }

    /**
     * Requests a code for the phone; nothing here ties this call to setUserInfo or orders the two.
     */
    public void getCode(String phone, RxObservable observable) {
        apiService().getCode(phone)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }
}
