/*
 * Callback contract for a list: setup, scroll listener, a first-page load from a position, and
 * count updates.
 */
package com.brinolor.shoppingguide.presenter.fpresenter.callback;

/**
 * 显示列表
 */
public interface ListActionView {

    void initList();

    void loadFirstPage(int currentPosition);

    void initScrollListener();

    void updatePosition(int totalCount);

}
