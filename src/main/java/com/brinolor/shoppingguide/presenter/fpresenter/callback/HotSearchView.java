package com.brinolor.shoppingguide.presenter.fpresenter.callback;

import com.brinolor.shoppingguide.model.db.Goods_Search_Hot_New;

/**
 * 热词搜索界面接口
 */

public interface HotSearchView {

    void clearHotSearch();

    void addHotSearch(Goods_Search_Hot_New search_hot);

    void removeHotSearch(Goods_Search_Hot_New search_hot);

}
