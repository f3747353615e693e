/*
 * Lists the getters a list-style screen gives its presenter: the host activity and launch intent,
 * a recycler with its layout manager, the swipe layout, and the loading, error, empty and clear
 * views with their buttons and title. The presenter reads views through these getters instead of
 * touching activity fields.
 */
package com.brinolor.shoppingguide.ui.activity.view;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public interface ActivityViews {

    LinearLayout getLoadingLayout();

    TextView getLoadingMessage();

    Activity getHostActivity();

    RecyclerView getRecyclerView();

    Intent getLaunchIntent();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayout getErrorLayout();

    Button getReloadButton();

    LinearLayout getClearLayout();

    TextView getTitleView();

    RelativeLayout getEmptyLayout();

    Button getGoShoppingButton();

    RecyclerView getEmptyRecommendRecycler();

    LinearLayoutManager getLayoutManager();
}
