/*
 * Supports two ways to log in: login with phone and password, and loginThread with thread_id, an
 * int thread_type and a nickname. Each builds a separate request and reports to the supplied
 * observer, and neither stores the result in this class.
 */
package com.dralero.jnmdi.mvp.model;

import com.dralero.jnmdi.mvp.base.BaseModel;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;
import com.dralero.jnmdi.utils.rxhelper.RxTransformer;

public class MLoginImpl extends BaseModel {

    public void mLogin(String phone, String password, RxObservable observable) {
        apiService().login(phone, password)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }

    public void loginThread(String thread_id, int thread_type, String nickname, RxObservable observable) {
        apiService().loginThread(thread_id, thread_type, nickname)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }
}
