/*
 * Loads the goods of one rush-buy round into the list page's RecyclerView and switches the
 * loading, empty and error views through DdqListView. start hides the empty and error views and
 * wires the retry button to a full reload. loadPage signs the request, runs it on an IO thread and
 * handles the result on the main thread. A successful response creates the list adapter the first
 * time and only swaps its data afterwards. Tapping an item opens the goods detail page with that
 * item's fields.
 */
package com.brinolor.shoppingguide.ui.fragment.index.ddq.presenter;

import android.app.Activity;
import android.view.View;

import com.brinolor.shoppingguide.model.DdqNewListBean;
import com.brinolor.shoppingguide.model.IntentGoodsDetailBean;
import com.brinolor.shoppingguide.model.response.ResponseDdqNewData;
import com.brinolor.shoppingguide.network.ApiClient;
import com.brinolor.shoppingguide.network.ApiParams;
import com.brinolor.shoppingguide.ui.fragment.index.ddq.DdqListView;
import com.brinolor.shoppingguide.ui.fragment.index.ddq.adapter.RecIndexDdqListAdapter;
import com.brinolor.shoppingguide.util.log.Logger;
import com.brinolor.shoppingguide.util.navigation.GoodsDetailLauncher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 咚咚抢一场的商品列表Presenter：商品、推荐、热销模块，下拉刷新，出错重试，点击进商品详情。
 */

public class DdqListPresenter implements DdqListPresenterView {

    private static final String TAG = "DdqListPresenter";

    private DdqListView view;
    /**
     * Taken once at construction; used for request signing, for the adapter and for opening the
     * detail page.
     */
    private Activity activity;

    private RecIndexDdqListAdapter adapter;

    public DdqListPresenter(DdqListView ddqListView) {
        this.view = ddqListView;
        activity = view.getHostActivity();
    }

    /**
     * 初始化列表页：隐藏空/错误状态，错误时点击重新加载
     */
    @Override
    public void start() {
        view.getEmptyView().setVisibility(View.GONE);
        view.getErrorReloadLayout().setVisibility(View.GONE);
        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry uses the first-load mode, so the loading view shows again and the error
                // layout is hidden.
                loadPage(70004);
            }
        });
    }

    /**
     * 加载本场商品：70004 首次加载（显示加载中），70001 下拉刷新
     */
    @Override
    public void loadPage(int type) {
        // Any other type, such as a pull-to-refresh, leaves the current views in place and shows
        // only the swipe layout's own indicator.
        if (type == 70004) {
            view.getLoadingView().setVisibility(View.VISIBLE);
            view.getErrorReloadLayout().setVisibility(View.GONE);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("r", ApiParams.encode("ddq/ddq-goods"));
        // The round is read from the view on every call, so the request always asks for the page's
        // current round.
        map.put("round", ApiParams.encode(view.getRushBuyRound().getRound()));
        // observeOn puts both callbacks on the main thread, so they can touch views directly.
        ApiClient.create("http://api.shop.example/").getDdqRoundGoods(ApiParams.sign(map, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseDdqNewData>() {
                    @Override
                    public void call(ResponseDdqNewData responseDdqNewData) {
                        // The loading and refresh indicators are turned off on every outcome,
                        // success or failure.
                        view.getLoadingView().setVisibility(View.GONE);
                        view.getSwipeToLoadLayout().setRefreshing(false);
                        // Success needs a non-null response, status 0 and non-null data; anything
                        // else shows the empty view. A null list inside valid data becomes an
                        // empty list, so the adapter is never given null.
                        if (responseDdqNewData != null && responseDdqNewData.getStatus() == 0
                                && responseDdqNewData.getData() != null) {
                            List<DdqNewListBean> list = responseDdqNewData.getData().getList();
                            if (list == null) {
                                list = new ArrayList<>();
                            }
                            Logger.debug(TAG, "loadPage--size-->" + list.size());
                            view.getEmptyView().setVisibility(View.GONE);
                            view.getErrorReloadLayout().setVisibility(View.GONE);
                            showGoods(list);
                        } else {
                            showEmptyView();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        // A network or parsing failure shows the reload layout and keeps whatever
                        // list was on screen before.
                        view.getLoadingView().setVisibility(View.GONE);
                        view.getSwipeToLoadLayout().setRefreshing(false);
                        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * 列表滚到指定位置
     */
    @Override
    public void scrollToPosition(int position) {
        view.getRecyclerView().scrollToPosition(position);
    }

    /**
     * The adapter is created only once per presenter. Later loads reuse it, so the click listener
     * and the RecyclerView binding stay in place.
     */
    private void showGoods(List<DdqNewListBean> list) {
        if (adapter == null) {
            adapter = new RecIndexDdqListAdapter(activity, list);
            adapter.setOnItemClickListener(new RecIndexDdqListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    DdqNewListBean goods = adapter.getItem(position);
                    IntentGoodsDetailBean bean = new IntentGoodsDetailBean();
                    bean.setId(goods.getId());
                    bean.setImage(goods.getImage());
                    // Copies the fields the detail page needs from the clicked entry; 20009 is the
                    // from-type value this page passes.
                    bean.setFromType(20009);
                    bean.setGoodsName(goods.getTitle());
                    bean.setPrice(goods.getPrice());
                    bean.setCoupon_value(goods.getCoupon_value());
                    bean.setSell_num(goods.getSell_num());
                    GoodsDetailLauncher.openGoodsDetail(activity, bean);
                }
            });
            view.getRecyclerView().setAdapter(adapter);
        } else {
            // Replaces the data on the existing adapter after a refresh or a retry.
            adapter.setDataList(list);
        }
        // 底部：有商品时"没有更多了"，无商品时不显示（一场的商品不分页）
        adapter.setTotalCount(list.size() > 0 ? 2 : 12);
    }

    /**
     * 服务器没有本场数据
     */
    private void showEmptyView() {
        // Only the empty view is shown; the list and its adapter keep any earlier data.
        view.getEmptyView().setVisibility(View.VISIBLE);
    }
}
