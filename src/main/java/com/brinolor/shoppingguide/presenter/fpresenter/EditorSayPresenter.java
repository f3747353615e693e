/*
 * Loads a web page into a tab, and takes the page's address from a server call rather than a fixed
 * value. initWebView sets up progress, finish and error callbacks and a retry button. loadPage
 * asks the index-init endpoint for the editor_say address and loads it, and reload reuses that
 * stored address. The url field is the only shared state: it stays null until a successful
 * response, so until then reload falls back to the full loadPage fetch. Every failure path,
 * whether from the network call or the WebView, ends in showError.
 */
package com.brinolor.shoppingguide.presenter.fpresenter;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brinolor.shoppingguide.model.response.ResponseCommonData;
import com.brinolor.shoppingguide.network.ApiClient;
import com.brinolor.shoppingguide.network.ApiParams;
import com.brinolor.shoppingguide.presenter.fpresenter.callback.ActionView;
import com.brinolor.shoppingguide.ui.fragment.holder.WebPageViews;
import com.brinolor.shoppingguide.util.log.Logger;
import com.brinolor.shoppingguide.util.network.UserAgentUtil;

import java.util.HashMap;
import java.util.Map;

import im.delight.android.webview.AdvancedWebView;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 首页 小编说：网页（地址取自 home/index-init 的 editor_say）
 */
public class EditorSayPresenter implements ActionView {

    private WebPageViews view;
    /**
     * Set only by a successful loadPage response; null means no address has been fetched yet,
     * which reload checks to choose between fetching and reloading.
     */
    private String url;

    public EditorSayPresenter(WebPageViews view) {
        this.view = view;
    }

    /**
     * 设置网页：进度条、加载完成、加载失败与重试
     */
    @Override
    public void initWebView() {
        final AdvancedWebView webView = view.getWebView();
        WebSettings webSettings = webView.getSettings();
        // The user agent is derived from the WebView's current string passed through
        // UserAgentUtil, not set from scratch.
        webSettings.setUserAgentString(UserAgentUtil.buildUserAgent(webSettings.getUserAgentString()));
        webSettings.setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                view.getProgressBar().setProgress(newProgress);
                // The bar is hidden only at 100; e.g. progress 40 shows the bar at 40, and 100
                // hides it. onPageStarted shows it again for each new navigation.
                view.getProgressBar().setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                super.onPageStarted(webView, url, favicon);
                view.getProgressBar().setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                view.getProgressBar().setVisibility(View.GONE);
                // Ends a pull-to-refresh started through reload; the error layout is not touched
                // here because loadPage or reload hid it before loading began.
                view.getRefreshLayout().setRefreshing(false);
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                super.onReceivedError(webView, errorCode, description, failingUrl);
                // Puts the error layout over the page; the retry button below restarts from
                // loadPage, so it fetches the address again.
                showError();
            }
        });
        view.getRetryButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry goes through loadPage instead of reloading the WebView, so it also
                // recovers when the address request itself failed.
                loadPage();
            }
        });
    }

    /**
     * 取得小编说的地址并打开
     */
    @Override
    public void loadPage() {
        // Hidden before the request so a retry clears an earlier error; showError shows it again
        // if this attempt fails.
        view.getErrorLayout().setVisibility(View.GONE);
        Map<String, String> params = new HashMap<>();
        params.put("r", ApiParams.encode("home/index-init"));
        // The request runs on the io scheduler and both callbacks run on the main thread, which
        // they need because they touch views.
        ApiClient.create("http://mapi.dataoke.com/")
                .getIndexInit(ApiParams.sign(params, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseCommonData>() {
                    @Override
                    public void call(ResponseCommonData response) {
                        // Status 0 with a non-empty editor_say url is the only success case; a
                        // null response, a null data or editor_say object, or an empty url all
                        // show the error.
                        if (response != null && response.getStatus() == 0 && response.getData() != null
                                && response.getData().getEditor_say() != null
                                && !TextUtils.isEmpty(response.getData().getEditor_say().getUrl())) {
                            url = response.getData().getEditor_say().getUrl();
                            view.getWebView().loadUrl(url);
                        } else {
                            showError();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.log("EditorSayPresenter_onInputChanged_call--HTTP_ERROR-->异常");
                        throwable.printStackTrace();
                        showError();
                    }
                });
    }

    /**
     * 下拉刷新：重新加载网页
     */
    @Override
    public void reload() {
        // Without an address (the first fetch failed or has not answered yet), a refresh must
        // fetch one; with an address, the WebView only reloads its current page.
        if (url == null) {
            loadPage();
        } else {
            view.getErrorLayout().setVisibility(View.GONE);
            view.getWebView().reload();
        }
    }

    /**
     * Shared failure handler: it stops the pull-to-refresh spinner, hides the progress bar and
     * shows the error layout with its retry button.
     */
    private void showError() {
        view.getRefreshLayout().setRefreshing(false);
        view.getProgressBar().setVisibility(View.GONE);
        view.getErrorLayout().setVisibility(View.VISIBLE);
    }
}
