package com.brinolor.shoppingguide.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.presenter.apresenter.SnapUpPresenter;
import com.brinolor.shoppingguide.presenter.apresenter.contract.SnapUpContract;
import com.brinolor.shoppingguide.ui.activity.base.BaseActivity;
import com.brinolor.shoppingguide.ui.activity.view.TabPagerViews;
import com.brinolor.shoppingguide.ui.widget.HackyViewPager;
import com.brinolor.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * 秒抢（首页导航 SnapUpList）：分类标签 + 每个分类的疯抢榜（SnapUpListFragment）；标题为 intent_title。
 * 悬浮按钮放在静态字段里，列表页通过静态 getter 取用
 */
public class SnapUpNewActivity extends BaseActivity implements TabPagerViews {

    private LinearLayout linearLeftBack;
    private TextView tvTitle;
    private CustomTabLayout tabLayout;
    private HackyViewPager viewPager;

    private static RelativeLayout floatBtnLayout;
    private static LinearLayout floatNumLayout;
    private static TextView currentNumText;
    private static TextView totalNumText;
    private static LinearLayout toTopLayout;

    private SnapUpContract snapUpPresenter;

    @Override
    protected void preInit() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        linearLeftBack = (LinearLayout) findViewById(R.id.linear_left_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tabLayout = (CustomTabLayout) findViewById(R.id.custom_smart_text_tab);
        viewPager = (HackyViewPager) findViewById(R.id.viewpager);
        floatBtnLayout = (RelativeLayout) findViewById(R.id.relative_float_btn);
        floatNumLayout = (LinearLayout) findViewById(R.id.linear_float_btn_num);
        currentNumText = (TextView) findViewById(R.id.tv_float_btn_num_current);
        totalNumText = (TextView) findViewById(R.id.tv_float_btn_num_total);
        toTopLayout = (LinearLayout) findViewById(R.id.linear_float_btn_to_top);
        tabLayout.setTextSize(15.0F, 17.0F);
        tvTitle.setText(intent.getStringExtra("intent_title"));
        linearLeftBack.setOnClickListener(this);
        snapUpPresenter.loadData();
    }

    @Override
    protected void initPresenter() {
        snapUpPresenter = new SnapUpPresenter(this);
    }

    @Override
    protected void afterInit() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_snap_up_new;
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

    /**
     * 悬浮按钮
     */
    public static RelativeLayout getFilterLayout() {
        return floatBtnLayout;
    }

    /**
     * 悬浮"位置/总数"
     */
    public static LinearLayout getContentLayout() {
        return floatNumLayout;
    }

    public static TextView getTitleText() {
        return currentNumText;
    }

    public static TextView getCountText() {
        return totalNumText;
    }

    /**
     * 悬浮回到顶部
     */
    public static LinearLayout getFooterLayout() {
        return toTopLayout;
    }
}
