package com.brinolor.shoppingguide.presenter.apresenter.contract;

/**
 * 小编推荐列表
 */
public interface ListPresenter {

    /**
     * 准备列表（首次加载之前）
     */
    void prepareList();

    /**
     * 加载今日推荐：70002 首次加载，70001 下拉刷新
     */
    void loadData(int type);
}
