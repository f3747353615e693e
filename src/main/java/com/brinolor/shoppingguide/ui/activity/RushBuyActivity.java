/*
 * Rush-buy screen built on TabPagerActivity. It supplies the activity_rush_buy layout and a
 * RushBuyPresenter created with itself, and when the base class asks for tabs it delegates to the
 * presenter's loadData.
 */
package com.brinolor.shoppingguide.ui.activity;

import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.presenter.apresenter.RushBuyPresenter;
import com.brinolor.shoppingguide.presenter.apresenter.contract.RushBuyContract;
import com.brinolor.shoppingguide.ui.activity.base.TabPagerActivity;

/**
 * 团抢（首页导航 DdqList）：场次标签 + 每场的团抢商品列表；标题为 intent_title
 */
public class RushBuyActivity extends TabPagerActivity {

    private RushBuyContract rushBuyPresenter;

    @Override
    protected void initPresenter() {
        rushBuyPresenter = new RushBuyPresenter(this);
    }

    @Override
    protected void loadTabs() {
        rushBuyPresenter.loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rush_buy;
    }
}
