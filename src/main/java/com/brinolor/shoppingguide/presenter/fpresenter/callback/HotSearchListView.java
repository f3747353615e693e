/*
 * Callback contract for a hot-search list: search bar setup, searching one Goods_Search_Hot_New
 * entry, and loading or reloading history and suggestions.
 */
package com.brinolor.shoppingguide.presenter.fpresenter.callback;

import com.brinolor.shoppingguide.model.db.Goods_Search_Hot_New;

/**
 * 热搜列表视图
 */

public interface HotSearchListView {

    void initSearchBar();

    void search(Goods_Search_Hot_New search_hot);

    void initHistoryAndSuggest();

    void reloadHistory();

}
