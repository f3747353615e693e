/*
 * Shows a two-column grid of goods inside the IndexTodayNewsFragment page and lets a
 * TodayNewsArrivalPresenter fill it. The fragment hands its own recycler, refresh and error views
 * to the presenter through the RecyclerPageViews getters. The floating button views come from
 * static getters on IndexTodayNewsFragment. ButterKnife binds the fields in onCreateView,
 * initViews creates the presenter, and initData sets up the grid and starts the first load. The
 * visibility callbacks start and end page tracking in two statistics services, and pull-to-refresh
 * reloads both the parent list and this grid.
 */
package com.brinolor.shoppingguide.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.presenter.fpresenter.TodayNewsArrivalPresenter;
import com.brinolor.shoppingguide.presenter.fpresenter.callback.BrowseView;
import com.brinolor.shoppingguide.ui.fragment.base.BaseFragment;
import com.brinolor.shoppingguide.ui.fragment.holder.RecyclerPageViews;
import com.brinolor.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.brinolor.shoppingguide.util.SpaceItemDecoration;
import com.brinolor.shoppingguide.util.log.Logger;
import com.xckj.stat.sdk.agent.StatAgent;

/*
    精选 */
public class IndexTodayNewsArrivalFragment extends BaseFragment implements
        ViewPager.OnPageChangeListener,
        AdapterView.OnItemClickListener,
        OnRefreshListener,
        RecyclerPageViews {

    /**
     * Together with isShowTop, this flag is set by loadData and the visibility callbacks and is
     * printed in the lifecycle debug logs.
     */
    private boolean isOtherBuyTimerStarted = false;
    private boolean isShowTop = false;
    private boolean isDataRequested = false;
    @Bind(R.id.swipe_target)
    RecyclerView recyclerNewsArrival;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    /**
     * Created in initData with two columns; loadData reads the last visible position from it on
     * later loads.
     */
    private GridLayoutManager layoutManager;
    /**
     * Created in initViews. It must exist before initData runs, because initData calls loadData,
     * which uses it.
     */
    private BrowseView presenter;

    public IndexTodayNewsArrivalFragment() {
    }

    /**
     * Stores from in the arguments under the key "tag"; the fragment is created with the
     * no-argument constructor.
     */
    public static IndexTodayNewsArrivalFragment newInstance(String from, BaseFragment baseFragment) {
        Bundle args = new Bundle();
        args.putString("tag", from);
        IndexTodayNewsArrivalFragment fragment = new IndexTodayNewsArrivalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets up the grid, then marks the fragment initialized before calling loadData. Without that
     * order, the guard in loadData would fail and the first load would be skipped.
     */
    @Override
    protected void initData() {
        recyclerNewsArrival.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerNewsArrival.setLayoutManager(layoutManager);
        recyclerNewsArrival.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(),
                10001, 5));

        initialized = true;
        loadData();

        // The refresh listener is registered only after the first load has been requested.
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initViews() {
        presenter = new TodayNewsArrivalPresenter(this);
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerNewsArrival;
    }

    @Override
    public SwipeToLoadLayout getRefreshLayout() {
        return mSwipeToLoadLayout;
    }

    /**
     * These floating views live in the parent IndexTodayNewsFragment and are read through its
     * static getters, not from this fragment's layout.
     */
    @Override
    public RelativeLayout getFloatBtnLayout() {
        return IndexTodayNewsFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getFloatNumLayout() {
        return IndexTodayNewsFragment.getLinearFloatBtnNum();
    }

    @Override
    public TextView getCurrentNumText() {
        return IndexTodayNewsFragment.getTvFloatNumCurrent();
    }

    @Override
    public TextView getTotalNumText() {
        return IndexTodayNewsFragment.getTvFloatNumTotal();
    }

    @Override
    public LinearLayout getToTopLayout() {
        return IndexTodayNewsFragment.getLinearFloatToTop();
    }

    @Override
    public View getDivider() {
        return IndexTodayNewsFragment.getCutLine();
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    /**
     * Delegates to the parent's static refreshAll instead of reloading only this grid.
     */
    @Override
    public void reload() {
        IndexTodayNewsFragment.refreshAll();
    }

    @Override
    public GridLayoutManager getGridLayoutManager() {
        return layoutManager;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view returned by super is the one ButterKnife searches, so binding has to follow
        // this call.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Runs when the page becomes visible. It sets isShowTop and starts page tracking in StatAgent
     * and StatService. The StatService page name is the same one that onUserInvisible passes to
     * onPageEnd, so each start and end pair up.
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();

        Logger.debug("IndexTodayNewsArrivalFragment_onVisible-isShowTop-isOtherBuyTimerStart-->"
                + isShowTop + "_" + isOtherBuyTimerStarted);
        isShowTop = true;
        StatAgent.onPageStart("首页列表_精选");
        StatService.onPageStart(activity.getApplicationContext(), "首页");
    }

    @Override
    protected void onUserInvisible() {
        Logger.debug("IndexTodayNewsArrivalFragment_onInvisible-isShowTop-isOtherBuyTimerStart-->"
                + isShowTop + "_" + isOtherBuyTimerStarted);
        super.onUserInvisible();
        isShowTop = false;
        // Page end is sent only if the page has been visible, so an end is not reported without a
        // matching start.
        if (hasBeenVisible) {
            StatAgent.onPageEnd();
            StatService.onPageEnd(activity.getApplicationContext(), "首页");
        }
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container,
                               Bundle savedInstanceState) {
        // attachToRoot is false: container supplies the layout parameters, but the view is not
        // added to it here.
        rootView = inflater.inflate(R.layout.fragment_today_news_arrival, container, false);
    }

    /**
     * Does nothing until the fragment is both visible and initialized. It first tells the
     * presenter position 1. If the grid has no adapter yet, this is the first load, so cached
     * goods are shown and then a full load is requested. Otherwise only the position is updated
     * again; for example, if the grid shows up to item 13, updatePosition(1) is followed by
     * updatePosition(13).
     */
    @Override
    protected void loadData() {
        if (visibleToUser && initialized) {
            presenter.updatePosition(1);
            isOtherBuyTimerStarted = true;
            isDataRequested = true;
            isShowTop = true;
            if (recyclerNewsArrival.getAdapter() == null) {
                presenter.showCachedGoods();
                presenter.loadAll();
            } else {
                presenter.updatePosition(layoutManager.findLastVisibleItemPosition());
            }

        }
    }

    /**
     * The ViewPager page callbacks take no action in this fragment.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Pull-to-refresh first asks the parent to reload its today list, then asks the presenter for
     * a full load of this grid.
     */
    @Override
    public void onRefresh() {
        IndexTodayNewsFragment.reloadTodayList();
        presenter.loadAll();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super and nulls the bound view fields through the ViewBinder.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        Logger.debug("IndexTodayNewsArrivalFragment_onResume-isShowTop-isOtherBuyTimerStart-->"
                + isShowTop + "_" + isOtherBuyTimerStarted);
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.debug("IndexTodayNewsArrivalFragment_onPause-isShowTop-isOtherBuyTimerStart-->" +
                isShowTop + "_" + isOtherBuyTimerStarted);

    }

    /**
     * Item clicks from an AdapterView are not handled here.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

}
