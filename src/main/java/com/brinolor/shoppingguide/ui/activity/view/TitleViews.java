/*
 * Exposes a start screen's views: a splash image, an app name text, an animated HTextView, a
 * countdown text with a skip area, and a guide pager with its CustomTabLayout, plus the activity.
 */
package com.brinolor.shoppingguide.ui.activity.view;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinolor.shoppingguide.ui.widget.HackyViewPager;
import com.brinolor.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.hanks.htextview.HTextView;

public interface TitleViews {

    ImageView getSplashImage();

    TextView getAppNameText();

    HTextView getAnimatedText();

    Activity getActivity();

    TextView getCountdownText();

    LinearLayout getSkipLayout();

    HackyViewPager getGuidePager();

    CustomTabLayout getGuideTabs();

}
