package com.brinolor.shoppingguide.util.network;

import android.content.Context;

/**
 * <h1>URL规范化</h1>
 */

public class UrlFormatter {

  /**
   * Holds the last result and is shared by all callers.
   */
  private static String url;

  public static String formatUrl(Context context, String address) {
    url = address;
    if ((address==null) || "".equals(address)) {

    } else {
      if (address.startsWith("http://") || address.startsWith("https://")) {
        url = address;
      } else if (address.startsWith("www.") || address.startsWith("m.") || address.startsWith("wap.")) {
        url = "http://" + address;
      } else {
        url = address;
      }
    }
    return url;
  }

}
