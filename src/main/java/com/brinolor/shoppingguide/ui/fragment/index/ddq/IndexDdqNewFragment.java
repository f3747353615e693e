/*
 * Hosts the rush-buy page: a round indicator above a pager with one goods list per round, plus
 * loading and error views that DdqPresenter drives through the DdqFragmentView getters.
 * inflateView looks up the views, initViews creates the presenter, and initData starts tracking
 * the AppBar offset before asking for data. Data loads only when the page is visible and
 * initialized and the pager has no adapter yet. The AppBarLayout and CoordinatorLayout are also
 * kept in static fields so other classes can reach them without a fragment reference, and
 * onDestroyView clears them.
 */
package com.brinolor.shoppingguide.ui.fragment.index.ddq;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.ui.fragment.base.BaseFragment;
import com.brinolor.shoppingguide.ui.fragment.index.ddq.presenter.DdqPresenter;
import com.brinolor.shoppingguide.ui.widget.HackyViewPager;
import com.brinolor.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

/**
 * 首页-新限时抢购页（咚咚抢）：场次指示器 + 每个场次一页商品列表
 */

public class IndexDdqNewFragment extends BaseFragment implements DdqFragmentView {

    /**
     * AppBar 的偏移：小于 0 时已（部分）收起，商品列表下拉时先展开
     */
    public static int appBarOffset = 0;
    /**
     * Static, so other classes can reach the current AppBar; it points at this fragment's view
     * from inflateView until onDestroyView.
     */
    public static AppBarLayout appBarLayout;
    private static CoordinatorLayout coordinatorLayout;

    private RecyclerIndicatorView indicatorView;
    private HackyViewPager viewPager;
    private RelativeLayout relativeDdqBase;
    private LinearLayout linearLoading;
    private LinearLayout linearErrorReload;
    private Button btnErrorReload;

    private DdqPresenter presenter;

    /**
     * Puts the tag in the arguments Bundle so it survives when the fragment is recreated.
     */
    public static IndexDdqNewFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexDdqNewFragment fragment = new IndexDdqNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 判断是否不是返回键
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        // Only the key code is checked and event is never read, so every key except back returns
        // true, whether it is a down or an up event.
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    public static CoordinatorLayout getCoordinatorLayout() {
        return coordinatorLayout;
    }

    public static AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    @Override
    public void onDestroyView() {
        // Clears a static reference only while it still points at this fragment's own view, so
        // destroying one instance does not wipe references that a later instance set.
        if (rootView != null && appBarLayout == rootView.findViewById(R.id.app_bar_ddq)) {
            appBarLayout = null;
        }
        if (rootView != null && coordinatorLayout == rootView.findViewById(R.id.coordinator_ddq)) {
            coordinatorLayout = null;
        }
        super.onDestroyView();
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_ddq_new, container, false);
        // Overwrites the static fields, so the most recently inflated instance wins.
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.coordinator_ddq);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.app_bar_ddq);
        indicatorView = (RecyclerIndicatorView) rootView.findViewById(R.id.recycler_indicator_ddq);
        viewPager = (HackyViewPager) rootView.findViewById(R.id.viewpager);
        relativeDdqBase = (RelativeLayout) rootView.findViewById(R.id.relative_ddq_base);
        linearLoading = (LinearLayout) rootView.findViewById(R.id.linear_loading);
        linearErrorReload = (LinearLayout) rootView.findViewById(R.id.linear_error_reload);
        btnErrorReload = (Button) rootView.findViewById(R.id.btn_error_reload);
    }

    @Override
    protected void initViews() {
        presenter = new DdqPresenter(this);
    }

    @Override
    protected void initData() {
        // Needs the appBarLayout found in inflateView. The listener only records the latest
        // offset: 0 when fully expanded, negative as the bar collapses.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout layout, int verticalOffset) {
                appBarOffset = verticalOffset;
            }
        });
        // Set before loadData, because its guard requires it.
        initialized = true;
        loadData();
    }

    /**
     * 页面可见时加载场次（只加载一次，出错后可重试）
     */
    @Override
    protected void loadData() {
        // A non-null adapter means the rounds are already shown, so a later visibility change does
        // not reload. While the adapter is still null, for example after a failed load, a later
        // call tries again.
        if (visibleToUser && initialized && viewPager.getAdapter() == null) {
            presenter.load();
        }
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public RelativeLayout getEmptyView() {
        return relativeDdqBase;
    }

    @Override
    public RecyclerIndicatorView getIndicatorView() {
        return indicatorView;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public LinearLayout getLoadingView() {
        return linearLoading;
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getErrorButton() {
        return btnErrorReload;
    }

    @Override
    public BaseFragment getFragment() {
        return this;
    }
}
