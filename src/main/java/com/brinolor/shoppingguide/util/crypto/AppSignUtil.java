/*
 * Builds a request signature: the MD5 hex of the device id, then a string decoded from an
 * integer-array resource, then the app key, joined in that order. getTabNames does the decoding
 * and buildSign does the joining and hashing.
 */
package com.brinolor.shoppingguide.util.crypto;

import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.GuideApplication;
import com.brinolor.shoppingguide.util.common.AppInfo;
import com.brinolor.shoppingguide.util.log.Logger;
import com.brinolor.shoppingguide.util.common.CharAsciiUtils;

/**
 * <h1>APP签名工具类</h1>
 */

public class AppSignUtil {

  /**
   * Holds the array read by the most recent getTabNames call; each call reloads it from resources.
   */
  private static int[] tabIndexes;

  public static String getTabNames() {
    String tabNames = "";
    tabIndexes = GuideApplication.getContext().getResources().getIntArray(R.array.app_main_index_tab_name);
    for (int i = 0; i < tabIndexes.length; i++) {
      tabNames += CharAsciiUtils.intToChar(tabIndexes[i]);
    }
    Logger.debug("" + tabNames);
    return tabNames;
  }

  public static String buildSign() {
    String aid = AppInfo.getDeviceId();
    String bid = AppInfo.getAppKey();
    // The order of the three parts matters, since a different order gives a different digest.
    String sign = aid + getTabNames() + bid;
    String result = Md5Util.md5(sign);
    return result;
  }

}
