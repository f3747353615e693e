/*
 * Screen with a back button and a pager holding two category list fragments under a custom tab
 * strip. initData fills the pager and tab items in the same order as the names in the
 * nine_nine_tab_name array. It also stores floating-button views in static fields that other code
 * can read through static getters without a reference to the activity.
 */
package com.brinolor.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.adapter.BaseFragmentAdapter;
import com.brinolor.shoppingguide.ui.activity.base.BaseActivity;
import com.brinolor.shoppingguide.ui.fragment.CommonCategoryListFragment;
import com.brinolor.shoppingguide.ui.fragment.base.BaseFragment;
import com.brinolor.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.brinolor.shoppingguide.ui.widget.tablayout.TabItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NineNieActivity extends BaseActivity {

    @Bind(R.id.linear_left_back)
    LinearLayout linear_left_back;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.view_cut_line)
    View viewCutLine;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    /**
     * Static, so one set is shared by all instances: each initData overwrites it with the newest
     * screen's views, and the getters return null before the first initData.
     */
    private static TextView currentNumView, totalNumView;
    private static LinearLayout floatNumLayout, toTopLayout;
    private static RelativeLayout floatButtonLayout;

    public static RelativeLayout getFloatButtonLayout() {
        return floatButtonLayout;
    }

    public static LinearLayout getFloatNumLayout() {
        return floatNumLayout;
    }

    public static TextView getCurrentNumView() {
        return currentNumView;
    }

    public static TextView getTotalNumView() {
        return totalNumView;
    }

    public static LinearLayout getToTopLayout() {
        return toTopLayout;
    }

    private CustomTabLayout tabLayout;
    private List<TabItem> tabItems = new ArrayList<>();
    private String[] tabNames;
    private List<BaseFragment> fragments = new ArrayList<>();
    private BaseFragmentAdapter adapter;

    @Override
    protected void preInit() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // These views have no bind annotations, so they are looked up by id here instead.
        currentNumView = (TextView) findViewById(R.id.tv_float_btn_num_current);
        totalNumView = (TextView) findViewById(R.id.tv_float_btn_num_total);
        floatNumLayout = (LinearLayout) findViewById(R.id.linear_float_btn_num);
        toTopLayout = (LinearLayout) findViewById(R.id.linear_float_btn_to_top);
        floatButtonLayout = (RelativeLayout) findViewById(R.id.relative_float_btn);
        // The activity itself handles the click, so it goes to onClick below.
        linear_left_back.setOnClickListener(this);

        tab.addView(LayoutInflater.from(this)
                .inflate(R.layout.layout_indicator_tab_nine, tab, false));
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);// 自定义tab

        // The array needs at least two entries, since indices 0 and 1 are read directly.
        tabNames = getResources().getStringArray(R.array.nine_nine_tab_name);// 获得将要创建的tab页的名称数组
        fragments.add(CommonCategoryListFragment.newInstance(tabNames[0]));
        fragments.add(CommonCategoryListFragment.newInstance(tabNames[1]));
        // The adapter pairs each name in the list with a fragment at the same position.
        adapter = new BaseFragmentAdapter(getSupportFragmentManager(), this);
        List<String> list = Arrays.asList(tabNames);
        adapter.setData(list, fragments);
        viewpager.setAdapter(adapter);// 设置Adapter
        // One TabItem per name, in array order, so tab i matches page i.
        for (String temp : list) {
            TabItem tabItem = new TabItem();// 初始化 tab 项
            tabItem.setTitle(temp);// 设置 tab 名称
            tabItems.add(tabItem);// 添加 tab 项
        }

        // Must follow setAdapter so the tab strip sees the pager's pages.
        tabLayout.setViewPager(viewpager, tabItems);// 固定将viewpager和tabs绑在一起

        // With only two pages, a limit of 2 keeps both fragments retained when switching tabs.
        viewpager.setOffscreenPageLimit(2);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void afterInit() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nine_nine;
    }

    @Override
    public void onClick(View view) {
        // Only the back button is handled; clicks from any other id do nothing.
        switch (view.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
