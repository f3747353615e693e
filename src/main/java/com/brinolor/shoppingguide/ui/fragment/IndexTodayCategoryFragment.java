/*
 * Shows the goods of one second-level category in a two-column grid with pull-to-refresh, and
 * passes its views to an IndexTodayCategoryPresenter through the OrderedGoodsViews getters.
 * newInstance stores the category as a string argument, and inflateView reads it into categoryTag.
 * categoryTag is both the keyword returned to the presenter and part of the page names used for
 * statistics. Data loads lazily once the fragment is visible and initialized. Page statistics
 * start in lazyLoad and end in onUserInvisible.
 */
package com.brinolor.shoppingguide.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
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
import com.baidu.mobstat.StatService;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.presenter.fpresenter.IndexTodayCategoryPresenter;
import com.brinolor.shoppingguide.presenter.fpresenter.callback.ListActionView;
import com.brinolor.shoppingguide.ui.fragment.holder.OrderedGoodsViews;
import com.brinolor.shoppingguide.ui.fragment.base.BaseFragment;
import com.brinolor.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.brinolor.shoppingguide.ui.widget.GoodsListOrderByView;
import com.brinolor.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.brinolor.shoppingguide.util.PageNameResolver;
import com.brinolor.shoppingguide.util.SpaceItemDecoration;
import com.brinolor.shoppingguide.util.log.Logger;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * 首页分类商品列表 Fragment
 */

public class IndexTodayCategoryFragment extends BaseFragment implements OnRefreshListener, OnItemClickListener, OrderedGoodsViews {

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;

    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @Bind(R.id.order_view_today_category)
    GoodsListOrderByView orderView;

    /**
     * Set in initViews. loadData and onRefresh use it without a null check, so initViews must run
     * before them.
     */
    private ListActionView presenter; // 数据请求
    private GridLayoutManager layoutManager; // 布局管理的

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


    /**
     * A separately constructed IndexTodayNewsFragment. The float getters and getDivider take their
     * views from it, not from this fragment's layout.
     */
    IndexTodayNewsFragment newsFragment = new IndexTodayNewsFragment(); // 用于获取悬浮控件

    /**
     * Stays empty unless the categoryLevel2Str argument is non-empty. getKeyword returns it, and
     * it names the page in the statistics calls.
     */
    private String categoryTag = ""; // 二级分类的字符串

    /**
     * 创建 Fragment 实例
     *
     * @param ca2 二级分类
     * @return fragment
     */

    public static IndexTodayCategoryFragment newInstance(String TypeTag, int ca2) {
        // 传递参数
        Bundle args = new Bundle();
        // ca2 is turned into a string, so 12 becomes "12", and inflateView copies it into
        // categoryTag. TypeTag + "" turns a null TypeTag into "null" rather than storing null.
        args.putString("categoryLevel2Str", ca2 + "");
        args.putString("tag", TypeTag + "");
        IndexTodayCategoryFragment fragment = new IndexTodayCategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 不可见时候的回调方法
     */
    @Override
    protected void onUserInvisible() {
        super.onUserInvisible();

        // Ends both page statistics only after the fragment has been shown, pairing with the start
        // calls in lazyLoad. The StatService name matches because both places resolve
        // "f_index_category" with the same categoryTag.
        if (hasBeenVisible) {
            StatAgent.onPageEnd(); //关闭当前Fragment统计
            StatService.onPageEnd(activity
                            .getApplicationContext(),
                    PageNameResolver.resolve("f_index_category", categoryTag)
            );
        }
    }

    @Override
    protected void loadData() {
        // Needs both visibleToUser and initialized. recyclerGoodsList is read directly, so the
        // views must be bound when this runs.
        if (visibleToUser) {
            if (initialized) {
                // 进行懒加载的数据
                presenter.updatePosition(1);
                // A null adapter marks the first load: the list and its scroll listener are set up
                // and page one is requested with code 70002. After that, only the last visible
                // position goes to the presenter, for example 5 when the sixth grid cell is the
                // last one on screen.
                if (recyclerGoodsList.getAdapter() == null) {
                    // 获取当前的分类数据
                    presenter.initList();
                    presenter.initScrollListener();
                    presenter.loadFirstPage(70002);
                } else {
                    presenter.updatePosition(layoutManager.findLastVisibleItemPosition());
                }
            }
        }
    }

    @Override
    protected void initData() {
        recyclerGoodsList.setHasFixedSize(true);
        // Two spans give two goods per row. findLastVisibleItemPosition counts cells, not rows, so
        // three fully visible rows give 5.
        layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getContext().getApplicationContext(), 10005, 5)
        );
        // The refresh listener and initialized are both set before loadData runs. A fragment that
        // is already visible therefore loads at once and can be refreshed right away.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        initialized = true;
        loadData();
    }

    @Override
    public void initViews() {
        // presenter
        presenter = new IndexTodayCategoryPresenter(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    /**
     * 返回列表 recyclerview 对象
     *
     * @return
     */
    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    /**
     * 获取分类标签
     *
     * @return
     */
    @Override
    public String getKeyword() {
        return categoryTag;
    }

    /**
     * 刷新和加载更多
     *
     * @return
     */
    @Override
    public SwipeToLoadLayout getRefreshLayout() {
        return mSwipeToLoadLayout;
    }

    /**
     * 布局 GridLayoutManager
     *
     * @return
     */
    @Override
    public GridLayoutManager getGridLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        return newsFragment.getRelativeFloatBtn();
    }

    /**
     * 悬浮数量
     *
     * @return
     */
    @Override
    public LinearLayout getFloatNumLayout() {
        return newsFragment.getLinearFloatBtnNum();
    }

    /**
     * 当前页
     */
    @Override
    public TextView getCurrentNumText() {
        return newsFragment.getTvFloatNumCurrent();
    }

    /**
     * 总数
     */
    @Override
    public TextView getTotalNumText() {
        return newsFragment.getTvFloatNumTotal();
    }

    /**
     * 悬浮回到顶端
     *
     * @return
     */
    @Override
    public LinearLayout getToTopLayout() {
        return newsFragment.getLinearFloatToTop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 绑定刀子
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind fields from rootView through IndexTodayCategoryFragment$$ViewBinder.
        // onDestroyView clears them.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * 下拉刷新数据
     */
    @Override
    public void onRefresh() {
        // 触发下拉刷新数据
        presenter.loadFirstPage(70001);
    }

    /**
     * Item clicks arrive through OnItemClickListener but have no effect.
     */
    @Override
    public void onItemClick(int position) {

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
    public GoodsListOrderByView getOrderByView() {
        return orderView;
    }

    @Override
    public Button getRetryButton() {
        return btnErrorReload;
    }

    @Override
    public View getDivider() {
        return newsFragment.getCutLine();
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
        // Starts page statistics each time this runs. StatAgent gets "首页列表_" plus categoryTag, and
        // StatService gets the name PageNameResolver builds from categoryTag.
        StatAgent.onPageStart("首页列表_" + categoryTag);
        StatService.onPageStart(activity.getApplicationContext(), PageNameResolver.resolve("f_index_category", categoryTag));
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to container. Only categoryLevel2Str is read from the
        // arguments here.
        rootView = inflater.inflate(R.layout.fragment_toady_category, container, false);
        // 得到傳遞過來的參數
        String categoryLevel2Str = getArguments().getString("categoryLevel2Str"); // 獲取分类名称
        // A missing or empty argument leaves categoryTag as "", so getKeyword and the statistics
        // names never receive null.
        if (!TextUtils.isEmpty(categoryLevel2Str)) {
            categoryTag = categoryLevel2Str;
        }
        Logger.debug("IndexTodayCategoryFragment_initRootView--categoryLevel2Str-->" + categoryTag);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
