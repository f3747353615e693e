/*
 * Loads the snap-up ranking for one category and keeps a floating counter of how far the user has
 * scrolled. initList must run first: it caches the host activity, wires retry, and adds a scroll
 * listener that passes the last visible position to updatePosition. loadGoods requests the
 * category's goods, and showGoods stores their count in totalCount so the counter can show a
 * position against that total. The adapter is built once, and whether it exists decides between a
 * full error layout and a toast when a load fails.
 */
package com.brinolor.shoppingguide.presenter.fpresenter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brinolor.shoppingguide.adapter.RecSnapUpNewListAdapter;
import com.brinolor.shoppingguide.model.IntentGoodsDetailBean;
import com.brinolor.shoppingguide.model.SnapUpGoodsBean;
import com.brinolor.shoppingguide.model.response.ResponseSnapUpGoods;
import com.brinolor.shoppingguide.network.ApiClient;
import com.brinolor.shoppingguide.network.ApiParams;
import com.brinolor.shoppingguide.presenter.fpresenter.callback.ScrollView2;
import com.brinolor.shoppingguide.ui.fragment.holder.OrderedLinearViews;
import com.brinolor.shoppingguide.ui.widget.toast.ToastUtils;
import com.brinolor.shoppingguide.util.BrowseRecordUtil;
import com.brinolor.shoppingguide.util.log.Logger;
import com.brinolor.shoppingguide.util.navigation.GoodsDetailLauncher;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 秒抢一个分类的疯抢榜：initList 初始化，loadGoods(70004 首次 / 70001 刷新) 加载，updatePosition(位置) 更新悬浮按钮
 */
public class SnapUpGoodsListPresenterImpl implements ScrollView2 {

    private OrderedLinearViews view;
    private Activity activity;
    private RecSnapUpNewListAdapter adapter;
    /**
     * Number of goods from the last good load; 0 until then, and passed to the counter as text.
     */
    private int totalCount = 0;

    public SnapUpGoodsListPresenterImpl(OrderedLinearViews view) {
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
                // Scroll state changes are passed on with the number layout and the back-to-top
                // layout.
                BrowseRecordUtil.updateScrollState(newState, view.getFloatNumLayout(), view.getToTopLayout());
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Each scroll event updates the counter with the last visible position from the
                // linear layout manager.
                updatePosition(view.getLinearLayoutManager().findLastVisibleItemPosition());
            }
        });
    }

    @Override
    public void loadGoods(int type) {
        if (type == 70004) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
            view.getErrorLayout().setVisibility(View.GONE);
        }
        Map<String, Object> params = new HashMap<>();
        params.put("r", ApiParams.encode("snap/goods"));
        // The view's category id selects which ranking is requested.
        params.put("cid", ApiParams.encode(view.getCategoryId()));
        ApiClient.create("http://api.shopguide.example/")
                .getSnapUpGoods(ApiParams.sign(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseSnapUpGoods>() {
                    @Override
                    public void call(ResponseSnapUpGoods response) {
                        if (response != null && response.getStatus() == 0 && response.getData() != null) {
                            // The server's cur_time goes to the adapter together with the list.
                            showGoods(response.getData(), response.getCur_time());
                        } else {
                            showError();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.log("SnapUpGoodsListPresenterImpl_loadGoods--HTTP_ERROR-->" + throwable.getMessage());
                        showError();
                    }
                });
    }

    @Override
    public void updatePosition(int position) {
        // For example, with 30 goods loaded and position 9 visible, the counter gets 9 and "30",
        // along with the fixed 6 and the layouts it updates.
        BrowseRecordUtil.updateBrowseCount(position, totalCount + "", 6, view.getFloatBtnLayout(), view.getCurrentNumText(),
                view.getTotalNumText(), view.getToTopLayout(), view.getRecyclerView());
    }

    private void showGoods(List<SnapUpGoodsBean> goods, int curTime) {
        // Set before binding, so the next scroll already uses the new total.
        totalCount = goods.size();
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getErrorLayout().setVisibility(View.GONE);
        view.getRefreshLayout().setRefreshing(false);
        if (adapter == null) {
            adapter = new RecSnapUpNewListAdapter(activity, goods);
            adapter.setOnItemClickListener(new RecSnapUpNewListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    openGoodsDetail(adapter.getItem(position));
                }
            });
            view.getRecyclerView().setAdapter(adapter);
        }
        // Runs after creating the adapter as well as on later loads, so curTime reaches the
        // adapter every time.
        adapter.setGoodsList(goods, curTime);
        // Footer state is 2 with goods and 12 when empty; an empty load shows the empty layout.
        adapter.setFooterState(goods.size() > 0 ? 2 : 12);
        view.getEmptyLayout().setVisibility(goods.size() > 0 ? View.GONE : View.VISIBLE);
    }

    private void showError() {
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getRefreshLayout().setRefreshing(false);
        // No adapter means nothing is on screen yet, so the retry layout shows; otherwise the list
        // stays and a toast appears.
        if (adapter == null) {
            view.getErrorLayout().setVisibility(View.VISIBLE);
        } else {
            ToastUtils.show("网络异常，请稍后重试");
        }
    }

    private void openGoodsDetail(SnapUpGoodsBean goods) {
        IntentGoodsDetailBean bean = new IntentGoodsDetailBean();
        bean.setId(goods.getId());
        bean.setImage(goods.getImage());
        bean.setGoodsName(goods.getTitle());
        bean.setPrice(goods.getPrice());
        // sell_num is turned into text by string concatenation; fromType here is always 20009.
        bean.setSell_num(goods.getSell_num() + "");
        bean.setFromType(20009);
        GoodsDetailLauncher.openGoodsDetail(activity, bean);
    }
}
