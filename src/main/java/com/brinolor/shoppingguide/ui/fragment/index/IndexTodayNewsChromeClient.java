package com.brinolor.shoppingguide.ui.fragment.index;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class IndexTodayNewsFragmentClosure6 extends WebChromeClient {

    final IndexTodayNewsFragment fragment;

    IndexTodayNewsFragmentClosure6(IndexTodayNewsFragment tabItemFragment) {
        this.fragment = tabItemFragment;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }
}
