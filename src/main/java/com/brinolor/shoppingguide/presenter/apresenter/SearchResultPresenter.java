/*
 * Runs the search results screen: a keyword search, the sort bar, the filter drawer, the result
 * and recommendation lists, paging and the scroll indicators. initSearch wires the listeners,
 * seeds and loads the sort and filter options, then searches the launch keyword. Every change of
 * keyword, sort or filter goes through loadFirstPage. loadFirstPage cancels in-flight requests and
 * fetches page 1 with searchParams, which reads the shared keyword, sortKey and filter fields. The
 * scroll listener calls loadMore, which appends the page numbered by page. footerState and
 * loadingMore decide whether another page may be requested.
 */
package com.brinolor.shoppingguide.presenter.apresenter;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.adapter.RecSearchDtkGoodsListAdapter;
import com.brinolor.shoppingguide.adapter.RecSearchGoodsListAdapter;
import com.brinolor.shoppingguide.adapter.RecSearchRecommendGoodsListAdapter;
import com.brinolor.shoppingguide.config.RecyclerLayoutPrefs;
import com.brinolor.shoppingguide.dao.FilterDao;
import com.brinolor.shoppingguide.dao.FilterDaoImpl;
import com.brinolor.shoppingguide.dao.GoodsListOrderDao;
import com.brinolor.shoppingguide.dao.GoodsListOrderDaoImpl;
import com.brinolor.shoppingguide.dao.GoodsSearchDao;
import com.brinolor.shoppingguide.dao.GoodsSearchDaoImpl;
import com.brinolor.shoppingguide.model.GoodsNormalBean;
import com.brinolor.shoppingguide.model.IntentGoodsDetailBean;
import com.brinolor.shoppingguide.model.db.Filter_Goods_Property;
import com.brinolor.shoppingguide.model.db.Filter_Goods_Source;
import com.brinolor.shoppingguide.model.db.Filter_Price_Rang;
import com.brinolor.shoppingguide.model.db.Goods_List_Order_By;
import com.brinolor.shoppingguide.model.db.Goods_Search_History;
import com.brinolor.shoppingguide.model.response.ResponseGoods;
import com.brinolor.shoppingguide.network.ApiClient;
import com.brinolor.shoppingguide.network.ApiParams;
import com.brinolor.shoppingguide.presenter.apresenter.contract.SearchResultContract;
import com.brinolor.shoppingguide.ui.activity.view.FilterViews;
import com.brinolor.shoppingguide.ui.widget.GoodsListOrderByFilterView;
import com.brinolor.shoppingguide.util.log.Logger;
import com.brinolor.shoppingguide.util.navigation.GoodsDetailLauncher;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 搜索结果页：关键词与结果数、排序栏（Goods_List_Order_By）、筛选抽屉（FilterDao 的选项）、
 * 站内搜的列表/宫格（RecSearchGoodsListAdapter）或全网搜的宫格（RecSearchDtkGoodsListAdapter）、
 * 结果不足10件时头部显示结果、列表显示推荐，没有结果时显示推荐列表，上拉加载、浮动计数与回到顶部。
 */
public class SearchResultPresenter implements SearchResultContract {

    private static final String BASE_URL = "http://api.shopguide.example/";

    private FilterViews views;
    private Activity activity;
    private Context context;
    private GoodsSearchDao searchDao = new GoodsSearchDaoImpl();
    private GoodsListOrderDao orderDao = new GoodsListOrderDaoImpl();
    private FilterDao filterDao = new FilterDaoImpl();

    /**
     * Empty until searchKeyword runs; a null launch keyword is replaced by an empty string before
     * that.
     */
    private String keyword = "";
    private int searchType = 1;                 // 1 站内搜，2 全网搜
    /**
     * Number of the next page that loadMore asks for. A fresh first page sets it to 2, and each
     * non-empty extra page adds 1.
     */
    private int page = 1;
    /**
     * Result count reported by the server for the current query. It is compared with
     * goodsList.size() to decide whether more pages remain.
     */
    private int total = 0;
    /**
     * Matches the key of one Goods_List_Order_By row; the item whose key equals it is drawn
     * highlighted in the sort bar.
     */
    private String sortKey = "default";
    private List<Goods_List_Order_By> orderList = new ArrayList<>();
    private List<Filter_Price_Rang> priceOptions = new ArrayList<>();
    private List<Filter_Goods_Source> sourceOptions = new ArrayList<>();
    private List<Filter_Goods_Property> propertyOptions = new ArrayList<>();
    private Filter_Price_Rang priceRang;                                       // 选中的价格区间
    private Filter_Goods_Source goodsSource;                                   // 选中的来源
    private List<Filter_Goods_Property> goodsProperties = new ArrayList<>();   // 选中的属性
    /**
     * Drawer tag groups looked up in initFilter; refreshFilterTags gives them new adapters after
     * every selection change.
     */
    private TagFlowLayout priceTags;
    private TagFlowLayout sourceTags;
    private TagFlowLayout propertyTags;

    private List<GoodsNormalBean> goodsList = new ArrayList<>();    // 搜索到的商品
    private RecSearchGoodsListAdapter goodsAdapter;
    private RecSearchDtkGoodsListAdapter dtkAdapter;
    private RecSearchRecommendGoodsListAdapter recommendAdapter;
    /**
     * Kept so loadFirstPage can cancel the first-page, recommendation and next-page requests
     * before starting a new search.
     */
    private Subscription searchSubscription;
    private Subscription recommendSubscription;
    private Subscription moreSubscription;
    /**
     * Starts at 5, a value loadMore refuses, so no page is appended before a first page succeeds.
     * Only 3 and 4 let loadMore run.
     */
    private int footerState = 5;
    /**
     * Blocks a second next-page request while one is in flight; the scroll listener can call
     * loadMore many times.
     */
    private boolean loadingMore = false;

    public SearchResultPresenter(FilterViews views) {
        this.views = views;
    }

    /**
     * activity and context are set first because listeners, the sort bar and the filter tags all
     * use them. The sort bar and filter drawer are built before the first search, so searchParams
     * already sees their defaults.
     */
    @Override
    public void initSearch() {
        activity = views.getHostActivity();
        context = activity.getApplicationContext();
        String intentKeyword = views.getLaunchIntent().getStringExtra("intent_search_keyword");
        // Defaults to 1 when the launch intent carries no type.
        searchType = views.getLaunchIntent().getIntExtra("intent_search_type", 1);
        // 重新加载
        views.getRetryButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                views.getErrorLayout().setVisibility(View.GONE);
                loadFirstPage(true);
            }
        });
        // 回到顶部
        views.getToTopLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                views.getRecyclerView().scrollToPosition(0);
                views.getToTopLayout().setVisibility(View.GONE);
            }
        });
        views.getRecyclerView().addOnScrollListener(new ResultScrollListener());
        initOrderBar();
        initFilter();
        searchKeyword(intentKeyword == null ? "" : intentKeyword);
    }

    /**
     * Only type 1 searches go into the history. Each call restarts at page 1 with the loading
     * overlay.
     */
    @Override
    public void searchKeyword(String keyword) {
        this.keyword = keyword;
        views.getKeywordText().setText(keyword);            // tv_search_keyword
        if (searchType == 1) {
            saveHistory(keyword);
        }
        loadFirstPage(true);
    }

    @Override
    public void refreshResult() {
        loadFirstPage(false);
    }

    @Override
    public void switchListMode(boolean grid) {
        // Before the first result page arrives there is no list adapter, so the choice is only
        // stored in RecyclerLayoutPrefs.
        int mode = grid ? 50002 : 50001;
        if (goodsAdapter == null) {
            RecyclerLayoutPrefs.setLayoutManagerModel(context, mode);
            return;
        }
        // Clearing the pool discards cached item views, so none created under the previous mode
        // are reused after the switch.
        views.getRecyclerView().getRecycledViewPool().clear();
        goodsAdapter.setSortMode(mode);
    }

    /**
     * 站内搜的词记入搜索历史（同名的更新时间）
     */
    private void saveHistory(String keyword) {
        // Single quotes are doubled so the keyword stays inside the quoted literal; for example,
        // it's becomes name='it''s'.
        String selection = "name='" + keyword.replace("'", "''") + "'";
        // A keyword already in the history only gets a new search time and status 1, so the same
        // word never gets a second row.
        if (searchDao.queryHistory(selection).size() > 0) {
            ContentValues values = new ContentValues();
            values.put("search_time", System.currentTimeMillis());
            values.put("status", 1);
            searchDao.update(values, selection);
        } else {
            Goods_Search_History history = new Goods_Search_History();
            history.setName(keyword);
            history.setSearch_time(System.currentTimeMillis());
            history.setStatus(1);
            searchDao.insertHistory(history);
        }
    }

    /**
     * Every value passes through ApiParams.encode, and size is fixed at 20. Empty price bounds are
     * left out: the range with min "" and max "10" sends only price_max=10. Selected properties
     * are joined with commas, for example video,coupon.
     */
    private Map<String, String> searchParams(int page) {
        Map<String, String> map = new HashMap<>();
        map.put("r", ApiParams.encode("search/goods"));
        map.put("keyword", ApiParams.encode(keyword));
        map.put("page", ApiParams.encode(page + ""));
        map.put("size", ApiParams.encode("20"));
        map.put("type", ApiParams.encode(searchType + ""));
        map.put("sort", ApiParams.encode(sortKey));
        if (priceRang != null) {
            if (priceRang.getPrice_min() != null && priceRang.getPrice_min().length() > 0) {
                map.put("price_min", ApiParams.encode(priceRang.getPrice_min()));
            }
            if (priceRang.getPrice_max() != null && priceRang.getPrice_max().length() > 0) {
                map.put("price_max", ApiParams.encode(priceRang.getPrice_max()));
            }
        }
        if (goodsSource != null) {
            map.put("source", ApiParams.encode(goodsSource.getValue()));
        }
        if (goodsProperties.size() > 0) {
            StringBuilder property = new StringBuilder();
            for (Filter_Goods_Property p : goodsProperties) {
                property.append(property.length() > 0 ? "," : "").append(p.getValue());
            }
            map.put("property", ApiParams.encode(property.toString()));
        }
        return map;
    }

    /**
     * 第一页：结果数、结果列表或推荐
     */
    private void loadFirstPage(boolean showLoading) {
        // Cancelling earlier requests stops a slower response for an old keyword, sort or filter
        // from replacing the new results.
        if (searchSubscription != null) {
            searchSubscription.unsubscribe();
        }
        if (recommendSubscription != null) {
            recommendSubscription.unsubscribe();
        }
        if (moreSubscription != null) {
            moreSubscription.unsubscribe();
        }
        if (showLoading) {
            views.getLoadingLayout().setVisibility(View.VISIBLE);
            views.getLoadingMessage().setText("正在搜索...");        // custom_dialog_progress_message
        }
        // The cancelled next-page request will never reach its handler to clear this flag, so it
        // is cleared here.
        loadingMore = false;
        searchSubscription = ApiClient.create(BASE_URL)
                .searchGoods(ApiParams.sign(searchParams(1), activity))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseGoods>() {
                    @Override
                    public void call(ResponseGoods response) {
                        views.getSwipeLayout().setRefreshing(false);
                        views.getLoadingLayout().setVisibility(View.GONE);
                        if (response != null && response.getStatus() == 0 && response.getData() != null) {
                            views.getErrorLayout().setVisibility(View.GONE);
                            total = response.getTotal();
                            goodsList = response.getData();
                            // Page 1 has just been loaded, so the next request must be page 2.
                            page = 2;
                            views.getResultNumText().setText("共" + total + "件");       // tv_search_result_num
                            // Zero results show the empty layout with recommendations. With 1 to 9
                            // results, the recommendations become the list while the results go in
                            // the header. With 10 or more, the results alone are shown. For
                            // example, 7 results wait for the recommendation request before
                            // anything is drawn.
                            if (goodsList.size() == 0) {
                                showRecommend();
                            } else if (goodsList.size() < 10) {
                                loadRecommend(new Action1<List<GoodsNormalBean>>() {
                                    @Override
                                    public void call(List<GoodsNormalBean> recommend) {
                                        showGoods(recommend);
                                    }
                                });
                            } else {
                                showGoods(goodsList);
                            }
                        } else {
                            // A response with an error status or no data ends here as well as a
                            // network error, so both show the error layout and its retry button.
                            showError("加载失败，请稍后重试");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.log("SearchResultPresenter_loadFirstPage--HTTP_ERROR-->异常");
                        throwable.printStackTrace();
                        views.getSwipeLayout().setRefreshing(false);
                        views.getLoadingLayout().setVisibility(View.GONE);
                        showError("网络异常，请稍后重试");
                    }
                });
    }

    /**
     * The layout stays visible until the retry button hides it; a later successful first page also
     * hides it.
     */
    private void showError(String message) {
        views.getErrorLayout().setVisibility(View.VISIBLE);     // linear_error_reload
        views.getErrorText().setText(message);                   // tv_error_reminder
    }

    /**
     * 显示结果：不足10件时 shown 为推荐商品，结果在头部
     */
    private void showGoods(List<GoodsNormalBean> shown) {
        views.getResultLayout().setVisibility(View.VISIBLE);   // layout_search_result_list
        views.getEmptyLayout().setVisibility(View.GONE);        // layout_search_result_recommend
        // State 3 is set only when at least 10 results are loaded and fewer than total. For
        // example, 20 loaded of 45 gives 3 and allows paging, while 8 loaded of 8 gives 2.
        int state = goodsList.size() >= 10 && goodsList.size() < total ? 3 : 2;
        // Type 2 searches use the dtk adapter and type 1 the normal one. Each adapter is created
        // on first use and only updated on later searches, so its click listener is attached once.
        if (searchType == 2) {
            if (dtkAdapter == null) {
                dtkAdapter = new RecSearchDtkGoodsListAdapter(activity, goodsList, shown);
                dtkAdapter.setOnItemClickListener(new RecSearchDtkGoodsListAdapter.DtkGoodsItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        openGoods(dtkAdapter.getItem(position));
                    }
                });
                views.getRecyclerView().setAdapter(dtkAdapter);
            } else {
                dtkAdapter.updateGoods(goodsList, shown);
            }
        } else {
            if (goodsAdapter == null) {
                goodsAdapter = new RecSearchGoodsListAdapter(activity, goodsList, shown);
                goodsAdapter.setItemClickListener(new RecSearchGoodsListAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int postion) {
                        openGoods(goodsAdapter.getItem(postion));
                    }
                });
                views.getRecyclerView().setAdapter(goodsAdapter);
            } else {
                goodsAdapter.updateData(goodsList, shown);
            }
        }
        setFooterState(state);
        // A new result set always starts at the top, even if the old list was scrolled.
        views.getRecyclerView().scrollToPosition(0);
    }

    /**
     * The state is kept in footerState for loadMore's guard and also passed to whichever adapters
     * exist.
     */
    private void setFooterState(int state) {
        footerState = state;
        if (dtkAdapter != null) {
            dtkAdapter.setFooterState(state);
        }
        if (goodsAdapter != null) {
            goodsAdapter.setPageSize(state);
        }
    }

    /**
     * 没有结果：推荐列表
     */
    private void showRecommend() {
        // Unlike showGoods, this builds a new recommendation adapter on every call. The empty
        // layout is shown at once, and the list fills in when the request returns.
        views.getResultLayout().setVisibility(View.GONE);
        views.getEmptyLayout().setVisibility(View.VISIBLE);
        loadRecommend(new Action1<List<GoodsNormalBean>>() {
            @Override
            public void call(List<GoodsNormalBean> recommend) {
                recommendAdapter = new RecSearchRecommendGoodsListAdapter(activity, recommend);
                recommendAdapter.setOnItemClickListener(new RecSearchRecommendGoodsListAdapter.RecommendGoodsItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        openGoods(recommendAdapter.getItem(position));
                    }
                });
                views.getRecommendRecycler().setAdapter(recommendAdapter);   // recycler_view_search_recommend
            }
        });
    }

    /**
     * 推荐商品（home/recommend 第一页），失败时为空
     */
    private void loadRecommend(final Action1<List<GoodsNormalBean>> callback) {
        // The callback is always called, with an empty list on any failure, so callers only need
        // to handle a list. The request is stored in recommendSubscription, so a new search
        // cancels it before it can call back into a stale screen.
        Map<String, String> map = new HashMap<>();
        map.put("r", ApiParams.encode("home/recommend"));
        map.put("page", ApiParams.encode("1"));
        map.put("size", ApiParams.encode("20"));
        recommendSubscription = ApiClient.create(BASE_URL)
                .getRecommendGoods(ApiParams.sign(map, activity))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseGoods>() {
                    @Override
                    public void call(ResponseGoods response) {
                        if (response != null && response.getStatus() == 0 && response.getData() != null) {
                            callback.call(response.getData());
                        } else {
                            callback.call(new ArrayList<GoodsNormalBean>());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.log("SearchResultPresenter_loadRecommend--HTTP_ERROR-->异常");
                        throwable.printStackTrace();
                        callback.call(new ArrayList<GoodsNormalBean>());
                    }
                });
    }

    /**
     * 上拉加载下一页
     */
    private void loadMore() {
        // Runs only after a first page or an extra page left state 3, or after a failed page left
        // state 4. While a request is running, state 1 and loadingMore both block repeats.
        if (loadingMore || (footerState != 3 && footerState != 4)) {
            return;
        }
        loadingMore = true;
        // Passing state 1 to the adapters makes this page request the only one until its handler
        // sets a new state.
        setFooterState(1);
        moreSubscription = ApiClient.create(BASE_URL)
                .searchGoods(ApiParams.sign(searchParams(page), activity))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseGoods>() {
                    @Override
                    public void call(ResponseGoods response) {
                        loadingMore = false;
                        if (response != null && response.getStatus() == 0 && response.getData() != null && response.getData().size() > 0) {
                            // page advances only when items arrive, so a failed page is requested
                            // again under the same number on retry.
                            page += 1;
                            // 列表与 goodsList 为同一对象，追加后 goodsList 即为全部结果
                            if (dtkAdapter != null) {
                                dtkAdapter.appendGoods(response.getData());
                            } else {
                                goodsAdapter.appendGoods(response.getData());
                            }
                            // Appending grows goodsList, so the check uses the new size. For
                            // example, 40 of 45 leaves state 3, and 45 of 45 gives 2.
                            setFooterState(goodsList.size() < total ? 3 : 2);
                        } else {
                            // An empty or failed response gives state 2, which stops further
                            // paging for this query.
                            setFooterState(2);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.log("SearchResultPresenter_loadMore--HTTP_ERROR-->异常");
                        throwable.printStackTrace();
                        loadingMore = false;
                        // State 4 passes loadMore's guard, so scrolling to the bottom again
                        // retries the same page.
                        setFooterState(4);
                    }
                });
    }

    /**
     * Copies the fields shown in the list into the detail intent bean, so the detail screen can
     * start with them before loading its own data.
     */
    private void openGoods(GoodsNormalBean goods) {
        IntentGoodsDetailBean detailBean = new IntentGoodsDetailBean();
        detailBean.setId(goods.getId());
        detailBean.setImage(goods.getImage());
        detailBean.setFromType(20009);
        detailBean.setGoodsName(goods.getTitle());
        detailBean.setPrice(goods.getPrice());
        detailBean.setCoupon_value(goods.getCoupon_value());
        detailBean.setSell_num(goods.getSell_num());
        GoodsDetailLauncher.openGoodsDetail(activity, detailBean);
    }

    //region 排序栏
    private void initOrderBar() {
        // Each default sort option is inserted only if no row has its key yet, so repeated visits
        // never duplicate options. Rows are then loaded from orderDao into orderList.
        String[][] defaults = {{"default", "综合"}, {"sales", "销量"}, {"price", "价格"}, {"coupon", "券额"}};
        for (String[] item : defaults) {
            if (orderDao.countByKey(item[0]) == 0) {
                Goods_List_Order_By orderBy = new Goods_List_Order_By();
                orderBy.setKey(item[0]);
                orderBy.setName(item[1]);
                orderDao.insert(orderBy);
            }
        }
        orderList = orderDao.query("", "id");
        refreshOrderBar();
    }

    /**
     * Rebuilds every item on each call, so the highlight follows sortKey. The trailing filter item
     * is highlighted while any price, source or property is selected. Tapping the sort already in
     * use does nothing; any other sort reloads from page 1.
     */
    private void refreshOrderBar() {
        GoodsListOrderByFilterView orderBar = views.getOrderByView();
        orderBar.removeAllViews();
        for (final Goods_List_Order_By orderBy : orderList) {
            TextView item = newOrderItem(orderBy.getName(), orderBy.getKey().equals(sortKey));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!orderBy.getKey().equals(sortKey)) {
                        sortKey = orderBy.getKey();
                        refreshOrderBar();
                        loadFirstPage(true);
                    }
                }
            });
            orderBar.addView(item);
        }
        TextView filter = newOrderItem("筛选", priceRang != null || goodsSource != null || goodsProperties.size() > 0);
        filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                views.getDrawerLayout().openDrawer(Gravity.RIGHT);
            }
        });
        orderBar.addView(filter);
    }

    /**
     * Width 0 with weight 1 makes all sort items share the bar's width equally.
     */
    private TextView newOrderItem(String text, boolean selected) {
        TextView item = new TextView(activity);
        item.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        item.setGravity(Gravity.CENTER);
        item.setTextSize(14);
        item.setText(text);
        item.setTextColor(ContextCompat.getColor(context, selected ? R.color.color_primary : R.color.color_search_text));
        return item;
    }
    //endregion

    //region 筛选抽屉
    private void initFilter() {
        // Default price ranges, sources and properties are seeded only when their tables are
        // empty. The drawer's reset button clears selections without searching. Only the confirm
        // button closes the drawer, refreshes the filter highlight in the sort bar and reloads
        // page 1.
        if (filterDao.countPriceRang() == 0) {
            String[][] ranges = {{"10元以下", "", "10"}, {"10-30元", "10", "30"}, {"30元以上", "30", ""}};
            for (String[] range : ranges) {
                Filter_Price_Rang priceRang = new Filter_Price_Rang();
                priceRang.setName(range[0]);
                priceRang.setPrice_min(range[1]);
                priceRang.setPrice_max(range[2]);
                filterDao.insertPriceRang(priceRang);
            }
        }
        if (filterDao.countGoodsSource() == 0) {
            List<Filter_Goods_Source> sources = new ArrayList<>();
            String[][] items = {{"天猫", "tmall"}, {"淘宝", "taobao"}};
            for (String[] item : items) {
                Filter_Goods_Source source = new Filter_Goods_Source();
                source.setName(item[0]);
                source.setValue(item[1]);
                sources.add(source);
            }
            filterDao.insertGoodsSource(sources);
        }
        if (filterDao.countGoodsProperty() == 0) {
            List<Filter_Goods_Property> properties = new ArrayList<>();
            String[][] items = {{"视频单", "video"}, {"大额券", "coupon"}};
            for (String[] item : items) {
                Filter_Goods_Property property = new Filter_Goods_Property();
                property.setName(item[0]);
                property.setValue(item[1]);
                properties.add(property);
            }
            filterDao.insertGoodsProperty(properties);
        }
        priceOptions = filterDao.queryPriceRang("");
        sourceOptions = filterDao.queryGoodsSource("");
        propertyOptions = filterDao.queryGoodsProperty("");

        View drawer = views.getDrawerLayout();
        priceTags = (TagFlowLayout) drawer.findViewById(R.id.flowlayout_filter_price);
        sourceTags = (TagFlowLayout) drawer.findViewById(R.id.flowlayout_filter_source);
        propertyTags = (TagFlowLayout) drawer.findViewById(R.id.flowlayout_filter_property);
        drawer.findViewById(R.id.linear_filter_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                priceRang = null;
                goodsSource = null;
                goodsProperties.clear();
                refreshFilterTags();
            }
        });
        drawer.findViewById(R.id.linear_filter_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                views.getDrawerLayout().closeDrawer(Gravity.RIGHT);
                refreshOrderBar();
                loadFirstPage(true);
            }
        });
        refreshFilterTags();
    }

    /**
     * Each tap replaces all three adapters, so highlights always match the current selection.
     * Price and source are single choice and are compared by identity, so a second tap on the
     * chosen tag clears it. Properties are multiple choice: remove returns false when the item was
     * not selected, and then it is added.
     */
    private void refreshFilterTags() {
        priceTags.setAdapter(new TagAdapter<Filter_Price_Rang>(priceOptions) {
            @Override
            public View getView(FlowLayout parent, int position, final Filter_Price_Rang item) {
                return newFilterTag(parent, item.getName(), item == priceRang, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        priceRang = item == priceRang ? null : item;
                        refreshFilterTags();
                    }
                });
            }
        });
        sourceTags.setAdapter(new TagAdapter<Filter_Goods_Source>(sourceOptions) {
            @Override
            public View getView(FlowLayout parent, int position, final Filter_Goods_Source item) {
                return newFilterTag(parent, item.getName(), item == goodsSource, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goodsSource = item == goodsSource ? null : item;
                        refreshFilterTags();
                    }
                });
            }
        });
        propertyTags.setAdapter(new TagAdapter<Filter_Goods_Property>(propertyOptions) {
            @Override
            public View getView(FlowLayout parent, int position, final Filter_Goods_Property item) {
                return newFilterTag(parent, item.getName(), goodsProperties.contains(item), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!goodsProperties.remove(item)) {
                            goodsProperties.add(item);
                        }
                        refreshFilterTags();
                    }
                });
            }
        });
    }

    /**
     * The selected flag drives setSelected, the background color and the text color together.
     */
    private View newFilterTag(FlowLayout parent, String name, boolean selected, View.OnClickListener listener) {
        TextView tag = (TextView) LayoutInflater.from(activity).inflate(R.layout.item_search_tag, parent, false);
        tag.setText(name);
        tag.setSelected(selected);
        tag.setBackgroundColor(ContextCompat.getColor(context, selected ? R.color.color_search_tag_selected_bac : R.color.color_search_tag_bac));
        tag.setTextColor(ContextCompat.getColor(context, selected ? R.color.color_primary : R.color.color_search_text));
        tag.setOnClickListener(listener);
        return tag;
    }
    //endregion

    /**
     * 滚动时显示浏览位置（当前/总数），停下时显示回到顶部；滚到底部加载下一页
     */
    class ResultScrollListener extends RecyclerView.OnScrollListener {

        /**
         * While scrolling, the position counter is shown only when there are at least 10 results.
         * When scrolling stops, the counter is hidden, and the back-to-top button appears once
         * item 10 or later is visible. Reaching one of the last two items triggers loadMore. For
         * example, with 22 items, last position 20 or 21 loads more.
         */
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            GridLayoutManager layoutManager = views.getLayoutManager();
            int lastVisible = layoutManager.findLastVisibleItemPosition();
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                views.getFloatNumLayout().setVisibility(View.GONE);
                views.getToTopLayout().setVisibility(lastVisible >= 10 ? View.VISIBLE : View.GONE);
                if (lastVisible >= layoutManager.getItemCount() - 2) {
                    loadMore();
                }
            } else {
                views.getToTopLayout().setVisibility(View.GONE);
                views.getFloatNumLayout().setVisibility(goodsList.size() >= 10 ? View.VISIBLE : View.GONE);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int lastVisible = views.getLayoutManager().findLastVisibleItemPosition();
            // The count is clamped to 0..goodsList.size(). -1, when no item is visible, shows 0,
            // and header, footer or recommendation positions past the results never show more than
            // the result count.
            views.getCurrentNumText().setText("" + Math.max(0, Math.min(lastVisible, goodsList.size())));
            views.getTotalNumText().setText("" + total);
        }
    }
}
