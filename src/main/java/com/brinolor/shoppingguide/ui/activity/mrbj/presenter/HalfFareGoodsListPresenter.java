package com.brinolor.shoppingguide.ui.activity.mrbj.presenter;

/**
 * 半价一场的商品列表
 */
public interface HalfFareGoodsListPresenter {

    /**
     * 首次加载前：重试按钮、滚动监听（加载更多、悬浮按钮）
     */
    void initList();

    /**
     * 加载第一页：70004 首次（显示加载中），70001 下拉刷新
     */
    void loadGoods(int type);

    /**
     * 最后可见位置，更新悬浮的"位置/总数"与回到顶部
     */
    void updatePosition(int position);
}
