package com.brinolor.shoppingguide.ui.activity.mrbj.presenter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brinolor.shoppingguide.adapter.RecRushBuyGoodsListAdapter;
import com.brinolor.shoppingguide.model.IntentGoodsDetailBean;
import com.brinolor.shoppingguide.model.RushBuyGoodsBean;
import com.brinolor.shoppingguide.model.response.ResponseHalfFareNewGoods;
import com.brinolor.shoppingguide.network.ApiClient;
import com.brinolor.shoppingguide.network.ApiParams;
import com.brinolor.shoppingguide.ui.activity.mrbj.HalfFareGoodsListView;
import com.brinolor.shoppingguide.ui.widget.toast.ToastUtils;
import com.brinolor.shoppingguide.util.BrowseRecordUtil;
import com.brinolor.shoppingguide.util.log.Logger;
import com.brinolor.shoppingguide.util.navigation.GoodsDetailLauncher;
import com.brinolor.shoppingguide.util.timer.SysTimeUtil;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 半价一场的商品：横幅头 + 抢购商品，分页加载（每页10个），悬浮"位置/总数"与回到顶部
 */
public class HalfFareGoodsListPresenterImpl implements HalfFareGoodsListPresenter {

    private HalfFareGoodsListView view;
    private Activity activity;
    private RecRushBuyGoodsListAdapter adapter;
    private int page = 1;
    private int totalCount = 0;

    public HalfFareGoodsListPresenterImpl(HalfFareGoodsListView view) {
        this.view = view;
    }

    @Override
    public void initList() {
        activity = view.getHostActivity();
        view.getRetryButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadGoods(70004);
            }
        });
        view.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                BrowseRecordUtil.updateScrollState(newState, view.getFloatNumLayout(), view.getToTopLayout());
                if (newState == RecyclerView.SCROLL_STATE_IDLE && adapter != null
                        && view.getLayoutManager().findLastVisibleItemPosition() + 1 == adapter.getItemCount()
                        && (adapter.getFooterState() == 3 || adapter.getFooterState() == 4)) {
                    loadMoreGoods();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                updatePosition(view.getLayoutManager().findLastVisibleItemPosition());
            }
        });
    }

    @Override
    public void loadGoods(int type) {
        if (type == 70004) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
            view.getErrorLayout().setVisibility(View.GONE);
        }
        ApiClient.create("http://api.shopguide.example/")
                .getHalfFareGoods(ApiParams.sign(pageParams(1), activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseHalfFareNewGoods>() {
                    @Override
                    public void call(ResponseHalfFareNewGoods response) {
                        if (response != null && response.getStatus() == 0 && response.getData() != null) {
                            showGoods(response);
                        } else {
                            showError();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.log("HalfFareGoodsListPresenterImpl_loadGoods--HTTP_ERROR-->" + throwable.getMessage());
                        showError();
                    }
                });
    }

    @Override
    public void updatePosition(int position) {
        BrowseRecordUtil.updateBrowseCount(position, totalCount + "", 6, view.getFloatBtnLayout(), view.getCurrentNumText(),
                view.getTotalNumText(), view.getToTopLayout(), view.getRecyclerView());
    }

    private Map<String, Object> pageParams(int pageNo) {
        Map<String, Object> params = new HashMap<>();
        params.put("r", ApiParams.encode("half/goods"));
        params.put("round", ApiParams.encode(view.getRoundBean().getRound()));
        params.put("page", ApiParams.encode(pageNo));
        params.put("size", ApiParams.encode(10));
        return params;
    }

    private void showGoods(ResponseHalfFareNewGoods response) {
        SysTimeUtil.setTimeDiff(response.getData().getServer_time());
        totalCount = response.getTotal();
        page = 1;
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getErrorLayout().setVisibility(View.GONE);
        view.getSwipeLayout().setRefreshing(false);
        if (adapter == null) {
            adapter = new RecRushBuyGoodsListAdapter(activity, response.getData().getList());
            adapter.setHalfFareBanners(response.getData().getBanner());
            adapter.setOnItemClickListener(new RecRushBuyGoodsListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    openGoodsDetail(adapter.getItem(position));
                }
            });
            view.getRecyclerView().setAdapter(adapter);
        } else {
            adapter.setHalfFareBanners(response.getData().getBanner());
            adapter.setGoodsList(response.getData().getList());
        }
        updateFooter();
        view.getEmptyLayout().setVisibility(totalCount > 0 ? View.GONE : View.VISIBLE);
    }

    private void loadMoreGoods() {
        adapter.setFooterState(1);
        ApiClient.create("http://api.shopguide.example/")
                .getHalfFareGoods(ApiParams.sign(pageParams(page + 1), activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseHalfFareNewGoods>() {
                    @Override
                    public void call(ResponseHalfFareNewGoods response) {
                        if (response != null && response.getStatus() == 0 && response.getData() != null) {
                            page += 1;
                            totalCount = response.getTotal();
                            adapter.appendGoods(response.getData().getList());
                            updateFooter();
                        } else {
                            adapter.setFooterState(4);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.log("HalfFareGoodsListPresenterImpl_loadMoreGoods--HTTP_ERROR-->" + throwable.getMessage());
                        adapter.setFooterState(4);
                    }
                });
    }

    /**
     * 未加载完为"上拉加载更多"，否则"没有更多"；空列表不显示
     */
    private void updateFooter() {
        int loaded = adapter.getItemCount() - 2;
        adapter.setFooterState(loaded == 0 ? 12 : loaded < totalCount ? 3 : 2);
    }

    private void showError() {
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getSwipeLayout().setRefreshing(false);
        if (adapter == null) {
            view.getErrorLayout().setVisibility(View.VISIBLE);
        } else {
            ToastUtils.show("网络异常，请稍后重试");
        }
    }

    private void openGoodsDetail(RushBuyGoodsBean goods) {
        IntentGoodsDetailBean bean = new IntentGoodsDetailBean();
        bean.setId(goods.getId());
        bean.setImage(goods.getImage());
        bean.setGoodsName(goods.getTitle());
        bean.setPrice(goods.getPrice());
        bean.setCoupon_value(goods.getCoupon_value());
        bean.setSell_num(goods.getSell_num());
        bean.setFromType(goods.getQuan_num() <= 0 ? 20012 : 20009);
        GoodsDetailLauncher.openGoodsDetail(activity, bean);
    }
}
