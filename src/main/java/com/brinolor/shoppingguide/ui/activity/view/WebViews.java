/*
 * Exposes an AdvancedWebView with its load layout, progress bar, image and error text, plus the
 * activity and launch intent. It declares the same seven getters as WebLoadViews.
 */
package com.brinolor.shoppingguide.ui.activity.view;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import im.delight.android.webview.AdvancedWebView;

public interface WebViews {

    Intent getLaunchIntent();

    Activity getActivity();

    AdvancedWebView getWebView();

    ImageView getImageView();

    LinearLayout getLoadLayout();

    ProgressBar getProgressBar();

    TextView getErrorText();

}
