/*
 * Utilities for converting an int to a char and for summing the byte values of a string's
 * encoding, logging each sum.
 */
package com.brinolor.shoppingguide.util.common;

import com.brinolor.shoppingguide.util.log.Logger;

/**
 * CharAsciiUtils
 */

public class CharAsciiUtils {

    /**
     * 根据 int 获取 char
     */
    public static char intToChar (int i) {
        return (char)i;
    }

    /**
     * 判断字符串 ascii 码总和
     */
    public static int sumAsciiValues (String sStr) {
        int iSum = 0;
        // getBytes uses the platform default charset, and Java bytes are signed, so any byte above
        // 127 adds a negative value to the sum.
        byte[] bt = sStr.getBytes();
        for (int i = 0; i < bt.length; i++) {
            iSum += (int) bt[i];
        }
        Logger.log("CharAsciiUtils_SumStrAscii---->" + iSum);
        return iSum;
    }

}
