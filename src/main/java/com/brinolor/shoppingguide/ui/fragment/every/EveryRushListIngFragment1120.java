/*
 * Shows the in-progress goods of the limited-time sale, each with a live countdown. initData
 * creates a fresh adapter and calls loadGoodsList, which cancels the old timers and requests goods
 * on an IO thread, then passes the result to bindGoods on the main thread. bindGoods computes each
 * item's remaining seconds and hands the list to the adapter, or switches the parent to page 1
 * when the list is empty. It then starts one ScheduledCountdown per item, and each timer writes
 * its item's seconds back into rushGoods by index. The scroll listener enables the parent's
 * pull-to-refresh only near the top, and an item click fetches a detail link and opens it.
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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.adapter.RecHalfFareIngListAdapter1120;
import com.brinolor.shoppingguide.network.ApiClient;
import com.brinolor.shoppingguide.network.ApiParams;
import com.brinolor.shoppingguide.model.EveryRushGoodsBean;
import com.brinolor.shoppingguide.model.response.ResponseEveryRush;
import com.brinolor.shoppingguide.model.response.ResponseEveryRushIntentData;
import com.brinolor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.brinolor.shoppingguide.util.SpaceItemDecoration;
import com.brinolor.shoppingguide.util.display.DensityUtil;
import com.brinolor.shoppingguide.util.log.Logger;
import com.brinolor.shoppingguide.util.timer.ScheduledCountdown;
import com.brinolor.shoppingguide.util.date.DateUtil;
import com.brinolor.shoppingguide.util.navigation.TaobaoOpener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 正在进行
 */
public final class EveryRushListIngFragment1120 extends BaseChildFragment {
    /**
     * Set from getView in onCreateView and onActivityCreated; being static, it holds the view of
     * the latest instance.
     */
    protected static View contentView;
    @Bind(R.id.swipe_target)
    RecyclerView recyclerGoodsList;
    /**
     * 商品列表
     */
    private List<EveryRushGoodsBean> goodsList = new ArrayList<>();
    /**
     * The list currently shown by the adapter. Countdown timers write into it by position, which
     * is why loadGoodsList cancels every timer before a new list arrives.
     */
    private List<EveryRushGoodsBean> rushGoods = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private RecHalfFareIngListAdapter1120 goodsAdapter;
    /**
     * One timer per item from the last bindGoods; replaced by a new empty list after each cancel.
     */
    List<ScheduledCountdown> countDownTimers = new ArrayList<>();
    private Context context;
    private boolean prepared;

    @Override
    protected void onUserInvisible() {
        super.onUserInvisible();
        if (hasBeenVisible) {
        }
    }

    /**
     * 加载商品列表
     */
    private void loadGoodsList() {
        // Stops every running countdown first, so that no stale timer writes into positions of the
        // next list.
        if (countDownTimers.size() > 0) {
            for (ScheduledCountdown countDownTimer : countDownTimers) {
                countDownTimer.cancel();
            }
            countDownTimers = new ArrayList<>();
        }
        // Each parameter value is encoded, and the whole map is signed with the context before the
        // request is sent.
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("r", ApiParams.encode("ddq/every"));
        requestParams.put("rob", ApiParams.encode("1"));
        requestParams.put("type", ApiParams.encode("1"));
        ApiClient.create("http://api.shop.example/")
                .getEveryRushIng(ApiParams.sign(requestParams, context))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<ResponseEveryRush>() {
                    public void onResponse(ResponseEveryRush responseEveryRush) {
                        // A null reply or any status other than 0 is ignored, and the list stays
                        // as it was.
                        if (responseEveryRush == null || responseEveryRush.getStatus() != 0) {
                            return;
                        }
                        // Static access to the parent's refresh layout, which exists only while
                        // the parent's view does.
                        EveryRushFragment.swipeToLoadLayout.setRefreshing(false);
                        goodsList = responseEveryRush.getData();
                        bindGoods(goodsList);
                    }

                    @Override
                    public void call(ResponseEveryRush o) {
                        onResponse(o);
                    }
                }, new rx.functions.Action1<Throwable>() {
                    public void onError(Throwable throwable) {
                        // Errors clear the refresh indicator and are only printed.
                        EveryRushFragment.swipeToLoadLayout.setRefreshing(false);
                        throwable.printStackTrace();
                    }

                    @Override
                    public void call(Throwable o) {
                        onError(o);
                    }
                });
    }

    /**
     * 计算每个商品的倒计时，绑定列表并启动倒计时
     *
     * @param goods
     */
    private void bindGoods(List<EveryRushGoodsBean> goods) {
        List<EveryRushGoodsBean> list = new ArrayList<>();
        for (EveryRushGoodsBean goodsBean : goods) {
            // The characters from length-8 to length-3 of start_time become the round tag; for a
            // value ending in " 10:00:00" this gives "10:00".
            goodsBean.setRushRoundTag(goodsBean.getStart_time().substring(goodsBean.getStart_time().length() - 8, goodsBean.getStart_time().length() - 3));
            long startTime = DateUtil.toTimestamp(goodsBean.getStart_time());
            Logger.debug("EveryRushListIngFragment1120_formatToShortData---Start_time->" + goodsBean.getStart_time());
            Logger.debug("EveryRushListIngFragment1120_formatToShortData---qiang_sort->" + goodsBean.getQiang_sort());
            long sortTime = DateUtil.sortToMillis(goodsBean.getQiang_sort());
            goodsBean.setCountTag(10000002);
            // Remaining time is start plus sort offset minus server time. For a start of 1000, an
            // offset of 200 and a server time of 900, it is 300. createCountDownTimer multiplies
            // this by 1000, so the result is treated as seconds.
            long countTime = startTime + sortTime - goodsBean.getServer_time();
            Logger.debug("EveryRushListIngFragment1120_formatToShortData--countTime-->" + countTime);
            goodsBean.setCountTime(countTime);
            list.add(goodsBean);
        }
        // The new list replaces rushGoods before any timer starts, so timer indexes refer to this
        // list.
        rushGoods = list;
        if (rushGoods.size() > 0) {
            goodsAdapter.setGoodsList(rushGoods);
        } else {
            // An empty result switches the parent pager to the upcoming page and leaves the
            // adapter with the list it already had.
            EveryRushFragment.setCurrentPage(1);
        }


        // Timer i belongs to item i of rushGoods.
        for (int i = 0; i < rushGoods.size(); i++) {
            countDownTimers.add(createCountDownTimer(rushGoods.get(i), i));
        }
        goodsAdapter.setOnItemClickListener(new RecHalfFareIngListAdapter1120.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Takes the clicked item from the adapter and requests its detail link.
                openGoodsDetail(goodsAdapter.getGoodsAt(position).getId());
            }
        });
    }

    /**
     * 创建 CountDownTimer
     */
    private ScheduledCountdown createCountDownTimer(final EveryRushGoodsBean goodsBean, int index) {
        final int position = index;
        // Seconds to milliseconds: 300 seconds becomes 300000.
        long countdown = goodsBean.getCountTime() * 1000L;
        ScheduledCountdown countDownTimer = new ScheduledCountdown(countdown, 10) {
            @Override
            public void onFinish() {
                goodsAdapter.onCountdownFinished();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Stores the whole seconds left, so 1999 ms gives 1. The captured position ties
                // this timer to a single item.
                rushGoods.get(position).setCountTime(millisUntilFinished / 1000);
                requestLayoutOrInvalidate(true);
                goodsAdapter.refreshCountdowns();
            }
        };
        countDownTimer.start();
        return countDownTimer;
    }

    private void onFirstVisibleChanged(int position) {
    }

    /**
     * 更新界面：true 时重新布局，否则重绘
     *
     * @param isLayout
     */
    private void requestLayoutOrInvalidate(boolean isLayout) {
        // With true, a layout is requested only when the view exists. With false, the view is
        // invalidated and must be present.
        if (isLayout) {
            if (getView() != null) {
                Logger.debug("EveryRushListIngFragment1120_getRequest--isLayoutRequested-->" + getView().isLayoutRequested());
                getView().requestLayout();
            }
        } else {
            getView().invalidate();
        }
    }

    public static EveryRushListIngFragment1120 newInstance(String typeString) {
        Bundle args = new Bundle();
        args.putString("typeString", typeString);
        EveryRushListIngFragment1120 fragment = new EveryRushListIngFragment1120();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        // Also the refresh path from EveryRushFragment.onRefresh: the list and adapter are
        // replaced with empty ones, then loadGoodsList cancels the old timers and fetches again.
        requestLayoutOrInvalidate(true);
        rushGoods = new ArrayList<>();
        goodsAdapter = new RecHalfFareIngListAdapter1120(this, getActivity(), rushGoods);
        recyclerGoodsList.setAdapter(goodsAdapter);
        loadGoodsList();
    }

    protected void loadIfVisible() {
        if (prepared && !initialized) {
        }
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        contentView = getView();
        return view;
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // Keeps the attached context for the layout manager, request signing and dip conversion.
        context = activity;
    }

    @Override
    protected void initViews() {
        // Builds an adapter over the current rushGoods; initData later replaces this adapter with
        // a fresh one.
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10010, 8));
        goodsAdapter = new RecHalfFareIngListAdapter1120(this, getActivity(), rushGoods);
        recyclerGoodsList.setAdapter(goodsAdapter);
        recyclerGoodsList.addOnScrollListener(new EveryRushListIngFragment1120.ScrollListener());
        // initialized is set before loadIfVisible, which checks it.
        initialized = true;
        loadIfVisible();
    }

    @Override
    public void loadData() {
    }

    /**
     * 加载商品详情
     */
    private void openGoodsDetail(String goodsId) {
        // Requests the item's link using the r and id parameters signed with the activity, then
        // opens the returned url when the status is 0.
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("r", ApiParams.encode("ddq/miu"));
        requestParams.put("id", ApiParams.encode("" + goodsId));
        ApiClient.create("http://api.shop.example/")
                .getEveryRushIntent(ApiParams.sign(requestParams, getActivity()))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<ResponseEveryRushIntentData>() {
                    public void onResponse(ResponseEveryRushIntentData responseEveryRushIntentData) {
                        if (responseEveryRushIntentData == null || responseEveryRushIntentData.getStatus() != 0) {
                            return;
                        }
                        String url = responseEveryRushIntentData.getData().getUrl();
                        TaobaoOpener.openTaobaoUrl(getActivity(), url, 30000);
                    }

                    @Override
                    public void call(ResponseEveryRushIntentData o) {
                        onResponse(o);
                    }
                }, new rx.functions.Action1<Throwable>() {
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                    }

                    @Override
                    public void call(Throwable o) {
                        onError(o);
                    }
                });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Refreshes the static view reference once the activity exists.
        contentView = getView();
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_every_rushing_goods_list, container, false);
        if (!TextUtils.isEmpty(getArguments().getString("typeString"))) {
        }
    }

    @Override
    public void onDestroyView() {
        // Cancels every timer before the view goes away, so that onTick stops updating the adapter
        // and the view.
        for (ScheduledCountdown countDownTimer : countDownTimers) {
            countDownTimer.cancel();
        }
        countDownTimers = new ArrayList<>();
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * 控制 swipeToLoadLayout 的 setRefreshEnabled
     */
    class ScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Each scroll reports the first visible position to onFirstVisibleChanged and requests
            // a layout.
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            onFirstVisibleChanged(firstVisibleItemPosition);
            requestLayoutOrInvalidate(true);
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            requestLayoutOrInvalidate(true);
            View viewCutLine = EveryRushFragment.viewCutLine;
            // When the parent has no cut line, top stays -100 and the disabling branch below runs.
            int top = -100;
            if (viewCutLine != null) {
                int[] loc = new int[2];
                viewCutLine.getLocationOnScreen(loc);
                // Screen y of the parent's cut line, converted from pixels to dip.
                top = DensityUtil.px2dip(context.getApplicationContext(), loc[1]);
            }
            int first = layoutManager.findFirstVisibleItemPosition();
            Logger.debug("RecyclerViewListener_onScrollStateChanged--top-->" + top);
            Logger.debug("RecyclerViewListener_onScrollStateChanged--first-->" + first);
            // Refresh is disabled when the cut line's y is 200dp or less, or when the list is
            // scrolled past item 0. It is enabled only at 210dp or more with item 0 first. Between
            // 200 and 210 with item 0 first, neither branch runs and the previous setting stays:
            // top 205 changes nothing, while top 220 enables refresh.
            if (top <= 200 || first != 0) {
                EveryRushFragment.swipeToLoadLayout.setRefreshEnabled(false);
                EveryRushFragment.swipeToLoadLayout.setRefreshing(false);
            }

            if (top >= 210 && first == 0) {
                EveryRushFragment.swipeToLoadLayout.setRefreshEnabled(true);
                EveryRushFragment.swipeToLoadLayout.setRefreshing(false);
            }
        }
    }
}
