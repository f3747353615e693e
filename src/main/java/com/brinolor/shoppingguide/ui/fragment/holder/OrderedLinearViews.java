/*
 * Accessors for a linear list keyed by a category id: the recycler with its LinearLayoutManager,
 * the refresh layout, and the empty, loading and error layouts with a retry button. It also covers
 * the floating number and to-top layouts. The method set equals LinearListViews without
 * getBannerUrl.
 */
package com.brinolor.shoppingguide.ui.fragment.holder;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brinolor.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * RecyclerView Linear Views
 *
 */

public interface OrderedLinearViews
{
    Activity getActivity();

    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    SwipeToLoadLayout getRefreshLayout();

    LinearLayoutManager getLinearLayoutManager();

    /**
     * The only int value in this interface.
     */
    int getCategoryId();

    RelativeLayout getEmptyLayout();

    RelativeLayout getFloatBtnLayout();

    LinearLayout getFloatNumLayout();

    TextView getCurrentNumText();

    TextView getTotalNumText();

    LinearLayout getToTopLayout();

    LinearLayout getErrorLayout();

    LinearLayout getLoadingLayout();

    Button getRetryButton();
}
