/*
 * The same pager-and-tabs pairing as PagerTabViews, but its host is a plain Activity.
 */
package com.brinolor.shoppingguide.ui.activity.view;

import android.app.Activity;

import com.brinolor.shoppingguide.ui.widget.HackyViewPager;
import com.brinolor.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface PagerViews {

    Activity getActivity();

    HackyViewPager getPager();

    CustomTabLayout getTabs();

}
