package com.brinolor.shoppingguide.ui.activity.view;

import android.support.v7.widget.GridLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brinolor.shoppingguide.ui.activity.base.BaseActivity;
import com.brinolor.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * 商品集合 / 预告：两列商品网格页
 */
public interface GoodsGridViews {

    BaseActivity getBaseActivity();

    /**
     * true 为预告（即将上线的商品），false 为按采集标签的商品集合
     */
    boolean isForecast();

    String getGatherTag();

    BetterRecyclerView getRecyclerView();

    SwipeToLoadLayout getRefreshLayout();

    GridLayoutManager getGridLayoutManager();

    RelativeLayout getEmptyLayout();

    LinearLayout getErrorLayout();

    Button getRetryButton();

    LinearLayout getLoadingLayout();

    RelativeLayout getFloatBtnLayout();

    LinearLayout getFloatNumLayout();

    TextView getCurrentNumText();

    TextView getTotalNumText();

    LinearLayout getToTopLayout();
}
