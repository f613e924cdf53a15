/*
 * Fetches getJinbiMingxi for a user_id and a type code, passing both unchanged and delivering the
 * response to the caller's RxObservable after RxTransformer switches schedulers.
 */
package com.dralero.jnmdi.mvp.model;

import com.dralero.jnmdi.mvp.base.BaseModel;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;
import com.dralero.jnmdi.utils.rxhelper.RxTransformer;

public class MMyMoneyDetailsImpl extends BaseModel {
    public void getJinBiMingxi(int user_id,int type,RxObservable observable) {
        apiService().getJinbiMingxi(user_id,type)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }
}
