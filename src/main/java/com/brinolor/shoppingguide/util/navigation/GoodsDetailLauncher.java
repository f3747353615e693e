/*
 * Starts the goods detail screen from the given activity, passing the bean as a Serializable extra
 * under the key "intentBean", which the receiving screen must read with the same key.
 */
package com.brinolor.shoppingguide.util.navigation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.brinolor.shoppingguide.model.IntentGoodsDetailBean;
import com.brinolor.shoppingguide.ui.activity.GoodsDetailActivity;

/**
 * <h1>商品详情</h1>
 */

public class GoodsDetailLauncher {

  public static void openGoodsDetail(Activity activity, IntentGoodsDetailBean intentBean) {
    Intent intent = new Intent(activity, GoodsDetailActivity.class);
    Bundle bundle = new Bundle();
    bundle.putSerializable("intentBean", intentBean);
    intent.putExtras(bundle);
    activity.startActivity(intent);
  }
}
