/*
 * Callback contract to load all items, report a total count and show cached goods.
 */
package com.brinolor.shoppingguide.presenter.fpresenter.callback;

/**
 * 浏览视图
 */

public interface BrowseView {

    void loadAll();

    void updatePosition(int totalCount);

    void showCachedGoods();

}
