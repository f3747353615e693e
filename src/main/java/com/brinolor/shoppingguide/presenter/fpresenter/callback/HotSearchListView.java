package com.brinolor.shoppingguide.presenter.fpresenter.callback;

import com.brinolor.shoppingguide.model.db.Goods_Search_Hot_New;

/**
 * 热搜列表视图
 */

public interface HotSearchListView {

    void showHotSearchList();

    void showHotSearchItem(Goods_Search_Hot_New search_hot);

    void hideHotSearchList();

    void refreshHotSearchList();

}
