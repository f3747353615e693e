/*
 * Holds the four getters XbtjActivity implements for its list presenter. That activity returns
 * null from getLayoutManager until its initData has run.
 */
package com.brinolor.shoppingguide.ui.activity.view;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public interface RefreshViews {

    Activity getHostActivity();

    LinearLayoutManager getLayoutManager();

    RecyclerView getRecyclerView();

    SwipeToLoadLayout getSwipeLayout();

}
