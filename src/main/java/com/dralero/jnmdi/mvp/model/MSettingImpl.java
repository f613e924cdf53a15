/*
 * Model that sends one upload request for a user id through apiService, switching schedulers with
 * RxTransformer before the caller's observer receives the result.
 */
package com.dralero.jnmdi.mvp.model;

import com.dralero.jnmdi.mvp.base.BaseModel;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;
import com.dralero.jnmdi.utils.rxhelper.RxTransformer;

public class MSettingImpl extends BaseModel {

    public void upLoad(int userId, RxObservable observable){
        apiService().upLoad(userId)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }
}
