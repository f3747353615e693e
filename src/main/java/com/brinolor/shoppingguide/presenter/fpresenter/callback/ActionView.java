/*
 * Callback contract for setting up a web view, then loading and reloading its page.
 */
package com.brinolor.shoppingguide.presenter.fpresenter.callback;

/**
 * 操作回调接口
 */
public interface ActionView {

    void initWebView();

    void loadPage();

    void reload();

}
