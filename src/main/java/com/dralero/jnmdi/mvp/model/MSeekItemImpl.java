/*
 * Fetches getRoomHost data and a room list for a caller-built map, each composed with
 * RxTransformer.switchSchedulers and subscribed by the caller's RxObservable.
 */
package com.dralero.jnmdi.mvp.model;

import com.dralero.jnmdi.mvp.base.BaseModel;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;
import com.dralero.jnmdi.utils.rxhelper.RxTransformer;

import java.util.Map;

public class MSeekItemImpl extends BaseModel {
    public void getRoomHost(RxObservable observable) {
        apiService().getRoomHost()
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }

    public void getRoomList(Map<String, String> map, RxObservable observable) {
        // Same getRoomList request as MRoomItemRoomImpl, with the map forwarded unchanged.
        apiService().getRoomList(map)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }
}
