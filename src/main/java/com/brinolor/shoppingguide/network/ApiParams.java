/*
 * Prepares query maps for ApiService. Callers encrypt each value with encode, put the endpoint in
 * r, and then pass the map to sign, which copies it as strings and appends the encrypted
 * device_id, app_key and sign entries.
 */
package com.brinolor.shoppingguide.network;

import android.content.Context;

import com.brinolor.shoppingguide.util.common.AppInfo;
import com.brinolor.shoppingguide.util.crypto.AppSignUtil;
import com.brinolor.shoppingguide.util.crypto.Rc4Base64Util;

import java.util.HashMap;
import java.util.Map;

/**
 * <h1>请求参数</h1>
 * 每个参数值都用 Rc4Base64Util 加密；参数表再加上签名 sign 及服务器校验签名所需的 device_id、app_key。
 */

public class ApiParams {

    // 参数加密密钥（服务器用同一密钥解密）
    public static final String KEY = "brinolor_guide_api";

    /**
     * 加密一个参数值（Base64 末尾的换行去掉）
     */
    public static String encode(Object value) {
        return Rc4Base64Util.rc4Base64(String.valueOf(value), KEY).trim();
    }

    /**
     * 生成带签名的请求参数表
     */
    public static Map<String, String> sign(Map<String, ?> params, Context context) {
        // Copies into a new map, so the caller's map is left unchanged. Values are not encrypted
        // here, so callers must pass values that are already encoded.
        Map<String, String> signed = new HashMap<>();
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            // String.valueOf turns a null value into the text "null" instead of failing.
            signed.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        // These three keys are added after the copy, so they overwrite any entries with the same
        // names in params.
        signed.put("device_id", encode(AppInfo.getDeviceId()));
        signed.put("app_key", encode(AppInfo.getAppKey()));
        signed.put("sign", encode(AppSignUtil.buildSign()));
        return signed;
    }
}
