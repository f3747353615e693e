package com.brinolor.shoppingguide;

import android.app.Application;
import android.content.Context;

import com.brinolor.shoppingguide.ui.widget.toast.SingleToast;
import com.brinolor.shoppingguide.util.common.AppInfo;

/**
 * 应用入口
 */
public class GuideApplication extends Application {

    private static GuideApplication instance;

    public static GuideApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppInfo.init();
        SingleToast.getInstance().init(this);
    }
}
