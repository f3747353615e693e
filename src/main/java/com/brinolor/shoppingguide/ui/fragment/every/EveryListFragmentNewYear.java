/*
 * Shows a list of half-price goods, with one banner row first and a live countdown to each item's
 * start. newInstance stores the type and banner URL as arguments, inflateView reads them, and
 * initViews builds the recycler over bannerList and shortDataList and then calls loadData.
 * loadData cancels old timers and requests the list. formatToShortData then computes each
 * countdown, gives the list to the adapter, scrolls to the nearest start using a separately
 * fetched server time, and starts one timer per item. The timers write into the shared
 * shortDataList and adapter, and they are cancelled on every reload and in onDestroyView before
 * the views are unbound.
 */
package com.brinolor.shoppingguide.ui.fragment.every;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.adapter.RecHalfFareListAdapterNewYear;
import com.brinolor.shoppingguide.model.EveryRushBannerBean;
import com.brinolor.shoppingguide.model.HalfFareDataBean;
import com.brinolor.shoppingguide.model.response.ResponseHalfFare;
import com.brinolor.shoppingguide.model.response.ResponseServerTime;
import com.brinolor.shoppingguide.network.ApiClient;
import com.brinolor.shoppingguide.network.ApiParams;
import com.brinolor.shoppingguide.ui.fragment.base.BaseFragment;
import com.brinolor.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.brinolor.shoppingguide.util.timer.ScheduledCountdown;
import com.brinolor.shoppingguide.util.SpaceItemDecoration;
import com.brinolor.shoppingguide.util.date.DateUtil;
import com.brinolor.shoppingguide.util.log.Logger;

import rx.schedulers.Schedulers;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @describe 半价抢好货商品列表页面
 */
public class EveryListFragmentNewYear extends BaseFragment implements OnRefreshListener, OnItemClickListener {

    /**
     * Shared by initViews, the response handlers and every countdown timer, which redraw through
     * it.
     */
    private RecHalfFareListAdapterNewYear adapter;
    private LinearLayoutManager layoutManager;

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.linear_float_rush_to_position)
    LinearLayout linear_float_rush_to_position;

    /**
     * Stays empty when the argument is missing or empty, and is sent as the "type" request
     * parameter.
     */
    private String typeString = "";
    private String bannerUrl = "";

    private List<EveryRushBannerBean> bannerList = new ArrayList<>();
    private List<HalfFareDataBean> fareData = new ArrayList<>();
    private List<HalfFareDataBean> shortDataList = new ArrayList<>();

    /**
     * 展示的所有商品的倒计时列表
     * 用于重新加载数据时停止旧的倒计时
     */
    List<ScheduledCountdown> countDownTimers = new ArrayList<>();

    // 有商品开抢不足一小时时为true
    boolean hasNearStart = false;
    // 是否已滚动到目标位置
    boolean hasScrolledToStart = false;

    /**
     * Set in onAttach; it is used for the layout manager and for signing requests, so both depend
     * on the fragment being attached.
     */
    private Context mContext;
    private boolean isPrepared;
    private boolean isLoadedData;

    /**
     * 静态方法给类传递参数
     */
    public static EveryListFragmentNewYear newInstance(String mTypeString, String mBannerUrl) {

        // These keys must match the ones inflateView reads back.
        Bundle bundle = new Bundle();
        bundle.putString("typeString", mTypeString);
        bundle.putString("banner", mBannerUrl);

        EveryListFragmentNewYear fragment = new EveryListFragmentNewYear();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);

    }

    /**
     * 加载布局并读取Bundle中的参数
     */
    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_every_rush_goods_list_new_year, container, false);
        // Assumes the fragment was built through newInstance; without arguments, getArguments()
        // returns null.
        String type = getArguments().getString("typeString");
        bannerUrl = getArguments().getString("banner");

        if(!TextUtils.isEmpty(type)){
            typeString = type;

        }
    }

    @Override
    protected void initData() {
        if (visibleToUser) {
        }
    }

    @Override
    protected void lazyLoad() {
        if (isPrepared && !isLoadedData) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The @Bind fields are only populated after this call, using the view returned by the base
        // class.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initViews() {

        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10010, 8));

        // Creates the banner row before any data arrives so the list shows it at position 0. The
        // adapter keeps references to bannerList and shortDataList.
        EveryRushBannerBean everyRushBannerBean = new EveryRushBannerBean();
        everyRushBannerBean.setUrl(bannerUrl);
        bannerList.add(everyRushBannerBean);

        adapter = new RecHalfFareListAdapterNewYear(getActivity(), bannerList, shortDataList);

        recyclerGoodsList.setAdapter(adapter);

        recyclerGoodsList.addOnScrollListener(new ScrollStateListener());

        // This is set before lazyLoad, so the condition in lazyLoad is already false when it runs
        // here.
        isLoadedData = true;

        lazyLoad();
        // Pull-to-refresh calls onRefresh, which re-runs loadData.
        mSwipeToLoadLayout.setOnRefreshListener(this);

        loadData();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;

    }

    @Override
    public void onItemClick(int position) {
    }

    /**
     * 获取商品列表数据
     */
    protected void loadData() {

        // Stops the previous timers so they no longer write countdowns into the old list or redraw
        // positions that are about to be replaced.
        if (countDownTimers.size() > 0) {
            for (ScheduledCountdown countDownHelper :
                    countDownTimers) {
                countDownHelper.cancel();
            }
            countDownTimers = new ArrayList<>();
        }

        Map<String, String> map = new HashMap<>();

        // Both parameters are encoded, and the whole map is signed with the context before the
        // request.
        map.put("r", ApiParams.encode("ddq/every"));
        map.put("type", ApiParams.encode("" + typeString));

        ApiClient.create("http://mapi.dataoke.com/")
                .getEveryRush(ApiParams.sign(map, mContext))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseHalfFare>() {
                    @Override
                    public void call(ResponseHalfFare responseHalfFare) {

                        // After onDestroyView, unbind has nulled this field, so a response that
                        // arrives late is dropped instead of touching dead views.
                        if (mSwipeToLoadLayout == null) {
                            return;
                        }

                        if (responseHalfFare != null && responseHalfFare.getStatus() == 0) {

                            // The indicator is stopped and the list rebuilt only for a non-null
                            // response with status 0.
                            mSwipeToLoadLayout.setRefreshing(false);

                            bannerList = new ArrayList<>();//每次初始化

                            EveryRushBannerBean everyRushBannerBean = new EveryRushBannerBean();
                            everyRushBannerBean.setUrl(bannerUrl);
                            bannerList.add(everyRushBannerBean);

                            fareData = responseHalfFare.getData();

                            formatToShortData(fareData);

                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On failure only the refresh indicator stops; the previously shown list
                        // and its timers stay in place.
                        throwable.printStackTrace();
                        if (mSwipeToLoadLayout != null) {
                            mSwipeToLoadLayout.setRefreshing(false);
                        }

                    }
                });

    }


    /**
     * 为商品创建并启动倒计时
     */
    private ScheduledCountdown createCountDown(HalfFareDataBean data, final int position) {
        // The item's count time is in seconds and the timer runs in milliseconds; for example, 90
        // becomes 90000.
        long countTime = 1000L * data.getCountTime();
        ScheduledCountdown countDownHelper = new ScheduledCountdown(countTime, 10L) {
            @Override
            public void onFinish() {

                Logger.debug("EveryListFragmentNewYear_setCountdownData_onFinish--position-->" + position);
                // Called when the timer runs out. The position passed is the item's index in
                // shortDataList.
                adapter.invalidateCountTime(position);

                adapter.refreshList();

            }

            @Override
            public void onTick(long millisUntilFinished) {

                // Converts the remaining time back to whole seconds, so 45500 ms becomes 45. It
                // then stores the value on the item so the adapter's countdown redraw shows it.
                shortDataList.get(position).setCountTime(millisUntilFinished / 1000L);

                adapter.refreshCountdown();

            }
        };

        // The timer starts immediately, and the caller keeps it in countDownTimers so it can be
        // cancelled later.
        countDownHelper.start();
        return countDownHelper;
    }

    /**
     * 计算每条商品的倒计时
     *
     * @param fareData
     */
    private void formatToShortData(List<HalfFareDataBean> fareData) {

        List<HalfFareDataBean> formatData = new ArrayList<>();

        // 将抢购时间转化成时间戳，除去服务器时间，获取倒计时需要设定的时间
        long currentTime;
        for (HalfFareDataBean dataBean : fareData) {

            // The countdown is the start timestamp minus the server time carried by the same item.
            currentTime = DateUtil.toTimestamp(dataBean.getStart_time()) - dataBean.getServer_time();
            Logger.debug("EveryListFragmentNewYear_formatToShortData--Start_time-->" + dataBean.getStart_time());
            Logger.debug("EveryListFragmentNewYear_formatToShortData--countTime-->" + currentTime);

            dataBean.setCountTime(currentTime);

            formatData.add(dataBean);

        }


        // The field now points at the new list, which the adapter and the click listener below
        // read.
        shortDataList = formatData;
        adapter.setData(shortDataList);
        Logger.debug("EveryListFragmentNewYear_formatToShortData--formatData-size->" + shortDataList.size());

        // The scroll runs before the timers start and depends on its own server-time request.
        scrollToCurrentPosition(shortDataList);

        //滑动到当前位置
        linear_float_rush_to_position.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                scrollToCurrentPosition(shortDataList);
            }
        });

        //倒计时设置
        for (int i = 0; i < shortDataList.size(); i++) {

            // Index i is the item's position in shortDataList and is captured by that item's
            // timer.
            countDownTimers.add(createCountDown(shortDataList.get(i), i));
        }


    }

    /**
     * 根据服务器当前时间定位到最近开抢的商品
     * <p>
     * 列表第一项为banner，因此商品position需要+1
     */
    private void scrollToCurrentPosition(final List<HalfFareDataBean> shortList) {


        // The button stays hidden while positioning; updateFloatButton shows it again on the next
        // idle scroll state.
        linear_float_rush_to_position.setVisibility(View.GONE);
        //获取服务器当前时间戳
        ApiClient.create("http://cmsstatic.dataoke.com/")
                .getServerTime()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseServerTime>() {
                    @Override
                    public void call(ResponseServerTime responseServerTime) {
                        if (responseServerTime != null && responseServerTime.getStatus() == 0) {

                            // The flags are reset for each response so that an earlier positioning
                            // run cannot suppress this one.
                            hasNearStart = false;
                            hasScrolledToStart = false;

                            long serverTimeLong = (long) responseServerTime.getData().getTime();
                            Logger.debug("EveryListFragmentNewYear_getCurrentPosition_call--serverTimeLong-->" + serverTimeLong);

                            for (int i = 0; i < shortList.size(); i++) {

                                HalfFareDataBean halfFareDataBean = shortList.get(i);

                                long item_start_time = DateUtil.toTimestamp(halfFareDataBean.getStart_time());

                                // A positive difference means the item's start time is before the
                                // server time; zero or negative means it has not started yet.
                                long currentTime = serverTimeLong - item_start_time;
                                // 只处理开抢不足一小时或尚未开抢的商品
                                if (currentTime < 3600) {


                                    Logger.debug("EveryListFragmentNewYear_getCurrentPosition_call--startTime-->" + item_start_time);
                                    Logger.debug("EveryListFragmentNewYear_getCurrentPosition_call--position-->" + i);

                                    // The last qualifying started item wins, even over an earlier
                                    // not-started one. For example, with differences [7200, 1800,
                                    // 600, -300], items 1 and 2 both scroll and item 2 ends up at
                                    // position 3. Item 3 is skipped because hasNearStart is set.
                                    if (currentTime > 0) {//已开抢不足一小时的商品
                                        hasNearStart = true;
                                        hasScrolledToStart = true;
                                        layoutManager.scrollToPositionWithOffset(i + 1, 0);
                                    } else {//尚未开抢 仅在未定位时定位到第一个
                                        // When no started item qualifies, only the first
                                        // not-started item in list order is used.
                                        if (!hasNearStart && !hasScrolledToStart) {
                                            layoutManager.scrollToPositionWithOffset(i + 1, 0);
                                            hasScrolledToStart = true;
                                        }
                                    }

                                }

                            }

                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                        // On failure the list is not repositioned, and the button stays hidden
                        // until the next scroll-state change.
                        Logger.debug("EveryListFragmentNewYear_call--HTTP_ERROR-->" + "异常");
                        throwable.printStackTrace();

                    }
                });
    }

    /**
     * 根据滑动状态显示或隐藏定位按钮
     */
    class ScrollStateListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Every scroll-state change decides whether the locate button is visible.
            updateFloatButton(newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

        }
    }

    /**
     * @param mScrollState 滑动状态
     */
    public void updateFloatButton(int mScrollState) {
        Logger.debug("EveryListFragmentNewYear_setFloatBtnNumOrToTop-newState--->" + mScrollState);
        if (linear_float_rush_to_position != null) {
            // The button shows only while the list is at rest and hides during dragging or
            // settling.
            if (mScrollState == RecyclerView.SCROLL_STATE_IDLE) {
                linear_float_rush_to_position.setVisibility(View.VISIBLE);
            } else {
                linear_float_rush_to_position.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 解除视图绑定
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Stops every timer so none keeps ticking into the adapter after the view is gone.
        for (ScheduledCountdown countDownHelper : countDownTimers) {
            countDownHelper.cancel();
        }
        countDownTimers = new ArrayList<>();

        // Unbinding nulls the bound fields, which is what the null checks in the network callbacks
        // test.
        ButterKnife.unbind(this);

    }


    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        // A refresh repeats the full load, including cancelling the timers and repositioning the
        // list.
        loadData();
    }

    @Override
    public void onUserInvisible() {

    }


    @Override
    public void onResume() {
        super.onResume();

    }
}
