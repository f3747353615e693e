/*
 * Supplies the paging base with a goods request, a success test, the total count and the adapter
 * updates for a goods grid. The same presenter serves both the forecast list and the gathered
 * goods list, choosing by the view's isForecast(). adapter and activity are inherited from the
 * base, and the adapter is built only on the first page ever shown.
 */
package com.brinolor.shoppingguide.presenter.apresenter;

import android.view.View;

import com.brinolor.shoppingguide.adapter.RecGatherGoodsListAdapter;
import com.brinolor.shoppingguide.model.GoodsNormalBean;
import com.brinolor.shoppingguide.model.IntentGoodsDetailBean;
import com.brinolor.shoppingguide.model.response.ResponseGoods;
import com.brinolor.shoppingguide.network.ApiClient;
import com.brinolor.shoppingguide.network.ApiParams;
import com.brinolor.shoppingguide.network.ApiService;
import com.brinolor.shoppingguide.presenter.PagedGoodsListPresenter;
import com.brinolor.shoppingguide.presenter.apresenter.contract.GatherGoodsListContract;
import com.brinolor.shoppingguide.ui.activity.view.GoodsGridViews;
import com.brinolor.shoppingguide.util.navigation.GoodsDetailLauncher;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * 商品集合（gather/goods，按采集标签）与预告（advance/goods）的商品网格：分页每页20个，
 * 悬浮"位置/总数"与回到顶部，点击打开商品详情
 */
public class GatherGoodsListPresenter extends PagedGoodsListPresenter<ResponseGoods, RecGatherGoodsListAdapter>
        implements GatherGoodsListContract {

    /**
     * Kept typed as GoodsGridViews for the forecast flag, the gather tag and the recycler.
     */
    private GoodsGridViews view;

    public GatherGoodsListPresenter(GoodsGridViews view) {
        super(view.getBaseActivity(), view);
        this.view = view;
    }

    /**
     * 预告：advance/goods；商品集合：gather/goods，tag 为采集标签
     */
    @Override
    protected Observable<ResponseGoods> request(int pageNo) {
        // Every page asks for 20 goods.
        Map<String, Object> params = new HashMap<>();
        params.put("page", ApiParams.encode(pageNo));
        params.put("size", ApiParams.encode(20));
        ApiService service = ApiClient.create("http://api.shopguide.example/");
        // The forecast request sends no tag; only the gathered list sends the view's gather tag.
        if (view.isForecast()) {
            params.put("r", ApiParams.encode("advance/goods"));
            return service.getForecastGoods(ApiParams.sign(params, activity));
        }
        params.put("r", ApiParams.encode("gather/goods"));
        params.put("tag", ApiParams.encode(view.getGatherTag()));
        return service.getGatherGoods(ApiParams.sign(params, activity));
    }

    @Override
    protected boolean isLoaded(ResponseGoods response) {
        // A reply counts as loaded only with status 0 and a data list.
        return response.getStatus() == 0 && response.getData() != null;
    }

    @Override
    protected int totalOf(ResponseGoods response) {
        // The total comes from the server reply rather than from the number of goods received.
        return response.getTotal();
    }

    @Override
    protected void showFirstPage(ResponseGoods response) {
        // The first build also fixes the adapter's forecast mode. Later first pages, such as
        // refreshes, only replace its goods.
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
    }

    @Override
    protected void appendPage(ResponseGoods response) {
        // Appends to the adapter built by showFirstPage.
        adapter.appendGoods(response.getData());
    }

    /**
     * Opens the goods detail with the fields already in the list and marks the origin with 20009.
     */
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
