/*
 * Accessors for a home screen: a top layout with hot search text and a banner image, a grid view,
 * and a view pager with its tab layout. There is also a drag float view with an image and a close
 * layout, plus a divider and an error layout. It also returns a BaseFragment, and getActivity and
 * getHostActivity are declared as separate methods.
 */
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

    TextView getHotSearchText();

    ImageView getBannerImage();

    Activity getActivity();

    Activity getHostActivity();

    MyGridView getGridView();

    LinearLayout getFloatCloseLayout();

    ImageView getFloatImage();

    View getDivider();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();

    LinearLayout getErrorLayout();

    DragFloatView getFloatView();
}
