/*
 * Shows a list of upcoming rush-buy items inside a pull-to-refresh layout owned by
 * EveryRushFragment, and gives each item a live countdown. requestRounds cancels running timers
 * and sends a signed request on an IO thread. On the main thread it hands a successful result to
 * formatToShortData, which computes each item's remaining time, gives the list to the adapter and
 * starts one countdown per item. The timers write the remaining seconds back into the beans and
 * ask the adapter to redraw. The scroll listener turns pull-to-refresh on only near the top, and
 * onDestroyView cancels the timers and the pending request.
 */
package com.brinolor.shoppingguide.ui.fragment.every;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.adapter.RecHalfFareReadyListAdapter1120;
import com.brinolor.shoppingguide.model.HalfFareDataBean;
import com.brinolor.shoppingguide.model.response.ResponseHalfFare;
import com.brinolor.shoppingguide.network.ApiClient;
import com.brinolor.shoppingguide.network.ApiParams;
import com.brinolor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.brinolor.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.brinolor.shoppingguide.util.timer.ScheduledCountdown;
import com.brinolor.shoppingguide.util.SpaceItemDecoration;
import com.brinolor.shoppingguide.util.display.DensityUtil;
import com.brinolor.shoppingguide.util.log.Logger;
import com.brinolor.shoppingguide.util.date.DateUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscription;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class EveryRushListReadyFragment1120 extends BaseChildFragment implements OnItemClickListener {

    /**
     * Views, adapter, data and timers are static, so the static refresh() can reach them and every
     * instance shares one set; inflateView and initViews overwrite them for the newest view.
     */
    static LinearLayout floatTopLayout;
    static BetterRecyclerView recyclerView;
    protected static View fragmentView;

    private static RecHalfFareReadyListAdapter1120 adapter;
    private static List<HalfFareDataBean> dataList = new ArrayList<>();
    private static List<HalfFareDataBean> shortDataList = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    static List<ScheduledCountdown> countDownTimers = new ArrayList<>();
    private static Context context;
    private boolean isLazyLoaded;
    private boolean isVisibleToUser;
    private boolean isViewInited;
    private static long scrollOffset = 0;
    private static Subscription roundsSubscription;

    /**
     * Lets callers refresh without an instance, but it needs context and adapter already set by
     * onAttach and initViews.
     */
    public static void refresh() {
        relayoutRootView();
        requestRounds();
    }

    //布局的修改需要调用
    private void relayoutContentView() {
        if (getView() != null) {
            getView().requestLayout();
        }
    }

    /**
     * 数据请求
     */
    private static void requestRounds() {
        scrollOffset = 0;
        // Old timers are cancelled before new data arrives, otherwise they would keep writing by
        // index into a list that is about to be replaced.
        if (countDownTimers.size() > 0) {
            for (ScheduledCountdown countDownTimer : countDownTimers) {
                countDownTimer.cancel();
            }
            countDownTimers = new ArrayList<>();
        }

        Map<String, Object> map = new HashMap<>();
        map.put("r", ApiParams.encode("ddq/every"));
        map.put("rob", ApiParams.encode("2"));
        map.put("type", ApiParams.encode("1"));

        // Subscribing on Schedulers.io and observing on the main thread lets the callbacks touch
        // the adapter and the refresh layout; the subscription is kept so onDestroyView can cancel
        // it.
        roundsSubscription = ApiClient.create(
                "http://api.shop.example/").getEveryRush(ApiParams.sign(map, context))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResponseHalfFare>() {
            @Override
            public void call(ResponseHalfFare responseHalfFare) {
                // A null response leaves the refresh spinner running; any non-null response stops
                // it, but only status 0 replaces the list.
                if (responseHalfFare != null) {
                    EveryRushFragment.swipeToLoadLayout.setRefreshing(false);
                    if (responseHalfFare.getStatus() == 0) {
                        dataList = responseHalfFare.getData();
                        EveryRushListReadyFragment1120.formatToShortData(dataList);
                    }
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // On failure the list keeps its old items, whose timers were already cancelled at
                // the start of requestRounds.
                EveryRushFragment.swipeToLoadLayout.setRefreshing(false);
                throwable.printStackTrace();
            }
        });
    }

    /**
     * 封装一个CountDown返回
     */
    private static ScheduledCountdown createCountDown(HalfFareDataBean model, final int position) {
        // getCountTime is taken as seconds, so a count time of 60 gives a 60000 ms countdown.
        long l = 1000 * model.getCountTime();
        ScheduledCountdown countDownTimer = new ScheduledCountdown(l, 10) {
            @Override
            public void onTick(long millisUntilFinished) {
                // position indexes shortDataList when the timer is made but is written into
                // dataList here; both hold the same beans in the same order, because
                // formatToShortData copies dataList one by one. With 59990 ms left, the bean gets
                // 59.
                dataList.get(position).setCountTime(millisUntilFinished / 1000);
                adapter.refreshCountdowns();
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the adapter marks this row expired and redraws the
                // whole list.
                adapter.expireItem(position);
                adapter.refreshList();
            }
        };
        countDownTimer.start();
        return countDownTimer;
    }

    public static void relayoutRootView() {
        if (fragmentView != null) {
            fragmentView.requestLayout();
        }
    }

    public static EveryRushListReadyFragment1120 newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("typeString", type);
        EveryRushListReadyFragment1120 fragment = new EveryRushListReadyFragment1120();
        fragment.setArguments(args);
        return fragment;

    }

    /**
     * 当滚动时调用
     */
    private void updateFloatTop(long offset) {
        //悬浮头
        if (floatTopLayout != null) {
            // The offset is not used: the floating header is hidden on every scroll.
            floatTopLayout.setVisibility(View.GONE);
        }
    }

    private static void formatToShortData(List<HalfFareDataBean> data) {
        List<HalfFareDataBean> list = new ArrayList<>();
        for (HalfFareDataBean beanPanice :
                data) {
            // Remaining time is the start time as a timestamp minus the server's time, so a start
            // of 1000 against a server time of 940 gives 60, which createCountDown reads as 60
            // seconds.
            long countTime = DateUtil.toTimestamp(beanPanice.getStart_time()) - beanPanice.getServer_time();
            Logger.debug("EveryRushListReadyFragment1120_formatToShortData-Start_time--->" + beanPanice.getStart_time());
            Logger.debug("EveryRushListReadyFragment1120_formatToShortData-countTime--->" + countTime);
            beanPanice.setCountTime(countTime);

            list.add(beanPanice);
        }

        // The adapter gets the new list before any timer starts, so each tick finds a row at its
        // position.
        shortDataList = list;
        adapter.setData(shortDataList);
        for (int i = 0; i < shortDataList.size(); i++) {
            HalfFareDataBean model = shortDataList.get(i);
            // Timer i drives row i, and the list is kept so requestRounds and onDestroyView can
            // cancel every timer.
            countDownTimers.add(createCountDown(model, i));
        }
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();

        if (isLazyLoaded) {

        }

    }

    public void onRefresh() {
        requestRounds();
    }

    @Override
    protected void loadData() {
        if (isVisibleToUser && !isViewInited) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, v);
        fragmentView = getView();
        return v;
    }

    @Override
    public void onItemClick(int position) {

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored statically because the static requestRounds needs a context to sign the request.
        EveryRushListReadyFragment1120.context = context;
    }

    @Override
    protected void initViews() {
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpaceItemDecoration(10010, 8));
        // The adapter must exist before requestRounds below, since formatToShortData calls
        // adapter.setData.
        adapter = new RecHalfFareReadyListAdapter1120(getActivity(), shortDataList);
        recyclerView.setAdapter(adapter);
        //recyclerView 滑动监听
        recyclerView.addOnScrollListener(new ScrollListener());

        //加载完毕设置
        isViewInited = true;
        loadData();
        //SwipeToLoadLayout设置
        EveryRushFragment.swipeToLoadLayout.setDebug(true);

        requestRounds();

    }

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        relayoutContentView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // By now getView() returns the view built in onCreateView, so relayoutRootView has a real
        // view to relayout.
        fragmentView = getView();

    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_every_rush_ready_goods_list, container, false);
        recyclerView = (BetterRecyclerView) rootView.findViewById(R.id.recycler_every_rush_ready);
        floatTopLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_rush_to_top);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling the timers and the pending request here stops callbacks from touching the
        // adapter or the refresh layout after the view is gone.
        for (ScheduledCountdown countDownTimer : countDownTimers) {
            countDownTimer.cancel();
        }
        countDownTimers = new ArrayList<>();
        if (roundsSubscription != null) {
            roundsSubscription.unsubscribe();
            roundsSubscription = null;
        }
        ButterKnife.unbind(this);
    }

    /**
     * 滚动监听器
     */
    class ScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            //状态改变，处理刷新和悬浮头
            //刷新判断
            relayoutContentView();
            //分割线在屏幕上的纵坐标（dp），取不到时为 -100
            int top = -100;
            // Without the cut line, top stays -100, which falls into the first branch below and
            // turns refresh off.
            if (EveryRushFragment.viewCutLine != null) {
                int[] location = new int[2];
                EveryRushFragment.viewCutLine.getLocationOnScreen(location);
                int y = location[1];
                // The cut line's screen y in pixels is converted to dp so it can be compared with
                // the dp thresholds below.
                top = DensityUtil.px2dip(context.getApplicationContext(), y);

            }
            int first = layoutManager.findFirstVisibleItemPosition();
            Logger.debug("RecyclerViewListener_onScrollStateChanged--top-->" + top);
            Logger.debug("RecyclerViewListener_onScrollStateChanged--first-->" + first);


            // Refresh turns off when the cut line is at or above 200 dp or the list is not showing
            // its first item, and turns on only from 210 dp with the first item visible; between
            // the two, e.g. top 205 with first 0, the previous setting stays.
            if (top <= 200 || first != 0) {
                EveryRushFragment.swipeToLoadLayout.setRefreshEnabled(false);
                EveryRushFragment.swipeToLoadLayout.setRefreshing(false);
            }
            if (top >= 210 && first == 0) {
                EveryRushFragment.swipeToLoadLayout.setRefreshEnabled(true);
                EveryRushFragment.swipeToLoadLayout.setRefreshing(false);

            }


        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            //滚动，处理悬浮头
            scrollOffset += dy;
            updateFloatTop(scrollOffset);


        }
    }
}
