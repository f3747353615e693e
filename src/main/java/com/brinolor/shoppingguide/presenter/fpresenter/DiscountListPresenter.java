package com.brinolor.shoppingguide.presenter.fpresenter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brinolor.shoppingguide.adapter.RecDiscountGoodsListAdapter;
import com.brinolor.shoppingguide.model.DiscountGoodsData;
import com.brinolor.shoppingguide.model.IntentGoodsDetailBean;
import com.brinolor.shoppingguide.model.RushBuyBannerBean;
import com.brinolor.shoppingguide.model.response.ResponseDiscountGoods;
import com.brinolor.shoppingguide.network.ApiClient;
import com.brinolor.shoppingguide.network.ApiParams;
import com.brinolor.shoppingguide.presenter.fpresenter.callback.PageStateView;
import com.brinolor.shoppingguide.ui.fragment.holder.LinearListViews;
import com.brinolor.shoppingguide.ui.widget.toast.ToastUtils;
import com.brinolor.shoppingguide.util.BrowseRecordUtil;
import com.brinolor.shoppingguide.util.log.Logger;
import com.brinolor.shoppingguide.util.navigation.GoodsDetailLauncher;
import com.brinolor.shoppingguide.util.timer.ScheduledCountdown;
import com.brinolor.shoppingguide.util.timer.SysTimeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 折扣一个分类的商品：showContent 初始化，showPageCount(70004 首次 / 70001 下拉刷新) 加载，showErrorState(位置) 更新悬浮按钮，
 * setRefreshing(可见与否) 开始/停止每秒刷新剩余时间。横幅为分类的 banner 图，分页每页20个
 */
public class DiscountListPresenter implements PageStateView {

    private LinearListViews view;
    private Activity activity;
    private RecDiscountGoodsListAdapter adapter;
    private ScheduledCountdown countdown;
    private int page = 1;
    private int totalCount = 0;

    public DiscountListPresenter(LinearListViews view) {
        this.view = view;
    }

    @Override
    public void showContent() {
        activity = view.getHostActivity();
        view.getActionButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPageCount(70004);
            }
        });
        view.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                BrowseRecordUtil.updateScrollState(newState, view.getContentLayout(), view.getFooterLayout());
                if (newState == RecyclerView.SCROLL_STATE_IDLE && adapter != null
                        && view.getLinearLayoutManager().findLastVisibleItemPosition() + 1 == adapter.getItemCount()
                        && (adapter.getFooterState() == 3 || adapter.getFooterState() == 4)) {
                    loadMoreGoods();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                showErrorState(view.getLinearLayoutManager().findLastVisibleItemPosition());
            }
        });
    }

    @Override
    public void showPageCount(int type) {
        if (type == 70004) {
            view.getBottomLayout().setVisibility(View.VISIBLE);
            view.getTopLayout().setVisibility(View.GONE);
        }
        ApiClient.create("http://api.shopguide.example/")
                .getDiscountGoods(ApiParams.sign(pageParams(1), activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseDiscountGoods>() {
                    @Override
                    public void call(ResponseDiscountGoods response) {
                        if (response != null && response.getStatus() == 0 && response.getData() != null) {
                            showGoods(response);
                        } else {
                            showError();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.log("DiscountListPresenter_loadGoods--HTTP_ERROR-->" + throwable.getMessage());
                        showError();
                    }
                });
    }

    @Override
    public void showErrorState(int position) {
        BrowseRecordUtil.updateBrowseCount(position, totalCount + "", 6, view.getFilterLayout(), view.getCurrentNumText(),
                view.getTotalNumText(), view.getFooterLayout(), view.getRecyclerView());
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        if (countdown != null) {
            countdown.cancel();
            countdown = null;
        }
        if (refreshing && adapter != null) {
            countdown = new ScheduledCountdown(24 * 3600 * 1000L, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    adapter.updateCountdown();
                }

                @Override
                public void onFinish() {
                }
            };
            countdown.start();
        }
    }

    private Map<String, Object> pageParams(int pageNo) {
        Map<String, Object> params = new HashMap<>();
        params.put("r", ApiParams.encode("discount/goods"));
        params.put("cid", ApiParams.encode(view.getPageCount()));
        params.put("page", ApiParams.encode(pageNo));
        params.put("size", ApiParams.encode(20));
        return params;
    }

    private void showGoods(ResponseDiscountGoods response) {
        SysTimeUtil.setTimeDiff(response.getServer_time());
        totalCount = response.getTotal();
        page = 1;
        view.getBottomLayout().setVisibility(View.GONE);
        view.getTopLayout().setVisibility(View.GONE);
        view.getRefreshLayout().setRefreshing(false);
        if (adapter == null) {
            List<RushBuyBannerBean> banners = new ArrayList<>();
            RushBuyBannerBean banner = new RushBuyBannerBean();
            banner.setUrl(view.getTitle());
            banners.add(banner);
            adapter = new RecDiscountGoodsListAdapter(activity, response.getData(), banners);
            adapter.setOnItemClickListener(new RecDiscountGoodsListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    openGoodsDetail(adapter.getItem(position));
                }
            });
            view.getRecyclerView().setAdapter(adapter);
            setRefreshing(true);
        } else {
            adapter.setGoodsList(response.getData());
        }
        updateFooter();
        view.getHeaderLayout().setVisibility(totalCount > 0 ? View.GONE : View.VISIBLE);
    }

    private void loadMoreGoods() {
        adapter.setFooterState(1);
        ApiClient.create("http://api.shopguide.example/")
                .getDiscountGoods(ApiParams.sign(pageParams(page + 1), activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseDiscountGoods>() {
                    @Override
                    public void call(ResponseDiscountGoods response) {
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
                        Logger.log("DiscountListPresenter_loadMoreGoods--HTTP_ERROR-->" + throwable.getMessage());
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
        view.getBottomLayout().setVisibility(View.GONE);
        view.getRefreshLayout().setRefreshing(false);
        if (adapter == null) {
            view.getTopLayout().setVisibility(View.VISIBLE);
        } else {
            ToastUtils.show("网络异常，请稍后重试");
        }
    }

    private void openGoodsDetail(DiscountGoodsData goods) {
        IntentGoodsDetailBean bean = new IntentGoodsDetailBean();
        bean.setId(goods.getId());
        bean.setImage(goods.getImage());
        bean.setGoodsName(goods.getTitle());
        bean.setPrice(goods.getPrice());
        bean.setCoupon_value(goods.getCoupon_value());
        bean.setSell_num(goods.getSell_num() + "");
        bean.setFromType(20009);
        GoodsDetailLauncher.openGoodsDetail(activity, bean);
    }
}
