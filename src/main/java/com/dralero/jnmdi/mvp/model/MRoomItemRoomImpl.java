/*
 * Queries the room list with a caller-built map and fetches getLunbotuRoom data, each result going
 * to the caller's RxObservable after RxTransformer switches schedulers.
 */
package com.dralero.jnmdi.mvp.model;

import com.dralero.jnmdi.mvp.base.BaseModel;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;
import com.dralero.jnmdi.utils.rxhelper.RxTransformer;

import java.util.Map;

public class MRoomItemRoomImpl extends BaseModel {
    public void getRoomList(Map<String, String> map,RxObservable observable) {
        // The map is forwarded as given; this model adds no keys of its own.
        apiService().getRoomList(map)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }
    public void getLunbotu( RxObservable observable) {
        apiService().getLunbotuRoom()
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }
}
