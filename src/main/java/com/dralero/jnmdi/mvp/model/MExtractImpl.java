/*
 * Loads a page of messages for a user and sends a tX request. Both methods compose
 * switchSchedulers(this) and deliver the response to the caller's observer.
 */
package com.dralero.jnmdi.mvp.model;

import com.dralero.jnmdi.mvp.base.BaseModel;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;
import com.dralero.jnmdi.utils.rxhelper.RxTransformer;

public class MExtractImpl extends BaseModel {


    public void getMsg(int uid, int page, RxObservable observable) {
        apiService().getMSG(uid,page)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }
    /**
     * The amount travels as a double, and the alipay and payName strings pass through untouched;
     * no rounding or validation happens in this method.
     */
    public void tX(int userId,double tardyDrawingMoney, String alipay,String payName, RxObservable observable) {
        apiService().tX(userId,tardyDrawingMoney,alipay,payName)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }

}
