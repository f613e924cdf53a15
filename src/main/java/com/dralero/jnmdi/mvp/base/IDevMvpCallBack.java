/*
 * Generic callback with a typed success result and a string failure message.
 */
package com.dralero.jnmdi.mvp.base;

public interface IDevMvpCallBack<T> {
    void onSuccess(T response);// 成功获取数据

    void onFail(String error);
}
