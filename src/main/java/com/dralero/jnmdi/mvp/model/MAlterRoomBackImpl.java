/*
 * Offers two overloads of setRoomAvatar: one sends a RequestBody, the other an int type, and Java
 * picks between them by the argument's static type.
 */
package com.dralero.jnmdi.mvp.model;

import com.dralero.jnmdi.mvp.base.BaseModel;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;
import com.dralero.jnmdi.utils.rxhelper.RxTransformer;

import okhttp3.RequestBody;

public class MAlterRoomBackImpl extends BaseModel {
    public void setRoomAvatar(RequestBody body, RxObservable observable) {
        apiService().setRoomAvatar(body)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }

    /**
     * An int argument selects this overload and apiService's int variant, so no body is built or
     * sent.
     */
    public void setRoomAvatar(int type, RxObservable observable) {
        apiService().setRoomAvatar(type)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }
}
