/*
 * Shows a back button, a title taken from the launching intent's "intent_title" extra, and a tab
 * strip above a pager, then hands the filling of tabs and pages to the subclass. initData binds
 * the four views, wires the back button to onClick and calls loadTabs last. getTabStrip and
 * getTabPager return the bound views, so they are non-null only after initData has assigned them.
 */
package com.brinolor.shoppingguide.ui.activity.base;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.ui.activity.view.TabPagerViews;
import com.brinolor.shoppingguide.ui.widget.HackyViewPager;
import com.brinolor.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * 标题 + 标签 + 列表页的页面（团抢、秒抢）：返回，标题为 intent_title；子类给出布局，并在 loadTabs 里让呈现器加载标签与各页
 */
public abstract class TabPagerActivity extends BaseActivity implements TabPagerViews {

    private LinearLayout linearLeftBack;
    private TextView tvTitle;
    private CustomTabLayout tabLayout;
    private HackyViewPager viewPager;

    /**
     * 加载标签与各页
     */
    protected abstract void loadTabs();

    @Override
    protected void preInit() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        linearLeftBack = (LinearLayout) findViewById(R.id.linear_left_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tabLayout = (CustomTabLayout) findViewById(R.id.custom_smart_text_tab);
        viewPager = (HackyViewPager) findViewById(R.id.viewpager);
        // The two sizes are handed to the tab strip; how it applies them is up to CustomTabLayout.
        tabLayout.setTextSize(15.0F, 17.0F);
        tvTitle.setText(intent.getStringExtra("intent_title"));
        linearLeftBack.setOnClickListener(this);
        // Runs last because loadTabs may reach the strip and pager through getTabStrip and
        // getTabPager, which return null until the assignments above.
        loadTabs();
    }

    @Override
    protected void afterInit() {
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled; clicks from any other view are ignored.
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
