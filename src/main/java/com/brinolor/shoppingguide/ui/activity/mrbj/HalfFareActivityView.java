/*
 * Views that the half-fare screen exposes to its presenter: the hosting BaseActivity, the custom
 * tab layout, the view pager for the pages, the loading layout and the layout behind the tabs.
 */
package com.brinolor.shoppingguide.ui.activity.mrbj;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.brinolor.shoppingguide.ui.activity.base.BaseActivity;
import com.brinolor.shoppingguide.ui.widget.HackyViewPager;
import com.brinolor.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface HalfFareActivityView {

        BaseActivity getBaseActivity();

        CustomTabLayout getTabLayout();

        HackyViewPager getViewPager();

        LinearLayout getLoadingLayout();

        RelativeLayout getTabBackLayout();


}
