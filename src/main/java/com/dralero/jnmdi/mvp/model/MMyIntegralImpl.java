/*
 * Requests a paged message list and a points rule set through apiService, each delivered to the
 * caller's RxObservable after RxTransformer switches schedulers.
 */
package com.dralero.jnmdi.mvp.model;

import com.dralero.jnmdi.mvp.base.BaseModel;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;
import com.dralero.jnmdi.utils.rxhelper.RxTransformer;

public class MMyIntegralImpl extends BaseModel {
    //得到消息列表
    public void getMsg(int user_id, int page, RxObservable observable) {
        apiService().getMSG(user_id, page)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }

    //获取积分规则
    public void getJiFenGuiZe( RxObservable observable) {
        // getJiFen takes no arguments, so this request carries no user id.
        apiService().getJiFen()
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }

}
