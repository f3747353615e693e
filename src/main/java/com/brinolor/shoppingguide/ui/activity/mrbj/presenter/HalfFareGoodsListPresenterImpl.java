package com.brinolor.shoppingguide.ui.activity.mrbj.presenter;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brinolor.shoppingguide.adapter.RecRushBuyGoodsListAdapter;
import com.brinolor.shoppingguide.model.IntentGoodsDetailBean;
import com.brinolor.shoppingguide.model.RushBuyGoodsBean;
import com.brinolor.shoppingguide.model.response.ResponseHalfFareNewGoods;
import com.brinolor.shoppingguide.network.ApiClient;
import com.brinolor.shoppingguide.network.ApiParams;
import com.brinolor.shoppingguide.presenter.PagedGoodsListPresenter;
import com.brinolor.shoppingguide.ui.activity.mrbj.HalfFareGoodsListView;
import com.brinolor.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.brinolor.shoppingguide.util.navigation.GoodsDetailLauncher;
import com.brinolor.shoppingguide.util.timer.SysTimeUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * 半价一场的商品：横幅头 + 抢购商品，分页加载（每页10个），悬浮"位置/总数"与回到顶部
 */
public class HalfFareGoodsListPresenterImpl extends PagedGoodsListPresenter<ResponseHalfFareNewGoods, RecRushBuyGoodsListAdapter>
        implements HalfFareGoodsListPresenter {

    private HalfFareGoodsListView view;

    public HalfFareGoodsListPresenterImpl(HalfFareGoodsListView view) {
        super(view.getHostActivity(), listViews(view));
        this.view = view;
    }

    /**
     * 半价一场的视图即分页列表的视图（同名）
     */
    private static ListViews listViews(final HalfFareGoodsListView view) {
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
                return view.getLayoutManager();
            }

            @Override
            public SwipeToLoadLayout getSwipeLayout() {
                return view.getSwipeLayout();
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
    protected Observable<ResponseHalfFareNewGoods> request(int pageNo) {
        Map<String, Object> params = new HashMap<>();
        params.put("r", ApiParams.encode("half/goods"));
        params.put("round", ApiParams.encode(view.getRoundBean().getRound()));
        params.put("page", ApiParams.encode(pageNo));
        params.put("size", ApiParams.encode(10));
        return ApiClient.create("http://api.shopguide.example/").getHalfFareGoods(ApiParams.sign(params, activity));
    }

    @Override
    protected boolean isLoaded(ResponseHalfFareNewGoods response) {
        return response.getStatus() == 0 && response.getData() != null;
    }

    @Override
    protected int totalOf(ResponseHalfFareNewGoods response) {
        return response.getTotal();
    }

    @Override
    protected void showFirstPage(ResponseHalfFareNewGoods response) {
        SysTimeUtil.setTimeDiff(response.getData().getServer_time());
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
    }

    @Override
    protected void appendPage(ResponseHalfFareNewGoods response) {
        adapter.appendGoods(response.getData().getList());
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
