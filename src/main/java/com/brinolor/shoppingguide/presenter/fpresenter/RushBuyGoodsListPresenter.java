/*
 * Loads one rush-buy round's goods into a tab page and switches the page between loading, error,
 * empty and list states. initList must run first, because it caches the host activity that
 * loadGoods signs the request with and that the adapter and the detail launcher use. Each load
 * sends the round's title to the rush-buy endpoint on an IO thread and hands the result to
 * showGoods or showError on the main thread. The adapter is created on the first good response and
 * reused after that, and whether it exists decides how a later failure is shown.
 */
package com.brinolor.shoppingguide.presenter.fpresenter;

import android.app.Activity;
import android.view.View;

import com.brinolor.shoppingguide.adapter.RecRushBuyGoodsListAdapter;
import com.brinolor.shoppingguide.model.IntentGoodsDetailBean;
import com.brinolor.shoppingguide.model.RushBuyGoodsBean;
import com.brinolor.shoppingguide.model.response.ResponseRushBuyGoods;
import com.brinolor.shoppingguide.network.ApiClient;
import com.brinolor.shoppingguide.network.ApiParams;
import com.brinolor.shoppingguide.presenter.fpresenter.callback.ListStateView;
import com.brinolor.shoppingguide.ui.fragment.holder.TabListViews;
import com.brinolor.shoppingguide.ui.widget.toast.ToastUtils;
import com.brinolor.shoppingguide.util.log.Logger;
import com.brinolor.shoppingguide.util.navigation.GoodsDetailLauncher;
import com.brinolor.shoppingguide.util.timer.SysTimeUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 团抢一场的商品列表：initList 初始化，loadGoods(70004 首次 / 70001 下拉刷新) 加载，updatePosition(位置) 无悬浮按钮可更新
 */
public class RushBuyGoodsListPresenter implements ListStateView {

    private TabListViews view;
    private Activity activity;
    private RecRushBuyGoodsListAdapter adapter;

    public RushBuyGoodsListPresenter(TabListViews view) {
        this.view = view;
    }

    @Override
    public void initList() {
        activity = view.getHostActivity();
        // Retry uses 70004 so that the loading layout shows again and the error layout hides while
        // the request runs.
        view.getRetryButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadGoods(70004);
            }
        });
    }

    @Override
    public void loadGoods(int type) {
        // Only 70004 changes the full-page layouts; any other type, such as a refresh, leaves the
        // current list on screen during the request.
        if (type == 70004) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
            view.getErrorLayout().setVisibility(View.GONE);
        }
        Map<String, Object> params = new HashMap<>();
        params.put("r", ApiParams.encode("ddq/rush-buy"));
        // The round is picked by the tab's title, so getRoundTab must return a tab before any
        // load.
        params.put("round", ApiParams.encode(view.getRoundTab().getTitle()));
        ApiClient.create("http://api.shopguide.example/")
                .getRushBuyGoods(ApiParams.sign(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseRushBuyGoods>() {
                    @Override
                    public void call(ResponseRushBuyGoods response) {
                        // A null body, a non-zero status and missing data are all handled the same
                        // way as a network failure.
                        if (response != null && response.getStatus() == 0 && response.getData() != null) {
                            showGoods(response.getData());
                        } else {
                            showError();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.log("RushBuyGoodsListPresenter_loadGoods--HTTP_ERROR-->" + throwable.getMessage());
                        showError();
                    }
                });
    }

    @Override
    public void updatePosition(int position) {
        // 团抢页没有悬浮的位置按钮（getFloatBtnLayout 等为 null），无需更新
    }

    private void showGoods(ResponseRushBuyGoods.DataBean data) {
        // Stores the server time before the list is bound, so anything the adapter works out
        // through SysTimeUtil already uses the new offset.
        SysTimeUtil.setTimeDiff(data.getServer_time());
        List<RushBuyGoodsBean> goods = data.getList();
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getErrorLayout().setVisibility(View.GONE);
        view.getRefreshLayout().setRefreshing(false);
        // The first success builds and attaches the adapter; later successes only swap its goods
        // list on the same adapter.
        if (adapter == null) {
            adapter = new RecRushBuyGoodsListAdapter(activity, goods);
            adapter.setOnItemClickListener(new RecRushBuyGoodsListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    // The item is looked up at click time, so after a refresh a click opens the
                    // goods from the current list.
                    openGoodsDetail(adapter.getItem(position));
                }
            });
            view.getRecyclerView().setAdapter(adapter);
        } else {
            adapter.setGoodsList(goods);
        }
        adapter.setRushBanners(data.getBanner());
        // Footer state is 2 when there are goods and 12 when the list is empty; an empty result
        // shows the empty layout, not the error layout.
        adapter.setFooterState(goods.size() > 0 ? 2 : 12);
        view.getEmptyLayout().setVisibility(goods.size() > 0 ? View.GONE : View.VISIBLE);
    }

    private void showError() {
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getRefreshLayout().setRefreshing(false);
        // With no adapter nothing has been shown yet, so the error layout and its retry button
        // appear; once goods are on screen, a failed refresh keeps them and only shows a toast.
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
        // A quan_num of zero or less gives fromType 20012; any positive count gives 20009.
        bean.setFromType(goods.getQuan_num() <= 0 ? 20012 : 20009);
        GoodsDetailLauncher.openGoodsDetail(activity, bean);
    }
}
