package com.brinolor.shoppingguide.presenter.fpresenter.callback;

/**
 * 足迹界面
 */

public interface FootGoodsView {

    void onRefreshFootGoods();

    void showFootGoodsCount(int totalCount);

    void onLoadMore();

    void showRecommendCount(int totalCount);

    void hideFootGoods();

    void showClearDialog();

    void clearFootGoods();

    void refreshRecommend();

}
