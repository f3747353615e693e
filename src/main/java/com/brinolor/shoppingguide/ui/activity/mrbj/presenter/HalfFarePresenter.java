/*
 * Declares the single call that loads the half-price rounds and their pages.
 */
package com.brinolor.shoppingguide.ui.activity.mrbj.presenter;

/**
 * 半价页：加载场次标签与每场的商品列表页
 */
public interface HalfFarePresenter {

    void loadData();
}
