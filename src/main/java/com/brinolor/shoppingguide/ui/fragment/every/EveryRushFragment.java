/*
 * Hosts a two-page ViewPager for a limited-time sale screen: page 0 holds the in-progress goods
 * list and page 1 the upcoming list. Two header tabs mirror the selected page through their
 * height, background, icon and text colour. inflateView inflates the layout and stores the pager,
 * cut line and refresh layout in static fields, and onCreateView binds the annotated header views.
 * initViews needs both to have run: it builds the pages and wires tab clicks, page changes and
 * pull-to-refresh. The static fields let the child list fragments reach the pager and refresh
 * layout directly. lazyLoad and onUserInvisible open and close the page statistics.
 */
package com.brinolor.shoppingguide.ui.fragment.every;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.GuideApplication;
import com.brinolor.shoppingguide.adapter.BaseChildFragmentAdapter;
import com.brinolor.shoppingguide.ui.fragment.NineNineListFragment;
import com.brinolor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.brinolor.shoppingguide.ui.fragment.base.BaseFragment;
import com.brinolor.shoppingguide.util.display.DensityUtil;
import com.brinolor.shoppingguide.util.log.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 限时抢
 */
public final class EveryRushFragment extends BaseFragment implements View.OnClickListener, OnRefreshListener {
    /**
     * Shared flag, readable from any class. lazyLoad sets it to true, and onUserInvisible sets it
     * to false only once the page has been shown.
     */
    public static boolean isVisible = false;
    /**
     * Static so that EveryRushListIngFragment1120 can read the cut line's screen position and
     * toggle refreshing. Both fields are set in inflateView, so each newly inflated instance
     * overwrites them.
     */
    protected static View viewCutLine;
    protected static SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.iv_every_rushing_banner)
    ImageView iv_every_rushing_banner;
    @Bind(R.id.linear_rushing_base)
    LinearLayout linear_rushing_base;
    @Bind(R.id.iv_rushing_icon)
    ImageView iv_rushing_icon;
    @Bind(R.id.tv_rushing_title)
    TextView tv_rushing_title;
    @Bind(R.id.linear_to_rush_base)
    LinearLayout linear_to_rush_base;
    @Bind(R.id.iv_to_rush_icon)
    ImageView iv_to_rush_icon;
    @Bind(R.id.tv_to_rush_title)
    TextView tv_to_rush_title;
    /**
     * 控件
     */
    static ViewPager viewPager;
    /**
     * 选项卡标题名
     */
    private String[] tabNames;
    /**
     * 子界面列表
     */
    private List<BaseChildFragment> childFragments = new ArrayList<>();
    /**
     * Pairs the tab names with childFragments and is set on the pager in initViews.
     */
    private BaseChildFragmentAdapter pagerAdapter;
    /**
     * Image address from the "banner" argument, read in inflateView and loaded into the banner
     * view by initViews.
     */
    private String bannerUrl;
    /**
     * Activity captured in inflateView; the tab styling methods use its application context to
     * convert dip heights to pixels.
     */
    private android.app.Activity context;

    /**
     * 选择进行中
     */
    private void selectRushingTab() {
        //背景
        linear_rushing_base.setBackgroundResource(R.drawable.shape_radius_top_right_left_selected);
        // The selected tab is raised to 40dp and the other lowered to 35dp, so the pair differ by
        // 5dp. Each height is changed on the existing LayoutParams and set back so that a new
        // layout is triggered. The cast requires both tabs to sit in a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linear_rushing_base.getLayoutParams();
        layoutParams.height = DensityUtil.dip2px(context.getApplicationContext(), 40.0);
        linear_rushing_base.setLayoutParams(layoutParams);

        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) linear_to_rush_base.getLayoutParams();
        layoutParams1.height = DensityUtil.dip2px(context.getApplicationContext(), 35.0);
        linear_to_rush_base.setLayoutParams(layoutParams1);
        linear_to_rush_base.setBackgroundResource(R.drawable.shape_radius_top_right_left_normal);
        //图标
        iv_rushing_icon.setBackgroundResource(R.drawable.icon_every_tab_top_hot_selected);
        iv_to_rush_icon.setBackgroundResource(R.drawable.icon_every_tab_top_watch_normal);
        //标题颜色
        tv_rushing_title.setTextColor(getResources().getColor(R.color.color_tab_every_top_selected));
        tv_to_rush_title.setTextColor(getResources().getColor(R.color.color_tab_every_top_normal));
    }

    /**
     * 选择即将开抢
     */
    private void selectToRushTab() {
        // Mirror of selectRushingTab, with the same heights, backgrounds, icons and colours and
        // the roles swapped. Either method therefore fully restyles both tabs, whatever state they
        // were in.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linear_rushing_base.getLayoutParams();
        layoutParams.height = DensityUtil.dip2px(context.getApplicationContext(), 35.0);
        linear_rushing_base.setLayoutParams(layoutParams);

        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) linear_to_rush_base.getLayoutParams();
        layoutParams1.height = DensityUtil.dip2px(context.getApplicationContext(), 40.0);
        linear_to_rush_base.setLayoutParams(layoutParams1);

        linear_rushing_base.setBackgroundResource(R.drawable.shape_radius_top_right_left_normal);
        linear_to_rush_base.setBackgroundResource(R.drawable.shape_radius_top_right_left_selected);
        //图标
        iv_to_rush_icon.setBackgroundResource(R.drawable.icon_every_tab_top_watch_selected);
        iv_rushing_icon.setBackgroundResource(R.drawable.icon_every_tab_top_hot_normal);
        //标题颜色
        tv_rushing_title.setTextColor(getResources().getColor(R.color.color_tab_every_top_normal));
        tv_to_rush_title.setTextColor(getResources().getColor(R.color.color_tab_every_top_selected));
    }

    @Override
    protected void onUserInvisible() {
        super.onUserInvisible();
        // Only when hasBeenVisible is set does this clear isVisible and end the statistics page
        // that lazyLoad started.
        if (hasBeenVisible) {
            Logger.debug("EveryRushFragment_onInvisible--END-->限时抢");
            isVisible = false;
            StatService.onPageEnd(context.getApplicationContext(), "每日半价-限时抢");
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * 初始化数据
     */
    @Override
    protected void initViews() {
        // Refresh starts disabled; the scroll listener of the in-progress list turns it on only
        // when that list is near the top.
        swipeToLoadLayout.setRefreshEnabled(false);
        //动态获取标题 : "选项卡标题名"
        tabNames = getResources().getStringArray(R.array.nine_nine_tab_name);

        // Order matters: index 0 must be the in-progress list and index 1 the upcoming list,
        // matching the position checks in onPageSelected, selectTab and onRefresh.
        childFragments.add(EveryRushListIngFragment1120.newInstance("1"));
        childFragments.add(EveryRushListReadyFragment1120.newInstance("2"));

        pagerAdapter = new BaseChildFragmentAdapter(getChildFragmentManager(), context);
        pagerAdapter.setData(Arrays.asList(tabNames), childFragments);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 2 keeps both pages alive, so the in-progress list and its countdowns survive
        // a swipe to page 1.
        viewPager.setOffscreenPageLimit(2);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Any position other than 0 is treated as the upcoming tab, which keeps the header
                // in step with swipes.
                if (position == 0) {
                    selectRushingTab();
                } else {
                    selectToRushTab();
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });

        linear_to_rush_base.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                selectTab(1);
            }
        });

        linear_rushing_base.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(0);
            }
        });
        // selectTab styles the header itself instead of relying on onPageSelected, so the initial
        // state is set even when the pager is already on page 0.
        selectTab(0);

        Glide.with(getActivity())
                .load(bannerUrl)
                .into(iv_every_rushing_banner);

        // This fragment receives pull-to-refresh events, and onRefresh forwards each one to the
        // current page.
        swipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void loadData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the header fields to the view returned by the base class; onDestroyView unbinds
        // them.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Moves the pager and restyles the header directly. When the page actually changes,
     * onPageSelected applies the same styling a second time.
     */
    private void selectTab(int position) {
        viewPager.setCurrentItem(position);
        if (position == 0) {
            selectRushingTab();
        } else {
            selectToRushTab();
        }
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Marks the page visible, starts the statistics page that onUserInvisible ends, and
        // notifies NineNineListFragment.
        isVisible = true;
        Logger.debug("EveryRushFragment_onVisible---START->限时抢");
        StatService.onPageStart(GuideApplication.getContext(), "每日半价-限时抢");
        NineNineListFragment.onEveryRushVisible();
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 导入布局
        rootView = inflater.inflate(R.layout.fragment_every_rushing, container, false);
        context = getActivity();
        // These static fields are what child fragments and setCurrentPage reach.
        viewPager = (ViewPager) rootView.findViewById(R.id.vp_every_rushing);
        viewCutLine = rootView.findViewById(R.id.view_cut_line);
        swipeToLoadLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.swipeToLoadLayout);
        // Requires the arguments Bundle that newInstance sets.
        bannerUrl = getArguments().getString("banner");
    }

    @Override
    public void onRefresh() {
        // Page 0 requests a relayout of the in-progress list and reruns its initData, which
        // rebuilds the adapter and refetches the goods. Page 1 calls the static refresh of the
        // upcoming list. Any other position does nothing.
        switch (viewPager.getCurrentItem()) {
            case 0:
                childFragments.get(viewPager.getCurrentItem()).getView()
                        .requestLayout();
                ((EveryRushListIngFragment1120) childFragments.get(viewPager.getCurrentItem())).initData();
                break;
            case 1:
                EveryRushListReadyFragment1120.refresh();
                break;
            default:
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.debug("EveryRushFragment_onStart---->限时抢");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the header fields bound in onCreateView.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.debug("EveryRushFragment_onResume---->限时抢");
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.debug("EveryRushFragment_onPause---->限时抢");
    }


    /**
     * Stores a tag and the banner address; of these, this class reads only "banner", in
     * inflateView.
     */
    public static EveryRushFragment newInstance(String tag, String bannerUrl) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        args.putString("banner", bannerUrl);
        EveryRushFragment fragment = new EveryRushFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Static entry that EveryRushListIngFragment1120 uses to switch to page 1 when it has no
     * goods. It moves whichever pager was inflated last, and onPageSelected then restyles the
     * header.
     */
    public static void setCurrentPage(int index) {
        viewPager.setCurrentItem(index);
    }

}
