package com.brinolor.shoppingguide.ui.fragment.holder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinolor.shoppingguide.ui.fragment.base.BaseFragment;
import com.brinolor.shoppingguide.ui.widget.DragFloatView;
import com.brinolor.shoppingguide.ui.widget.HackyViewPager;
import com.brinolor.shoppingguide.ui.widget.MyGridView;
import com.brinolor.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface HomeViews
{
    LinearLayout getTopLayout();

    BaseFragment getFragment();

    TextView getTitleText();

    ImageView getBannerImage();

    Activity getActivity();

    Activity getHostActivity();

    MyGridView getGridView();

    LinearLayout getIndicatorLayout();

    ImageView getMoreImage();

    View getDivider();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();

    LinearLayout getContainerLayout();

    DragFloatView getFloatView();
}
