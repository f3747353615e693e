package com.brinolor.shoppingguide.presenter.fpresenter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.brinolor.shoppingguide.util.navigation.GoodsDetailLauncher;
import com.brinolor.shoppingguide.util.timer.ScheduledCountdown;
import com.brinolor.shoppingguide.util.timer.SysTimeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 折扣一个分类的商品：showContent 初始化，showPageCount(70004 首次 / 70001 下拉刷新) 加载，showErrorState(位置) 更新悬浮按钮，
 * setRefreshing(可见与否) 开始/停止每秒刷新剩余时间。横幅为分类的 banner 图，分页每页20个
 */
public class DiscountListPresenter extends PagedGoodsListPresenter<ResponseDiscountGoods, RecDiscountGoodsListAdapter>
        implements PageStateView {

    private LinearListViews view;
    private ScheduledCountdown countdown;

    public DiscountListPresenter(LinearListViews view) {
        super(view.getHostActivity());
        this.view = view;
    }

    @Override
    public void showContent() {
        initList();
    }

    @Override
    public void showPageCount(int type) {
        loadGoods(type);
    }

    @Override
    public void showErrorState(int position) {
        updatePosition(position);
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

    @Override
    protected Observable<ResponseDiscountGoods> request(int pageNo) {
        Map<String, Object> params = new HashMap<>();
        params.put("r", ApiParams.encode("discount/goods"));
        params.put("cid", ApiParams.encode(view.getPageCount()));
        params.put("page", ApiParams.encode(pageNo));
        params.put("size", ApiParams.encode(20));
        return ApiClient.create("http://api.shopguide.example/").getDiscountGoods(ApiParams.sign(params, activity));
    }

    @Override
    protected boolean isLoaded(ResponseDiscountGoods response) {
        return response.getStatus() == 0 && response.getData() != null;
    }

    @Override
    protected int totalOf(ResponseDiscountGoods response) {
        return response.getTotal();
    }

    @Override
    protected void showFirstPage(ResponseDiscountGoods response) {
        SysTimeUtil.setTimeDiff(response.getServer_time());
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
    }

    @Override
    protected void appendPage(ResponseDiscountGoods response) {
        adapter.appendGoods(response.getData());
    }

    @Override
    protected View retryButton() {
        return view.getActionButton();
    }

    @Override
    protected RecyclerView recyclerView() {
        return view.getRecyclerView();
    }

    @Override
    protected LinearLayoutManager layoutManager() {
        return view.getLinearLayoutManager();
    }

    @Override
    protected SwipeToLoadLayout refreshLayout() {
        return view.getRefreshLayout();
    }

    @Override
    protected View loadingLayout() {
        return view.getBottomLayout();
    }

    @Override
    protected View errorLayout() {
        return view.getTopLayout();
    }

    @Override
    protected View emptyLayout() {
        return view.getHeaderLayout();
    }

    @Override
    protected RelativeLayout floatBtnLayout() {
        return view.getFilterLayout();
    }

    @Override
    protected LinearLayout floatNumLayout() {
        return view.getContentLayout();
    }

    @Override
    protected TextView currentNumText() {
        return view.getCurrentNumText();
    }

    @Override
    protected TextView totalNumText() {
        return view.getTotalNumText();
    }

    @Override
    protected LinearLayout toTopLayout() {
        return view.getFooterLayout();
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
