/*
 * Caches the version name, version code and app label in static fields filled by init, and
 * supplies a device id that is generated once and persisted through AppConfigPrefs, plus an app
 * key string resource.
 */
package com.brinolor.shoppingguide.util.common;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.brinolor.shoppingguide.GuideApplication;
import com.brinolor.shoppingguide.config.AppConfigPrefs;
import com.brinolor.shoppingguide.util.log.Logger;
import com.dataoke.shoppingguide.app1279.R;

import java.util.UUID;

/**
 * 应用信息（版本、名称、设备标识、AppKey）
 */
public class AppInfo {

    /**
     * These hold empty strings and 0 until init runs; if init throws, they keep the defaults or
     * whatever was assigned before the exception.
     */
    private static String versionName = "";
    private static int versionCode;
    private static String appName = "";

    public static void init() {
        Context context = GuideApplication.getContext();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = info.versionName;
            versionCode = info.versionCode;
            appName = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        } catch (Exception e) {
            Logger.error("AppInfo_init--Exception-->" + e.getMessage());
        }
    }

    public static String getVersionName() {
        return versionName;
    }

    public static int getVersionCode() {
        return versionCode;
    }

    public static String getAppName() {
        return appName;
    }

    /**
     * 设备标识：首次生成后保存为虚拟IMEI
     */
    public static String getDeviceId() {
        Context context = GuideApplication.getContext();
        String deviceId = AppConfigPrefs.getVirtualImei(context);
        // An empty stored value triggers generation; later calls read back the saved id.
        if (deviceId.isEmpty()) {
            // A random UUID with its hyphens removed gives 32 hex characters.
            deviceId = UUID.randomUUID().toString().replace("-", "");
            AppConfigPrefs.setVirtualImei(context, deviceId);
        }
        return deviceId;
    }

    public static String getAppKey() {
        return GuideApplication.getContext().getString(R.string.app_key);
    }
}
