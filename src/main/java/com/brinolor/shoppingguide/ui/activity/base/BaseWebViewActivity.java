/*
 * Shared base for the web page screens. It looks up the title bar, web view, progress bar and
 * error views, builds the subclass's WebViewPresenter, and forwards page loading, back navigation,
 * retry and lifecycle events to that presenter. initPresenter finds the views before calling
 * createPresenter, afterInit starts the page load, and the public getters are what the subclasses'
 * view interfaces resolve to. Back, whether from the key or the title-bar arrow, first steps back
 * inside the page and finishes the activity only when the presenter reports there is nothing to go
 * back to.
 */
package com.brinolor.shoppingguide.ui.activity.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.presenter.apresenter.WebViewPresenter;

import im.delight.android.webview.AdvancedWebView;

/**
 * 网页的共同部分（WebViewActivity、WebViewAdActivity、WebViewNativeActivity）：标题栏返回、网页、加载进度、
 * 加载失败点击重试，交给 WebViewPresenter；子类实现各自的 view 接口（这里的 get 方法即其实现）并建 Presenter
 */
public abstract class BaseWebViewActivity extends BaseActivity {
    //region 控件
    protected LinearLayout linearLeftBack;
    protected TextView tvTopTitle;
    protected AdvancedWebView webView;
    protected ProgressBar progressWebView;
    protected LinearLayout linearErrorReload;
    protected ImageView imageErrorReminder;
    protected TextView tvErrorReminder;
    //endregion

    protected WebViewPresenter webPresenter;

    /**
     * new WebViewPresenter(this, tvTopTitle)：按子类的 view 接口选构造方法
     */
    protected abstract WebViewPresenter createPresenter();

    @Override
    protected void preInit() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // These views come from findViews, which runs inside initPresenter, so initData depends on
        // initPresenter having run first.
        linearLeftBack.setOnClickListener(this);
        linearErrorReload.setOnClickListener(this);
    }

    @Override
    protected void initPresenter() {
        // Views come first because createPresenter passes tvTopTitle, which would otherwise still
        // be null. Subclasses can override findViews to add or replace views before the presenter
        // sees them.
        findViews();
        webPresenter = createPresenter();
    }

    protected void findViews() {
        linearLeftBack = (LinearLayout) findViewById(R.id.linear_left_back);
        tvTopTitle = (TextView) findViewById(R.id.tv_top_title);
        webView = (AdvancedWebView) findViewById(R.id.webview_content);
        progressWebView = (ProgressBar) findViewById(R.id.progress_webview);
        linearErrorReload = (LinearLayout) findViewById(R.id.linear_error_reload);
        imageErrorReminder = (ImageView) findViewById(R.id.image_error_reminder);
        tvErrorReminder = (TextView) findViewById(R.id.tv_error_reminder);
    }

    @Override
    protected void afterInit() {
        webPresenter.loadPage();
    }

    /**
     * 网页有上一页时返回上一页，否则关闭
     */
    public void goBack() {
        // A false result from goBack means there was no page history to return to.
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
                // The whole error area is clickable, and a tap retries through reload.
                webPresenter.reload();
                break;
            default:
                break;
        }
    }

    public Intent getLaunchIntent() {
        return intent;
    }

    public Activity getActivity() {
        return this;
    }

    public AdvancedWebView getWebView() {
        return webView;
    }

    public ImageView getImageView() {
        return imageErrorReminder;
    }

    public ProgressBar getProgressBar() {
        return progressWebView;
    }

    public LinearLayout getLoadLayout() {
        return linearErrorReload;
    }

    public TextView getErrorText() {
        return tvErrorReminder;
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
        // The presenter is destroyed before super.onDestroy, while the activity and its web view
        // are still intact.
        webPresenter.destroy();
        super.onDestroy();
    }
}
