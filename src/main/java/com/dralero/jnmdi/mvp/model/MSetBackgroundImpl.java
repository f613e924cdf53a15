/*
 * Sends setUserInfo with a RequestBody the caller builds, composing RxTransformer.switchSchedulers
 * with the model itself before the caller's RxObservable subscribes.
 */
package com.dralero.jnmdi.mvp.model;

import com.dralero.jnmdi.mvp.base.BaseModel;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;
import com.dralero.jnmdi.utils.rxhelper.RxTransformer;

import okhttp3.RequestBody;

public class MSetBackgroundImpl extends BaseModel {
    public void setUserInfo(RequestBody requestBody, RxObservable observable) {
        apiService().setUserInfo(requestBody)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }
}
