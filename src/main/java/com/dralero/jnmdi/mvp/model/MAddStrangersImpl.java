/*
 * Queries apiService().getFriendList with a caller-built map of string parameters, so the request
 * carries whatever keys the map holds; results reach only the RxObservable.
 */
package com.dralero.jnmdi.mvp.model;

import com.dralero.jnmdi.mvp.base.BaseModel;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;
import com.dralero.jnmdi.utils.rxhelper.RxTransformer;

import java.util.Map;

public class MAddStrangersImpl extends BaseModel {
    public void getFriendList(Map<String,String> map, RxObservable rxObservable) {
        apiService().getFriendList(map)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(rxObservable);
    }
}
