/*
 * Drives a web page screen: loadPage reads the title and address extras from the launch intent,
 * sets up the AdvancedWebView with a page client and a chrome client, and starts loading. The
 * clients switch the progress bar, error layout and WebView visibility, and the loadFailed flag
 * carries a failure from onReceivedError into onPageFinished so that the error layout stays up.
 * reload, goBack and the lifecycle methods act on the same WebView and on the url saved by
 * loadPage, so loadPage is expected first; a reload before it finds url empty and shows the error.
 * The swipe layout and error text are null-checked because each constructor supplies only one of
 * them.
 */
package com.brinolor.shoppingguide.presenter.apresenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brinolor.shoppingguide.ui.activity.view.WebLoadViews;
import com.brinolor.shoppingguide.ui.activity.view.WebRefreshViews;
import com.brinolor.shoppingguide.ui.activity.view.WebViews;
import com.brinolor.shoppingguide.util.log.Logger;
import com.brinolor.shoppingguide.util.network.UrlFormatter;

import im.delight.android.webview.AdvancedWebView;

/**
 * 网页Presenter（WebViewActivity / WebViewAdActivity / WebViewNativeActivity）：
 * 打开 intent_webview_address，标题取 intent_title，没有时取网页标题；加载进度、加载失败提示、点击重试、下拉刷新、返回上一页
 */

public class WebViewPresenter {

    private Activity activity;
    private Intent intent;
    private AdvancedWebView webView;
    private ProgressBar progressBar;
    private LinearLayout errorLayout;
    private ImageView errorImage;
    private TextView errorText;
    private SwipeToLoadLayout swipeLayout;
    private TextView titleView;
    /**
     * Formatted address kept for reload; null until loadPage runs.
     */
    private String url;
    /**
     * True when the intent gave a non-empty title; stops onReceivedTitle from replacing it with
     * the page's own title.
     */
    private boolean hasTitle;
    /**
     * Cleared in onPageStarted and set in onReceivedError; onPageFinished reads it so that a
     * finish after an error keeps the WebView hidden.
     */
    private boolean loadFailed;

    /**
     * WebViews and WebLoadViews supply an error text and no swipe layout; WebRefreshViews does the
     * reverse.
     */
    public WebViewPresenter(WebViews view, TextView titleView) {
        this(view.getActivity(), view.getLaunchIntent(), view.getWebView(), view.getProgressBar(), view.getLoadLayout(),
                view.getImageView(), view.getErrorText(), null, titleView);
    }

    public WebViewPresenter(WebLoadViews view, TextView titleView) {
        this(view.getActivity(), view.getLaunchIntent(), view.getWebView(), view.getProgressBar(), view.getLoadLayout(),
                view.getImageView(), view.getErrorText(), null, titleView);
    }

    public WebViewPresenter(WebRefreshViews view, TextView titleView) {
        this(view.getActivity(), view.getLaunchIntent(), view.getWebView(), view.getProgressBar(), view.getLoadLayout(),
                view.getImageView(), null, view.getSwipeLayout(), titleView);
    }

    private WebViewPresenter(Activity activity, Intent intent, AdvancedWebView webView, ProgressBar progressBar,
                             LinearLayout errorLayout, ImageView errorImage, TextView errorText,
                             SwipeToLoadLayout swipeLayout, TextView titleView) {
        this.activity = activity;
        this.intent = intent;
        this.webView = webView;
        this.progressBar = progressBar;
        this.errorLayout = errorLayout;
        this.errorImage = errorImage;
        this.errorText = errorText;
        this.swipeLayout = swipeLayout;
        this.titleView = titleView;
    }

    /**
     * 打开页面
     */
    public void loadPage() {
        String title = intent.getStringExtra("intent_title");
        // An empty or missing extra leaves hasTitle false, so the page title filled in later by
        // onReceivedTitle is shown instead.
        hasTitle = !TextUtils.isEmpty(title);
        if (hasTitle) {
            titleView.setText(title);
        }
        // The raw extra passes through UrlFormatter; the formatted result is what gets checked,
        // loaded and kept for reload.
        url = UrlFormatter.formatUrl(activity.getApplicationContext(), intent.getStringExtra("intent_webview_address"));
        Logger.log("WebViewPresenter_loadPage--url-->" + url + "--type-->" + intent.getIntExtra("intent_type", 0));
        // With no address the WebView is never set up or loaded, and the error layout shows at
        // once.
        if (TextUtils.isEmpty(url)) {
            showError("网页地址为空");
            return;
        }
        // Clients and settings go in before loadUrl so the first page's callbacks reach them.
        initWebView();
        webView.loadUrl(url);
    }

    private void initWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Wide viewport plus overview mode make pages scale to the screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // tel: links open the dialer with the number filled in instead of loading in the
                // page.
                if (url.startsWith("tel:")) {
                    startIntent(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
                    return true;
                }
                // Any other scheme that is not http or https, e.g. a mailto: link, goes to
                // whatever app handles ACTION_VIEW; returning false for http and https lets the
                // WebView load them itself.
                if (!(url.startsWith("http:") || url.startsWith("https:"))) {
                    startIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each new navigation clears the failure left by the previous one.
                loadFailed = false;
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
                stopRefreshing();
                // onPageFinished also arrives after a failed load, so the page is shown only when
                // no error was recorded since onPageStarted.
                if (!loadFailed) {
                    errorLayout.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Logger.log("WebViewPresenter_onReceivedError--" + errorCode + "-->" + description);
                // Set before showError so the onPageFinished that follows does not undo the error
                // layout.
                loadFailed = true;
                showError("网页加载失败，点击重试");
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progressBar.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // An intent title always wins; empty page titles are ignored.
                if (!hasTitle && !TextUtils.isEmpty(title)) {
                    titleView.setText(title);
                }
            }
        });
    }

    private void startIntent(Intent target) {
        // Catching Throwable means a link with no app to handle it, or any other launch failure,
        // is only logged and the page stays as it is.
        try {
            activity.startActivity(target);
        } catch (Throwable t) {
            Logger.e(t.toString());
        }
    }

    private void showError(String message) {
        progressBar.setVisibility(View.GONE);
        stopRefreshing();
        webView.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
        errorImage.setVisibility(View.VISIBLE);
        // Null for the refresh variant, which shows only the image.
        if (errorText != null) {
            errorText.setText(message);
        }
    }

    private void stopRefreshing() {
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
    }

    /**
     * 重新加载（点击重试、下拉刷新）
     */
    public void reload() {
        // url is set only by loadPage, so this also covers a reload that comes before loadPage or
        // after an empty address.
        if (TextUtils.isEmpty(url)) {
            showError("网页地址为空");
            return;
        }
        // The WebView is shown again before reloading; if the reload fails, onReceivedError hides
        // it again.
        errorLayout.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        webView.reload();
    }

    /**
     * 返回网页的上一页；没有上一页时返回 false
     */
    public boolean goBack() {
        // Returns false when the WebView has no history left, leaving the back press to the
        // caller.
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public void onResume() {
        webView.onResume();
    }

    public void onPause() {
        webView.onPause();
    }

    public void destroy() {
        // Pending loading stops before destroy; no method here may be called afterwards, since
        // each one uses the destroyed WebView.
        webView.stopLoading();
        webView.destroy();
    }
}
