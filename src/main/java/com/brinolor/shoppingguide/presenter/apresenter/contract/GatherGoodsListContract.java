package com.brinolor.shoppingguide.presenter.apresenter.contract;

/**
 * 商品集合 / 预告的商品网格
 */
public interface GatherGoodsListContract {

    /**
     * Sets up the grid, ahead of the first loadGoods call.
     */
    void initList();

    /**
     * 加载第一页：70004 首次（显示加载中），70001 下拉刷新
     */
    void loadGoods(int type);
}
