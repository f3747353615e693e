/*
 * Contract for one half-fare goods list page. It extends the list views of PagedGoodsListPresenter
 * with getters for the round the page shows, its list, swipe, empty, error, loading and retry
 * views, and the floating counter and back-to-top controls.
 */
package com.brinolor.shoppingguide.ui.activity.mrbj;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brinolor.shoppingguide.model.RushBuyRoundBean;
import com.brinolor.shoppingguide.presenter.PagedGoodsListPresenter;
import com.brinolor.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface HalfFareGoodsListView extends PagedGoodsListPresenter.ListViews {

    //获取View的方法

    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    /**
     * Returns the round whose goods the page lists; HalfFareNewGoodsListFragment fills it from its
     * arguments.
     */
    RushBuyRoundBean getRoundBean();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayoutManager getLayoutManager();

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
