/*
 * Loads a user's info and submits a renZheng request, both through apiService with the shared
 * scheduler switch and the caller's RxObservable.
 */
package com.dralero.jnmdi.mvp.model;

import com.dralero.jnmdi.mvp.base.BaseModel;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;
import com.dralero.jnmdi.utils.rxhelper.RxTransformer;

public class MMyStatusImpl extends BaseModel {

    public void mGetUserInfo(int user_id, RxObservable observable) {
        apiService().getUseInfo(user_id)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }

    //认证
    public void renZheng(String user_id, int auth_type, String num, RxObservable observable) {
        // user_id is a String here, unlike the int taken by mGetUserInfo, so the caller must
        // convert it before calling.
        apiService().renZheng(user_id, auth_type, num)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }


}
