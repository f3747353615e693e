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

public interface LinearListViews
{
    Activity getActivity();

    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    SwipeToLoadLayout getRefreshLayout();

    LinearLayoutManager getLinearLayoutManager();

    String getTitle();

    int getPageCount();

    RelativeLayout getHeaderLayout();

    RelativeLayout getFilterLayout();

    LinearLayout getContentLayout();

    LinearLayout getFooterLayout();

    LinearLayout getTopLayout();

    LinearLayout getBottomLayout();

    Button getActionButton();

    TextView getCurrentNumText();

    TextView getTotalNumText();
}
