/*
 * Model for the system message list: one method fetches a page of messages and the other deletes a
 * message by notice id. Both compose with the shared scheduler switch and report only through the
 * caller's observer.
 */
package com.dralero.jnmdi.mvp.model;

import com.dralero.jnmdi.mvp.base.BaseModel;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;
import com.dralero.jnmdi.utils.rxhelper.RxTransformer;

public class MSystemMessageImpl extends BaseModel {

    /**
     * Although named getLunbotu, this calls getSystemMsgList with the user id and page.
     */
    public void getLunbotu(int userId, int page, RxObservable observable){
        apiService().getSystemMsgList(userId, page)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }

    public void deleteSystemMsgList(int noticeId, int userId,RxObservable observable){
        apiService().deleteSystemMsgList(noticeId, userId)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }
}
