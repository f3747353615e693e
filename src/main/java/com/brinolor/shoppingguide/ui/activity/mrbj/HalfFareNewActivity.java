/*
 * Screen that shows half-fare goods in tabbed pages. BaseActivity.onCreate runs initPresenter and
 * then initData, which reads the title extra, inflates the custom tab strip into the tab
 * container, looks up the floating-button views, wires the back button and asks
 * HalfFarePresenterImpl to load data. The presenter is handed this activity as its
 * HalfFareActivityView. HalfFareNewGoodsListFragment reads the floating views through the public
 * getters.
 */
package com.brinolor.shoppingguide.ui.activity.mrbj;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.ui.activity.base.BaseActivity;
import com.brinolor.shoppingguide.ui.activity.mrbj.presenter.HalfFarePresenter;
import com.brinolor.shoppingguide.ui.activity.mrbj.presenter.HalfFarePresenterImpl;
import com.brinolor.shoppingguide.ui.widget.HackyViewPager;
import com.brinolor.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public class HalfFareNewActivity extends BaseActivity implements  HalfFareActivityView {


    @Bind(R.id.tab)
    FrameLayout indicatorBase;
    /**
     * Not bound by ButterKnife; it is set in initData after the tab strip is inflated, so it is
     * null until then.
     */
    CustomTabLayout tabLayout;
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;
    @Bind(R.id.relative_tab_bac)
    RelativeLayout relativeTabBac;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.img_title)
    ImageView imgTitle;
    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    /**
     * Replaced in initData by the intent_title extra, which leaves it null when the extra is
     * absent.
     */
    private String title = "Title";

    /**
     * Floating counter, back-to-top and button container views, looked up in initData and read by
     * the list fragments through the getters below.
     */
    private LinearLayout floatNumLayout;
    private TextView currentNumText;
    private TextView totalNumText;
    private LinearLayout toTopLayout;
    private RelativeLayout floatBtnLayout;

    public RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public LinearLayout getFloatNumLayout() {
        return floatNumLayout;
    }

    public TextView getCurrentNumText() {
        return currentNumText;
    }

    public TextView getTotalNumText() {
        return totalNumText;
    }

    public LinearLayout getToTopLayout() {
        return toTopLayout;
    }


    //获取View实例方法

    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public RelativeLayout getTabBackLayout() {
        return relativeTabBac;
    }


    private HalfFarePresenter halfFarePresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after BaseActivity.onCreate has already bound the views and run every init
        // hook, so it binds the same fields to the same layout a second time.
        ButterKnife.bind(this);
    }

    /**
     * 初始化布局之前的工作，eg.隐藏Actionbar {@code this.getSupportActionBar().hide();}
     */
    @Override
    protected void preInit() {
    }

    /**
     * 初始化data
     */
    @Override
    public void initData(Bundle savedInstanceState) {

        //获取标题
        this.title = intent.getStringExtra("intent_title");

        //标签
        indicatorBase.addView(LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_indicator_custom_tab_half_fare, indicatorBase, false));
        // The tab strip is searched for inside indicatorBase, whose child was just inflated from
        // the half-fare tab layout.
        tabLayout = (CustomTabLayout) indicatorBase.findViewById(R.id.custom_smart_text_tab_half_fare);
        tabLayout.setTextSize(17.0F, 20.0F);
        tabLayout.setScrollOffset(35);

        // These lookups search the whole activity layout, so the ids must exist in
        // activity_half_fare_new.
        currentNumText = (TextView) findViewById(R.id.tv_float_btn_num_current);
        totalNumText = (TextView) findViewById(R.id.tv_float_btn_num_total);
        floatNumLayout = (LinearLayout) findViewById(R.id.linear_float_btn_num);
        toTopLayout = (LinearLayout) findViewById(R.id.linear_float_btn_to_top);
        floatBtnLayout = (RelativeLayout) findViewById(R.id.relative_float_btn);

        //标题
        tvTitle.setText(title);

        linearLeftBack.setOnClickListener(this);


        // halfFarePresenter is set by this point because BaseActivity.onCreate calls initPresenter
        // before initData, and the load starts only once the views above exist.
        halfFarePresenter.loadData();

    }

    @Override
    public void initPresenter() {
        // Passes this activity in as the HalfFareActivityView that the presenter works through.
        this.halfFarePresenter = new HalfFarePresenterImpl(this);
    }

    /**
     * 初始化view结束之后的其他所有工作
     */
    @Override
    protected void afterInit() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_half_fare_new;
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled; clicks from any other view fall through the switch with
        // no effect.
        switch (v.getId()) {

            case R.id.linear_left_back:
                goBack();
                break;
        }
    }

    /**
     * 返回
     */
    public void goBack() {
        finish();
    }
}
