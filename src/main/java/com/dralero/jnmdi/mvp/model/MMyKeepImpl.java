/*
 * Lists follows by user_id, page and type and removes one, sending both requests through
 * apiService and the shared scheduler switch to the caller's RxObservable.
 */
package com.dralero.jnmdi.mvp.model;

import com.dralero.jnmdi.mvp.base.BaseModel;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;
import com.dralero.jnmdi.utils.rxhelper.RxTransformer;

public class MMyKeepImpl extends BaseModel {
    public void getKeepList(int user_id,int page,int type,RxObservable observable) {
        apiService().followList(user_id,page,type)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }
    public void removeKeep(int user_id,int id,RxObservable observable) {
        // Uses unFollowUser, the same request MOtherStatusImpl.unKeep sends, with id as the second
        // argument.
        apiService().unFollowUser(user_id,id)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }

}
