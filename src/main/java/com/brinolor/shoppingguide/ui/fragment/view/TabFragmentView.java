/*
 * Contract for a tab-based page, so its presenter can reach the host activity, the tab container
 * and background, and the loading and error views, and so the page can create that presenter.
 */
package com.brinolor.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * 带场次 Tab 的页面（旧版咚咚抢 IndexDdqFragment）。
 */

public interface TabFragmentView {
    Activity getHostActivity();

    LinearLayout getLoadingView();
    FrameLayout getTabContainer();
    RelativeLayout getTabBackground();
    LinearLayout getErrorReloadLayout();
    Button getErrorReloadButton();

    /**
     * 页面创建自己的 Presenter
     */
    void createPresenter();
}
