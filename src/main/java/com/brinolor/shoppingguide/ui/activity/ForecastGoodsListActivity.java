/*
 * Forecast variant of the goods collection grid: identical to GatherGoodsListActivity except that
 * isForecast returns true.
 */
package com.brinolor.shoppingguide.ui.activity;

/**
 * 预告（首页导航 AdvanceList，intent_type 20004）：即将上线的商品网格，页面同商品集合，商品带"即将上线"蒙层
 */
public class ForecastGoodsListActivity extends GatherGoodsListActivity {

    @Override
    public boolean isForecast() {
        return true;
    }
}
