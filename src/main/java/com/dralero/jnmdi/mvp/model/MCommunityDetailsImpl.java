/*
 * Groups six independent requests: follow and unfollow a user, load a card's details and its
 * comment list, leave a message on a card, and sign up for an activity. Each method builds its own
 * apiService call, composes RxTransformer.switchSchedulers(this) and subscribes the caller's
 * observer, so the methods share no state here.
 */
package com.dralero.jnmdi.mvp.model;

import com.dralero.jnmdi.mvp.base.BaseModel;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;
import com.dralero.jnmdi.utils.rxhelper.RxTransformer;

public class MCommunityDetailsImpl extends BaseModel {
    /**
     * unKeep maps to unFollowUser with userId first and the target id second, in the same order
     * keep uses for followUser.
     */
    public void unKeep(int userId, int id, RxObservable observable) {
        apiService().unFollowUser(userId,id)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }

    public void keep(int userId, int id, RxObservable observable) {
        apiService().followUser(userId,id)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }

    public void getCardDetails(int uid, int cardId, RxObservable observable) {
        apiService().getCardDetails(uid, cardId)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }

    public void getCardComList(int cardId, RxObservable observable) {
        apiService().getCardComList(cardId)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }

    public void leaveMsg(int cardId, int userId, String content, RxObservable observable) {
        apiService().leaveMsg(cardId, userId, content)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }

    /**
     * Forwards name and phone number to signUP as given; no format or empty check happens in this
     * method.
     */
    public void signUp(int userId, int activityId, String name, String phoneNumb, RxObservable observable) {
        apiService().signUP(userId, activityId, name, phoneNumb)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }
}
