/*
 * Provides two independent fetches: a paged shenqingList filtered by type, and everyDay data that
 * takes no arguments. Each composes switchSchedulers(this) and subscribes the caller's observer at
 * once.
 */
package com.dralero.jnmdi.mvp.model;

import com.dralero.jnmdi.mvp.base.BaseModel;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;
import com.dralero.jnmdi.utils.rxhelper.RxTransformer;

public class MFSeekImpl extends BaseModel {
    public void shenqingList(int page, int type, RxObservable rxObservable) {
        apiService().shenqingList(page, type)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(rxObservable);
    }

    public void everyDay(RxObservable rxObservable) {
        apiService().everyDay()
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(rxObservable);
    }
}
