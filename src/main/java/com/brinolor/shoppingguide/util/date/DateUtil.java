/*
 * Converts a formatted date string to epoch seconds in the default time zone, and a minute-count
 * string to seconds.
 */
package com.brinolor.shoppingguide.util.date;

import com.brinolor.shoppingguide.util.log.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 日期字符串与时间戳（秒）的转换
 */
public class DateUtil {

    /**
     * "yyyy-MM-dd HH:mm:ss" 转换为时间戳（秒）；无法解析时为 0
     */
    public static long toTimestamp(String date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            return formatter.parse(date).getTime() / 1000;
        } catch (ParseException e) {
            Logger.error("DateUtil_toTimestamp--ParseException-->" + date);
            return 0;
        }
    }

    /**
     * 抢购排序（第几分钟）转换为距本场开始的秒数
     */
    public static long sortToMillis(String sort) {
        // Multiplies the minutes by 60, so "3" gives 180; a non-numeric or null string throws
        // NumberFormatException.
        return Long.parseLong(sort) * 60;
    }
}
