/*
 * Requests one page of apiService().myFoots entries for an int type, with no user id, and delivers
 * them to the caller's observer.
 */
package com.dralero.jnmdi.mvp.model;

import com.dralero.jnmdi.mvp.base.BaseModel;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;
import com.dralero.jnmdi.utils.rxhelper.RxTransformer;

public class MMyFootsImpl extends BaseModel {
    public void getKeepList(int page, int type, RxObservable rxObservable) {
        apiService().myFoots(page, type)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(rxObservable);

    }
}
