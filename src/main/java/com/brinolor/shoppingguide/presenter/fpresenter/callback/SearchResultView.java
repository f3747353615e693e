/*
 * Callback contract for search results: list setup, loading goods by total count, and updating
 * position by type.
 */
package com.brinolor.shoppingguide.presenter.fpresenter.callback;

/**
 * 搜索结果接口
 */

public interface SearchResultView {

    void initList();

    void loadGoods(int totalCount);

    void updatePosition(int type);

}
