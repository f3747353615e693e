/*
 * Single-method contract the snap-up screen calls to start loading.
 */
package com.brinolor.shoppingguide.presenter.apresenter.contract;

/**
 * 秒抢页：加载分类（场次）标签与对应的商品列表页
 */
public interface SnapUpContract {

    void loadData();
}
