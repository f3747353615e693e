/*
 * Shows the goods of one discount category as a vertical list with pull-to-refresh, and hands its
 * views to a DiscountListPresenter through the LinearListViews getters. newInstance packs the
 * category id and banner text into arguments, and inflateView reads them back. Data loads lazily:
 * the first time loadData finds the fragment visible and initialized with no adapter, the
 * presenter sets up the list and loads page one. Later calls only report the last visible
 * position. The presenter's countdown is switched on in lazyLoad and off in onUserInvisible.
 */
package com.brinolor.shoppingguide.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import com.brinolor.shoppingguide.presenter.fpresenter.DiscountListPresenter;
import com.brinolor.shoppingguide.presenter.fpresenter.callback.PageStateView;
import com.brinolor.shoppingguide.ui.activity.DiscountActivity;
import com.brinolor.shoppingguide.ui.fragment.base.BaseFragment;
import com.brinolor.shoppingguide.ui.fragment.holder.LinearListViews;
import com.brinolor.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.brinolor.shoppingguide.util.SpaceItemDecoration;
import com.brinolor.shoppingguide.util.log.Logger;

/**
 * 折扣页面的商品列表 Fragment
 */

public class DiscountListFragment extends BaseFragment implements OnRefreshListener, OnItemClickListener, LinearListViews {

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
     * Set in initViews. The visibility callbacks check it for null, but loadData and onRefresh
     * call it directly.
     */
    private PageStateView presenter; // 呈现器
    private LinearLayoutManager layoutManager; // 布局管理的

    /**
     * Stays -1 until inflateView copies the "cid" argument in. getCategoryId returns it.
     */
    private int categoryId = -1; // 当前分类ID

    /**
     * Filled from the "cBanner" argument and returned by getBannerUrl.
     */
    private String bannerText = ""; // banner 文字

    /**
     * The floating button, counter and back-to-top views returned by the float getters below all
     * come from this object.
     */
    DiscountActivity discountActivity = new DiscountActivity(); // 折扣页面

    private int currentPage = 0;

    /**
     * Static, so every instance shares one value. onResume sets it to 1 and onPause sets it to 0,
     * so whichever instance resumes or pauses last decides the value.
     */
    public static int visibleFlag = 0; // 0 不可见 1 可见

    /**
     * 创建 Fragment 实例
     *
     * @return fragment
     */
    public static DiscountListFragment newInstance(int categoryId, String bannerText) {
        // 传递参数
        Bundle args = new Bundle();
        // Both values are stored with putSerializable and read back in inflateView with getInt and
        // getString. The keys "cid" and "cBanner" must match in both places.
        args.putSerializable("cid", categoryId);
        args.putSerializable("cBanner", bannerText);

        DiscountListFragment fragment = new DiscountListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 不可见时候的回调方法
     */
    @Override
    protected void onUserInvisible() {
        super.onUserInvisible();

        // Stops the presenter's countdown only after the fragment has been shown and the presenter
        // exists. lazyLoad turns it back on.
        if (hasBeenVisible && presenter != null) {
            presenter.setCountdownRunning(false);
        }
    }

    @Override
    protected void loadData() {
        Logger.debug("IndexDdqListFragment_lazyLoad--isVisible-->" + visibleToUser);
        // Both flags must be true: visibleToUser, which BaseFragment keeps, and initialized, which
        // initData sets. initData calls this method right after setting its flag, so a fragment
        // that is already visible loads at once.
        if (visibleToUser) {
            if (initialized) {
                // 进行懒加载的数据
                presenter.updateFloatPosition(1);

                if (recyclerGoodsList != null) {
                    // A null adapter is taken as the first load, so the list is set up and page
                    // one requested. Once an adapter is set, the presenter only gets the last
                    // visible position, for example 7 when the eighth row is the last one on
                    // screen.
                    if (recyclerGoodsList.getAdapter() == null) {
                        // adapter为null 表示为首次加载
                        if (activity != null) {
                            presenter.setUpList();
                            // The first load passes 70004, a different code from the 70001 that
                            // pull-to-refresh sends in onRefresh.
                            presenter.loadFirstPage(70004); // 请求数据
                        }
                    } else {
                        // adapter不为空，传入当前布局管理器的位置
                        presenter.updateFloatPosition(layoutManager.findLastVisibleItemPosition());
                    }
                }
            }
        }
    }

    @Override
    protected void initData() {
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getContext().getApplicationContext(),
                10015, 5)
        );
        // initialized must be set before the loadData call below, because loadData does nothing
        // while it is false.
        initialized = true;
        loadData();
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initViews() {
        // presenter初始化
        presenter = new DiscountListPresenter(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public String getBannerUrl() {
        return bannerText;
    }

    @Override
    public int getCategoryId() {
        return categoryId;
    }

    @Override
    public SwipeToLoadLayout getRefreshLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLinearLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getEmptyLayout() {
        return relativeEmptyBase;
    }

    /**
     * 悬浮按钮
     *
     * @return
     */
    @Override
    public RelativeLayout getFloatBtnLayout() {
        // The float getters read from discountActivity, not from this fragment's layout, so the
        // presenter's floating controls come from that object.
        return discountActivity.getFloatBtnLayout();
    }

    /**
     * 悬浮数量
     *
     * @return
     */
    @Override
    public LinearLayout getFloatNumLayout() {
        return discountActivity.getFloatNumLayout();
    }

    /**
     * 悬浮回到顶端
     *
     * @return
     */
    @Override
    public LinearLayout getToTopLayout() {
        return discountActivity.getFloatToTopLayout();
    }

    @Override
    public TextView getCurrentNumText() {
        return discountActivity.getCurrentNumView();
    }

    @Override
    public TextView getTotalNumText() {
        return discountActivity.getTotalNumView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 绑定刀子
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind fields from rootView through DiscountListFragment$$ViewBinder.
        // onDestroyView clears them with ButterKnife.unbind.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Pull-to-refresh reloads page one with code 70001. Like loadData, it assumes initViews has
     * already set presenter.
     */
    @Override
    public void onRefresh() {
        // 下拉刷新 触发的
        presenter.loadFirstPage(70001);
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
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
    public Button getRetryButton() {
        return btnErrorReload;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * 当前fragment可用
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Restarts the countdown only once the fragment has been shown, which matches the check in
        // onUserInvisible.
        if (hasBeenVisible) {
            Logger.debug("DiscountListFragment_onVisible---->" + categoryId);
            if (presenter != null) {
                presenter.setCountdownRunning(true);
            }
        }
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout without attaching it to container, then copies the arguments set by
        // newInstance into categoryId and bannerText.
        rootView = inflater.inflate(R.layout.fragment_ddq_goods_list, container, false);
        // 得到傳遞過來的參數
        int id = getArguments().getInt("cid");
        String banner = getArguments().getString("cBanner");

        bannerText = banner;
        categoryId = id;
    }

    @Override
    public void onResume() {
        super.onResume();

        visibleFlag = 1;
    }

    @Override
    public void onPause() {
        super.onPause();

        visibleFlag = 0;
    }
}
