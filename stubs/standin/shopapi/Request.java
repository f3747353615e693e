/*
 * Parses a URI into a path and a map of URL-decoded query parameters; for the root path each value
 * is then MIME-Base64-decoded and RC4-deciphered with KEY, and checkSign compares sign with the
 * MD5 hex of device_id, SIGN_SECRET and app_key. The fallback accessors treat empty values as
 * absent, while required and intParam throw ApiError for missing or unparsable values.
 */
package standin.shopapi;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in shop API ({@link ShopApiServer}): One request to the stand-in server: its path and its parameters. Requests to "/" are the app's API calls:
 * their values are decoded with the app's key (RC4 over Base64, as Rc4Base64Util encodes them).
 */
final class Request {

    /** the app's parameter key (ApiParams.KEY, a compile-time constant) */
    static final String KEY = com.brinolor.shoppingguide.network.ApiParams.KEY;
    /** the signing secret: the characters of the app's R.array.app_main_index_tab_name */
    static final String SIGN_SECRET = "shopguide";

    final String path;
    private final Map<String, String> params;

    private Request(String path, Map<String, String> params) {
        this.path = path;
        this.params = params;
    }

    static Request of(URI uri) {
        Map<String, String> raw = new HashMap<>();
        String query = uri.getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                // eq > 0 skips pairs without '=' and pairs with an empty name, so "?flag&=x" adds
                // nothing to the map.
                if (eq > 0) {
                    raw.put(urlDecode(pair.substring(0, eq)), urlDecode(pair.substring(eq + 1)));
                }
            }
        }
        String path = uri.getPath();
        if (!isApi(path)) {
            return new Request(path, raw);
        }
        Map<String, String> decoded = new HashMap<>();
        for (Map.Entry<String, String> e : raw.entrySet()) {
            decoded.put(e.getKey(), decode(e.getValue()));
        }
        return new Request(path, decoded);
    }

    private static boolean isApi(String path) {
        return "/".equals(path);
    }

    /** the route name: parameter r for API calls, the path otherwise */
    String name() {
        return isApi(path) ? params.get("r") : path;
    }

    /** API calls must carry sign = md5(device_id + secret + app_key) */
    void checkSign() {
        if (!isApi(path)) {
            return;
        }
        String sign = params.get("sign");
        if (sign == null || !sign.equals(md5(params.get("device_id") + SIGN_SECRET + params.get("app_key")))) {
            throw new ApiError(-2, "签名错误");
        }
    }

    String param(String name) {
        return params.get(name);
    }

    String param(String name, String fallback) {
        String value = params.get(name);
        return value == null || value.isEmpty() ? fallback : value;
    }

    /** a parameter that must be there */
    String required(String name) {
        String value = params.get(name);
        if (value == null || value.isEmpty()) {
            throw ApiError.badParam(name);
        }
        return value;
    }

    int intParam(String name, int fallback) {
        String value = params.get(name);
        if (value == null || value.isEmpty()) {
            return fallback;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw ApiError.badParam(name);
        }
    }

    /** RC4 over Base64 with the app's key, the inverse of ApiParams.encode */
    static String decode(String value) {
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(value);
        } catch (IllegalArgumentException e) {
            throw new ApiError(-1, "参数错误");
        }
        return new String(rc4(bytes, KEY.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
    }

    private static byte[] rc4(byte[] input, byte[] key) {
        int[] s = new int[256];
        for (int i = 0; i < 256; i++) {
            s[i] = i;
        }
        for (int i = 0, j = 0; i < 256; i++) {
            j = (j + (key[i % key.length] & 0xFF) + s[i]) & 0xFF;
            int t = s[i];
            s[i] = s[j];
            s[j] = t;
        }
        byte[] out = new byte[input.length];
        for (int n = 0, x = 0, y = 0; n < input.length; n++) {
            x = (x + 1) & 0xFF;
            y = (y + s[x]) & 0xFF;
            int t = s[x];
            s[x] = s[y];
            s[y] = t;
            out[n] = (byte) (input[n] ^ s[(s[x] + s[y]) & 0xFF]);
        }
        return out;
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xFF));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String urlDecode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
