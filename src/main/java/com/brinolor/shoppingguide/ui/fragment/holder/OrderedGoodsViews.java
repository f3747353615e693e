/*
 * Accessors for an ordered goods grid: the recycler with its GridLayoutManager, the refresh
 * layout, a keyword string, the order-by view and a divider. It also covers the loading and error
 * layouts with a retry button and the floating number and to-top layouts. It declares every
 * OrderedGridViews method plus getHostActivity and getDivider.
 */
package com.brinolor.shoppingguide.ui.fragment.holder;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brinolor.shoppingguide.ui.widget.GoodsListOrderByView;
import com.brinolor.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * RecyclerView Grid Views
 *
 */

public interface OrderedGoodsViews
{
    Activity getActivity();

    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    SwipeToLoadLayout getRefreshLayout();

    GridLayoutManager getGridLayoutManager();

    String getKeyword();

    RelativeLayout getFloatBtnLayout();

    LinearLayout getFloatNumLayout();

    TextView getCurrentNumText();

    TextView getTotalNumText();

    LinearLayout getToTopLayout();

    LinearLayout getErrorLayout();

    LinearLayout getLoadingLayout();

    /**
     * Same accessor and type as in OrderedGridViews.
     */
    GoodsListOrderByView getOrderByView();

    Button getRetryButton();

    View getDivider();
}
