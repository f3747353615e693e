/*
 * Keeps a shared static offset in seconds between server time and device time. setTimeDiff records
 * that offset from a server timestamp, and getCorrectedTime adds it to the device clock.
 */
package com.brinolor.shoppingguide.util.timer;

import com.brinolor.shoppingguide.util.log.Logger;

/**
 * SysTimeUtil
 */

public class SysTimeUtil {

    /**
     * The offset is 0 until setTimeDiff is called, so corrected time equals device time until
     * then.
     */
    public static long timeDiff = 0;

    /**
     * 获取服务器时间
     */
    public static long getCorrectedTime() {
        long myTime = System.currentTimeMillis() / 1000;
        long correctTime = myTime + timeDiff;
        Logger.log("SysTimeUtil_correctTime--TIME_DIFF-->" + timeDiff);
        return correctTime;
    }


    /**
     * 记录服务器时间与自己手机时间差
     */
    public static void setTimeDiff(long severTime) {
        long myTime = System.currentTimeMillis() / 1000;
        // severTime must be in seconds to match myTime.
        timeDiff = severTime - myTime;
        Logger.log("SysTimeUtil_setTimeDiff-TIME_DIFF--->" + timeDiff);
    }

}
