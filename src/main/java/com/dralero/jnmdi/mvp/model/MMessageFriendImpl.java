/*
 * Fetches friend data for userId and uid through the two-int apiService().getFriends and delivers
 * the response to the supplied observer.
 */
package com.dralero.jnmdi.mvp.model;

import com.dralero.jnmdi.mvp.base.BaseModel;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;
import com.dralero.jnmdi.utils.rxhelper.RxTransformer;

public class MMessageFriendImpl extends BaseModel {
    public void getFriends(int userId,int uid, RxObservable observable) {
        apiService().getFriends(userId,uid)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }
}
