/*
 * Callback contract for a hot-word search screen: search bar setup, and searching either
 * everything or a clipboard word from a Goods_Search_Hot_New entry.
 */
package com.brinolor.shoppingguide.presenter.fpresenter.callback;

import com.brinolor.shoppingguide.model.db.Goods_Search_Hot_New;

/**
 * 热词搜索界面接口
 */

public interface HotSearchView {

    void initSearchBar();

    void searchAll(Goods_Search_Hot_New search_hot);

    void searchClipboardWord(Goods_Search_Hot_New search_hot);

}
