/*
 * General web page screen. All behaviour comes from BaseWebViewActivity; this class supplies only
 * the activity_webview layout and a presenter built with itself as the WebViews view, plus the
 * title text.
 */
package com.brinolor.shoppingguide.ui.activity;

import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.presenter.apresenter.WebViewPresenter;
import com.brinolor.shoppingguide.ui.activity.base.BaseWebViewActivity;
import com.brinolor.shoppingguide.ui.activity.view.WebViews;

/**
 * 网页（领券购买、客服、淘宝订单等）
 * extras: intent_webview_address 网址，intent_type 来自，intent_title 标题（可选），intent_tag 统计标签（可选）
 */
public class WebViewActivity extends BaseWebViewActivity implements WebViews {

    @Override
    protected WebViewPresenter createPresenter() {
        return new WebViewPresenter(this, tvTopTitle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }
}
