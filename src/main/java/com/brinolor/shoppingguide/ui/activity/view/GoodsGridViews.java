/*
 * Adds to the shared list views what a two-column goods grid needs: the host activity, whether it
 * shows the forecast, and the gather tag.
 */
package com.brinolor.shoppingguide.ui.activity.view;

import com.brinolor.shoppingguide.presenter.PagedGoodsListPresenter;
import com.brinolor.shoppingguide.ui.activity.base.BaseActivity;

/**
 * 商品集合 / 预告：两列商品网格页（列表的各个视图见 PagedGoodsListPresenter.ListViews）
 */
public interface GoodsGridViews extends PagedGoodsListPresenter.ListViews {

    BaseActivity getBaseActivity();

    /**
     * true 为预告（即将上线的商品），false 为按采集标签的商品集合
     */
    boolean isForecast();

    String getGatherTag();
}
