/*
 * Snap-up screen built on TabPagerActivity, with its tabs loaded through SnapUpPresenter's
 * loadData. The floating position counter and back-to-top views are kept in static fields, so code
 * without a reference to the activity can reach them through the static getters. The statics hold
 * the views of the most recently initialised instance and are cleared only when that same instance
 * is destroyed.
 */
package com.brinolor.shoppingguide.ui.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.presenter.apresenter.SnapUpPresenter;
import com.brinolor.shoppingguide.presenter.apresenter.contract.SnapUpContract;
import com.brinolor.shoppingguide.ui.activity.base.TabPagerActivity;

/**
 * 秒抢（首页导航 SnapUpList）：分类标签 + 每个分类的疯抢榜（SnapUpListFragment）；标题为 intent_title。
 * 悬浮按钮放在静态字段里，列表页通过静态 getter 取用
 */
public class SnapUpNewActivity extends TabPagerActivity {

    /**
     * Set in initData and read through the static getters, which return null before initData and
     * after the owning instance is destroyed.
     */
    private static RelativeLayout floatBtnLayout;
    private static LinearLayout floatNumLayout;
    private static TextView currentNumText;
    private static TextView totalNumText;
    private static LinearLayout toTopLayout;

    private SnapUpContract snapUpPresenter;

    @Override
    public void initData(Bundle savedInstanceState) {
        floatBtnLayout = (RelativeLayout) findViewById(R.id.relative_float_btn);
        floatNumLayout = (LinearLayout) findViewById(R.id.linear_float_btn_num);
        currentNumText = (TextView) findViewById(R.id.tv_float_btn_num_current);
        totalNumText = (TextView) findViewById(R.id.tv_float_btn_num_total);
        toTopLayout = (LinearLayout) findViewById(R.id.linear_float_btn_to_top);
        // The statics are filled before super.initData, so anything the base class starts there
        // already finds them set.
        super.initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the fields only when the statics still point at this instance's view; if a newer
        // instance has overwritten them, its views are left in place. A null field skips the check
        // entirely.
        if (floatBtnLayout != null && floatBtnLayout == findViewById(R.id.relative_float_btn)) {
            floatBtnLayout = null;
            floatNumLayout = null;
            currentNumText = null;
            totalNumText = null;
            toTopLayout = null;
        }
    }

    @Override
    protected void initPresenter() {
        snapUpPresenter = new SnapUpPresenter(this);
    }

    @Override
    protected void loadTabs() {
        snapUpPresenter.loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_snap_up_new;
    }

    /**
     * 悬浮按钮
     */
    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    /**
     * 悬浮"位置/总数"
     */
    public static LinearLayout getFloatNumLayout() {
        return floatNumLayout;
    }

    public static TextView getCurrentNumText() {
        return currentNumText;
    }

    public static TextView getTotalNumText() {
        return totalNumText;
    }

    /**
     * 悬浮回到顶部
     */
    public static LinearLayout getToTopLayout() {
        return toTopLayout;
    }
}
