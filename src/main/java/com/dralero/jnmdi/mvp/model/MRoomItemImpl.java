/*
 * Fetches room codes and the getLunbotuRoom data, both argument-free requests, each composed with
 * RxTransformer.switchSchedulers and subscribed by the caller's RxObservable.
 */
package com.dralero.jnmdi.mvp.model;

import com.dralero.jnmdi.mvp.base.BaseModel;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;
import com.dralero.jnmdi.utils.rxhelper.RxTransformer;

public class MRoomItemImpl extends BaseModel {
    public void getRoomCode(RxObservable observable) {
        apiService().getRoomCode()
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }
    public void getLunbotu( RxObservable observable) {
        // MRoomItemRoomImpl.getLunbotu sends the same request.
        apiService().getLunbotuRoom()
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }
}
