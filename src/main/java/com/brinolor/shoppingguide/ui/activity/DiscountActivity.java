/*
 * Hosts a tabbed pager screen whose title comes from the launch intent, with DiscountPresenter
 * filling the pager and tabs through the PagerTabViews getters. initData inflates the custom tab
 * strip into the tab frame and sets the title. onCreate then looks up the pager and
 * floating-button views and starts loading. Those views are kept in static fields with static
 * getters, so other code can reach them without a reference to this activity, and onDestroy clears
 * them.
 */
package com.brinolor.shoppingguide.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.presenter.apresenter.DiscountPresenter;
import com.brinolor.shoppingguide.presenter.apresenter.contract.DiscountContract;
import com.brinolor.shoppingguide.ui.activity.base.BaseActivity;
import com.brinolor.shoppingguide.ui.activity.view.PagerTabViews;
import com.brinolor.shoppingguide.ui.widget.HackyViewPager;
import com.brinolor.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public class DiscountActivity extends BaseActivity implements PagerTabViews {

    //region 控件绑定
    @Bind(R.id.linear_left_back)
    LinearLayout linear_left_back;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.img_title)
    ImageView img_title;
    @Bind(R.id.tab)
    FrameLayout tab;
    //endregion

    private DiscountContract discountPresenter;
    private static TextView currentNumView;
    private static TextView totalNumView;
    /**
     * Overwritten in initData with the intent_title extra. If that extra is absent, getStringExtra
     * returns null and this default is lost.
     */
    private String title = "Title";
    private CustomTabLayout tabLayout;
    private static LinearLayout floatNumLayout;
    private static LinearLayout floatToTopLayout;
    private static RelativeLayout floatBtnLayout;
    /**
     * Shared across instances: the most recent onCreate wins, and onDestroy decides whether to
     * clear it.
     */
    public static HackyViewPager viewPager = null;

    @Override
    protected void preInit() {
    }

    @Override
    protected void afterInit() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // 初始化标签布局
        tab.addView(LayoutInflater.from(getApplicationContext()).inflate(
                R.layout.layout_indicator_custom_tab_discount, tab, false));
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        tabLayout.setTextSize(15.0F, 15.0F);
        // 获取意图
        title = intent.getStringExtra("intent_title");
        tv_title.setText(title);
        linear_left_back.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_discount;
    }

    public void goBack() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_left_back:
                goBack();
                break;
            default:
                break;
        }
    }

    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }

    @Override
    public void initPresenter() {
        discountPresenter = new DiscountPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These lookups run after super.onCreate, so the content view must already be set by then.
        // loadData likewise needs initPresenter to have assigned discountPresenter before it runs.
        viewPager = (HackyViewPager) findViewById(R.id.viewpager);
        currentNumView = (TextView) findViewById(R.id.tv_float_btn_num_current);
        totalNumView = (TextView) findViewById(R.id.tv_float_btn_num_total);
        floatNumLayout = (LinearLayout) findViewById(R.id.linear_float_btn_num);
        floatToTopLayout = (LinearLayout) findViewById(R.id.linear_float_btn_to_top);
        floatBtnLayout = (RelativeLayout) findViewById(R.id.relative_float_btn);
        discountPresenter.loadData();
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public static LinearLayout getFloatToTopLayout() {
        return floatToTopLayout;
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

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Clears the shared views only if they belong to this activity. Example: open instance A,
        // then B. B's onCreate overwrites viewPager, so when A is destroyed viewPager.getContext()
        // is B, and the check leaves B's views in place.
        if (viewPager == null || viewPager.getContext() == this) {
            viewPager = null;
            currentNumView = null;
            totalNumView = null;
            floatNumLayout = null;
            floatToTopLayout = null;
            floatBtnLayout = null;
        }
        super.onDestroy();
    }
}
