/*
 * Builds a transformer that runs upstream on the io scheduler and delivers results on the Android
 * main thread. It also adds each subscription's Disposable to the model's mDisposable.
 */
package com.dralero.jnmdi.utils.rxhelper;

import com.dralero.jnmdi.mvp.base.BaseModel;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 描    述：请求在io线程执行，结果回到主线程；订阅交给model管理
 */
public class RxTransformer {
    public static <T> ObservableTransformer<T, T> switchSchedulers(BaseModel model) {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> model.mDisposable.add(disposable));
    }
}
