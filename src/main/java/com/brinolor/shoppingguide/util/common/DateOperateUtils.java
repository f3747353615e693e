/*
 * Date and time helpers that format timestamps and durations in the device's default locale and
 * time zone, and compare timestamps. The day-gap checks chain three steps: formatDayKey turns a
 * seconds value (scaled to millis) into a yyyyMMdd key, toDayNumber turns that key into a running
 * day count, and the counts are subtracted. Inputs differ in unit: formatDateTime and formatDayKey
 * take milliseconds, while isDayGapReached, isPopShowed and formatRemainingTime take seconds.
 */
package com.brinolor.shoppingguide.util.common;

import com.brinolor.shoppingguide.util.log.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;

/**
 * DateOperateUtils
 */

public class DateOperateUtils {


    /**
     * 返回当前日期
     */
    public static String getToday() {
        // SimpleDateFormat uses the device's default time zone, so "today" is the local calendar
        // date.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault());
        java.util.Date currentTime = new java.util.Date();
        String dateString = formatter.format(currentTime);
        return dateString;
    }

    /**
     * 格式化时间
     */
    public static String formatDuration(int timeMs) {
        StringBuilder duration = new StringBuilder();
        Formatter mFormatter = new Formatter(duration, Locale.getDefault());
        // Integer division drops sub-second millis. For example, 3723500 ms gives 3723 s, which
        // splits into 1 hour, 2 minutes and 3 seconds and prints "1:02:03". 65000 ms has no hours,
        // so it prints "01:05".
        int totalSeconds = timeMs / 1000;

        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        duration.setLength(0);
        return hours > 0 ? mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
                : mFormatter.format("%02d:%02d", minutes, seconds).toString();
    }

    /**
     * 时间戳转换成日期字符串格式 yyyy-MM-dd HH:mm:ss
     */
    public static String formatDateTime (long mTime) {
        // mTime is in milliseconds, not seconds.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.getDefault());
        java.util.Date currentTime = new java.util.Date(mTime);
        String dateString = formatter.format(currentTime);
        Logger.log("DateOperateUtils_getYMDHMS---->" + mTime + "--->" + dateString);
        return dateString;
    }


    /**
     * 格式化显示距离活动开始/结束的时间
     */
    public static String formatRemainingTime(final Long leftTime) {
        // leftTime is in seconds. iHour becomes 86400 seconds per day, and iMinute * 60 is 3600
        // seconds per hour. For example, 90061 gives 1 day, 1 hour and 1 minute, which formats as
        // "1天1小时1分钟".
        Integer iHour = 1 * 60 * 60;
        Integer iMinute = 1 * 60;
        iHour = iHour * 24;
        Long lDay = leftTime / iHour;
        Long lHour = (leftTime - lDay * iHour) / (iMinute * 60);
        Long lMinute = (leftTime - lDay * iHour - lHour * (iMinute * 60)) / (iMinute);

        StringBuffer sbBuffer = new StringBuffer("");
        // Zero-valued parts are left out, so any value under 60 seconds returns an empty string.
        if (lDay > 0) {
            sbBuffer.append(lDay + "天");
        }
        if (lHour > 0) {
            sbBuffer.append(lHour + "小时");
        }
        if (lMinute > 0) {
            sbBuffer.append(lMinute + "分钟");
        }
        return sbBuffer.toString();
    }

    /**
     * 格式化好货秒杀，惠美食时间
     *
     */
    public static String formatPromoTime(String time) {
        String result = "";
        if (time != null) {
            // The input must have the shape "yyyy-MM-dd HH:mm:ss" and is reshaped to "MM.dd
            // HH:mm". If the space, dash or colon parts are missing, an
            // ArrayIndexOutOfBoundsException is thrown. A null input returns "".
            String[] dataArry = time.split(" ");
            String[] dateArr = dataArry[0].split("-");
            String date = dateArr[1] + "." + dateArr[2];
            String str = dataArry[1];
            String[] timeArr = str.split(":");
            String newTime = timeArr[0] + ":" + timeArr[1];
            result = date + " " + newTime;
        }
        return result;
    }

    /**
     * 判断商品是否已开始
     *
     * @param startTime
     * @param serverTime
     */
    public static boolean isGoodsStarted(long startTime, long serverTime) {

        boolean bGoodsStatus = false;

        Logger.log("DateOperateUtils_goodsStatus--startTime-->" + startTime);
        Logger.log("DateOperateUtils_goodsStatus--serverTime-->" + serverTime);

        // An equal time counts as started. Both values must be in the same unit.
        if (startTime <= serverTime) {
            bGoodsStatus = true;
        }

        return bGoodsStatus;
    }

    /**
     * 两个时间戳（秒）所在日期相差是否达到指定天数
     */
    public static boolean isDayGapReached(long timeBase, long timeBaseIsTheNeed, int day) {
        boolean bGoodsStatus = false;
        // The arguments are seconds, so they are scaled to millis and reduced to local calendar
        // days. The result depends on the dates, not on elapsed hours, and the order of the two
        // arguments does not matter because of Math.abs.
        String sLastDay = formatDayKey(timeBase * 1000);
        String sThisDay = formatDayKey(timeBaseIsTheNeed * 1000);
        String sThisHour = getHourOfDay(timeBaseIsTheNeed * 1000);
        long lastDay = toDayNumber(sLastDay);
        long thisDay = toDayNumber(sThisDay);
        long thisHour = Long.parseLong(sThisHour);
        if (Math.abs(thisDay - lastDay) >= day ) {
            // The "H" pattern yields 0–23, so this test passes whenever the day gap test passes.
            if (thisHour >= 0) {
                bGoodsStatus = true;
            }
        }
        return bGoodsStatus;
    }

    /**
     * 时间间隔是否大于指定时间
     *
     * @param timeBase
     * @param timeBaseIsTheNeed
     *            第二参数是否大于第一个参数超过n秒
     * @param secondSpan
     *            n秒
     */
    public static boolean isTimeGapReached(long timeBase, long timeBaseIsTheNeed, long secondSpan) {
        // This is a signed difference. If the second time is earlier, the result is negative and
        // the check fails, unlike the absolute gap used in the day checks.
        return (timeBaseIsTheNeed - timeBase) >= secondSpan;
    }

    /**
     * 小时数转换为秒数
     */
    public static long hoursToSeconds(int hour) {
        // The long literals force long arithmetic, so large hour counts do not overflow int.
        return 60L * 60L * hour;
    }

    //取得指定时间的小时数
    public static String getHourOfDay (long mTime) {
        // The "H" pattern gives the hour 0–23 without zero padding, in the device's time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("H", java.util.Locale.getDefault());
        Date currentTime = new Date(mTime);
        String dateString = formatter.format(currentTime);
        return dateString;
    }

    //判断首页弹窗是否已经显示过
    public static boolean isPopShowed (long mLastDay, long mThisDay, long mDay) {
        boolean bIsPopShowed = false;
        String sLastDay = formatDayKey(mLastDay * 1000);
        String sThisDay = formatDayKey(mThisDay * 1000);
        String sThisHour = getHourOfDay(mThisDay * 1000);
        Logger.log("DateOperateUtils_isPopShowed--sLastDay-->" + sLastDay);
        Logger.log("DateOperateUtils_isPopShowed--sThisDay-->" + sThisDay);
        Logger.log("DateOperateUtils_isPopShowed--sThisHour-->" + sThisHour);
        long lastDay = toDayNumber(sLastDay);
        long thisDay = toDayNumber(sThisDay);
        long thisHour = Long.parseLong(sThisHour);
        Logger.log("DateOperateUtils_isPopShowed--lastDay-->" + lastDay);
        Logger.log("DateOperateUtils_isPopShowed--thisDay-->" + thisDay);
        Logger.log("DateOperateUtils_isPopShowed--thisHour-->" + thisHour);
        long lDay = Math.abs(thisDay - lastDay);
        Logger.log("DateOperateUtils_isPopShowed--getDay-temp-->" + lDay);
        // This is the same rule as isDayGapReached. The result is true once the two local dates
        // are at least mDay days apart.
        if (Math.abs(thisDay - lastDay) >= mDay) {
            if (thisHour >= 0) {
                bIsPopShowed = true;
            }
        }
        return bIsPopShowed;
    }

    //获取 yyyyMMdd 格式的日期key
    public static String formatDayKey(long timestamp) {
        // Keys are built from the device's local date, so they sort and compare as calendar days.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd", java.util.Locale.getDefault());
        java.util.Date currentTime = new java.util.Date(timestamp);
        String dateString = formatter.format(currentTime);
        return dateString;
    }

    //将 yyyyMMdd 格式的日期key转换为连续的天数
    private static long toDayNumber(String dayKey) {
        // A UTC calendar has no daylight-saving shifts, so each date maps to an exact multiple of
        // 86400000 ms and consecutive keys differ by exactly 1. clear() zeroes the time-of-day
        // fields first.
        java.util.Calendar calendar = new java.util.GregorianCalendar(java.util.TimeZone.getTimeZone("UTC"));
        calendar.clear();
        // Calendar months are zero-based, hence the -1. The key must have at least 8 digits, or
        // substring throws.
        calendar.set(Integer.parseInt(dayKey.substring(0, 4)),
                Integer.parseInt(dayKey.substring(4, 6)) - 1,
                Integer.parseInt(dayKey.substring(6, 8)));
        return calendar.getTimeInMillis() / 86400000L;
    }
}
