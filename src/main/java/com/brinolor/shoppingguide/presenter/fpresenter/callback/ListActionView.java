package com.brinolor.shoppingguide.presenter.fpresenter.callback;

/**
 * 显示列表
 */
public interface ListActionView {

    void onRefreshList();

    void showListPosition(int currentPosition);

    void onLoadMoreList();

    void showListTotal(int totalCount);

}
