/*
 * Requests a page of friends matching a key for a user; the void method reports results only
 * through the supplied RxObservable subscriber.
 */
package com.dralero.jnmdi.mvp.model;

import com.dralero.jnmdi.mvp.base.BaseModel;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;
import com.dralero.jnmdi.utils.rxhelper.RxTransformer;

public class MAddFriendImpl extends BaseModel {
    public void getFriendList(String key, int page, int uid, RxObservable rxObservable) {
        apiService().getFriends(key,page,uid)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(rxObservable);
    }
}
