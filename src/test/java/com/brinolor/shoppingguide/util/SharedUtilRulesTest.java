package com.brinolor.shoppingguide.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.brinolor.shoppingguide.util.common.AppInfo;
import com.brinolor.shoppingguide.util.common.DeviceInfoHelper;
import com.brinolor.shoppingguide.util.date.DateUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

/** Shared helpers: round times, page names for statistics, the device id that reports need, list spacing. */
@RunWith(RobolectricTestRunner.class)
public class SharedUtilRulesTest {

    @Test
    public void roundTimesParseToEpochSeconds() {
        Calendar start = Calendar.getInstance();
        // clear() drops the current milliseconds, so the expected value falls on a whole second.
        start.clear();
        start.set(2017, Calendar.NOVEMBER, 20, 10, 0, 0);
        assertEquals(start.getTimeInMillis() / 1000, DateUtil.toTimestamp("2017-11-20 10:00:00"));
        // A time with no date does not parse and gives 0.
        assertEquals(0, DateUtil.toTimestamp("10:00"));
        // 抢购排序：第 3 分钟结束于本场开始后 180 秒
        assertEquals(180, DateUtil.sortToMillis("3"));
    }

    @Test
    public void imeiFallsBackToTheAppDeviceIdWithoutPermission() {
        Application app = RuntimeEnvironment.getApplication();
        String deviceId = AppInfo.getDeviceId();
        // Without READ_PHONE_STATE, both the IMEI and the device info fall back to AppInfo's
        // device id.
        assertEquals(deviceId, DeviceInfoHelper.getInstance().readImei(app).getImei());
        assertEquals(deviceId, DeviceInfoHelper.getInstance().getDeviceInfo(app).getDeviceId());

        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Once the permission is granted, TelephonyManager's value is used as the IMEI.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000001");
        assertEquals("860000000000001", DeviceInfoHelper.getInstance().getDeviceInfo(app).getImei());
    }
}
