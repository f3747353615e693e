/*
 * Shows two list pages under a custom tab strip and tracks whether this page is on screen.
 * inflateView inflates the layout and stores its floating-button views in static fields, which
 * other classes read through the static getters. initData inflates the tab indicator into the tab
 * container, keeps its CustomTabLayout, marks the fragment initialized and calls loadData.
 * loadData builds the tabs and pager adapter through initTabs once the fragment is visible and
 * initialized and the pager has no adapter yet. lazyLoad and onUserInvisible set the static
 * visible flag, send page statistics and write log lines.
 */
package com.brinolor.shoppingguide.ui.fragment.index;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.adapter.BaseChildFragmentAdapter;
import com.brinolor.shoppingguide.ui.fragment.NineNineListFragment;
import com.brinolor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.brinolor.shoppingguide.ui.fragment.base.BaseFragment;
import com.brinolor.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.brinolor.shoppingguide.ui.widget.tablayout.TabItem;
import com.brinolor.shoppingguide.util.log.Logger;
import com.xckj.stat.sdk.agent.StatAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 首页 九块九
 */

public class IndexNineNineFragment
        extends BaseFragment
        implements View.OnClickListener {

    private static TextView tvFloatBtnNumCurrent;
    private static TextView tvFloatBtnNumTotal;
    private static LinearLayout linearFloatBtnNum;
    private static LinearLayout linearFloatBtnToTop;
    private static RelativeLayout relativeFloatBtn;

    private CustomTabLayout tabLayout;

    /**
     * Shared by all instances. lazyLoad sets it to true, and onUserInvisible sets it to false, but
     * only when hasBeenVisible is set.
     */
    public static boolean visible = false;

    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.view_cut_line)
    View viewCutLine;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    private String[] tabNames;
    private List<TabItem> tabItems = new ArrayList<>();

    private BaseChildFragmentAdapter adapter;

    private List<BaseChildFragment> fragments = new ArrayList<>();



    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static TextView getTvFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    public static TextView getTvFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }


    private void initTabs() {
        // The array must hold at least two names because indexes 0 and 1 are read below; fewer
        // throws ArrayIndexOutOfBoundsException. Both lists are cleared first so that a repeat
        // call does not append duplicate pages or tab items.
        tabNames = getResources().getStringArray(R.array.nine_nine_tab_name);

        fragments.clear();
        tabItems.clear();
        fragments.add(NineNineListFragment.newInstance(tabNames[0]));
        fragments.add(NineNineListFragment.newInstance(tabNames[1]));

        adapter = new BaseChildFragmentAdapter(getChildFragmentManager(), activity);
        List<String> titles = Arrays.asList(tabNames);
        adapter.setData(titles, fragments);
        viewpager.setAdapter(adapter);

        // Builds one TabItem per title in array order, so tab positions line up with the adapter's
        // titles.
        for (String title : titles) {
            TabItem abstractTabItem = new TabItem();
            abstractTabItem.setTitle(title);
            tabItems.add(abstractTabItem);
        }

        tabLayout.setViewPager(viewpager, tabItems);

        // A limit of 2 keeps up to two pages on each side of the current one, so with two tabs
        // neither list fragment is torn down when the user switches tabs.
        viewpager.setOffscreenPageLimit(2);
    }

    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        // Returns true for every key code except KEYCODE_BACK.
        return keyCode != KeyEvent.KEYCODE_BACK;
    }


    public static IndexNineNineFragment newInstance(String tag) {
        Bundle args = new Bundle();
        // setArguments has to be called before the fragment is attached; the tag travels in the
        // bundle under the key "tag".
        args.putString("tag", tag);
        IndexNineNineFragment fragment = new IndexNineNineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onUserInvisible() {
        super.onUserInvisible();
        if (hasBeenVisible) {
            StatAgent.onPageEnd();
            Logger.log("IndexNineNineFragment_onInvisible---END->tab_nine");
            visible = false;
        }
    }

    @Override
    protected void loadData() {
        // The null-adapter check limits initTabs to one run per pager, because initTabs itself
        // sets the adapter. When initData calls this while visibleToUser is false, nothing is
        // built yet.
        if (visibleToUser && initialized && viewpager.getAdapter() == null) {
            initTabs();
        }
    }

    @Override
    protected void initData() {
        tab.addView(LayoutInflater.from(getActivity())
                .inflate(R.layout.layout_indicator_tab_nine, tab, false));
        // The tab layout only exists after the indicator has been inflated into tab, so tab must
        // already be bound when initData runs.
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        tabLayout.setTextSize(15.0F, 15.0F);
        // initialized is set just before loadData so that the check there can pass on this call.
        initialized = true;
        loadData();
    }

    @Override
    public void initViews() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        visible = true;
        StatAgent.onPageStart(this.getClass().getSimpleName() + "_九块九");
        Logger.log("IndexNineNineFragment_onVisible--START-->tab_nine");
        Logger.log("STAT_LOG_TAG-->");
        NineNineListFragment.onParentVisible();
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_nine_nine,
                container, false);
        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);

        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets tab, viewCutLine, linearTab and viewpager to null. The static
        // float-button fields keep pointing at the old views until the next inflateView replaces
        // them.
        ButterKnife.unbind(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.log("IndexNineNineFragment_onStart---->tab_nine");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.log("IndexNineNineFragment_onPause---->tab_nine");

    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.log("IndexNineNineFragment_onResume---->tab_nine");

    }
}
