/*
 * Starts the push service with the application context; the private constructor leaves INSTANCE as
 * the only object.
 */
package com.brinolor.shoppingguide.aapush;

import android.content.Context;

import com.baidu.android.pushservice.PushManager;

/**
 * <h1>推送初始化</h1>
 * 启动百度推送（推送 key 由 IndexAcPresenter.initBaidu 从服务器取得后再次启动）
 */
public class PushInitializer {

    public static final PushInitializer INSTANCE = new PushInitializer();

    private PushInitializer() {
    }

    public void init(Context context) {
        PushManager.startWork(context.getApplicationContext(), 0, null);
    }
}
