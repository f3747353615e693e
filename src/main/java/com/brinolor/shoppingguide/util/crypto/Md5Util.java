/*
 * Computes MD5 digests as hex text. md5 hashes a string through one digest object created when the
 * class loads. bytesToHex turns a byte array into two hex digits per byte. verifyFileMd5 hashes a
 * file with its own digest object and compares the result with an expected hex value.
 */
package com.brinolor.shoppingguide.util.crypto;

import com.brinolor.shoppingguide.util.log.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * <h1>MD5加密工具类</h1>
 */

public class Md5Util {

  /**
   * Stays null if MD5 cannot be obtained, in which case md5 throws a NullPointerException.
   */
  private static MessageDigest m = null; // 初始化摘要转换器

  static {
    try {
      m = MessageDigest.getInstance("MD5");
    } catch (Exception e) {
      System.out.println(e.getMessage());
    }
  }

  /**
   * 将字符串转换为小写的hash字符串
   * 说明：转换为小写hash字符串的返回结果，适用于长度比较短的字符串
   */
  public static String md5(String s) {
    // getBytes uses the platform default charset, so the same text can hash differently where that
    // charset differs.
    byte[] bs = m.digest(s.getBytes());
    StringBuilder sb = new StringBuilder(40);
    for (byte x : bs) {
      // A byte below 16 yields only one hex digit, so a 0 is prefixed: 0x0a gives "0a", keeping
      // the 16-byte digest at 32 characters.
      if ((x & 0xff) >> 4 == 0) {
        sb.append("0").append(Integer.toHexString(x & 0xff));
      } else {
        sb.append(Integer.toHexString(x & 0xff));
      }
    }
    return sb.toString();
  }

  /**
   * 将字节数字转换为字符串
   */
  public static String bytesToHex(byte[] bytes) {
    StringBuilder sb = new StringBuilder("");
    String hexStr = null;
    // Null or empty input returns null.
    if (bytes != null && bytes.length > 0) {
      for (int i = 0; i < bytes.length; i++) {
        // Shifting the signed byte and then masking with 0x0F keeps only the high nibble, so -1
        // (0xff) gives "f" and then "f".
        sb.append(Integer.toHexString((bytes[i] >> 4) & 0x0F));
        sb.append(Integer.toHexString(bytes[i] & 0x0F));
      }

      hexStr = sb.toString();
      Logger.debug("Md5Util_bytesToHexString---->" + hexStr);
    }
    return hexStr;
  }

  /**
   * md5校验
   */
  public static boolean verifyFileMd5(String fileName, String rightMd5) {
    boolean isRight = false;
    try {
      MessageDigest md5 = MessageDigest.getInstance("MD5");
      byte[] buffer = new byte[4096];
      File file = new File(fileName);
      InputStream fis = new FileInputStream(file);
      long total = file.length();
      long read = 0;
      // Loops until file.length() bytes are consumed. An interrupt stops the loop early, and the
      // digest of the bytes read so far is still compared.
      while (read < total) {
        if (Thread.interrupted()) {
          break;
        }
        int numRead = fis.read(buffer);
        read += numRead;
        md5.update(buffer, 0, numRead);
      }
      String checkMd5 = bytesToHex(md5.digest()).toLowerCase();
      // The comparison ignores case. Any exception, including a missing file or a null rightMd5,
      // leaves the result false.
      if (checkMd5.equals(rightMd5.toLowerCase())) {
        isRight = true;
      }
    } catch (Exception e) {
    }

    return isRight;
  }

}
