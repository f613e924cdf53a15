/*
 * Reads the available codes and writes a user's chosen ones. setCodes forwards type plus one codes
 * string to userCodes, so the caller decides how that string is formatted.
 */
package com.dralero.jnmdi.mvp.model;

import com.dralero.jnmdi.mvp.base.BaseModel;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;
import com.dralero.jnmdi.utils.rxhelper.RxTransformer;

public class MEditMyTypeImpl extends BaseModel {

    public void getCodes(RxObservable rxObservable) {
        apiService().getCodes()
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(rxObservable);
    }

    public void setCodes(int type, String codes, RxObservable rxObservable) {
        apiService().userCodes(type, codes)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(rxObservable);
    }
}
