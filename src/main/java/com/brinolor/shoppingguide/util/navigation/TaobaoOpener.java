/*
 * Hands the user to an external shopping app identified by a fixed package name, falling back to
 * the in-app WebViewActivity. openTaobao launches that app's gateway activity only when the app is
 * installed and no process with its name appears in the running-process list. openTaobaoUrl opens
 * a link in that app, or in the web view when the app is missing or cannot take the intent.
 */
package com.brinolor.shoppingguide.util.navigation;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import com.brinolor.shoppingguide.ui.activity.WebViewActivity;
import com.brinolor.shoppingguide.util.log.Logger;

import java.util.List;

/**
 * <h1>打开淘宝</h1>
 */

public class TaobaoOpener {

  public static void openTaobao(Activity activity) {
    if (PackageChecker.isPackageInstalled("com.taobao.taobao")) {
      // The process list comes from the AndroidProcesses library and is fetched outside the try,
      // so failures here propagate to the caller.
      List<com.jaredrummler.android.processes.models.AndroidAppProcess> appProcesses = com.jaredrummler.android.processes.AndroidProcesses.getRunningAppProcesses();
      try {
        boolean isTaobaoRunning = false;
        for (com.jaredrummler.android.processes.models.AndroidAppProcess processInfo : appProcesses) {
          String processName = processInfo.name;
          Logger.debug("OpenTaobaoUtil_openMain--processName-->" + processName);
          if (processName.equals("com.taobao.taobao")) {
            isTaobaoRunning = true;
            break;
          }
        }
        Logger.debug("OpenTaobaoUtil_openMain--isTaobaoRunning-->" + isTaobaoRunning);
        // When a process with that name is already running, nothing is started.
        if (!isTaobaoRunning) {
          Intent intent = new Intent();
          ComponentName cn =
              new ComponentName("com.taobao.taobao", "com.taobao.linkmanager.AlibcTransparentActivity");
          intent.setAction("com.taobao.open.intent.action.GETWAY");
          intent.addCategory("android.intent.category.DEFAULT");
          intent.setComponent(cn);
          // Any Throwable from this launch, such as no activity matching the explicit component,
          // is swallowed and nothing is shown.
          activity.startActivity(intent);
        }
      } catch (Throwable throwable) {
      }
    }
  }

  public static void openTaobaoUrl(Activity activity, String url, int webviewtype) {
    if (PackageChecker.isPackageInstalled("com.taobao.taobao")) {
      try {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // setPackage limits the VIEW intent to that app. If the app cannot handle the link,
        // startActivity throws and the catch opens the web view instead.
        intent.setPackage("com.taobao.taobao");
        activity.startActivity(intent);
      } catch (Throwable e) {
        Logger.debug("OpenTaobaoUtil_openByUrl--throwable-->" + e.toString());
        Intent intent_close_app = new Intent(activity, WebViewActivity.class);
        intent_close_app.putExtra("intent_webview_address", url);
        intent_close_app.putExtra("intent_type", webviewtype);
        activity.startActivity(intent_close_app);
      }
    } else {
      // webviewtype is passed through unchanged as intent_type.
      Intent intent_close_app = new Intent(activity, WebViewActivity.class);
      intent_close_app.putExtra("intent_webview_address", url);
      intent_close_app.putExtra("intent_type", webviewtype);
      activity.startActivity(intent_close_app);
    }
  }

}
