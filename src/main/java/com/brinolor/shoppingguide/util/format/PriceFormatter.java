/*
 * Thin static wrappers that pass price, time-unit and rounding formatting to NumUtils without
 * logic of their own, so NumUtils alone decides how null or malformed input is handled.
 */
package com.brinolor.shoppingguide.util.format;

import com.brinolor.shoppingguide.util.common.NumUtils;

/**
 * 价格、倒计时数字的显示格式
 */
public class PriceFormatter {

    /**
     * 价格去掉多余的0，如 "19.90" → "19.9"
     */
    public static String formatPrice(String price) {
        return NumUtils.trimTrailingZeros(price);
    }

    /**
     * 时、分、秒补足两位，如 5 → "05"
     */
    public static String formatTimeUnit(int unit) {
        return NumUtils.padTwoDigits(unit);
    }

    /**
     * 四舍五入为整数（像素宽度）
     */
    public static int toInt(float value) {
        return NumUtils.roundFloat(value);
    }
}
