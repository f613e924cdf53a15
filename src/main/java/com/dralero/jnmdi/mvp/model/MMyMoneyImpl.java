/*
 * Loads a list from getJinbiList and starts payment for an order by one of two separate requests,
 * payOrder or payOrderWx, each subscribed by the caller's RxObservable.
 */
package com.dralero.jnmdi.mvp.model;

import com.dralero.jnmdi.mvp.base.BaseModel;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;
import com.dralero.jnmdi.utils.rxhelper.RxTransformer;

public class MMyMoneyImpl extends BaseModel {
    public void getOrderList(RxObservable observable) {
        // The request sent is getJinbiList, and it takes no arguments.
        apiService().getJinbiList()
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }
    public void payOrder(int user_id,String order_id,RxObservable observable) {
        apiService().payOrder(user_id,order_id)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }
    /**
     * Same arguments as payOrder but a different apiService request; the caller picks which one to
     * send.
     */
    public void payOrderWx(int user_id,String order_id,RxObservable observable) {
        apiService().payOrderWx(user_id,order_id)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }
}
