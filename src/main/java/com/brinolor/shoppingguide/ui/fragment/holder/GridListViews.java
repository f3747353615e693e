package com.brinolor.shoppingguide.ui.fragment.holder;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brinolor.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * RecyclerView Grid Views
 *
 */

public interface GridListViews
{
    Activity getActivity();

    BetterRecyclerView getRecyclerView();

    SwipeToLoadLayout getRefreshLayout();

    GridLayoutManager getGridLayoutManager();

    String getTitle();

    RelativeLayout getHeaderLayout();

    LinearLayout getContentLayout();

    TextView getPriceText();

    TextView getSalesText();

    LinearLayout getFooterLayout();

    LinearLayout getTopLayout();

    Button getActionButton();
}
