/*
 * Loads getBaomingList data for a user id and delivers it to the caller's RxObservable once the
 * call is composed with switchSchedulers(this).
 */
package com.dralero.jnmdi.mvp.model;

import com.dralero.jnmdi.mvp.base.BaseModel;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;
import com.dralero.jnmdi.utils.rxhelper.RxTransformer;

public class MApplyMessageImpl extends BaseModel {
    public void getBaomingList(int userId, RxObservable observable) {
        apiService().getBaomingList(userId)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }
}
