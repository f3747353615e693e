package com.brinolor.shoppingguide.presenter.apresenter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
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

    private GoodsGridViews view;

    public GatherGoodsListPresenter(GoodsGridViews view) {
        super(view.getBaseActivity());
        this.view = view;
    }

    /**
     * 预告：advance/goods；商品集合：gather/goods，tag 为采集标签
     */
    @Override
    protected Observable<ResponseGoods> request(int pageNo) {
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

    @Override
    protected boolean isLoaded(ResponseGoods response) {
        return response.getStatus() == 0 && response.getData() != null;
    }

    @Override
    protected int totalOf(ResponseGoods response) {
        return response.getTotal();
    }

    @Override
    protected void showFirstPage(ResponseGoods response) {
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
        adapter.appendGoods(response.getData());
    }

    @Override
    protected View retryButton() {
        return view.getRetryButton();
    }

    @Override
    protected RecyclerView recyclerView() {
        return view.getRecyclerView();
    }

    @Override
    protected LinearLayoutManager layoutManager() {
        return view.getGridLayoutManager();
    }

    @Override
    protected SwipeToLoadLayout refreshLayout() {
        return view.getRefreshLayout();
    }

    @Override
    protected View loadingLayout() {
        return view.getLoadingLayout();
    }

    @Override
    protected View errorLayout() {
        return view.getErrorLayout();
    }

    @Override
    protected View emptyLayout() {
        return view.getEmptyLayout();
    }

    @Override
    protected RelativeLayout floatBtnLayout() {
        return view.getFloatBtnLayout();
    }

    @Override
    protected LinearLayout floatNumLayout() {
        return view.getFloatNumLayout();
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
        return view.getToTopLayout();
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
