/*
 * Builds Retrofit proxies of ApiService that parse JSON with Gson and return RxJava Observables. A
 * non-empty api_server_url string resource overrides whatever base URL the caller passes.
 */
package com.brinolor.shoppingguide.network;

import android.text.TextUtils;

import com.brinolor.shoppingguide.GuideApplication;
import com.dataoke.shoppingguide.app1279.R;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * <h1>网络请求客户端</h1>
 * 调用处写明各自的接口地址；设置 R.string.api_server_url 不为空时，所有请求都发往该地址。
 */

public class ApiClient {

    /**
     * One OkHttpClient is shared by every Retrofit instance, so all services reuse its connection
     * pool and dispatcher.
     */
    private static final OkHttpClient httpClient = new OkHttpClient();

    /**
     * Builds a fresh Retrofit on each call. Retrofit rejects a base URL that does not end in a
     * slash, which holds for both the override and the caller's URL.
     */
    public static ApiService create(String baseUrl) {
        String serverUrl = GuideApplication.getContext().getString(R.string.api_server_url);
        return new Retrofit.Builder()
                .baseUrl(TextUtils.isEmpty(serverUrl) ? baseUrl : serverUrl)
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }
}
