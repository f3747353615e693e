/*
 * Exposes a BaseActivity together with its main HackyViewPager, a body container and an overlay
 * layout, for code that drives a paged screen.
 */
package com.brinolor.shoppingguide.ui.activity.view;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.brinolor.shoppingguide.ui.activity.base.BaseActivity;
import com.brinolor.shoppingguide.ui.widget.HackyViewPager;

public interface PagerLayoutViews {

    BaseActivity getBaseActivity();

    HackyViewPager getMainPager();

    LinearLayout getBodyContainer();

    RelativeLayout getOverlayLayout();

}
