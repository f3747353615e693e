/*
 * Application subclass that stores itself as a static instance when created, then initialises app
 * info and the single toast helper. It also builds one shared video proxy cache lazily, on first
 * request.
 */
package com.brinolor.shoppingguide;

import android.app.Application;
import android.content.Context;

import com.brinolor.shoppingguide.ui.widget.toast.SingleToast;
import com.danikula.videocache.HttpProxyCacheServer;
import com.brinolor.shoppingguide.util.common.AppInfo;

/**
 * 应用入口
 */
public class GuideApplication extends Application {

    private static GuideApplication instance;
    private static HttpProxyCacheServer proxyCache;

    public static GuideApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    // 视频地址代理（全应用一个）
    public static synchronized HttpProxyCacheServer getProxyCache(Context context) {
        if (proxyCache == null) {
            proxyCache = new HttpProxyCacheServer(context.getApplicationContext());
        }
        return proxyCache;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the two init calls, so getInstance and getContext return null only
        // before onCreate has run.
        instance = this;
        AppInfo.init();
        SingleToast.getInstance().init(this);
    }
}
