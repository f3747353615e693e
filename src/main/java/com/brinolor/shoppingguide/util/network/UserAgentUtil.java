/*
 * Extends a given user agent with the app version, network type and device id.
 */
package com.brinolor.shoppingguide.util.network;

import com.brinolor.shoppingguide.util.common.AppInfo;
import com.brinolor.shoppingguide.util.log.Logger;

/**
 * <h1>UserAgent工具类</h1>
 */

public class UserAgentUtil {

  /**
   * 获取UserAgent
   * （该处未加HTTP协议的token字符转义处理）
   */
  public static String buildUserAgent(String defaultUserAgent) {
    String app_version = AppInfo.getVersionName();
    String deviceId = AppInfo.getDeviceId();
    String networkType = NetworkUtil.getNetworkType();

    // concat with an empty string gives the same text, so the first logged value equals
    // defaultUserAgent; a null defaultUserAgent throws here.
    String userAgentString = defaultUserAgent.concat("");
    Logger.debug("UserAgentUtil_get--userAgentString-->" + userAgentString);

    String cuUserAgent = userAgentString;
    Logger.debug("cuUserAgent-->" + cuUserAgent);
    // The version is appended twice with no separator. For example, "UA", "1.2", "WIFI" and "abc"
    // give "UA1.21.2 NetType/WIFI uid/abc " with a trailing space.
    userAgentString = defaultUserAgent
        + ""
        + app_version
        + ""
        + app_version
        + " NetType/"
        + networkType
        + " uid/"
        + deviceId
        + " ";

    Logger.debug("UserAgentUtil_get--userAgentString-->" + userAgentString);
    return userAgentString;
  }
}
