/*
 * Model that issues three independent API calls: trueWords, getGiftList and sendGift. Each call is
 * composed with RxTransformer.switchSchedulers(this) and then subscribed by the observer the
 * caller passes in, so results reach the caller only through that observer.
 */
package com.dralero.jnmdi.mvp.model;

import com.dralero.jnmdi.mvp.base.BaseModel;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;
import com.dralero.jnmdi.utils.rxhelper.RxTransformer;

public class MStaticModel extends BaseModel {

    public void getTrueWords(RxObservable observable){
        apiService().trueWords()
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }

    public void getGiftList(RxObservable observable){
        apiService().getGiftList()
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }

    /**
     * friendId is a String while userId and goodsId are ints, and all three are passed to
     * apiService().sendGift in the same order.
     */
    public void sendGift(int userId, String friendId, int goodsId , RxObservable observable){
        apiService().sendGift(userId, friendId,  goodsId)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }
}
