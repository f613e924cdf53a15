/*
 * Model that sends the getTx request with an id and a num, switches schedulers via RxTransformer
 * and delivers the response to the caller's observer.
 */
package com.dralero.jnmdi.mvp.model;

import com.dralero.jnmdi.mvp.base.BaseModel;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;
import com.dralero.jnmdi.utils.rxhelper.RxTransformer;

public class MWithdrawalImpl extends BaseModel {

    public void getTx( int id, int num, RxObservable observable){
        apiService().getTx(id, num)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }
}
