package com.brinolor.shoppingguide.presenter.fpresenter.callback;

/**
 * 搜索结果接口
 */

public interface SearchResultView {

    void onSearchStart();

    void showSearchCount(int totalCount);

    void showSearchError(int type);

}
