/*
 * Requests another user's album list and VIP status by to_user_id, and sends getRoommeda with a
 * caller-built map, each subscribed by the caller's RxObservable.
 */
package com.dralero.jnmdi.mvp.model;

import com.dralero.jnmdi.mvp.base.BaseModel;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;
import com.dralero.jnmdi.utils.rxhelper.RxTransformer;

import java.util.Map;

public class MOtherMemberShipImpl extends BaseModel {
    public void albumList(int to_user_id, RxObservable observable) {
        // Reuses the albumList request that MMyImagePhotoImpl sends for a user's own album, here
        // with to_user_id.
        apiService().albumList(to_user_id)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }

    public void getVipStatus(int to_user_id, RxObservable observable) {
        apiService().getVipStatus(to_user_id)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }

    public void joinRoom(Map<String, String> map, RxObservable observable) {
        // The map goes to getRoommeda as is; its keys and values are the caller's to supply.
        apiService().getRoommeda(map)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }
}
