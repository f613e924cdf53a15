/*
 * Fetches user info for one user_id through the single-argument getUseInfo and hands the result to
 * the caller's RxObservable after switching schedulers.
 */
package com.dralero.jnmdi.mvp.model;

import com.dralero.jnmdi.mvp.base.BaseModel;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;
import com.dralero.jnmdi.utils.rxhelper.RxTransformer;

public class MMySelfImpl extends BaseModel {

    public void mGetUserInfo(int user_id,RxObservable observable){
        apiService().getUseInfo(user_id)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }
}
