/*
 * Queries connectivity through ConnectivityManager: whether an active network is available, what
 * kind it is, and whether a URL can be opened. getNetworkType builds on the no-argument
 * isNetworkAvailable, which uses the application context.
 */
package com.brinolor.shoppingguide.util.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.brinolor.shoppingguide.GuideApplication;
import com.brinolor.shoppingguide.util.log.Logger;

import java.net.URL;

/**
 * <h1>网络工具类</h1>
 */

public class NetworkUtil {

  static boolean networkChecked = false;

  // 检测网络连接状态
  public static boolean isNetworkAvailable() {
    Context context = GuideApplication.getContext();
    // A missing application context and a missing active network both give false.
    if (context != null) {
      ConnectivityManager cm =
          (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
      // getActiveNetworkInfo returns null when there is no default network.
      NetworkInfo networkInfo = cm.getActiveNetworkInfo();
      if (null != networkInfo) {
        return networkInfo.isAvailable();
      }
    }
    return false;
  }

  // 检测网络连接状态
  public static boolean isNetworkAvailable(Context context) {
    // context must be non-null.
    ConnectivityManager cm =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo networkInfo = cm.getActiveNetworkInfo();
    return networkInfo != null && networkInfo.isAvailable();
  }

  public static boolean isUrlReachable(String url) {
    boolean isUrl = false;

    try {
      URL txtUrl = new URL(url);
      // Opens a real connection and reads nothing from it. This blocks, and on the main thread
      // Android throws, which the catch turns into false like any other failure.
      txtUrl.openStream().close();

      isUrl = true;
    } catch (Exception exception) {
      Logger.debug("NetWorkUtil_checkURL--Exception-->" + exception.toString());

      isUrl = false;
    }

    Logger.debug("NetWorkUtil_checkURL--isUrl-->" + isUrl);
    return isUrl;
  }

  public static String getNetworkType() {
    Context context = GuideApplication.getContext();

    try {
      if (!isNetworkAvailable()) {
        return "UNKNOWN";
      }
      ConnectivityManager connectivityManager =
          (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
      NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
      String type = networkInfo.getTypeName();

      // A mobile connection returns its subtype name, for example "LTE". Other types, such as
      // Ethernet, fall through to "UNKNOWN".
      if (type.equalsIgnoreCase("MOBILE")) {
        return networkInfo.getSubtypeName();
      } else if (type.equalsIgnoreCase("WIFI")) {
        return "WIFI";
      }

    } catch (Exception e) {
      e.printStackTrace();
    }
    return "UNKNOWN";
  }

}
