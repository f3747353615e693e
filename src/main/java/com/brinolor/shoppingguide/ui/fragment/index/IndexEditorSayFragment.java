/*
 * Shows a web page inside a pull-to-refresh layout and hands its views to EditorSayPresenter
 * through the WebPageViews getters. initViews creates the presenter. inflateView inflates the
 * layout and keeps the AdvancedWebView in a static field. initData sets the title, registers this
 * fragment as the refresh listener, and asks the presenter to set up the web view and load the
 * page. A pull gesture reaches onRefresh, which asks the presenter to reload. lazyLoad and
 * onUserInvisible send paired page-start and page-end statistics events and resume or pause the
 * web view, and onDestroyView unbinds the views and destroys the web view.
 */
package com.brinolor.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.presenter.fpresenter.EditorSayPresenter;
import com.brinolor.shoppingguide.presenter.fpresenter.callback.ActionView;
import com.brinolor.shoppingguide.ui.fragment.base.BaseFragment;
import com.brinolor.shoppingguide.ui.fragment.holder.WebPageViews;
import com.xckj.stat.sdk.agent.StatAgent;

import im.delight.android.webview.AdvancedWebView;

/**
 * 首页 小编说
 */

public class IndexEditorSayFragment
        extends BaseFragment
        implements View.OnClickListener, OnRefreshListener, WebPageViews {
    /**
     * These fields are static, so every instance of this class shares them, and a newer instance's
     * initViews or inflateView replaces the values an older one set.
     */
    private static ActionView presenter;
    private static TextView tvTotal;
    private static LinearLayout linearFloatBtn;
    static AdvancedWebView webView;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.progress_webview_editor_say)
    ProgressBar progressBarWeb;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.index_editor_tv_title)
    TextView tvWebTitle;

    @Override
    protected void onUserInvisible() {
        super.onUserInvisible();
        // The end events are sent only when hasBeenVisible is set, but the web view is paused on
        // every call as long as it still exists.
        if (hasBeenVisible) {
            StatService.onPageEnd(getActivity().getApplicationContext(), "小编说");
            StatAgent.onPageEnd();
        }
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    protected void loadData() {
        if (visibleToUser && !initialized) {
            return;
        }

    }

    @Override
    protected void initData() {
        // Needs presenter from initViews and the bound fields from ButterKnife; if either is still
        // null, these calls throw NullPointerException.
        tvWebTitle.setText("小编说");
        mSwipeToLoadLayout.setOnRefreshListener(this);
        presenter.initWebView();
        presenter.loadPage();
    }

    @Override
    public void initViews() {
        presenter = new EditorSayPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        StatService.onPageStart(getActivity().getApplicationContext(), "小编说");
        StatAgent.onPageStart(this.getClass().getSimpleName() + "_小编说");
        // The null check covers calls made after onDestroyView has destroyed and cleared the
        // shared web view.
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_editor_say,
                container, false);
        // The web view is looked up by hand rather than bound, and the static field it goes into
        // is read by getWebView, lazyLoad, onUserInvisible and onDestroyView.
        webView = (AdvancedWebView) rootView.findViewById(R.id.swipe_target);
        initialized = true;
        loadData();
    }

    @Override
    public SwipeToLoadLayout getRefreshLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public AdvancedWebView getWebView() {
        return webView;
    }

    @Override
    public void onRefresh() {
        // Called from the swipe layout's refresh gesture, because initData registered this
        // fragment as its OnRefreshListener.
        presenter.reload();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the seven bound fields. The web view is then destroyed and set to null,
        // so the static field no longer holds the destroyed view and the later null checks skip
        // it.
        ButterKnife.unbind(this);
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public ProgressBar getProgressBar() {
        return progressBarWeb;
    }

    @Override
    public Button getRetryButton() {
        return btnErrorReload;
    }

    @Override
    public TextView getErrorText() {
        return tvTotal;
    }

    @Override
    public LinearLayout getEmptyLayout() {
        return linearFloatBtn;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
