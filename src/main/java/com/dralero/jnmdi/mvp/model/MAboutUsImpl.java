/*
 * Fetches about-us content for a type string from apiService, runs the call through
 * RxTransformer.switchSchedulers(this), then subscribes the caller's observer.
 */
package com.dralero.jnmdi.mvp.model;

import com.dralero.jnmdi.mvp.base.BaseModel;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;
import com.dralero.jnmdi.utils.rxhelper.RxTransformer;

public class MAboutUsImpl extends BaseModel {
    public void aboutUs(String type, RxObservable observable) {
        apiService().aboutUs(type)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }
}
