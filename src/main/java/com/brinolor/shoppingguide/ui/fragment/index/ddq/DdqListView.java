/*
 * Contract through which the list presenter reaches one round's goods-list page: the recycler and
 * its layout manager, the pull-to-refresh layout, the error, empty and loading views, the parent's
 * coordinator and app bar, and the round being shown.
 */
package com.brinolor.shoppingguide.ui.fragment.index.ddq;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brinolor.shoppingguide.model.RushBuyRoundBean;
import com.brinolor.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface DdqListView {
    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();
    LinearLayoutManager getLayoutManager();
    SwipeToLoadLayout getSwipeToLoadLayout();
    LinearLayout getErrorReloadLayout();
    Button getErrorReloadButton();

    RelativeLayout getEmptyView();
    LinearLayout getLoadingView();
    CoordinatorLayout getCoordinatorLayout();
    AppBarLayout getAppBarLayout();

    /**
     * Round shown by this page, taken from the fragment's arguments.
     */
    RushBuyRoundBean getRushBuyRound();
}
