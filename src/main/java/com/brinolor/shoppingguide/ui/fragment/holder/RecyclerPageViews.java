/*
 * Accessors for a paged grid: the refresh layout, the recycler with its GridLayoutManager, the
 * floating number and to-top layouts, a divider and an error layout.
 */
package com.brinolor.shoppingguide.ui.fragment.holder;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * RecyclerView Grid Views
 *
 */

public interface RecyclerPageViews
{
    Activity getActivity();

    SwipeToLoadLayout getRefreshLayout();

    /**
     * Typed as a plain RecyclerView, not BetterRecyclerView.
     */
    RecyclerView getRecyclerView();

    GridLayoutManager getGridLayoutManager();

    RelativeLayout getFloatBtnLayout();

    LinearLayout getFloatNumLayout();

    TextView getCurrentNumText();

    TextView getTotalNumText();

    LinearLayout getToTopLayout();

    View getDivider();

    LinearLayout getErrorLayout();

    /**
     * The only method here that is not a getter, so implementers supply the reload behaviour
     * themselves.
     */
    void reload();
}
