/*
 * Model that requests one system message's details by notice id and user id, runs the call through
 * RxTransformer.switchSchedulers and reports to the given observer.
 */
package com.dralero.jnmdi.mvp.model;

import com.dralero.jnmdi.mvp.base.BaseModel;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;
import com.dralero.jnmdi.utils.rxhelper.RxTransformer;

public class MSystemMessageDetailsImpl extends BaseModel {

    public void getSystemMsgDetails(int noticeId, int userId, RxObservable observable){
        apiService().getSystemMsgDetails(noticeId, userId)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }
}
