/*
 * Saves user info from a prepared RequestBody and reads a user's info by uid. Both report through
 * the caller's RxObservable and keep nothing in this class.
 */
package com.dralero.jnmdi.mvp.model;

import com.dralero.jnmdi.mvp.base.BaseModel;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;
import com.dralero.jnmdi.utils.rxhelper.RxTransformer;

import okhttp3.RequestBody;

public class MFillInInfoImpl extends BaseModel {
    public void setUserInfo(RequestBody requestBody, RxObservable observable) {
        apiService().setUserInfo(requestBody)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }

    /**
     * The read goes through apiService().getUseInfo with the uid unchanged.
     */
    public void mGetUserInfo(int uid, RxObservable observable) {
        apiService().getUseInfo(uid)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }
}
