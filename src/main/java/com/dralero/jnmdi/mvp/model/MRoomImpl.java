/*
 * Fetches room codes through getRoomCode, which takes no arguments, and delivers them to the
 * caller's RxObservable after switching schedulers.
 */
package com.dralero.jnmdi.mvp.model;

import com.dralero.jnmdi.mvp.base.BaseModel;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;
import com.dralero.jnmdi.utils.rxhelper.RxTransformer;

public class MRoomImpl extends BaseModel {
    public void getRoomCode(RxObservable observable) {
        apiService().getRoomCode()
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }
}
