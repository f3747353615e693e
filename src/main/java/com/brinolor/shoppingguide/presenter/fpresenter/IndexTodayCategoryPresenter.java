/*
 * Runs one category tab. initList builds the adapter, with a header taken from the cached category
 * whose cid is the view's keyword. initScrollListener drives the browse-count buttons and loads
 * the next page at the end of the list, and loadFirstPage and loadGoods fetch pages of PAGE_SIZE
 * goods. The fields page, totalCount and loading are shared between the scroll listener and the
 * network callbacks: loading blocks a second page request while one is in flight, and page
 * advances only after a successful reply. initList must run before any load or scroll callback,
 * because those use the adapter it creates.
 */
package com.brinolor.shoppingguide.presenter.fpresenter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brinolor.shoppingguide.adapter.RecTodayCategoryListAdapter;
import com.brinolor.shoppingguide.dao.TodayClassifyDao;
import com.brinolor.shoppingguide.model.GoodsNormalBean;
import com.brinolor.shoppingguide.model.IntentGoodsDetailBean;
import com.brinolor.shoppingguide.model.db.Today_Classify;
import com.brinolor.shoppingguide.model.response.ResponseGoods;
import com.brinolor.shoppingguide.network.ApiClient;
import com.brinolor.shoppingguide.network.ApiParams;
import com.brinolor.shoppingguide.persistence.TodayClassifyDaoImpl;
import com.brinolor.shoppingguide.presenter.fpresenter.callback.ListActionView;
import com.brinolor.shoppingguide.ui.fragment.holder.OrderedGoodsViews;
import com.brinolor.shoppingguide.util.BrowseRecordUtil;
import com.brinolor.shoppingguide.util.log.Logger;
import com.brinolor.shoppingguide.util.navigation.GoodsDetailLauncher;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页分类页：分类头部（分类图、子分类）、排序栏、商品列表的刷新与分页
 */
public class IndexTodayCategoryPresenter implements ListActionView {

    private static final int PAGE_SIZE = 20;

    private OrderedGoodsViews view;
    private Activity activity;
    private Context context;
    private RecTodayCategoryListAdapter adapter;
    private TodayClassifyDao classifyDao = new TodayClassifyDaoImpl();

    /**
     * Last page loaded successfully; pages are numbered from 1.
     */
    private int page = 1;
    /**
     * Server total kept as a string for BrowseRecordUtil; it stays "0" until the first successful
     * reply.
     */
    private String totalCount = "0";
    /**
     * Set when a request starts and cleared in both callbacks.
     */
    private boolean loading = false;

    public IndexTodayCategoryPresenter(OrderedGoodsViews view) {
        this.view = view;
        activity = view.getHostActivity();
        context = activity.getApplicationContext();
    }

    /**
     * 建立列表：分类头部取本地缓存的分类（cid = getKeyword）
     */
    @Override
    public void initList() {
        Today_Classify classify = new Today_Classify();
        // The keyword must parse as an int, or parseInt throws NumberFormatException; e.g. "12"
        // queries cid=12. With no matching row, an empty Today_Classify is used for the header.
        List<Today_Classify> rows = classifyDao.query("cid=" + Integer.parseInt(view.getKeyword()), "");
        if (rows.size() > 0) {
            classify = rows.get(0);
        }
        adapter = new RecTodayCategoryListAdapter(activity, classify, new ArrayList<GoodsNormalBean>());
        adapter.setOnItemClickListener(new RecTodayCategoryListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                GoodsNormalBean goods = adapter.getGoodsItem(position);
                IntentGoodsDetailBean bean = new IntentGoodsDetailBean();
                bean.setId(goods.getId());
                bean.setImage(goods.getImage());
                bean.setFromType(20009);
                bean.setGoodsName(goods.getTitle());
                bean.setPrice(goods.getPrice());
                bean.setCoupon_value(goods.getCoupon_value());
                bean.setSell_num(goods.getSell_num());
                GoodsDetailLauncher.openGoodsDetail(activity, bean);
            }
        });
        view.getRecyclerView().setAdapter(adapter);
        view.getRetryButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry uses the first-entry type, so the loading layout shows again.
                loadFirstPage(70002);
            }
        });
    }

    /**
     * 滚动：浏览数悬浮按钮，滚到最后一项时加载下一页
     */
    @Override
    public void initScrollListener() {
        view.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                BrowseRecordUtil.updateScrollState(newState, view.getFloatNumLayout(), view.getToTopLayout());
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisible = view.getGridLayoutManager().findLastVisibleItemPosition();
                    // Paging starts only when the last position is visible after scrolling stops,
                    // the footer state is 3 (set when more goods remain) or 4 (set after a failed
                    // load), and nothing is loading; footer 2 stops further requests.
                    if (lastVisible + 1 == view.getGridLayoutManager().getItemCount()
                            && (adapter.getFooterState() == 3 || adapter.getFooterState() == 4) && !loading) {
                        loadGoods(page + 1);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                updatePosition(view.getGridLayoutManager().findLastVisibleItemPosition());
            }
        });
    }

    /**
     * 加载第一页：70002 首次进入（显示加载中），70001 下拉刷新
     */
    @Override
    public void loadFirstPage(int type) {
        // Type 70001 (pull-to-refresh) skips the loading layout, because the refresh spinner
        // already shows progress.
        if (type == 70002) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        view.getErrorLayout().setVisibility(View.GONE);
        loadGoods(1);
    }

    @Override
    public void updatePosition(int position) {
        BrowseRecordUtil.updateBrowseCount(position, totalCount, 6, view.getFloatBtnLayout(), view.getCurrentNumText(),
                view.getTotalNumText(), view.getToTopLayout(), view.getRecyclerView());
    }

    private void loadGoods(final int loadPage) {
        loading = true;
        if (loadPage > 1) {
            // Footer state 0 is set only for later pages; a first-page load leaves the footer
            // unchanged.
            adapter.setFooterState(0);
        }
        Map<String, Object> data = new HashMap<>();
        data.put("r", ApiParams.encode("home/class-goods"));
        data.put("cid", ApiParams.encode(view.getKeyword()));
        data.put("page", ApiParams.encode(loadPage + ""));
        data.put("size", ApiParams.encode(PAGE_SIZE + ""));
        ApiClient.create("http://api.shopping-guide.example/")
                .getCategoryGoods(ApiParams.sign(data, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseGoods>() {
                    @Override
                    public void call(ResponseGoods response) {
                        loading = false;
                        view.getLoadingLayout().setVisibility(View.GONE);
                        view.getRefreshLayout().setRefreshing(false);
                        if (response != null && response.getStatus() == 0 && response.getData() != null) {
                            // page advances only on success, so a failed page 3 is requested again
                            // as page 3.
                            page = loadPage;
                            totalCount = response.getTotal() + "";
                            if (loadPage == 1) {
                                adapter.setGoods(response.getData());
                            } else {
                                adapter.appendGoods(response.getData());
                            }
                            // e.g. total 45: after page 2, 40 < 45 sets footer 3; after page 3, 60
                            // ≥ 45 sets footer 2.
                            adapter.setFooterState(page * PAGE_SIZE < response.getTotal() ? 3 : 2);
                        } else {
                            showError(loadPage);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.log("IndexTodayCategoryPresenter_loadGoods_call--HTTP_ERROR-->异常");
                        throwable.printStackTrace();
                        loading = false;
                        view.getLoadingLayout().setVisibility(View.GONE);
                        view.getRefreshLayout().setRefreshing(false);
                        showError(loadPage);
                    }
                });
    }

    //首页出错显示刷新页，加载更多出错显示在底部
    private void showError(int loadPage) {
        // A failed first load shows the full error layout only when the adapter holds 3 items or
        // fewer; otherwise, and for any later page, the list stays and the footer becomes 4, which
        // lets the scroll listener try again.
        if (loadPage == 1 && adapter.getItemCount() <= 3) {
            view.getErrorLayout().setVisibility(View.VISIBLE);
        } else {
            adapter.setFooterState(4);
        }
    }
}
