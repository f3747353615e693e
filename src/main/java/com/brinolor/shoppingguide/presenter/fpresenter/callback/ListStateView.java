/*
 * Callback contract to set up a list, load goods by total count and update position by type.
 */
package com.brinolor.shoppingguide.presenter.fpresenter.callback;

/**
 * 列表界面
 */

public interface ListStateView {

    void initList();

    void loadGoods(int totalCount);

    void updatePosition(int type);

}
