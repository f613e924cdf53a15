/*
 * Sends a user's feedback text with their id to apiService().feedBack; the content goes as given,
 * with no trimming or empty check here.
 */
package com.dralero.jnmdi.mvp.model;

import com.dralero.jnmdi.mvp.base.BaseModel;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;
import com.dralero.jnmdi.utils.rxhelper.RxTransformer;

public class MFeedbackImpl extends BaseModel {
    public void feedBack(int userId, String content, RxObservable rxObservable) {
        apiService().feedBack(userId, content)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(rxObservable);
    }
}
