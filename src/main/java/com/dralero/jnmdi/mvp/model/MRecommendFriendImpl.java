/*
 * Loads one user's info and sends recommendFriend for that user_id, each through apiService with
 * RxTransformer switching schedulers before the caller's RxObservable gets the result.
 */
package com.dralero.jnmdi.mvp.model;

import com.dralero.jnmdi.mvp.base.BaseModel;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;
import com.dralero.jnmdi.utils.rxhelper.RxTransformer;

public class MRecommendFriendImpl extends BaseModel {
    public void mGetUserInfo(int user_id, RxObservable observable) {
        // Same single-id getUseInfo request as MMySelfImpl.
        apiService().getUseInfo(user_id)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }
    public void recommendFriend(int user_id, RxObservable observable) {
        apiService().recommendFriend(user_id)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }
}
