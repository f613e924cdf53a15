/*
 * Fetches vipCount with no arguments and passes the response to the caller's RxObservable after
 * composing switchSchedulers(this).
 */
package com.dralero.jnmdi.mvp.model;

import com.dralero.jnmdi.mvp.base.BaseModel;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;
import com.dralero.jnmdi.utils.rxhelper.RxTransformer;

public class MMvpPrerogativeImpl extends BaseModel {

    public void vipCount(RxObservable rxObservable) {
        apiService().vipCount()
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(rxObservable);
    }
}
