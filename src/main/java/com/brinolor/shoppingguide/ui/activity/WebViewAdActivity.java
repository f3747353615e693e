/*
 * Activity web page screen with the same activity_webview layout and base behaviour as
 * WebViewActivity, except that the presenter is built with this class as a WebLoadViews view.
 */
package com.brinolor.shoppingguide.ui.activity;

import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.presenter.apresenter.WebViewPresenter;
import com.brinolor.shoppingguide.ui.activity.base.BaseWebViewActivity;
import com.brinolor.shoppingguide.ui.activity.view.WebLoadViews;

/**
 * 活动网页（首页广告、轮播、导航、分类等）
 */
public class WebViewAdActivity extends BaseWebViewActivity implements WebLoadViews {

    @Override
    protected WebViewPresenter createPresenter() {
        return new WebViewPresenter(this, tvTopTitle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }
}
