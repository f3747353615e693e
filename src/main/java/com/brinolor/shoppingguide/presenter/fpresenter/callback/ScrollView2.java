package com.brinolor.shoppingguide.presenter.fpresenter.callback;

/**
 * 滑动视图
 */

public interface ScrollView2 {

    void scrollToTop();

    void scrollToPosition(int adapterCount);

    void showScrollButton(int statusCode);

}
