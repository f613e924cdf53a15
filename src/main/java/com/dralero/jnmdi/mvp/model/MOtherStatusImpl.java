/*
 * Covers requests about another user: info lookup with both ids, the gift list and gift sending,
 * follow and unfollow, and renZheng. Each method builds its request with apiService, composes
 * RxTransformer.switchSchedulers(this) and subscribes the caller's RxObservable, so results arrive
 * only through that callback.
 */
package com.dralero.jnmdi.mvp.model;

import com.dralero.jnmdi.mvp.base.BaseModel;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;
import com.dralero.jnmdi.utils.rxhelper.RxTransformer;

public class MOtherStatusImpl extends BaseModel {

    public void mGetUserInfo(int from_user_id, int to_user_id, RxObservable observable) {
        // Uses the two-argument getUseInfo overload, unlike the single-id form in MMySelfImpl.
        apiService().getUseInfo(from_user_id, to_user_id)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }

    public void sendGift(int user_id, int gift_id, int count, RxObservable observable) {
        // gift_id is turned into text before sending, for example 7 becomes "7"; this
        // three-argument sendGift differs from the room form that also takes to_user_id and
        // room_id.
        apiService().sendGift(user_id, String.valueOf(gift_id), count)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }

    public void getGiftList(RxObservable observable) {
        apiService().getGiftList()
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }
    public void keep(int user_id, int other_id, RxObservable observable) {
        apiService().followUser(user_id,other_id)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }
    public void unKeep(int user_id, int other_id, RxObservable observable) {
        apiService().unFollowUser(user_id,other_id)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }
    //认证
    public void renZheng(String user_id,int auth_type,String num, RxObservable observable) {
        apiService().renZheng(user_id,auth_type,num)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }
}
