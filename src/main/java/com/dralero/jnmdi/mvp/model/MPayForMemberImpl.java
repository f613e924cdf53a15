/*
 * Fetches the VIP list and starts payment for a chosen vip_id through either payVip or
 * payVipForWx, each result going to the caller's RxObservable.
 */
package com.dralero.jnmdi.mvp.model;

import com.dralero.jnmdi.mvp.base.BaseModel;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;
import com.dralero.jnmdi.utils.rxhelper.RxTransformer;

public class MPayForMemberImpl extends BaseModel {
    public void getVipLiset(RxObservable observable) {
        apiService().getVipList()
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }
    public void getZFB(int user_id,String vip_id,RxObservable observable) {
        // vip_id is a String and is passed unchanged.
        apiService().payVip(user_id,vip_id)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }
    public void getWx(int user_id,String vip_id,RxObservable observable) {
        // Takes the same arguments as getZFB; only the apiService request differs.
        apiService().payVipForWx(user_id,vip_id)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }
}
