package com.brinolor.shoppingguide.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.presenter.apresenter.WebViewPresenter;
import com.brinolor.shoppingguide.ui.activity.base.BaseActivity;
import com.brinolor.shoppingguide.ui.activity.view.WebRefreshViews;

import im.delight.android.webview.AdvancedWebView;

/**
 * 可下拉刷新的网页（首页导航）
 * extras: intent_webview_address 网址，intent_type 来自，intent_title 标题（可选），intent_tag 统计标签（可选）
 */
public class WebViewNativeActivity extends BaseActivity implements WebRefreshViews, OnRefreshListener {
    //region 控件
    private LinearLayout linearLeftBack;
    private TextView tvTopTitle;
    private SwipeToLoadLayout swipeToLoadLayout;
    private AdvancedWebView webView;
    private ProgressBar progressWebView;
    private LinearLayout linearErrorReload;
    private ImageView imageErrorReminder;
    //endregion

    private WebViewPresenter webPresenter;

    @Override
    protected void preInit() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        linearLeftBack.setOnClickListener(this);
        linearErrorReload.setOnClickListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initPresenter() {
        findViews();
        webPresenter = new WebViewPresenter(this, tvTopTitle);
    }

    private void findViews() {
        linearLeftBack = (LinearLayout) findViewById(R.id.linear_left_back);
        tvTopTitle = (TextView) findViewById(R.id.tv_top_title);
        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        webView = (AdvancedWebView) findViewById(R.id.swipe_target);
        progressWebView = (ProgressBar) findViewById(R.id.progress_webview);
        linearErrorReload = (LinearLayout) findViewById(R.id.linear_error_reload);
        imageErrorReminder = (ImageView) findViewById(R.id.image_error_reminder);
    }

    @Override
    protected void afterInit() {
        webPresenter.loadPage();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview_native;
    }

    /**
     * 网页有上一页时返回上一页，否则关闭
     */
    public void goBack() {
        if (!webPresenter.goBack()) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_left_back:
                goBack();
                break;
            case R.id.linear_error_reload:
                webPresenter.reload();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        webPresenter.reload();
    }

    @Override
    public Intent getLaunchIntent() {
        return intent;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public AdvancedWebView getWebView() {
        return webView;
    }

    @Override
    public ImageView getImageView() {
        return imageErrorReminder;
    }

    @Override
    public ProgressBar getProgressBar() {
        return progressWebView;
    }

    @Override
    public LinearLayout getLoadLayout() {
        return linearErrorReload;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return swipeToLoadLayout;
    }

    @Override
    protected void onResume() {
        super.onResume();
        webPresenter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        webPresenter.onPause();
    }

    @Override
    protected void onDestroy() {
        webPresenter.destroy();
        super.onDestroy();
    }
}
