package com.brinolor.shoppingguide.presenter.apresenter.contract;

/**
 * 搜索结果页（GoodsSearchActivity）
 */
public interface SearchResultContract {

    /**
     * 排序栏、筛选抽屉、列表，并按 intent 的关键词搜索
     */
    void initSearch();

    /**
     * 在结果页换一个关键词搜索
     */
    void searchKeyword(String keyword);

    /**
     * 下拉刷新或重新加载：重新取第一页
     */
    void refreshResult();

    /**
     * 列表/宫格切换（站内搜）
     */
    void switchListMode(boolean grid);
}
