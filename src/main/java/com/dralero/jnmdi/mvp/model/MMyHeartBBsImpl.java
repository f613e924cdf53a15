/*
 * Fetches one page of the card list for user_id through apiService, switching schedulers with
 * RxTransformer before the caller's RxObservable receives the result.
 */
package com.dralero.jnmdi.mvp.model;

import com.dralero.jnmdi.mvp.base.BaseModel;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;
import com.dralero.jnmdi.utils.rxhelper.RxTransformer;

public class MMyHeartBBsImpl extends BaseModel {
    public void getMyCardLiset(int user_id, int page, RxObservable observable) {
        apiService().getMyCardList(user_id,page)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }

}
