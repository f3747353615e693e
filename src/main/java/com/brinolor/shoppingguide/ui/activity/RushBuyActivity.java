package com.brinolor.shoppingguide.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.presenter.apresenter.RushBuyPresenter;
import com.brinolor.shoppingguide.presenter.apresenter.contract.RushBuyContract;
import com.brinolor.shoppingguide.ui.activity.base.BaseActivity;
import com.brinolor.shoppingguide.ui.activity.view.TabPagerViews;
import com.brinolor.shoppingguide.ui.widget.HackyViewPager;
import com.brinolor.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * 团抢（首页导航 DdqList）：场次标签 + 每场的团抢商品列表；标题为 intent_title
 */
public class RushBuyActivity extends BaseActivity implements TabPagerViews {

    private LinearLayout linearLeftBack;
    private TextView tvTitle;
    private CustomTabLayout tabLayout;
    private HackyViewPager viewPager;

    private RushBuyContract rushBuyPresenter;

    @Override
    protected void preInit() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        linearLeftBack = (LinearLayout) findViewById(R.id.linear_left_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tabLayout = (CustomTabLayout) findViewById(R.id.custom_smart_text_tab);
        viewPager = (HackyViewPager) findViewById(R.id.viewpager);
        tabLayout.setTextSize(15.0F, 17.0F);
        tvTitle.setText(intent.getStringExtra("intent_title"));
        linearLeftBack.setOnClickListener(this);
        rushBuyPresenter.loadData();
    }

    @Override
    protected void initPresenter() {
        rushBuyPresenter = new RushBuyPresenter(this);
    }

    @Override
    protected void afterInit() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rush_buy;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.linear_left_back) {
            finish();
        }
    }

    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }

    @Override
    public HackyViewPager getTabPager() {
        return viewPager;
    }

    @Override
    public CustomTabLayout getTabStrip() {
        return tabLayout;
    }
}
