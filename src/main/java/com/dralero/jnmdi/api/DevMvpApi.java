/*
 * Builds and caches one Retrofit that uses Gson conversion and RxJava2 call adapters over an
 * OkHttp client with fixed timeouts. createApi reads the base URL on every call and rebuilds only
 * when it differs from the cached instance's.
 */
package com.dralero.jnmdi.api;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 描    述：创建Retrofit。接口地址为Url.BASE_URL，系统属性 jnmdi.api 可指向其它服务器
 */
public class DevMvpApi {
    private static Retrofit retrofit;

    /**
     * Synchronized so that two threads cannot each build an instance and overwrite one another.
     */
    public static synchronized Retrofit createApi() {
        String baseUrl = System.getProperty("jnmdi.api", Url.BASE_URL);
        // When the property changes between calls, a new instance is built, and callers still
        // holding the old one keep talking to the old server. Retrofit.Builder throws
        // IllegalArgumentException unless the URL's path ends in '/'.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            // Connecting may take up to 15 s, and each read or write up to 30 s, before the call
            // fails.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
