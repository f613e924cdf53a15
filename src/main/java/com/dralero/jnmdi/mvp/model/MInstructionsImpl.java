/*
 * Makes the same request as MAboutUsImpl: aboutUs for a type string, composed with
 * switchSchedulers(this) and subscribed by the caller's observer.
 */
package com.dralero.jnmdi.mvp.model;

import com.dralero.jnmdi.mvp.base.BaseModel;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;
import com.dralero.jnmdi.utils.rxhelper.RxTransformer;

public class MInstructionsImpl extends BaseModel {
    public void aboutUs(String type, RxObservable observable) {
        apiService().aboutUs(type)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }
}
