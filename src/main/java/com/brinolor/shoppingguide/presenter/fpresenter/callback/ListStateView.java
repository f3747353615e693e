package com.brinolor.shoppingguide.presenter.fpresenter.callback;

/**
 * 列表界面
 */

public interface ListStateView {

    void onListStart();

    void showListCount(int totalCount);

    void showListError(int type);

}
