/*
 * Fetches tab codes and posts a card from a caller-built RequestBody, each request composed with
 * RxTransformer.switchSchedulers and subscribed by the caller's RxObservable.
 */
package com.dralero.jnmdi.mvp.model;

import com.dralero.jnmdi.mvp.base.BaseModel;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;
import com.dralero.jnmdi.utils.rxhelper.RxTransformer;

import okhttp3.RequestBody;

public class MReleaseImpl extends BaseModel {
    public void  getTabCodes( RxObservable observable) {
        apiService().getTabCodes()
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }
    public void  sendCard(RequestBody requestBody, RxObservable observable) {
        // The body is forwarded to sendCard unchanged.
        apiService().sendCard(requestBody)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }
}
