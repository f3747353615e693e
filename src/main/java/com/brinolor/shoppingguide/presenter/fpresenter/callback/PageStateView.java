package com.brinolor.shoppingguide.presenter.fpresenter.callback;

/**
 * 分页状态回调接口
 */
public interface PageStateView {

    void showContent();

    void showErrorState(int showType);

    void setRefreshing(boolean refreshing);

    void showPageCount(int totalCount);

}
