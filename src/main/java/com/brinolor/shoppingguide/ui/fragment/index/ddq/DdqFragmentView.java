/*
 * Contract through which DdqPresenter drives the flash-sale container page: it reads the host
 * activity, fragment, round pager, round indicator and the loading, empty and error views from an
 * implementation.
 */
package com.brinolor.shoppingguide.ui.fragment.index.ddq;

import android.app.Activity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.brinolor.shoppingguide.ui.fragment.base.BaseFragment;
import com.brinolor.shoppingguide.ui.widget.HackyViewPager;
import com.brinolor.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

/**
 * 限时抢购Page主View。
 */

public interface DdqFragmentView {
    Activity getHostActivity();
    RelativeLayout getEmptyView();

    RecyclerIndicatorView getIndicatorView();
    HackyViewPager getViewPager();
    LinearLayout getLoadingView();
    LinearLayout getErrorLayout();
    Button getErrorButton();

    /**
     * Its child fragment manager holds the round pages that DdqPresenter builds.
     */
    BaseFragment getFragment();
}
