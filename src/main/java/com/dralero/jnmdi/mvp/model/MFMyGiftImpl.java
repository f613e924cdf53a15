/*
 * Requests one page of moneyLog entries for a user, filtered by an int type, and delivers them to
 * the supplied observer.
 */
package com.dralero.jnmdi.mvp.model;

import com.dralero.jnmdi.mvp.base.BaseModel;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;
import com.dralero.jnmdi.utils.rxhelper.RxTransformer;

public class MFMyGiftImpl extends BaseModel {
    public void moneyLog(int userId, int type, int page, RxObservable rxObservable) {
        apiService().moneyLog(userId, type, page)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(rxObservable);
    }
}
