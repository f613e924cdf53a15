/*
 * Fetches the tab codes and the getLunbotu data, each in its own call. Each method subscribes the
 * given observer right after composing switchSchedulers(this), so neither call waits for the
 * other.
 */
package com.dralero.jnmdi.mvp.model;

import com.dralero.jnmdi.mvp.base.BaseModel;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;
import com.dralero.jnmdi.utils.rxhelper.RxTransformer;

public class MCommunityImpl extends BaseModel {
    public void getTabCodes(RxObservable rxObservable) {
        apiService().getTabCodes()
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(rxObservable);
    }

    public void getLunbotu(RxObservable rxObservable) {
        apiService().getLunbotu()
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(rxObservable);
    }

}
