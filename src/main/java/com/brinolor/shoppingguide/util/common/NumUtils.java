/*
 * Numeric helpers for rounding, random values, count formatting in units of 万 (ten thousand),
 * trimming trailing zeros and simple millisecond display.
 */
package com.brinolor.shoppingguide.util.common;

import com.brinolor.shoppingguide.util.log.Logger;

import java.math.BigDecimal;
import java.util.Random;

/**
 * 数字处理工具集
 *
 */
public class NumUtils {

    public static double ceil(double  d) {
        return Math.ceil(d);
    }


    /**
     * Round to nearest integer，四舍五入
     */
    public static int roundFloat(float f) {
        return Math.round(f);
    }

    /**
     * 随机生成指定范围内的整数
     *
     * @param start
     * @param end
     */
    public static int randomInRange(int start, int end) {
        Random random = new Random();
        // start is inclusive and end is exclusive. end must be greater than start, or nextInt
        // throws IllegalArgumentException.
        return random.nextInt(end - start) + start;
    }

    /**
     * 将数量格式化成以万为单位的字符串
     */
    public static String formatWanCount(int num) {

        String strCount = "";
        // Counts of 10000 and above are shown in 万 with one decimal. For example, 12345 becomes
        // 1.2345, is truncated to 1.23, and ceil(12.3) = 13 makes "1.3万".
        if (num >= 10000) {
            double n1 = (double)num / 10000.00;
            System.out.println("n1--->" + n1);
            double d;
            BigDecimal b = new BigDecimal(n1);
            d = b.setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
            System.out.println("d--->" + d);
            double n2 = ceil(d * 10);
            System.out.println("n2--->" + n2);
            strCount = n2 / 10 + "万";
        } else {
            strCount = num + "";
        }
        return strCount;
    }

    /**
     * 去掉多余的0
     */
    public static String trimTrailingZeros(String s) {
        // null, empty and the literal "null" are returned unchanged.
        if (s == null|| s.equals("") || s.equals("null"))
            return s;
        // The trimming only runs when a dot appears after the first character. For example,
        // "1.500" becomes "1.5" and "2.00" becomes "2".
        if (s.indexOf(".") > 0)
        {
            s = s.replaceAll("0+?$", "");// 去掉多余的0
            s = s.replaceAll("[.]$", "");// 如最后一位是.则去掉
        }
        return s;
    }

    // 随机生成指定长度的字符串
    // 0 ~ 9 aA ~ zZ
    public static String randomAlphanumeric(int count) {
        String base = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
        StringBuffer sb = new StringBuffer();
        Random random = new Random();
        for (int i = 0; i < count; i++) {
            // Each character is drawn independently from the 62 digits and letters. A count of 0
            // or less returns "".
            sb.append(base.charAt(random.nextInt(base.length())));
        }
        return sb.toString();
    }


    public static String padTwoDigits(int i) {
        // For example, 7 becomes "07" and 12 stays "12".
        return i < 10 ? "0" + i : String.valueOf(i);
    }

    /**
     * 格式化毫秒,提取百位,只显示十分之一秒
     */
    public static String formatMillisecond(int iMillisecond) {
        // Integer division keeps the hundreds digit, so 750 gives "7" and 1234 gives "12".
        int i = iMillisecond / 100;
        String s = String.valueOf(i);
        Logger.log("NumUtils_formatMillisecond---->" + s);
        return s;
    }
}
