/*
 * Callback contract to load goods and update position from an empty-state type code.
 */
package com.brinolor.shoppingguide.presenter.fpresenter.callback;

/**
 * 加载状态界面
 */
public interface LoadStateView {

    void loadGoods();

    void updatePosition(int emptyType);

}
