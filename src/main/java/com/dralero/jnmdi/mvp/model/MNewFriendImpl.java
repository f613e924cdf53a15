/*
 * Fetches a paged list through getTuiJianList and answers an apply record through shenqingQR,
 * delivering both responses to the caller's RxObservable.
 */
package com.dralero.jnmdi.mvp.model;

import com.dralero.jnmdi.mvp.base.BaseModel;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;
import com.dralero.jnmdi.utils.rxhelper.RxTransformer;

public class MNewFriendImpl extends BaseModel {
    public void getNewFriendList(int user_id, int page, RxObservable observable) {
        apiService().getTuiJianList(user_id, page)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }

    public void disposeFriendRequest(int to_user_id, int apply_record_id, int status, RxObservable observable) {
        // Arguments keep their order, to_user_id, apply_record_id, then status; none of the three
        // values is checked here.
        apiService().shenqingQR(to_user_id, apply_record_id, status)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }
}
