/*
 * Loads one page for a user through apiService().getFriends, passing page first and userId second;
 * results go only to the supplied observer.
 */
package com.dralero.jnmdi.mvp.model;

import com.dralero.jnmdi.mvp.base.BaseModel;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;
import com.dralero.jnmdi.utils.rxhelper.RxTransformer;

public class MBlackListImpl extends BaseModel {

    public void getBlackList(int page, int userId, RxObservable observable) {
        apiService().getFriends(page, userId)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }
}
