package com.brinolor.shoppingguide.presenter.fpresenter.callback;

/**
 * 浏览视图
 */

public interface BrowseView {

    void onBrowseStart();

    void showBrowseCount(int totalCount);

    void onBrowseEnd();

}
