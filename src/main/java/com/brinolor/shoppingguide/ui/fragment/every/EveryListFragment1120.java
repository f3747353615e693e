/*
 * Shows a vertical list of timed flash-sale sessions for one type, with a single banner item above
 * them. inflateView reads the arguments, onCreateView binds the views, and initViews builds the
 * adapter and starts the first loadData. loadData stops the old countdowns and requests the list;
 * formatData then works out each item's seconds until start, gives the list to the adapter,
 * scrolls to the current session using a fresh server time, and starts one countdown per item.
 * Each countdown writes its remaining seconds back into shortDataList by position, and
 * onDestroyView cancels the request and all timers.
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
import com.baidu.mobstat.StatService;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.adapter.RecHalfFareListAdapter1120;
import com.brinolor.shoppingguide.model.EveryRushBannerBean;
import com.brinolor.shoppingguide.model.HalfFareDataBean;
import com.brinolor.shoppingguide.model.response.ResponseHalfFare;
import com.brinolor.shoppingguide.model.response.ResponseServerTime;
import com.brinolor.shoppingguide.network.ApiClient;
import com.brinolor.shoppingguide.network.ApiParams;
import com.brinolor.shoppingguide.ui.fragment.base.BaseFragment;
import com.brinolor.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.brinolor.shoppingguide.util.SpaceItemDecoration;
import com.brinolor.shoppingguide.util.PageNameResolver;
import com.brinolor.shoppingguide.util.timer.ScheduledCountdown;
import com.brinolor.shoppingguide.util.log.Logger;
import com.brinolor.shoppingguide.util.date.DateUtil;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EveryListFragment1120 extends BaseFragment implements OnRefreshListener, OnItemClickListener {

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    private RecHalfFareListAdapter1120 adapter;
    @Bind(R.id.linear_float_rush_to_position)
    LinearLayout linear_float_rush_to_position;

    private LinearLayoutManager layoutManager;

    /**
     * type stays "" unless the "typeString" argument is non-empty; bannerUrl takes the "banner"
     * argument as given.
     */
    private String type = "", bannerUrl = "";
    private List<EveryRushBannerBean> bannerList = new ArrayList<>();
    private List<HalfFareDataBean> halfFareList = new ArrayList<>();
    /**
     * The list the adapter displays; formatData replaces it on each load, and the countdowns index
     * into it by position.
     */
    private List<HalfFareDataBean> shortDataList = new ArrayList<>();

    /**
     * One timer per displayed item, in item order; it is cancelled and replaced on each load and
     * when the view is destroyed.
     */
    List<ScheduledCountdown> countDownTimers = new ArrayList<>();
    boolean hasActiveCountdown = false;//如果有活动的倒计时item就固定滚动到那个位置
    boolean hasScrolledToCurrent = false;//如果没有活动的倒计时新的目标滚动到当前位置，标记此次已经滚动一次
    private Context context;
    private boolean isViewCreated;
    private boolean isDataInitialized;
    /**
     * Holds the list request so that onDestroyView can unsubscribe it.
     */
    private Subscription listSubscription;


    /**
     * inflateView reads both values back under the same keys, "typeString" and "banner".
     */
    public static EveryListFragment1120 newInstance(String type, String banner) {
        EveryListFragment1120 fg = new EveryListFragment1120();
        Bundle args = new Bundle();
        args.putString("typeString", type);
        args.putString("banner", banner);
        fg.setArguments(args);
        return fg;
    }



    @Override
    protected void onUserInvisible() {
        super.onUserInvisible();
        if (hasBeenVisible) {
            StatService.onPageEnd(context.getApplicationContext(), PageNameResolver.resolve("f_half_rush", type));
        }
    }



    @Override
    protected void lazyLoad() {
        // Passes only when inflateView has run and the data flag is still false; initViews sets
        // the flag before it calls here.
        if (!isViewCreated || isDataInitialized) {
            return;
        }

    }


    @Override
    protected void initViews() {
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10010, 8));

        // The banner is adapter position 0, so list item i sits at adapter position i + 1.
        EveryRushBannerBean everyRushBannerBean = new EveryRushBannerBean();//顶部banner用
        everyRushBannerBean.setUrl(bannerUrl);
        bannerList.add(everyRushBannerBean);
        // The adapter starts with the empty shortDataList; formatData later hands it each new list
        // through setData.
        adapter = new RecHalfFareListAdapter1120(getActivity(), bannerList, shortDataList);

        recyclerGoodsList.setAdapter(adapter);
        recyclerGoodsList.addOnScrollListener(new ScrollStateListener());

        isDataInitialized = true;
        lazyLoad();
        // Pull-to-refresh calls onRefresh, which repeats this same loadData.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        loadData();
    }

    @Override
    public void initData() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the three @Bind fields from the returned view through the generated binder.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_every_rush_goods_list, container, false);
        isViewCreated = true;
        String typeStr = getArguments().getString("typeString");
        bannerUrl = getArguments().getString("banner");//顶部广告位
        // A null or empty argument keeps the default empty type, which is still sent as the
        // request's type.
        if (!TextUtils.isEmpty(typeStr)) {
            type = typeStr;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the layout manager, request signing and statistics calls.
        this.context = context;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    /**
     * 获取秒杀数据
     */
    protected void loadData() {
        // Stops the old timers first, so they no longer write into positions of a list that is
        // about to be replaced.
        if (countDownTimers.size() > 0) {
            for (ScheduledCountdown timer : countDownTimers) {
                timer.cancel();
            }
            countDownTimers = new ArrayList<>();
        }
        Map<String, String> tempParam = new HashMap<>();
        // Each parameter is encoded, and the whole map is signed with the context before the
        // request is sent.
        tempParam.put("r", ApiParams.encode("ddq/every"));
        tempParam.put("type", ApiParams.encode(type + ""));
        listSubscription = ApiClient.create("http://api.shopguide.example/")
                .getEveryRush(ApiParams.sign(tempParam, context))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseHalfFare>() {
                    @Override
                    public void call(ResponseHalfFare response) {
                        if (response != null) {
                            // Only status 0 is handled: it stops the refresh indicator, rebuilds
                            // the banner entry and formats the new list.
                            if (response.getStatus() == 0) {
                                mSwipeToLoadLayout.setRefreshing(false);

                                bannerList = new ArrayList<>();
                                EveryRushBannerBean everyRushBannerBean = new EveryRushBannerBean();//顶部banner用
                                everyRushBannerBean.setUrl(bannerUrl);
                                bannerList.add(everyRushBannerBean);
                                halfFareList = response.getData();
                                //处理后台实际返回的数据
                                formatData(halfFareList);
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On a failed request the trace is printed and the refresh indicator
                        // stops; the list shown stays as it was.
                        throwable.printStackTrace();
                        mSwipeToLoadLayout.setRefreshing(false);
                    }
                });

    }

    /**
     * For each item, countTime = start time minus the item's server_time, both in seconds. For
     * example, start 1000 and server_time 400 give 600 seconds to go; a session that has already
     * begun gets a negative value.
     */
    private void formatData(List<HalfFareDataBean> halfFareList) {//将百秒杀列表返回的数据转换，加入服务器和本地计算的时间countTime，之后用于倒计时
        List<HalfFareDataBean> formattedData = new ArrayList<>();
        for (HalfFareDataBean datum : halfFareList) {
            long startTimeLong = DateUtil.toTimestamp(datum.getStart_time());//时间转换为时间戳（秒）
            long serverTimeLong = datum.getServer_time();
            long countTime = startTimeLong - serverTimeLong;
            Logger.log("EveryListFragment1120_formatToShortData--Start_time-->" + datum.getStart_time());
            Logger.log("EveryListFragment1120_formatToShortData--countTime-->" + countTime);
            datum.setCountTime(countTime);
            formattedData.add(datum);
        }
        // Must be assigned before the timers are created, because their onTick writes into
        // shortDataList by index.
        shortDataList = formattedData;
        adapter.setData(shortDataList);
        Logger.log("EveryListFragment1120_formatToShortData-formatData--size->" + shortDataList.size());
        scrollToCurrentItem(shortDataList);//固定滚动到进行中的活动，或者首次加载数据时滚动到当前活动

        // The floating button repeats the scroll against whatever shortDataList holds at click
        // time.
        linear_float_rush_to_position.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollToCurrentItem(shortDataList);
            }
        });
        // Index i is both the timer's position in countDownTimers and the item index its callbacks
        // update.
        for (int i = 0; i < shortDataList.size(); i++) {
            countDownTimers.add(createCountdown(shortDataList.get(i), i));
        }
    }

    /**
     * 滚动到最近的进行中的活动，或者首次加载数据时滚动到当前活动
     */
    private void scrollToCurrentItem(final List<HalfFareDataBean> list) {
        // Hidden while the server time is fetched; updateFloatButton shows it again at the next
        // idle scroll state.
        linear_float_rush_to_position.setVisibility(View.GONE);
        ApiClient.create("http://static.shopguide.example/")
                .getServerTime()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseServerTime>() {
                    @Override
                    public void call(ResponseServerTime responseServerTime) {
                        if (responseServerTime != null && responseServerTime.getStatus() == 0) {
                            // Both flags are reset on each response, so each call chooses its
                            // target afresh.
                            hasActiveCountdown = false;
                            hasScrolledToCurrent = false;
                            // Truncated to whole seconds so it can be compared with the seconds
                            // from DateUtil.toTimestamp.
                            long serverTimeLong = (long) responseServerTime.getData().getTime();//服务器时间
                            Logger.log("EveryListFragment1120_getCurrentPosition_call-serverTimeLong--->" + serverTimeLong);
                            for (int i = 0; i < list.size(); i++) {
                                Logger.log("EveryListFragment1120_getCurrentPosition_call--serverTimeLong-->" + serverTimeLong);
                                long startTime = DateUtil.toTimestamp(list.get(i).getStart_time());//时间转换为时间戳（秒）
                                // Items with between of 3600 or more are skipped. Every started
                                // item (0 < between < 3600) scrolls, so the last one wins. An item
                                // not yet started (between <= 0) scrolls only if nothing has
                                // scrolled before it. Example: server 10000 and starts 9000 then
                                // 12000 give between 1000, so the first item scrolls, then -2000,
                                // which is skipped because a scroll already happened.
                                long between = serverTimeLong - startTime;//如果between<1小时 说明该场计入进行中的活动
                                if (between < 3600) {
                                    Logger.log("EveryListFragment1120_getCurrentPosition_call--getStartTime-->" + startTime);
                                    Logger.log("EveryListFragment1120_getCurrentPosition_call--getFirstItemPosition-->" + i);
                                    if (between > 0) {//有一场已经开始了的活动
                                        hasActiveCountdown = true;//标记成功获取了正在进行中的活动
                                        hasScrolledToCurrent = true;
                                        // scrollToPositionWithOffset puts the target item at the
                                        // top of the list, with no offset.
                                        layoutManager.scrollToPositionWithOffset(i + 1, 0);//i+1是因为第一个item是商家广告
                                    } else {//即将开始
                                        if (!hasActiveCountdown && !hasScrolledToCurrent) {
                                            layoutManager.scrollToPositionWithOffset(i + 1, 0);//首次加载数据，则滚动到当前item
                                            hasScrolledToCurrent = true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On failure nothing scrolls, and the button stays hidden until the next
                        // idle scroll state.
                        Logger.log("EveryListFragment1120_getCurrentPosition_call--HTTP_ERROR-->异常");
                        throwable.printStackTrace();
                    }
                });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Opens the statistics page that onUserInvisible closes, keyed by the same type-specific
        // name.
        StatService.onPageStart(context.getApplicationContext(), PageNameResolver.resolve("f_half_rush", type));
    }

    /**
     * 添加倒计时
     *
     * @param halfFareDataBean 秒杀商品
     */
    private ScheduledCountdown createCountdown(final HalfFareDataBean halfFareDataBean, final int position) {
        // Seconds are converted to milliseconds for the timer; for example, 600 becomes 600000.
        long countTime = halfFareDataBean.getCountTime() * 1000;
        ScheduledCountdown countDownHelper = new ScheduledCountdown(countTime, 10) {
            @Override
            public void onTick(long millisUntilFinished) {//每次倒计时更新剩余时间
                // Converts the milliseconds back to whole seconds (599990 becomes 599) and stores
                // them on the item, so the adapter can redraw all visible countdowns.
                shortDataList.get(position).setCountTime(millisUntilFinished / 1000);
                adapter.refreshCountdown();
            }

            @Override
            public void onFinish() {//倒计时完成调用
                Logger.log("EveryListFragment1120_setCountdownData_onFinish--position-->" + position);
                adapter.invalidateCountTime(position);//首先使该Item倒计时计数是无效的，再调用datasetChanged
                adapter.refreshData();
            }


        };

        countDownHelper.start();
        return countDownHelper;
    }

    /**
     * Only scroll-state changes matter; they drive the floating button's visibility.
     */
    class ScrollStateListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            updateFloatButton(newState);

        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

        }

    }

    /**
     * 更新悬浮窗按钮
     */
    public void updateFloatButton(int newState) {
        Logger.log("EveryListFragment1120_setFloatBtnNumOrToTop---newState->" + newState);
        // The field is null once ButterKnife.unbind has run in onDestroyView.
        if (linear_float_rush_to_position != null) {
            switch (newState) {
                // At rest the button is shown. While dragging or settling it is hidden. Any other
                // state leaves it as it is.
                case RecyclerView.SCROLL_STATE_IDLE:
                    linear_float_rush_to_position.setVisibility(View.VISIBLE);

                    break;
                case RecyclerView.SCROLL_STATE_DRAGGING:
                case RecyclerView.SCROLL_STATE_SETTLING:
                    linear_float_rush_to_position.setVisibility(View.GONE);
                    break;
            }
        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribing stops a late list response from reaching formatData after the views are
        // gone.
        if (listSubscription != null) {
            listSubscription.unsubscribe();
        }
        // Cancelling every timer stops onTick and onFinish from touching the adapter after the
        // view is destroyed.
        for (ScheduledCountdown timer : countDownTimers) {
            timer.cancel();
        }
        countDownTimers = new ArrayList<>();
        // Unbinding comes last and nulls the bound views.
        ButterKnife.unbind(this);
    }

    @Override
    public void onItemClick(int position) {
    }


}
