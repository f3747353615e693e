/*
 * Loads one discount category's goods into a linear list by filling in the request and rendering
 * hooks of PagedGoodsListPresenter; the PageStateView callbacks just forward to the base class's
 * initList, loadGoods and updatePosition. request asks discount/goods for a category page of 20.
 * isLoaded and totalOf judge and measure a response. showFirstPage builds or refills the adapter
 * with a one-image banner, and appendPage adds later pages. A ScheduledCountdown ticks every
 * second to refresh the adapter's remaining times; setCountdownRunning starts or stops it, and
 * showFirstPage starts it when the adapter is first made.
 */
package com.brinolor.shoppingguide.presenter.fpresenter;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brinolor.shoppingguide.adapter.RecDiscountGoodsListAdapter;
import com.brinolor.shoppingguide.model.DiscountGoodsData;
import com.brinolor.shoppingguide.model.IntentGoodsDetailBean;
import com.brinolor.shoppingguide.model.RushBuyBannerBean;
import com.brinolor.shoppingguide.model.response.ResponseDiscountGoods;
import com.brinolor.shoppingguide.network.ApiClient;
import com.brinolor.shoppingguide.network.ApiParams;
import com.brinolor.shoppingguide.presenter.PagedGoodsListPresenter;
import com.brinolor.shoppingguide.presenter.fpresenter.callback.PageStateView;
import com.brinolor.shoppingguide.ui.fragment.holder.LinearListViews;
import com.brinolor.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.brinolor.shoppingguide.util.navigation.GoodsDetailLauncher;
import com.brinolor.shoppingguide.util.timer.ScheduledCountdown;
import com.brinolor.shoppingguide.util.timer.SysTimeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 折扣一个分类的商品：setUpList 初始化，loadFirstPage(70004 首次 / 70001 下拉刷新) 加载，updateFloatPosition(位置) 更新悬浮按钮，
 * setCountdownRunning(可见与否) 开始/停止每秒刷新剩余时间。横幅为分类的 banner 图，分页每页20个
 */
public class DiscountListPresenter extends PagedGoodsListPresenter<ResponseDiscountGoods, RecDiscountGoodsListAdapter>
        implements PageStateView {

    private LinearListViews view;
    /**
     * At most one countdown exists; null while stopped.
     */
    private ScheduledCountdown countdown;

    public DiscountListPresenter(LinearListViews view) {
        // The ListViews must come from a static method because instance members cannot be used
        // before super returns; this.view is assigned only afterwards.
        super(view.getHostActivity(), listViews(view));
        this.view = view;
    }

    /**
     * Exposes LinearListViews under the ListViews interface the base class takes, mapping the
     * layout manager to the linear one and the swipe layout to the refresh layout.
     */
    private static ListViews listViews(final LinearListViews view) {
        return new ListViews() {
            @Override
            public Button getRetryButton() {
                return view.getRetryButton();
            }

            @Override
            public BetterRecyclerView getRecyclerView() {
                return view.getRecyclerView();
            }

            @Override
            public LinearLayoutManager getLayoutManager() {
                return view.getLinearLayoutManager();
            }

            @Override
            public SwipeToLoadLayout getSwipeLayout() {
                return view.getRefreshLayout();
            }

            @Override
            public LinearLayout getLoadingLayout() {
                return view.getLoadingLayout();
            }

            @Override
            public LinearLayout getErrorLayout() {
                return view.getErrorLayout();
            }

            @Override
            public RelativeLayout getEmptyLayout() {
                return view.getEmptyLayout();
            }

            @Override
            public RelativeLayout getFloatBtnLayout() {
                return view.getFloatBtnLayout();
            }

            @Override
            public LinearLayout getFloatNumLayout() {
                return view.getFloatNumLayout();
            }

            @Override
            public TextView getCurrentNumText() {
                return view.getCurrentNumText();
            }

            @Override
            public TextView getTotalNumText() {
                return view.getTotalNumText();
            }

            @Override
            public LinearLayout getToTopLayout() {
                return view.getToTopLayout();
            }
        };
    }

    @Override
    public void setUpList() {
        initList();
    }

    @Override
    public void loadFirstPage(int type) {
        loadGoods(type);
    }

    @Override
    public void updateFloatPosition(int position) {
        updatePosition(position);
    }

    @Override
    public void setCountdownRunning(boolean refreshing) {
        // The old timer is always cancelled first, so repeated calls never leave two running.
        if (countdown != null) {
            countdown.cancel();
            countdown = null;
        }
        // Has no effect before the first page has built the adapter; showFirstPage calls this
        // again once it has.
        if (refreshing && adapter != null) {
            // 24*3600*1000 = 86,400,000 ms at one tick per 1000 ms gives up to 86,400 refreshes;
            // onFinish does nothing, so ticking stops after a day unless restarted.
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

    @Override
    protected Observable<ResponseDiscountGoods> request(int pageNo) {
        // Each value is encoded and the whole map signed with the activity before the call.
        Map<String, Object> params = new HashMap<>();
        params.put("r", ApiParams.encode("discount/goods"));
        params.put("cid", ApiParams.encode(view.getCategoryId()));
        params.put("page", ApiParams.encode(pageNo));
        params.put("size", ApiParams.encode(20));
        return ApiClient.create("http://api.shopguide.example/").getDiscountGoods(ApiParams.sign(params, activity));
    }

    @Override
    protected boolean isLoaded(ResponseDiscountGoods response) {
        // Only a zero status with data counts as loaded.
        return response.getStatus() == 0 && response.getData() != null;
    }

    @Override
    protected int totalOf(ResponseDiscountGoods response) {
        return response.getTotal();
    }

    @Override
    protected void showFirstPage(ResponseDiscountGoods response) {
        // Records the response's server time through SysTimeUtil before the list is built or
        // refreshed.
        SysTimeUtil.setTimeDiff(response.getServer_time());
        if (adapter == null) {
            // The banner list holds one entry whose url is the view's banner URL.
            List<RushBuyBannerBean> banners = new ArrayList<>();
            RushBuyBannerBean banner = new RushBuyBannerBean();
            banner.setUrl(view.getBannerUrl());
            banners.add(banner);
            adapter = new RecDiscountGoodsListAdapter(activity, response.getData(), banners);
            adapter.setOnItemClickListener(new RecDiscountGoodsListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    openGoodsDetail(adapter.getItem(position));
                }
            });
            view.getRecyclerView().setAdapter(adapter);
            // Starts the countdown now that the adapter exists; later refreshes only swap the data
            // and leave the countdown as it is.
            setCountdownRunning(true);
        } else {
            adapter.setGoodsList(response.getData());
        }
    }

    @Override
    protected void appendPage(ResponseDiscountGoods response) {
        adapter.appendGoods(response.getData());
    }

    private void openGoodsDetail(DiscountGoodsData goods) {
        IntentGoodsDetailBean bean = new IntentGoodsDetailBean();
        bean.setId(goods.getId());
        bean.setImage(goods.getImage());
        bean.setGoodsName(goods.getTitle());
        bean.setPrice(goods.getPrice());
        bean.setCoupon_value(goods.getCoupon_value());
        // sell_num is numeric here and becomes text for the bean.
        bean.setSell_num(goods.getSell_num() + "");
        bean.setFromType(20009);
        GoodsDetailLauncher.openGoodsDetail(activity, bean);
    }
}
