/*
 * Shows one tab's list of rush-buy goods, loaded only when the tab is visible, through a presenter
 * that reaches this fragment's views via the TabListViews getters. newInstance stores the TabItem,
 * and inflateView inflates the layout and reads the TabItem back. initViews creates the presenter,
 * and initData sets up the recycler and marks the fragment initialized. loadData runs only when
 * the fragment is both visible and initialized. It starts the first load when the list has no
 * adapter yet. Otherwise it reports the current scroll position. Pull-to-refresh reloads through
 * the same presenter, and StatAgent page timing follows the fragment's visibility.
 */
package com.brinolor.shoppingguide.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.presenter.fpresenter.RushBuyGoodsListPresenter;
import com.brinolor.shoppingguide.presenter.fpresenter.callback.ListStateView;
import com.brinolor.shoppingguide.ui.fragment.base.BaseFragment;
import com.brinolor.shoppingguide.ui.fragment.holder.TabListViews;
import com.brinolor.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.brinolor.shoppingguide.ui.widget.tablayout.TabItem;
import com.brinolor.shoppingguide.util.SpaceItemDecoration;
import com.brinolor.shoppingguide.util.log.Logger;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * 功能描述:抢购商品列表
 */
public class RushBuyGoodsListFragment extends BaseFragment implements OnRefreshListener
        , OnItemClickListener
        , TabListViews {

    /**
     * Static, so it is shared by every instance of this class. It is 1 after any instance pauses
     * and 0 after any instance resumes, so it reflects the last lifecycle event across all
     * instances.
     */
    public static int resumed = 0;

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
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
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;
    /**
     * Created in initViews; loadData and onRefresh call it and so need it set first.
     */
    private ListStateView presenter;

    /**
     * Replaced in inflateView by the argument from newInstance; its title names the StatAgent
     * page.
     */
    private TabItem indicator = new TabItem();

    private int page = 0;

    /**
     * The "indicator" key written here is the one inflateView reads, so fragments must be made
     * through this method.
     */
    public static RushBuyGoodsListFragment newInstance(TabItem indicator) {
        Bundle args = new Bundle();
        args.putSerializable("indicator", indicator);
        RushBuyGoodsListFragment fragment = new RushBuyGoodsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Assigned in initData just before initialized becomes true, so the guarded branch in loadData
     * that reads it does not see null.
     */
    private LinearLayoutManager layoutManager;

    /**
     * 当前非可见状态的操作
     */
    @Override
    protected void onUserInvisible() {
        super.onUserInvisible();
        // Ends the StatAgent page only once the fragment has been visible; lazyLoad starts the
        // page.
        if (hasBeenVisible) {
            StatAgent.onPageEnd();
        }
    }

    @Override
    protected void loadData() {
        Logger.debug("RushBuyGoodsListFragment_lazyLoad--isVisible-->" + visibleToUser);
        if (visibleToUser && initialized) {
            // The presenter first gets position 1, then either the initial load or the real
            // position. For example, with an adapter present and row 12 last visible, it receives
            // 1 and then 12.
            presenter.updatePosition(1);
            // 检测当前列表缓存
            if (recyclerGoodsList.getAdapter() == null) {
                // With no attached activity the load is skipped and the adapter stays null, so a
                // later loadData tries again.
                if (activity != null) {
                    presenter.initList();
                    presenter.loadGoods(70004);
                }
            } else {
                presenter.updatePosition(layoutManager.findLastVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initData() {
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity, OrientationHelper.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10006, 0));
        // Set before loadData so that a fragment which is already visible loads at once.
        initialized = true;
        loadData();
        // 设置下拉刷新监听
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initViews() {
        presenter = new RushBuyGoodsListPresenter(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    /**
     * This list has no floating button, to-top bar or count views, so these getters return null.
     */
    @Override
    public RelativeLayout getFloatBtnLayout() {
        return null;
    }

    @Override
    public TabItem getRoundTab() {
        return indicator;
    }

    @Override
    public SwipeToLoadLayout getRefreshLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayout getToTopLayout() {
        return null;
    }

    @Override
    public LinearLayoutManager getLinearLayoutManager() {
        return layoutManager;
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public RelativeLayout getEmptyLayout() {
        return relativeEmptyBase;
    }

    @Override
    public LinearLayout getFloatNumLayout() {
        return null;
    }

    @Override
    public TextView getCurrentNumText() {
        return null;
    }

    @Override
    public TextView getTotalNumText() {
        return null;
    }

    @Override
    public Button getRetryButton() {
        return btnErrorReload;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after super.onCreateView, which supplies the inflated root view.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The page name is the simple class name, an underscore and the tab title, for example
        // "RushBuyGoodsListFragment_A" for title "A".
        StatAgent.onPageStart(getClass().getSimpleName()+"_"+indicator.getTitle());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reads arguments without a null check, so this needs the Bundle set by newInstance.
        rootView = inflater.inflate(R.layout.fragment_ddq_goods_list, container, false);
        indicator = (TabItem) getArguments().getSerializable("indicator");
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // A refresh passes code 70001, while the first load in loadData passes 70004.
        presenter.loadGoods(70001);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields once the view is gone.
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = 1;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = 0;
    }

}
