/*
 * Feeds the home header and its category pager. It fetches hot search words and shows the assigned
 * one in the title bar, builds category tabs from a local cache and from the server, fills the
 * all-category grid, opens search, and shows a floating ad. Two static lists hold shared state:
 * hotSearchList, and todayClassifyList, whose order fixes the tab positions (page 0 is the fixed
 * first page, and category i is tab i+1). loadClassifyTabs may call setupPages twice, first with
 * cached data and then with the server reply, and setupPages skips the rebuild when the categories
 * have not changed. Network errors show the error layout only while no tab adapter exists yet.
 */
package com.brinolor.shoppingguide.presenter.fpresenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.adapter.BaseFragmentAdapter;
import com.brinolor.shoppingguide.config.PushInitPrefs;
import com.brinolor.shoppingguide.dao.TodayClassifyDao;
import com.brinolor.shoppingguide.model.AdPopularizeListBean;
import com.brinolor.shoppingguide.model.IntentGoodsDetailBean;
import com.brinolor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.brinolor.shoppingguide.model.db.Today_Classify;
import com.brinolor.shoppingguide.model.response.ResponseAdPopularize;
import com.brinolor.shoppingguide.model.response.ResponseHotSearch;
import com.brinolor.shoppingguide.network.ApiClient;
import com.brinolor.shoppingguide.network.ApiParams;
import com.brinolor.shoppingguide.persistence.TodayClassifyDaoImpl;
import com.brinolor.shoppingguide.ui.activity.GoodsSearchResultActivity;
import com.brinolor.shoppingguide.ui.activity.WebViewAdActivity;
import com.brinolor.shoppingguide.ui.fragment.IndexTodayCategoryFragment;
import com.brinolor.shoppingguide.ui.fragment.IndexTodayNewsArrivalFragment;
import com.brinolor.shoppingguide.ui.fragment.base.BaseFragment;
import com.brinolor.shoppingguide.ui.fragment.holder.HomeViews;
import com.brinolor.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.brinolor.shoppingguide.ui.fragment.index.category.bean.ResponseCategoryPro;
import com.brinolor.shoppingguide.ui.widget.tablayout.TabItem;
import com.brinolor.shoppingguide.util.log.Logger;
import com.brinolor.shoppingguide.util.navigation.GoodsDetailLauncher;
import com.brinolor.shoppingguide.util.picload.PicLoader;
import com.google.gson.Gson;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页（今日上新）：标题栏热搜词、分类选项卡、全部分类弹窗、搜索入口、浮层广告
 */
public class GoodsSearchPresenter {

    /**
     * Replaced by setupPages whenever the tabs are rebuilt; showClassifyGrid and sameClassify read
     * it, so it must stay in the same order as the pager's pages after the first one.
     */
    public static List<Today_Classify> todayClassifyList = new ArrayList<>();   //首页分类
    /**
     * Empty until loadHotSearch succeeds; getAssignedHotSearch falls back to a built-in default
     * word while it is empty.
     */
    public static List<Goods_Search_Hot_New> hotSearchList = new ArrayList<>(); //热搜词

    /**
     * Title of page 0 in both the tab strip and the all-category grid, so grid positions line up
     * with tab indexes.
     */
    private static final String FIRST_PAGE_TITLE = "精选";

    private HomeViews view;
    private Activity activity;
    private Context context;
    private TodayClassifyDao classifyDao = new TodayClassifyDaoImpl();

    public GoodsSearchPresenter(HomeViews view) {
        this.view = view;
        activity = view.getHostActivity();
        // The application context is used for preferences and image loading; the activity is kept
        // for intents and request signing.
        context = activity.getApplicationContext();
    }

    /**
     * 热搜词：标题栏显示 assign==1 的词
     */
    public void loadHotSearch() {
        Map<String, Object> data = new HashMap<>();
        data.put("r", ApiParams.encode("home/hot-search"));
        ApiClient.create("http://api.shopping-guide.example/")
                .getHotSearch(ApiParams.sign(data, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseHotSearch>() {
                    @Override
                    public void call(ResponseHotSearch response) {
                        if (response != null && response.getStatus() == 0 && response.getData() != null) {
                            // Replaces the whole list; a response without data keeps the previous
                            // list and the current title text.
                            hotSearchList = response.getData();
                            // Shows the first entry with assign 1 and a non-empty name, or the
                            // default word when there is none.
                            view.getHotSearchText().setText(getAssignedHotSearch().getName());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Failures are only logged; the title bar keeps whatever word it already
                        // shows.
                        Logger.log("IndexTodayFgPresenter_loadHotSearch_call--HTTP_ERROR-->异常");
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * 分类选项卡：精选 + 每个分类一页。分类读本地缓存，未同步（状态为0）或无缓存时从服务器获取
     */
    public void loadClassifyTabs() {
        List<Today_Classify> cached = classifyDao.query("", "");
        // Cached rows build the tabs straight away, so the page shows before the network answers.
        if (cached.size() > 0) {
            setupPages(cached);
        }
        // Fetches when the sync flag is 0 or there is no cache. For example, with 5 cached rows
        // and flag 1 no request is made; with flag 0 the cached tabs show first and are then
        // refreshed from the server.
        if (PushInitPrefs.getTodayClassifyStatus(context) == 0 || cached.size() == 0) {
            // Passes whether cached tabs already exist, so that a failed fetch does not put the
            // error page over working tabs.
            loadClassifyFromServer(cached.size() > 0);
        }
    }

    private void loadClassifyFromServer(final boolean hasCache) {
        Map<String, Object> data = new HashMap<>();
        data.put("r", ApiParams.encode("home/agg-class"));
        data.put("type", ApiParams.encode("1"));
        ApiClient.create("http://api.shopping-guide.example/")
                .getCategoryPro(ApiParams.sign(data, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseCategoryPro>() {
                    @Override
                    public void call(ResponseCategoryPro response) {
                        // A null or empty list counts as failure; the response status is not
                        // checked on this path.
                        if (response != null && response.getData() != null && response.getData().size() > 0) {
                            List<Today_Classify> classifies = new ArrayList<>();
                            for (ResponseCategoryPro.DataBean bean : response.getData()) {
                                Today_Classify classify = new Today_Classify();
                                classify.setCid(bean.getCid());
                                classify.setIcon(bean.getIcon());
                                classify.setTitle(bean.getName());
                                classify.setApp_pic(bean.getBanner());
                                // The sub-category list is stored as one JSON string in the cached
                                // row.
                                classify.setSubclass(new Gson().toJson(bean.getSub_class()));
                                classifies.add(classify);
                            }
                            // The cache is replaced as a whole and then marked as synced, so later
                            // loadClassifyTabs calls use it without a request.
                            classifyDao.deleteAll();
                            classifyDao.insertAll(classifies);
                            PushInitPrefs.setTodayClassifyStatus(context, 1);
                            setupPages(classifies);
                        } else if (!hasCache) {
                            showError();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.log("IndexTodayFgPresenter_loadClassify_call--HTTP_ERROR-->异常");
                        throwable.printStackTrace();
                        if (!hasCache) {
                            showError();
                        }
                    }
                });
    }

    private void showError() {
        // A pager adapter means tabs were built, so the error layout stays hidden and the existing
        // pages remain usable.
        if (view.getViewPager().getAdapter() == null) {
            view.getErrorLayout().setVisibility(View.VISIBLE);
        }
    }

    /**
     * 分类有变化时重建选项卡（下拉刷新时分类不变则保留当前页面）
     */
    private void setupPages(List<Today_Classify> classifies) {
        // On a second call with the same cid and title sequence (cache then server, or a refresh),
        // this returns early and keeps the current fragments and the selected tab.
        if (view.getViewPager().getAdapter() != null && sameClassify(classifies)) {
            return;
        }
        // Assigned before the pages are built, so the grid and later comparisons describe the tabs
        // that are about to be shown.
        todayClassifyList = classifies;
        view.getErrorLayout().setVisibility(View.GONE);

        List<BaseFragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // Only the first page receives the host fragment; each category page gets its title and
        // cid.
        fragments.add(IndexTodayNewsArrivalFragment.newInstance(FIRST_PAGE_TITLE, view.getFragment()));
        titles.add(FIRST_PAGE_TITLE);
        for (Today_Classify classify : classifies) {
            fragments.add(IndexTodayCategoryFragment.newInstance(classify.getTitle(), classify.getCid()));
            titles.add(classify.getTitle());
        }
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(view.getFragment().getChildFragmentManager(), activity);
        adapter.setData(titles, fragments);
        view.getViewPager().setAdapter(adapter);
        // The limit equals the page count, so every page stays alive; with 10 categories there are
        // 11 pages and a limit of 11.
        view.getViewPager().setOffscreenPageLimit(fragments.size());

        List<TabItem> tabItems = new ArrayList<>();
        for (String title : titles) {
            TabItem tabItem = new TabItem();
            tabItem.setTitle(title);
            tabItems.add(tabItem);
        }
        // Tab items come from the same titles list, so tab i matches pager page i. The push jump
        // below runs only after the tabs exist.
        view.getTabLayout().setViewPager(view.getViewPager(), tabItems);
        Logger.log("IndexTodayFgPresenter_setupPages--size-->" + classifies.size());
        //选项卡建好后处理推送跳转到指定分类
        IndexTodayNewsFragment.handlePushJump();
    }

    private boolean sameClassify(List<Today_Classify> classifies) {
        // A different count always means a change; e.g. 8 cached categories against 9 from the
        // server forces a rebuild.
        if (classifies.size() != todayClassifyList.size()) {
            return false;
        }
        for (int i = 0; i < classifies.size(); i++) {
            // Compares cid and title pair by pair in order, so a reordering also counts as a
            // change. String.valueOf turns a null title into "null", so null titles compare
            // without throwing.
            if (classifies.get(i).getCid() != todayClassifyList.get(i).getCid()
                    || !String.valueOf(classifies.get(i).getTitle()).equals(String.valueOf(todayClassifyList.get(i).getTitle()))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 浮层广告：显示第一条，点击按内容类型打开商品详情或网页，可关闭
     */
    public void loadFloatAd() {
        Map<String, Object> data = new HashMap<>();
        data.put("r", ApiParams.encode("recommend/float"));
        ApiClient.create("http://api.shopping-guide.example/")
                .getFloatAd(ApiParams.sign(data, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseAdPopularize>() {
                    @Override
                    public void call(ResponseAdPopularize response) {
                        // Only the first list entry is shown; a response with no usable list hides
                        // the float view.
                        if (response != null && response.getStatus() == 0 && response.getData() != null
                                && response.getData().getList() != null && response.getData().getList().size() > 0) {
                            showFloatAd(response.getData().getList().get(0));
                        } else {
                            view.getFloatView().setVisibility(View.GONE);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.log("IndexTodayFgPresenter_loadFloatAd_call--HTTP_ERROR-->异常");
                        throwable.printStackTrace();
                        view.getFloatView().setVisibility(View.GONE);
                    }
                });
    }

    private void showFloatAd(final AdPopularizeListBean ad) {
        view.getFloatView().setVisibility(View.VISIBLE);
        PicLoader.loadImage(context, ad.getImg_url(), view.getFloatImage());
        view.getFloatImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Content type 2 treats content as a goods id and opens goods detail; type 1
                // treats content as a web address and opens the ad page. Any other type makes a
                // tap do nothing.
                if (ad.getContent_type() == 2) {
                    IntentGoodsDetailBean goodsDetailBean = new IntentGoodsDetailBean();
                    goodsDetailBean.setId(ad.getContent());
                    goodsDetailBean.setFromType(20009);
                    GoodsDetailLauncher.openGoodsDetail(activity, goodsDetailBean);
                } else if (ad.getContent_type() == 1) {
                    Intent intent = new Intent(activity, WebViewAdActivity.class);
                    intent.putExtra("intent_webview_address", ad.getContent());
                    intent.putExtra("intent_type", 30000);
                    activity.startActivity(intent);
                }
            }
        });
        view.getFloatCloseLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only hides the view; a later loadFloatAd with an ad makes it visible again.
                view.getFloatView().setVisibility(View.GONE);
            }
        });
    }

    /**
     * 全部分类弹窗：精选 + 各分类，位置即选项卡页码
     */
    public void showClassifyGrid() {
        // Built the same way as the titles in setupPages, so grid item n matches tab n; e.g. item
        // 0 is the first page and item 3 is the third category.
        List<String> titles = new ArrayList<>();
        titles.add(FIRST_PAGE_TITLE);
        for (Today_Classify classify : todayClassifyList) {
            titles.add(classify.getTitle());
        }
        view.getGridView().setAdapter(new ArrayAdapter<>(activity, R.layout.item_grid_today_deploy, R.id.tv_today_deploy_name, titles));
    }

    /**
     * 搜索：带上默认热搜词打开搜索页
     */
    public void openSearch() {
        // The search page receives the assigned hot word, or the default word when none is loaded,
        // as its starting data.
        Goods_Search_Hot_New hotSearch = getAssignedHotSearch();
        Intent intent = new Intent(activity, GoodsSearchResultActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("intent_search_data_from", hotSearch);
        intent.putExtras(bundle);
        Logger.debug("IndexTodayFgPresenter_intentSearchPage-intent--getName->" + hotSearch.getName());
        activity.startActivity(intent);
    }

    /**
     * 网络出错提醒页：点击刷新重新加载热搜词和分类
     */
    public void initErrorReload() {
        view.getErrorLayout().findViewById(R.id.btn_error_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reloads the hot words and the tabs; the float ad is not requested again
                // here.
                view.getErrorLayout().setVisibility(View.GONE);
                loadHotSearch();
                loadClassifyTabs();
            }
        });
    }

    //assign==1 的热搜词，没有时为默认"搜索"
    private Goods_Search_Hot_New getAssignedHotSearch() {
        // The first match in list order wins; entries with a null or empty name are skipped even
        // when assign is 1.
        for (Goods_Search_Hot_New hotSearch : hotSearchList) {
            if (hotSearch.getAssign() == 1 && hotSearch.getName() != null && !hotSearch.getName().equals("")) {
                return hotSearch;
            }
        }
        // A new default object is built on each call, so callers can change it without touching
        // hotSearchList.
        Goods_Search_Hot_New hotSearch = new Goods_Search_Hot_New();
        hotSearch.setDescribe("搜索");
        hotSearch.setName("搜索");
        hotSearch.setType(0);
        hotSearch.setAssign(1);
        return hotSearch;
    }
}
