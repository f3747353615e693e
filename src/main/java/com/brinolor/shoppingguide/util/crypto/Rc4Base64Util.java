/*
 * Encrypts a string with RC4 under a string key and returns either the raw cipher bytes or their
 * Base64 text. createKeyState runs the key schedule into a fresh 256-byte box on each call, and
 * rc4Process XORs the input with the keystream. Applying the same key again to the output restores
 * the input.
 */
package com.brinolor.shoppingguide.util.crypto;

import android.util.Base64;

/**
 * <h1>Rc4Base64加密工具类</h1>
 */

public class Rc4Base64Util {

  // Base64编码的字符串
  // base64是二进制文件到文本字符的编码方法，可以防止乱码
  private static String base64Encode(byte[] bytes) {
    // Base64.DEFAULT wraps long output with line breaks and ends it with a newline.
    return Base64.encodeToString(bytes, Base64.DEFAULT);
  }

  // 密钥长度256
  private static byte[] createKeyState(String key) {
    int sBoxLen = 256;
    byte[] state = key.getBytes();// 密钥字节数组
    byte[] sBox = new byte[sBoxLen];// 返回值字节数组
    for (int i = 0; i < sBoxLen; i++) {
      sBox[i] = (byte) i;
    }
    // An empty key yields a null box, which makes rc4Process fail, so the key must be non-empty.
    if (state == null || state.length == 0) {
      sBox = null;
    } else {
      int j = 0;
      int k = 0;
      for (int i = 0; i < sBoxLen; i++) {
        // Masking with 255 works as modulo 256 because 256 is a power of two. k walks through the
        // key bytes cyclically.
        j = (j + (state[k] & 0xFF) + (sBox[i] & 0xFF)) & (sBoxLen - 1);
        byte temp = sBox[i];
        sBox[i] = sBox[j];
        sBox[j] = temp;
        k = (k + 1) % state.length;
      }
    }
    return sBox;
  }

  // 需要转换成Bytes返回的时候使用此方法
  public static byte[] rc4Bytes(String data, String key) {
    byte[] bData = null;
    if (data != null && key != null) {
      bData = rc4Process(data.getBytes(), key);
    }
    return bData;
  }

  // 需要字符串返回使用此方法
  public static String rc4Base64(String data, String key) {
    String bData = null;
    if (data != null && key != null) {
      bData = base64Encode(rc4Bytes(data, key));
    }
    return bData;
  }

  private static byte[] rc4Process(byte[] inputBytes, String key) {
    int sBoxLen = 256;
    int x = 0;
    int y = 0;
    byte[] ysBox = createKeyState(key);
    byte cipher[] = new byte[inputBytes.length];
    for (int i = 0; i < inputBytes.length; i++) {
      x = (x + 1) & (sBoxLen - 1);
      // & 0xFF reads the signed box byte as 0 to 255 before it is added.
      y += ysBox[x] & 0xFF;
      y = y & (sBoxLen - 1);
      byte temp = ysBox[x];
      ysBox[x] = ysBox[y];
      ysBox[y] = temp;
      int xorIndex = (ysBox[x] & 0xFF) + (ysBox[y] & 0xFF);
      xorIndex = xorIndex & (sBoxLen - 1);
      cipher[i] = (byte) (inputBytes[i] ^ ysBox[xorIndex]);
    }
    return cipher;
  }

}
