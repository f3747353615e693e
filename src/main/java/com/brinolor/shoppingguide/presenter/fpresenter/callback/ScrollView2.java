/*
 * Callback contract to set up a list, load goods from an adapter count and update position by
 * status code.
 */
package com.brinolor.shoppingguide.presenter.fpresenter.callback;

/**
 * 滑动视图
 */

public interface ScrollView2 {

    void initList();

    void loadGoods(int adapterCount);

    void updatePosition(int statusCode);

}
