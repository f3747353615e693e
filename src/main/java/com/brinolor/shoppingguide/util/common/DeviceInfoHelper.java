/*
 * Lazily created singleton that fills DeviceInfo objects. One method reads the telephony IMEI and
 * falls back to the app's generated device id; others read the build model and OS version or the
 * screen size; getDeviceInfo combines the IMEI with that id. Each read method returns a new
 * DeviceInfo with only its own fields set.
 */
package com.brinolor.shoppingguide.util.common;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.brinolor.shoppingguide.util.log.Logger;

/**
 * 设备信息（IMEI、机型、系统版本、分辨率）
 */
public class DeviceInfoHelper {

    private static DeviceInfoHelper instance;

    public static DeviceInfoHelper getInstance() {
        if (instance == null) {
            instance = new DeviceInfoHelper();
        }
        return instance;
    }

    /**
     * IMEI；读不到（无权限等）时用应用生成的设备标识
     */
    public DeviceInfo readImei(Context context) {
        DeviceInfo info = new DeviceInfo();
        String imei = null;
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            imei = manager.getDeviceId();
        } catch (Exception e) {
            Logger.log("DeviceInfoHelper_readImei--Exception-->" + e.getMessage());
        }
        // A null or empty IMEI falls back to AppInfo.getDeviceId.
        info.imei = (imei == null || imei.isEmpty()) ? AppInfo.getDeviceId() : imei;
        return info;
    }

    public DeviceInfo readBuildInfo(Context context) {
        DeviceInfo info = new DeviceInfo();
        info.model = Build.MODEL;
        info.osVersion = Build.VERSION.RELEASE;
        return info;
    }

    public DeviceInfo readScreenInfo(Context context) {
        DeviceInfo info = new DeviceInfo();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Formatted as width*height in pixels, e.g. "1080*1920".
        info.resolution = metrics.widthPixels + "*" + metrics.heightPixels;
        return info;
    }

    public DeviceInfo getDeviceInfo(Context context) {
        DeviceInfo info = readImei(context);
        // Starts from readImei, so model, OS version and resolution stay null here.
        info.deviceId = AppInfo.getDeviceId();
        return info;
    }

    public static class DeviceInfo {
        private String imei;
        private String deviceId;
        private String model;
        private String osVersion;
        private String resolution;

        public String getImei() {
            return imei;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getModel() {
            return model;
        }

        public String getOsVersion() {
            return osVersion;
        }

        public String getResolution() {
            return resolution;
        }
    }
}
