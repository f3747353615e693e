/*
 * Reports whether an app with the given package name is known to the package manager, treating
 * null or empty names as not installed.
 */
package com.brinolor.shoppingguide.util.navigation;

import android.content.pm.PackageManager;

import com.brinolor.shoppingguide.GuideApplication;

/**
 * <h1>检查包是否安装</h1>
 */

public class PackageChecker {

  // 根据包 检查应用是否安装。
  // 空包名 直接返回 false；

  public static boolean isPackageInstalled(String packageName) {
    boolean installed;
    if ((packageName == null) || "".equals(packageName)) {
      installed = false;
    } else {
      try {
        // Only whether the lookup succeeds matters. The GET_UNINSTALLED_PACKAGES flag lets the
        // lookup also match packages that were uninstalled but kept their data, and
        // NameNotFoundException gives false.
        GuideApplication.getContext().getPackageManager().getApplicationInfo(packageName,
            PackageManager.GET_UNINSTALLED_PACKAGES);
        installed = true;
      } catch (PackageManager.NameNotFoundException e) {
        installed = false;
      }
    }
    return installed;
  }

}
