/*
 * Loads a page of system messages for a user and sends a renZheng request with a name, an int type
 * and a code. The two requests are unrelated, and each reports to its own observer.
 */
package com.dralero.jnmdi.mvp.model;

import com.dralero.jnmdi.mvp.base.BaseModel;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;
import com.dralero.jnmdi.utils.rxhelper.RxTransformer;

public class MMessageInfoImpl extends BaseModel {


    /**
     * page comes before uid here, the reverse of the key, page, uid order in MAddFriendImpl.
     */
    public void getSystemMsgList(int page, int uid, RxObservable observable) {
        apiService().getSystemMsgList(page,uid)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }
    public void renZheng(String name,int type,String code, RxObservable observable) {
        apiService().renZheng(name, type, code)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }
}
