/*
 * A WebChromeClient holding an IndexTodayNewsFragment; it ignores page-load progress updates and
 * passes received titles on to the default WebChromeClient handling.
 */
package com.brinolor.shoppingguide.ui.fragment.index;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class IndexTodayNewsChromeClient extends WebChromeClient {

    final IndexTodayNewsFragment fragment;

    IndexTodayNewsChromeClient(IndexTodayNewsFragment tabItemFragment) {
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
