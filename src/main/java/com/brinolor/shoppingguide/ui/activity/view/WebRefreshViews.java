/*
 * Web view getters like those of WebLoadViews, except that it adds a SwipeToLoadLayout around the
 * page and has no error text getter.
 */
package com.brinolor.shoppingguide.ui.activity.view;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import im.delight.android.webview.AdvancedWebView;

public interface WebRefreshViews {

    Intent getLaunchIntent();

    Activity getActivity();

    SwipeToLoadLayout getSwipeLayout();

    AdvancedWebView getWebView();

    LinearLayout getLoadLayout();

    ImageView getImageView();

    ProgressBar getProgressBar();
}
