/*
 * Lists a user's fans by page and type, and follows or unfollows a user. addKeep and removeKeep
 * call the same followUser and unFollowUser requests as keep and unKeep in MCommunityDetailsImpl.
 */
package com.dralero.jnmdi.mvp.model;

import com.dralero.jnmdi.mvp.base.BaseModel;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;
import com.dralero.jnmdi.utils.rxhelper.RxTransformer;

public class MMyFansImpl extends BaseModel {

    /**
     * Passes uid, page and type on to funsList in that order.
     */
    public void getFunsList(int uid, int page, int type, RxObservable rxObservable) {
        apiService().funsList(uid, page, type)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(rxObservable);

    }
    /**
     * userId goes first and the target id second, matching addKeep.
     */
    public void removeKeep(int userId, int id, RxObservable observable) {
        apiService().unFollowUser(userId,id)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }
    public void addKeep(int userId, int id, RxObservable observable) {
        apiService().followUser(userId,id)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }


}
