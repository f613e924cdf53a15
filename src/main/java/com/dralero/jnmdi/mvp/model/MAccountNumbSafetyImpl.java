/*
 * Sends apiService().onLine for an id and hands the outcome to the caller's RxObservable after the
 * switchSchedulers transformer; the method itself returns nothing.
 */
package com.dralero.jnmdi.mvp.model;

import com.dralero.jnmdi.mvp.base.BaseModel;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;
import com.dralero.jnmdi.utils.rxhelper.RxTransformer;

public class MAccountNumbSafetyImpl extends BaseModel {
    public void onLine(int id, RxObservable observable) {
        apiService().onLine(id)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }
}
