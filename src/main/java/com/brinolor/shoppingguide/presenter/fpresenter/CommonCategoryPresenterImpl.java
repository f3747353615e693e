/*
 * Fetches a keyword-filtered goods list from the home/nine-goods endpoint page by page and shows
 * it in a grid with a sort bar, pull-to-refresh, scroll-to-bottom paging, a floating
 * position/total counter and a retry button. initList wires the sort bar, retry button and scroll
 * listener. loadGoods fetches page 1 and showGoods replaces the list; loadMoreGoods appends later
 * pages. The page, sort and total fields and the adapter's page-size value are shared across these
 * paths, and the page-size value decides whether the scroll listener may ask for another page.
 * Requests run on the io scheduler and their results are handled on the main thread.
 */
package com.brinolor.shoppingguide.presenter.fpresenter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.adapter.RecNineNineListAdapter;
import com.brinolor.shoppingguide.model.GoodsNormalBean;
import com.brinolor.shoppingguide.model.IntentGoodsDetailBean;
import com.brinolor.shoppingguide.model.response.ResponseGoods;
import com.brinolor.shoppingguide.network.ApiClient;
import com.brinolor.shoppingguide.network.ApiParams;
import com.brinolor.shoppingguide.presenter.fpresenter.callback.SearchResultView;
import com.brinolor.shoppingguide.ui.fragment.holder.OrderedGridViews;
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
 * 九块九商品列表（按标签名）：排序、下拉刷新、上拉加载、悬浮"位置/总数"与回到顶部、出错重新加载。
 * 回调名沿用 SearchResultView：initList 初始化，loadGoods(type) 加载（70002 首次，70001 刷新），
 * updatePosition(position) 更新悬浮按钮。
 */
public class CommonCategoryPresenterImpl implements SearchResultView {

    private static final String HOST_URL = "http://mapi.shopping.example/";
    /**
     * Number of items requested per page.
     */
    private static final int PAGE_SIZE = 20;

    private OrderedGridViews view;
    private Activity activity;
    private RecNineNineListAdapter adapter;
    private List<GoodsNormalBean> goodsList;

    /**
     * Next page for loadMoreGoods: reset to 2 after each first-page load and advanced only when a
     * page returns items.
     */
    private int page = 1;
    private int sort = 0;           // 0 综合，1 销量，2 价格
    /**
     * Total reported by the server, used by the floating counter and to decide whether more pages
     * remain.
     */
    private int total = 0;

    public CommonCategoryPresenterImpl(OrderedGridViews view) {
        this.view = view;
        this.activity = view.getActivity();
    }

    @Override
    public void initList() {
        initOrderView();
        view.getRetryButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry always reloads page 1 with the loading state and the current sort.
                loadGoods(70002);
            }
        });
        view.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                BrowseRecordUtil.updateScrollState(newState, view.getFloatNumLayout(), view.getToTopLayout());
                //滚动到底部的"加载更多"时加载下一页
                if (newState == RecyclerView.SCROLL_STATE_IDLE && adapter != null
                        && view.getGridLayoutManager().findLastVisibleItemPosition() >= goodsList.size()
                        && (adapter.getPageSize() == 3 || adapter.getPageSize() == 4)) {
                    // Fires only when scrolling stops with index goodsList.size() or higher
                    // visible, e.g. index 20 with 20 goods, and the page-size value is 3 (items
                    // remain) or 4 (last page failed); 1 while a request is pending and 2 once all
                    // are loaded both block it.
                    loadMoreGoods();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Each scroll step reports the last visible index to update the counter.
                updatePosition(view.getGridLayoutManager().findLastVisibleItemPosition());
            }
        });
    }

    @Override
    public void loadGoods(int type) {
        // Only this type shows loading and hides the error layout; a refresh leaves the current
        // list on screen until the response.
        if (type == 70002) {
            showLoading(true);
            view.getErrorLayout().setVisibility(View.GONE);
        }
        ApiClient.create(HOST_URL)
                .getNineNineGoods(ApiParams.sign(pageParams(1), activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseGoods>() {
                    @Override
                    public void call(ResponseGoods response) {
                        // A non-zero status or missing data is handled the same as a network
                        // failure.
                        if (response != null && response.getStatus() == 0 && response.getData() != null) {
                            showGoods(response);
                        } else {
                            showError();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.log("CommonCategoryPresenterImpl_loadGoods--HTTP_ERROR-->" + throwable.toString());
                        showError();
                    }
                });
    }

    @Override
    public void updatePosition(int position) {
        BrowseRecordUtil.updateBrowseCount(position, total + "", 6, view.getFloatBtnLayout(), view.getCurrentNumText(),
                view.getTotalNumText(), view.getToTopLayout(), view.getRecyclerView());
    }

    //排序栏：第几项即排序方式，点击后按该排序重新加载
    private void initOrderView() {
        ViewGroup orderView = view.getOrderByView();
        if (orderView == null) {
            return;
        }
        for (int i = 0; i < orderView.getChildCount(); i++) {
            // The child's index is the sort code sent to the server (0, 1, 2 as in the sort field
            // comment).
            final int orderType = i;
            orderView.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the active sort does nothing; a new sort jumps to the top and
                    // reloads page 1 so that pages of different orders never mix.
                    if (orderType != sort) {
                        sort = orderType;
                        showOrder();
                        view.getRecyclerView().scrollToPosition(0);
                        loadGoods(70002);
                    }
                }
            });
        }
        showOrder();
    }

    private void showOrder() {
        ViewGroup orderView = view.getOrderByView();
        // Every child is cast to TextView, so the order bar may hold only TextViews.
        for (int i = 0; i < orderView.getChildCount(); i++) {
            TextView item = (TextView) orderView.getChildAt(i);
            item.setSelected(i == sort);
            item.setTextColor(activity.getResources().getColor(i == sort ? R.color.custom_tab_selected : R.color.custom_tab_normal));
        }
    }

    private Map<String, Object> pageParams(int pageNo) {
        Map<String, Object> params = new HashMap<>();
        params.put("r", ApiParams.encode("home/nine-goods"));
        params.put("keyword", ApiParams.encode(view.getKeyword()));
        params.put("sort", ApiParams.encode(sort));
        params.put("page", ApiParams.encode(pageNo));
        params.put("size", ApiParams.encode(PAGE_SIZE));
        return params;
    }

    private void showGoods(ResponseGoods response) {
        goodsList = response.getData();
        total = response.getTotal();
        // Page 1 is now shown, so the next loadMoreGoods asks for page 2.
        page = 2;
        showLoading(false);
        view.getErrorLayout().setVisibility(View.GONE);
        view.getRefreshLayout().setRefreshing(false);
        // The adapter is built once; later first-page loads (refresh, sort change, retry) swap its
        // data.
        if (adapter == null) {
            adapter = new RecNineNineListAdapter(activity, goodsList);
            adapter.setOnItemClickListener(new RecNineNineListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    openGoodsDetail(adapter.getItem(position));
                }
            });
            view.getRecyclerView().setAdapter(adapter);
        } else {
            adapter.setGoodsList(goodsList);
        }
        // E.g. total 45 with 20 received gives 3 (more to load); total 15 with 15 received gives
        // 2.
        adapter.setPageSize(goodsList.size() < total ? 3 : 2);
    }

    private void loadMoreGoods() {
        // Set before the request so the scroll listener's 3-or-4 check fails while it is pending,
        // which prevents duplicate page requests.
        adapter.setPageSize(1);
        ApiClient.create(HOST_URL)
                .getNineNineGoods(ApiParams.sign(pageParams(page), activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseGoods>() {
                    @Override
                    public void call(ResponseGoods response) {
                        if (response != null && response.getStatus() == 0 && response.getData() != null) {
                            total = response.getTotal();
                            // An empty page leaves page unchanged, and the check below then sets
                            // 2, which ends paging.
                            if (response.getData().size() > 0) {
                                adapter.appendGoods(response.getData());
                                page += 1;
                            }
                            adapter.setPageSize(response.getData().size() > 0 && goodsList.size() < total ? 3 : 2);
                        } else {
                            // 4 lets the next idle scroll at the end retry the same page, since
                            // page was not advanced.
                            adapter.setPageSize(4);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.log("CommonCategoryPresenterImpl_loadMoreGoods--HTTP_ERROR-->" + throwable.toString());
                        adapter.setPageSize(4);
                    }
                });
    }

    //出错：没有列表时显示重新加载，已有列表时只停止刷新
    private void showError() {
        showLoading(false);
        view.getRefreshLayout().setRefreshing(false);
        // With no adapter nothing is on screen, so the error layout with its retry button appears;
        // otherwise the current list stays.
        if (adapter == null) {
            view.getErrorLayout().setVisibility(View.VISIBLE);
        }
    }

    //加载中（没有加载中布局的页面不显示）
    private void showLoading(boolean loading) {
        if (view.getLoadingLayout() != null) {
            view.getLoadingLayout().setVisibility(loading ? View.VISIBLE : View.GONE);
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
