/*
 * Reads a user's album list and VIP status by uid, and updates VIP status from a caller-built
 * string map. Each method composes switchSchedulers(this) and subscribes the given observer, and
 * the three calls share no state here.
 */
package com.dralero.jnmdi.mvp.model;

import com.dralero.jnmdi.mvp.base.BaseModel;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;
import com.dralero.jnmdi.utils.rxhelper.RxTransformer;

import java.util.Map;

public class MMemberShipImpl extends BaseModel {
    public void albumList(int uid, RxObservable rxObservable) {
        apiService().albumList(uid)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(rxObservable);
    }

    public void getVipStatus(int uid, RxObservable rxObservable) {
        apiService().getVipStatus(uid)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(rxObservable);
    }

    /**
     * The map is passed as is, so the caller chooses which fields the update carries.
     */
    public void setVipStatus(Map<String, String> map, RxObservable rxObservable) {
        apiService().setVipStatus(map)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(rxObservable);
    }
}
