/*
 * Accessors for a web page screen: an AdvancedWebView with its swipe refresh layout and
 * ProgressBar, an error layout with its text and retry button, an empty layout, and both an
 * activity and a host activity.
 */
package com.brinolor.shoppingguide.ui.fragment.holder;

import android.app.Activity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import im.delight.android.webview.AdvancedWebView;

public interface WebPageViews
{
    Activity getActivity();

    Activity getHostActivity();

    SwipeToLoadLayout getRefreshLayout();

    AdvancedWebView getWebView();

    LinearLayout getErrorLayout();
    ProgressBar getProgressBar();

    Button getRetryButton();
    TextView getErrorText();

    LinearLayout getEmptyLayout();
}
