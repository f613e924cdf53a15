/*
 * Submits a caller-built RequestBody of user data in a single request.
 */
package com.dralero.jnmdi.mvp.model;

import com.dralero.jnmdi.mvp.base.BaseModel;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;
import com.dralero.jnmdi.utils.rxhelper.RxTransformer;

import okhttp3.RequestBody;

public class MEditDataImpl extends BaseModel {

    /**
     * Despite its name, this posts to setUserInfoAvater, not to the setUserInfo that
     * MAlterPasswordImpl and MFillInInfoImpl call.
     */
    public void setUserInfo(RequestBody requestBody, RxObservable observable) {
        apiService().setUserInfoAvater(requestBody)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }
}
