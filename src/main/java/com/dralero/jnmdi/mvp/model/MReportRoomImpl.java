/*
 * Posts a room report from a caller-built RequestBody through apiService;
 * MRoomSetUpOthersImpl.reportRoom sends the same request, and both deliver to the caller's
 * RxObservable.
 */
package com.dralero.jnmdi.mvp.model;

import com.dralero.jnmdi.mvp.base.BaseModel;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;
import com.dralero.jnmdi.utils.rxhelper.RxTransformer;

import okhttp3.RequestBody;

public class MReportRoomImpl extends BaseModel {
    public void reportRoom(RequestBody requestBody, RxObservable observable) {
        apiService().reportRoom(requestBody)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }
}
