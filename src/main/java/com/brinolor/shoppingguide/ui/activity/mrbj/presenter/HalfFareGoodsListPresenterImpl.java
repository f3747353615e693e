/*
 * Supplies the half-price hooks to PagedGoodsListPresenter: how to request one page, when a
 * response counts as loaded, the total count, how to show the first page and how to append later
 * pages. request asks for ten goods of the view's round per page and signs the parameters with the
 * host activity. showFirstPage syncs the server time, then builds the adapter on the first load or
 * refills it on later first-page loads. A click on an item copies the goods fields into an
 * IntentGoodsDetailBean and opens the detail page.
 */
package com.brinolor.shoppingguide.ui.activity.mrbj.presenter;

import android.view.View;

import com.brinolor.shoppingguide.adapter.RecRushBuyGoodsListAdapter;
import com.brinolor.shoppingguide.model.IntentGoodsDetailBean;
import com.brinolor.shoppingguide.model.RushBuyGoodsBean;
import com.brinolor.shoppingguide.model.response.ResponseHalfFareNewGoods;
import com.brinolor.shoppingguide.network.ApiClient;
import com.brinolor.shoppingguide.network.ApiParams;
import com.brinolor.shoppingguide.presenter.PagedGoodsListPresenter;
import com.brinolor.shoppingguide.ui.activity.mrbj.HalfFareGoodsListView;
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

    /**
     * Kept with its own type to reach getRoundBean and getRecyclerView, which request and
     * showFirstPage use.
     */
    private HalfFareGoodsListView view;

    public HalfFareGoodsListPresenterImpl(HalfFareGoodsListView view) {
        super(view.getHostActivity(), view);
        this.view = view;
    }

    @Override
    protected Observable<ResponseHalfFareNewGoods> request(int pageNo) {
        Map<String, Object> params = new HashMap<>();
        params.put("r", ApiParams.encode("half/goods"));
        // Each presenter loads only the round its view holds, so every round's page fetches its
        // own goods.
        params.put("round", ApiParams.encode(view.getRoundBean().getRound()));
        params.put("page", ApiParams.encode(pageNo));
        // The page size is fixed at 10 for every page.
        params.put("size", ApiParams.encode(10));
        return ApiClient.create("http://api.shopguide.example/").getHalfFareGoods(ApiParams.sign(params, activity));
    }

    @Override
    protected boolean isLoaded(ResponseHalfFareNewGoods response) {
        // A response counts as loaded only when status is 0 and data is present; any other status,
        // or missing data, is not loaded.
        return response.getStatus() == 0 && response.getData() != null;
    }

    @Override
    protected int totalOf(ResponseHalfFareNewGoods response) {
        return response.getTotal();
    }

    @Override
    protected void showFirstPage(ResponseHalfFareNewGoods response) {
        // Runs on every first page, refreshes included, so SysTimeUtil gets the latest server time
        // before the list is shown.
        SysTimeUtil.setTimeDiff(response.getData().getServer_time());
        // The adapter is null only on the first load; later first pages replace the banners and
        // list in place, so the RecyclerView keeps the same adapter.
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
        // Relies on showFirstPage having created the adapter, since it is used here without a null
        // check.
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
        // A quan_num of 0 or below gives from-type 20012; any positive count gives 20009. For
        // example, 0 gives 20012 and 5 gives 20009.
        bean.setFromType(goods.getQuan_num() <= 0 ? 20012 : 20009);
        GoodsDetailLauncher.openGoodsDetail(activity, bean);
    }
}
