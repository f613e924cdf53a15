/*
 * Base for the data models: it builds the Retrofit service from DevMvpApi, keeps one
 * CompositeDisposable for subclasses to add their subscriptions to, disposes them all in
 * onDestroy, and turns a string map into a multipart form body.
 */
package com.dralero.jnmdi.mvp.base;

import com.dralero.jnmdi.api.DevMvpApi;
import com.dralero.jnmdi.api.DevMvpService;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Iterator;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 描    述：基类model
 */

public abstract class BaseModel {
    public  CompositeDisposable mDisposable=new CompositeDisposable();

    public DevMvpService apiService() {
        return DevMvpApi.createApi().create(DevMvpService.class);
    }

    /**
     * 由具体的业务Model去管理取消
     */
    public void onDestroy() {
        if (mDisposable != null) {
            // Once disposed, RxJava's CompositeDisposable immediately disposes anything added
            // later.
            mDisposable.dispose();
            mDisposable.clear();
        }
    }

    /**
     * 生成请求体
     */
    public RequestBody getBody(Map<String, String> params) {
        // With a null or empty map no parts are added, and OkHttp's build() throws for a multipart
        // body with no parts.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            Iterator<String> keys = params.keySet().iterator();
            while (keys.hasNext()) {
                String key = keys.next();
                builder.addFormDataPart(key, params.get(key));
            }
        }
        return builder.build();
    }
}
