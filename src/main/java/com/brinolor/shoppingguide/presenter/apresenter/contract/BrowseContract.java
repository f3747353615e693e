package com.brinolor.shoppingguide.presenter.apresenter.contract;

/**
 * 我的足迹
 */
public interface BrowseContract {

    /**
     * 加载足迹：70002 首次进入，70001 下拉刷新
     */
    void loadData(int loadType);

    /**
     * 清空全部足迹
     */
    void clearFootGoods();
}
