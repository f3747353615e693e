/*
 * Shows the user's browsing history as a pull-to-refresh list titled 我的足迹, with back and clear
 * buttons, while BrowsePresenter does the loading and drives the loading, error and empty states.
 * The activity builds the presenter in initPresenter, prepares the list layouts and listeners in
 * initData, and asks for the first load in afterInit. From then on the presenter reaches every
 * view it needs through the ActivityViews getters. Pull-to-refresh and the clear button route back
 * to the same presenter, and page visits are reported to Baidu StatService between onResume and
 * onPause.
 */
package com.brinolor.shoppingguide.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.presenter.apresenter.BrowsePresenter;
import com.brinolor.shoppingguide.presenter.apresenter.contract.BrowseContract;
import com.brinolor.shoppingguide.ui.activity.base.BaseActivity;
import com.brinolor.shoppingguide.ui.activity.view.ActivityViews;
import com.brinolor.shoppingguide.util.SpaceItemDecoration;

/**
 * Acts as its own click listener, through onClick, and as the SwipeToLoadLayout refresh listener,
 * through onRefresh.
 */
public class BrowseGoodsActivity extends BaseActivity implements ActivityViews, OnRefreshListener {
    //region 控件绑定
    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;
    @Bind(R.id.tv_foot_goods_title)
    TextView tvFootGoodsTitle;
    @Bind(R.id.linear_foot_goods_clear)
    LinearLayout linearFootGoodsClear;
    @Bind(R.id.swipe_target)
    RecyclerView recyclerFootGoods;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    /**
     * Handed to the presenter by getTitleView, separately from tvFootGoodsTitle, which only
     * receives the fixed heading.
     */
    @Bind(R.id.tv_fix_width)
    TextView tvFixWidth;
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
    @Bind(R.id.custom_dialog_progress_message)
    TextView tvLoadingMessage;
    @Bind(R.id.btn_empty_to_shopping)
    Button btnEmptyToShopping;
    @Bind(R.id.recycler_empty_recommend)
    RecyclerView recyclerEmptyRecommend;
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;
    //endregion

    private BrowseContract browsePresenter;
    /**
     * Set in initData and exposed through getLayoutManager; it is null until initData has run.
     */
    private LinearLayoutManager linearLayoutManager;
    private GridLayoutManager gridLayoutManager;

    @Override
    protected void preInit() {

    }

    @Override
    protected void afterInit() {
        // Requests data only when the list has no adapter yet, so a list that already has one is
        // not reloaded here. This needs initPresenter to have set browsePresenter first. The first
        // load passes 70002, unlike the 70001 sent on refresh.
        if (recyclerFootGoods.getAdapter() == null) {
            browsePresenter.loadData(70002);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // 初始化线性列表
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerFootGoods.setLayoutManager(linearLayoutManager);
        recyclerFootGoods.addItemDecoration(new SpaceItemDecoration(getApplicationContext(), 10002, 5));
        // 设置下拉刷新监听
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // 为商品推荐列表设置GridLayout
        gridLayoutManager = new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerEmptyRecommend.setLayoutManager(gridLayoutManager);
        recyclerEmptyRecommend.addItemDecoration(new SpaceItemDecoration(getApplicationContext(), 10003, 5));
        tvFootGoodsTitle.setText("我的足迹");
        // Both clicks land in onClick, which tells them apart by view id.
        linearLeftBack.setOnClickListener(this);
        linearFootGoodsClear.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_browse_goods;
    }

    public void goBack() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 返回按钮
            case R.id.linear_left_back:
                goBack();
                break;
            // 清空按钮
            case R.id.linear_foot_goods_clear:
                // Clearing is left to the presenter; the activity does not touch the list itself.
                browsePresenter.clearFootGoods();
                break;
            // Clicks from any other view id are ignored.
            default:
                break;
        }
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    @Override
    public void initPresenter() {
        browsePresenter = new BrowsePresenter(this);
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh reloads through the same presenter call as the first load, but passes
        // 70001 instead of 70002.
        browsePresenter.loadData(70001);
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerFootGoods;
    }

    @Override
    public Intent getLaunchIntent() {
        // Returns the inherited intent field, not one declared in this class.
        return intent;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getClearLayout() {
        return linearFootGoodsClear;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public TextView getTitleView() {
        return tvFixWidth;
    }

    @Override
    public TextView getLoadingMessage() {
        return tvLoadingMessage;
    }

    @Override
    public RelativeLayout getEmptyLayout() {
        return relativeEmptyBase;
    }

    @Override
    public Button getGoShoppingButton() {
        return btnEmptyToShopping;
    }

    @Override
    public RecyclerView getEmptyRecommendRecycler() {
        return recyclerEmptyRecommend;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        // Returns the vertical list manager, not the two-column grid manager.
        return linearLayoutManager;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page label must match the one in onPause so that each page start is paired with an
        // end for the same page.
        StatService.onPageStart(getApplicationContext(), "我的-我的足迹");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(getApplicationContext(), "我的-我的足迹");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
