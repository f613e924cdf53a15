/*
 * Sends uid, reMark, phone and the message text, in that order, through apiService().getShenqing,
 * and subscribes the caller's observer to the result.
 */
package com.dralero.jnmdi.mvp.model;

import com.dralero.jnmdi.mvp.base.BaseModel;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;
import com.dralero.jnmdi.utils.rxhelper.RxTransformer;

public class MFriendRequestModel extends BaseModel {

    public void getNewFriend(int uid, String reMark, String phone, String mssage, RxObservable rxObservable) {
        apiService().getShenqing(uid,reMark,phone,mssage)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(rxObservable);
    }
}
