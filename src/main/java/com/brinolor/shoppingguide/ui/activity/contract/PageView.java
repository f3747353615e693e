/*
 * Contract through which a paged list screen hands over its host activity, list, swipe layout,
 * loading, empty and retry views, and its floating counter and back-to-top controls. It also
 * exposes the launch intent and the item decorations. Code that drives paging can then work
 * through these getters instead of a concrete screen class.
 */
package com.brinolor.shoppingguide.ui.activity.contract;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brinolor.shoppingguide.util.SpaceItemDecoration;

/**
 * 分页View的通用约定 页面视图层
 */

public interface PageView {


    Activity getHostActivity();

    RecyclerView getRecyclerView();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayout getLoadingLayout();

    Button getRetryButton();

    RelativeLayout getEmptyLayout();

    GridLayoutManager getLayoutManager();

    LinearLayout getFloatNumLayout();

    TextView getCurrentNumText();

    TextView getTotalNumText();

    LinearLayout getToTopLayout();

    Intent getLaunchIntent();

    SpaceItemDecoration getGoodsDecoration();

    SpaceItemDecoration getSpaceDecoration();


}
