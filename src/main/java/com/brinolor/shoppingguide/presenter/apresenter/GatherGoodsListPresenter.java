package com.brinolor.shoppingguide.presenter.apresenter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brinolor.shoppingguide.adapter.RecGatherGoodsListAdapter;
import com.brinolor.shoppingguide.model.GoodsNormalBean;
import com.brinolor.shoppingguide.model.IntentGoodsDetailBean;
import com.brinolor.shoppingguide.model.response.ResponseGoods;
import com.brinolor.shoppingguide.network.ApiClient;
import com.brinolor.shoppingguide.network.ApiParams;
import com.brinolor.shoppingguide.network.ApiService;
import com.brinolor.shoppingguide.presenter.apresenter.contract.GatherGoodsListContract;
import com.brinolor.shoppingguide.ui.activity.view.GoodsGridViews;
import com.brinolor.shoppingguide.ui.widget.toast.ToastUtils;
import com.brinolor.shoppingguide.util.BrowseRecordUtil;
import com.brinolor.shoppingguide.util.log.Logger;
import com.brinolor.shoppingguide.util.navigation.GoodsDetailLauncher;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 商品集合（gather/goods，按采集标签）与预告（advance/goods）的商品网格：分页每页20个，
 * 悬浮"位置/总数"与回到顶部，点击打开商品详情
 */
public class GatherGoodsListPresenter implements GatherGoodsListContract {

    private GoodsGridViews view;
    private Activity activity;
    private RecGatherGoodsListAdapter adapter;
    private int page = 1;
    private int totalCount = 0;

    public GatherGoodsListPresenter(GoodsGridViews view) {
        this.view = view;
        this.activity = view.getBaseActivity();
    }

    @Override
    public void initList() {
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
                        && view.getGridLayoutManager().findLastVisibleItemPosition() + 1 == adapter.getItemCount()
                        && (adapter.getFooterState() == 3 || adapter.getFooterState() == 4)) {
                    loadMoreGoods();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                BrowseRecordUtil.updateBrowseCount(view.getGridLayoutManager().findLastVisibleItemPosition(), totalCount + "", 6,
                        view.getFloatBtnLayout(), view.getCurrentNumText(), view.getTotalNumText(), view.getToTopLayout(),
                        view.getRecyclerView());
            }
        });
    }

    @Override
    public void loadGoods(int type) {
        if (type == 70004) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
            view.getErrorLayout().setVisibility(View.GONE);
        }
        request(1).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseGoods>() {
                    @Override
                    public void call(ResponseGoods response) {
                        if (response != null && response.getStatus() == 0 && response.getData() != null) {
                            showGoods(response);
                        } else {
                            showError();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.log("GatherGoodsListPresenter_loadGoods--HTTP_ERROR-->" + throwable.getMessage());
                        showError();
                    }
                });
    }

    /**
     * 预告：advance/goods；商品集合：gather/goods，tag 为采集标签
     */
    private Observable<ResponseGoods> request(int pageNo) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", ApiParams.encode(pageNo));
        params.put("size", ApiParams.encode(20));
        ApiService service = ApiClient.create("http://api.shopguide.example/");
        if (view.isForecast()) {
            params.put("r", ApiParams.encode("advance/goods"));
            return service.getForecastGoods(ApiParams.sign(params, activity));
        }
        params.put("r", ApiParams.encode("gather/goods"));
        params.put("tag", ApiParams.encode(view.getGatherTag()));
        return service.getGatherGoods(ApiParams.sign(params, activity));
    }

    private void showGoods(ResponseGoods response) {
        totalCount = response.getTotal();
        page = 1;
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getErrorLayout().setVisibility(View.GONE);
        view.getRefreshLayout().setRefreshing(false);
        if (adapter == null) {
            adapter = new RecGatherGoodsListAdapter(activity, response.getData(), view.isForecast());
            adapter.setOnItemClickListener(new RecGatherGoodsListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    openGoodsDetail(adapter.getItem(position));
                }
            });
            view.getRecyclerView().setAdapter(adapter);
        } else {
            adapter.setGoodsList(response.getData());
        }
        updateFooter();
        view.getEmptyLayout().setVisibility(totalCount > 0 ? View.GONE : View.VISIBLE);
    }

    private void loadMoreGoods() {
        adapter.setFooterState(1);
        request(page + 1).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseGoods>() {
                    @Override
                    public void call(ResponseGoods response) {
                        if (response != null && response.getStatus() == 0 && response.getData() != null) {
                            page += 1;
                            totalCount = response.getTotal();
                            adapter.appendGoods(response.getData());
                            updateFooter();
                        } else {
                            adapter.setFooterState(4);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.log("GatherGoodsListPresenter_loadMoreGoods--HTTP_ERROR-->" + throwable.getMessage());
                        adapter.setFooterState(4);
                    }
                });
    }

    /**
     * 未加载完为"上拉加载更多"，否则"没有更多"；空列表不显示
     */
    private void updateFooter() {
        int loaded = adapter.getItemCount() - 1;
        adapter.setFooterState(loaded == 0 ? 12 : loaded < totalCount ? 3 : 2);
    }

    private void showError() {
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getRefreshLayout().setRefreshing(false);
        if (adapter == null) {
            view.getErrorLayout().setVisibility(View.VISIBLE);
        } else {
            ToastUtils.show("网络异常，请稍后重试");
        }
    }

    private void openGoodsDetail(GoodsNormalBean goods) {
        IntentGoodsDetailBean bean = new IntentGoodsDetailBean();
        bean.setId(goods.getId());
        bean.setImage(goods.getImage());
        bean.setGoodsName(goods.getTitle());
        bean.setPrice(goods.getPrice());
        bean.setCoupon_value(goods.getCoupon_value());
        bean.setSell_num(goods.getSell_num());
        bean.setFromType(20009);
        GoodsDetailLauncher.openGoodsDetail(activity, bean);
    }
}
