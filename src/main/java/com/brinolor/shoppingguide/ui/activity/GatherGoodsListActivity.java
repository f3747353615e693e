/*
 * Shows a two-column grid of goods for the collection tag passed in the launch intent, with the
 * title taken from intent_title. The activity only looks up views and hands them out through its
 * GoodsGridViews getters, and GatherGoodsListPresenter, built with this activity, drives the list.
 * initData needs the presenter to exist already, because it ends by calling initList and the first
 * loadGoods. Pull-to-refresh reruns loadGoods with a different code.
 */
package com.brinolor.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.presenter.apresenter.GatherGoodsListPresenter;
import com.brinolor.shoppingguide.presenter.apresenter.contract.GatherGoodsListContract;
import com.brinolor.shoppingguide.ui.activity.base.BaseActivity;
import com.brinolor.shoppingguide.ui.activity.view.GoodsGridViews;
import com.brinolor.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.brinolor.shoppingguide.util.SpaceItemDecoration;

/**
 * 商品集合（导航类型3、横幅类型7、分类跳转7）：intent_tag 为采集标签，intent_title 为标题，intent_type 为来源
 */
public class GatherGoodsListActivity extends BaseActivity implements GoodsGridViews, OnRefreshListener {

    private LinearLayout linearLeftBack;
    private TextView tvTitle;
    private SwipeToLoadLayout swipeToLoadLayout;
    private BetterRecyclerView recyclerGoodsList;
    private GridLayoutManager layoutManager;
    private RelativeLayout relativeEmptyBase;
    private LinearLayout linearErrorReload;
    private Button btnErrorReload;
    private LinearLayout linearLoading;
    private RelativeLayout floatBtnLayout;
    private LinearLayout floatNumLayout;
    private TextView currentNumText;
    private TextView totalNumText;
    private LinearLayout toTopLayout;

    /**
     * Assigned in initPresenter; initData and onRefresh both dereference it, so it must be set
     * before either of them runs.
     */
    private GatherGoodsListContract goodsListPresenter;

    @Override
    protected void preInit() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Every getter below returns one of these views, so they all stay null until initData has
        // run.
        linearLeftBack = (LinearLayout) findViewById(R.id.linear_left_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        recyclerGoodsList = (BetterRecyclerView) findViewById(R.id.swipe_target);
        relativeEmptyBase = (RelativeLayout) findViewById(R.id.relative_empty_base);
        linearErrorReload = (LinearLayout) findViewById(R.id.linear_error_reload);
        btnErrorReload = (Button) findViewById(R.id.btn_error_reload);
        linearLoading = (LinearLayout) findViewById(R.id.linear_loading);
        floatBtnLayout = (RelativeLayout) findViewById(R.id.relative_float_btn);
        floatNumLayout = (LinearLayout) findViewById(R.id.linear_float_btn_num);
        currentNumText = (TextView) findViewById(R.id.tv_float_btn_num_current);
        totalNumText = (TextView) findViewById(R.id.tv_float_btn_num_total);
        toTopLayout = (LinearLayout) findViewById(R.id.linear_float_btn_to_top);

        tvTitle.setText(intent.getStringExtra("intent_title"));
        linearLeftBack.setOnClickListener(this);

        // Two spans per row; this same manager is exposed through getLayoutManager, so the
        // presenter works with this exact layout.
        layoutManager = new GridLayoutManager(this, 2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        // Spacing decoration with the arguments 10004 and 5; GoodsSearchActivity builds its own
        // with 10003 instead.
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getApplicationContext(), 10004, 5));
        swipeToLoadLayout.setOnRefreshListener(this);

        // initList is called before the first loadGoods. The first load passes 70004 and onRefresh
        // passes 70001, so the presenter receives a distinct code for each of the two cases.
        goodsListPresenter.initList();
        goodsListPresenter.loadGoods(70004);
    }

    @Override
    protected void initPresenter() {
        // Created with this activity as its GoodsGridViews, so the presenter reaches every widget
        // through the getters below.
        goodsListPresenter = new GatherGoodsListPresenter(this);
    }

    @Override
    protected void afterInit() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gather_goods_list;
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is handled here; any other view routed to this method is ignored.
        if (v.getId() == R.id.linear_left_back) {
            finish();
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        goodsListPresenter.loadGoods(70001);
    }

    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }

    /**
     * False for the plain collection; ForecastGoodsListActivity overrides only this method, to
     * return true.
     */
    @Override
    public boolean isForecast() {
        return false;
    }

    /**
     * Read from the intent on each call; returns null when the launching code did not put
     * intent_tag.
     */
    @Override
    public String getGatherTag() {
        return intent.getStringExtra("intent_tag");
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return swipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getEmptyLayout() {
        return relativeEmptyBase;
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getRetryButton() {
        return btnErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    @Override
    public LinearLayout getFloatNumLayout() {
        return floatNumLayout;
    }

    @Override
    public TextView getCurrentNumText() {
        return currentNumText;
    }

    @Override
    public TextView getTotalNumText() {
        return totalNumText;
    }

    @Override
    public LinearLayout getToTopLayout() {
        return toTopLayout;
    }
}
