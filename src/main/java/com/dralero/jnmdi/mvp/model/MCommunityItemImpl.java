/*
 * Loads a card list filtered by a caller-built string map, and the getLunbotu data, which
 * MCommunityImpl also requests in the same way. Each call subscribes the supplied observer
 * straight away.
 */
package com.dralero.jnmdi.mvp.model;

import com.dralero.jnmdi.mvp.base.BaseModel;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;
import com.dralero.jnmdi.utils.rxhelper.RxTransformer;

import java.util.Map;

public class MCommunityItemImpl extends BaseModel {
    public void getCardList(Map<String,String> map, RxObservable rxObservable) {
        apiService().getCardList(map)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(rxObservable);
    }

    public void getLunbotu(RxObservable rxObservable) {
        apiService().getLunbotu()
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(rxObservable);
    }
}
