/*
 * RxJava observer that passes each value to onSuccess and an error to onFail as text to show;
 * subclasses supply only those two callbacks.
 */
package com.dralero.jnmdi.utils.rxhelper;

import com.dralero.jnmdi.mvp.base.IDevMvpCallBack;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 描    述：网络请求回调，成功给出数据，失败给出可提示的文字
 */
public abstract class RxObservable<T> implements Observer<T>, IDevMvpCallBack<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        // Any IOException, such as a timeout, gets the fixed network message; other errors show
        // their message, or toString when there is none.
        if (e instanceof IOException) {
            onFail("网络连接失败，请稍后重试");
        } else {
            onFail(e.getMessage() != null ? e.getMessage() : e.toString());
        }
    }

    @Override
    public void onComplete() {
    }
}
