/*
 * Callback contract for a paged list: setup, float position by show type, a countdown running
 * flag, and a first-page load.
 */
package com.brinolor.shoppingguide.presenter.fpresenter.callback;

/**
 * 分页状态回调接口
 */
public interface PageStateView {

    void setUpList();

    void updateFloatPosition(int showType);

    void setCountdownRunning(boolean refreshing);

    void loadFirstPage(int totalCount);

}
