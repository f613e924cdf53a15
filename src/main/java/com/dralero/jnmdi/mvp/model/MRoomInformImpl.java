/*
 * Sends getRoommeda with a caller-built map, the same request MRoomManagerImpl and MRoomSetUpImpl
 * call joinRoom, and delivers the response to the caller's RxObservable.
 */
package com.dralero.jnmdi.mvp.model;

import com.dralero.jnmdi.mvp.base.BaseModel;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;
import com.dralero.jnmdi.utils.rxhelper.RxTransformer;

import java.util.Map;

public class MRoomInformImpl extends BaseModel {
    public void joinRoom(Map<String, String> map, RxObservable observable) {
        apiService().getRoommeda(map)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }
}
