/*
 * Pairs a HackyViewPager with a CustomTabLayout and the BaseActivity hosting them, so both can be
 * driven from the same caller.
 */
package com.brinolor.shoppingguide.ui.activity.view;

import com.brinolor.shoppingguide.ui.activity.base.BaseActivity;
import com.brinolor.shoppingguide.ui.widget.HackyViewPager;
import com.brinolor.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface PagerTabViews {

    BaseActivity getBaseActivity();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();

}
