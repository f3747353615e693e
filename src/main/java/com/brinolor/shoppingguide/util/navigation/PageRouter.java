/*
 * Maps a route string to a screen launch from the given activity. Most routes reopen IndexActivity
 * with FLAG_ACTIVITY_CLEAR_TOP after calling one of its static click methods. A few start a
 * dedicated activity with fixed extras, and the customer-service route first reads the stored app
 * config through the DAO. Routes that match no branch, including GoodsFeedback and CategoryPage,
 * start nothing. openCategory uses the same routing.
 */
package com.brinolor.shoppingguide.util.navigation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.brinolor.shoppingguide.persistence.AppConfigDaoImpl;
import com.brinolor.shoppingguide.dao.AppConfigDao;
import com.brinolor.shoppingguide.aapush.bean.IntentDataBean;
import com.brinolor.shoppingguide.model.db.App_Config;
import com.brinolor.shoppingguide.ui.activity.BrowseGoodsActivity;
import com.brinolor.shoppingguide.ui.activity.GoodsSearchResultActivity;
import com.brinolor.shoppingguide.ui.activity.IndexActivity;
import com.brinolor.shoppingguide.ui.activity.FeedbackActivity;
import com.brinolor.shoppingguide.ui.activity.SnapUpNewActivity;
import com.brinolor.shoppingguide.ui.activity.WebViewActivity;
import com.brinolor.shoppingguide.ui.activity.base.ActivityCollector;
import com.brinolor.shoppingguide.ui.activity.mrbj.HalfFareNewActivity;
import com.brinolor.shoppingguide.ui.widget.toast.ToastUtils;

/**
 * <h1>页面路由</h1>
 */

public class PageRouter {

  private static AppConfigDao configDataSource;
  /**
   * Shared and kept between calls: if a later query returns no rows, the config loaded earlier, or
   * this empty default, is used.
   */
  private static App_Config appConfig = new App_Config();

  /**
   * 加载APP配置
   */
  private static void loadAppConfig() {
    // Creates a fresh DAO on each load and queries it twice with empty arguments, taking the first
    // row when any rows exist.
    configDataSource = new AppConfigDaoImpl();
    if (configDataSource.query("", "").size() > 0) {
      appConfig = (App_Config) configDataSource.query("", "").get(0);
    }
  }

  /**
   * 页面路由打开指定页面
   */
  public static void openPage(String url, Activity activity) {
    // url must be non-null because equals is called on it. HomePage is tested by its own if, so
    // the chain below still runs afterwards, but none of its strings match HomePage.
    if (url.equals("HomePage")) {

      // 首页 / 分享赚

      ActivityCollector.finishAll();
      // After every collected activity is finished, CLEAR_TOP removes anything above an existing
      // IndexActivity in the task instead of stacking a new copy on top.
      Intent intent = new Intent(activity, IndexActivity.class);
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      // The static click call is made with null before startActivity.
      IndexActivity.click1(null);
      activity.startActivity(intent);
    }
    if (url.equals("ShangXin")) {
      // 首页 / 上新
      ActivityCollector.finishAll();
      Intent intent = new Intent(activity, IndexActivity.class);
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      IndexActivity.click1(null);
      activity.startActivity(intent);
    } else if (url.equals("Ddq")) {
      IntentDataBean intent_bean = new IntentDataBean();
      Intent intent = new Intent(activity, IndexActivity.class);
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      IndexActivity.click4(null);
      activity.startActivity(intent);
    } else if (url.equals("EditorSay")) {
      // 管家说 / 精选管家说
      IntentDataBean intent_bean = new IntentDataBean();
      Intent intent = new Intent(activity, IndexActivity.class);
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      IndexActivity.click4(null);
      activity.startActivity(intent);
    } else if (url.equals("")) {
      // An empty route takes this click5 path.
      IntentDataBean intent_bean = new IntentDataBean();
      Intent intent = new Intent(activity, IndexActivity.class);
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      IndexActivity.click5(null);
      activity.startActivity(intent);
    } else if (url.equals("SnapUpList")) {
      // 专场 /  秒抢
      Intent intent = new Intent(activity, SnapUpNewActivity.class);

      // The type code and the empty title and tag are passed as extras for SnapUpNewActivity to
      // read.
      intent.putExtra("intent_type", 20002);
      intent.putExtra("intent_title", "");
      intent.putExtra("intent_tag", "");
      activity.startActivity(intent);
    } else if (url.equals("Nine")) {
      // 首页 / 9块9
      IntentDataBean intent_bean = new IntentDataBean();
      Intent intent = new Intent(activity, IndexActivity.class);
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      IndexActivity.click2(null);
      activity.startActivity(intent);
    } else if (url.equals("HalfPrice")) {
      // 专场 / 半价清仓
      Intent intent = new Intent(activity, HalfFareNewActivity.class);

      intent.putExtra("intent_title", "");
      intent.putExtra("intent_tag", "");
      activity.startActivity(intent);
    } else if (url.equals("GoodsFeedback")) {
      // 商品反馈
      // 不支持


    } else if (url.equals("SyntheticFeedback")) {
      // 综合反馈
      Intent intent = new Intent(activity, FeedbackActivity.class);
      Bundle bundle = new Bundle();
      bundle.putInt("intentFrom", 0);
      intent.putExtras(bundle);
      activity.startActivity(intent);
    } else if (url.equals("SearchPage")) {
      // 搜索 / 立即搜索
      Intent intent = new Intent(activity, GoodsSearchResultActivity.class);
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      activity.startActivity(intent);


    } else if (url.equals("CategoryPage")) {
      // 首页 / 分类页
      // 不支持


    } else if (url.equals("CustomerService")) {
      // 我的 /  平台客服
      loadAppConfig();
      // A null app_server, including when no config row was ever stored, shows a toast instead of
      // opening the web view.
      if (appConfig.getApp_server() != null) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("intent_webview_address", appConfig.getApp_server());
        intent.putExtra("intent_type", 30000);
        activity.startActivity(intent);
      } else {
        ToastUtils.show("暂无客服");
      }

    } else if (url.equals("BrowsingPage")) {
      // 我的 / 浏览记录页
      Intent intent = new Intent(activity, BrowseGoodsActivity.class);
      activity.startActivity(intent);

    } else if (url.equals("")) {
    }
  }

  /**
   * 分类页跳转（品类），同页面路由
   */
  public static void openCategory(String url, Activity activity) {
    // Category links use exactly the same route strings and behaviour as openPage.
    openPage(url, activity);
  }

}
