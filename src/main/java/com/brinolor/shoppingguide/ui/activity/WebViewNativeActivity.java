/*
 * Web page screen whose page sits inside a SwipeToLoadLayout, so pulling down reloads it through
 * the presenter. It reuses BaseWebViewActivity's setup and adds only the refresh layout, its
 * listener, and the getSwipeLayout getter that WebRefreshViews requires.
 */
package com.brinolor.shoppingguide.ui.activity;

import android.os.Bundle;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.presenter.apresenter.WebViewPresenter;
import com.brinolor.shoppingguide.ui.activity.base.BaseWebViewActivity;
import com.brinolor.shoppingguide.ui.activity.view.WebRefreshViews;

import im.delight.android.webview.AdvancedWebView;

/**
 * 可下拉刷新的网页（首页导航）
 */
public class WebViewNativeActivity extends BaseWebViewActivity implements WebRefreshViews, OnRefreshListener {

    private SwipeToLoadLayout swipeToLoadLayout;

    @Override
    public void initData(Bundle savedInstanceState) {
        // swipeToLoadLayout was already found by findViews during initPresenter, and
        // super.initData adds the back and retry listeners.
        super.initData(savedInstanceState);
        swipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    protected void findViews() {
        // super.findViews runs first and sets webView from webview_content; reassigning it
        // afterwards makes the presenter use the swipe_target view instead.
        super.findViews();
        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        // 网页是下拉刷新的目标
        webView = (AdvancedWebView) findViewById(R.id.swipe_target);
    }

    @Override
    protected WebViewPresenter createPresenter() {
        return new WebViewPresenter(this, tvTopTitle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview_native;
    }

    @Override
    public void onRefresh() {
        webPresenter.reload();
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return swipeToLoadLayout;
    }
}
