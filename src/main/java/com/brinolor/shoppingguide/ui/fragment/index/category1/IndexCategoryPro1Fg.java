/*
 * Shows a shopping category screen: a vertical tab list of top-level categories beside a vertical
 * pager with one page of rows per category. It also shows a search bar with the current hot
 * keyword. inflateView stores the tab layout, pager and host activity in static fields, and
 * initData wires the search click and the tab/page sync before calling loadData. loadCategories
 * installs an empty page adapter, then requests the category tree on an IO thread. On the main
 * thread it builds parallel lists of tabs and pages. The static setLevel1Tabs and setLevel2Pages
 * apply those lists, and onDestroyView cancels the request and releases the shared views.
 */
package com.brinolor.shoppingguide.ui.fragment.index.category1;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.network.ApiClient;
import com.brinolor.shoppingguide.network.ApiParams;
import com.brinolor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.brinolor.shoppingguide.presenter.fpresenter.GoodsSearchPresenter;
import com.brinolor.shoppingguide.ui.activity.GoodsSearchResultActivity;
import com.brinolor.shoppingguide.ui.fragment.base.BaseFragment;
import com.brinolor.shoppingguide.ui.fragment.index.category.util.DensityUtils;
import com.brinolor.shoppingguide.ui.fragment.index.category.util.StringUtils;
import com.brinolor.shoppingguide.ui.fragment.index.category.bean.CategoryLevel2;
import com.brinolor.shoppingguide.ui.fragment.index.category.bean.ResponseCategoryPro;
import com.brinolor.shoppingguide.ui.fragment.index.category1.adapter.CategoryLevel1TabAdapter;
import com.brinolor.shoppingguide.ui.fragment.index.category1.adapter.CategoryLevel2FgAdapter;
import com.brinolor.shoppingguide.ui.fragment.index.category.bean.CategoryLevel1;
import com.brinolor.shoppingguide.ui.fragment.index.category1.bean.CategoryLevel2Base;
import com.brinolor.shoppingguide.ui.fragment.index.category1.widget.VerticalViewPager;
import com.brinolor.shoppingguide.ui.fragment.index.category1.widget.verticaltablayout.VerticalTab;
import com.brinolor.shoppingguide.ui.fragment.index.category1.widget.verticaltablayout.VerticalTabLayout;
import com.brinolor.shoppingguide.util.display.DensityUtil;
import com.brinolor.shoppingguide.util.log.Logger;
import com.xckj.stat.sdk.agent.StatAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 功能描述：二级分类
 */
public class IndexCategoryPro1Fg extends BaseFragment implements View.OnClickListener, com.aspsine.swipetoloadlayout.OnRefreshListener{


    /**
     * The arguments Bundle is empty; the fragment reads no arguments.
     */
    public static IndexCategoryPro1Fg newInstance() {
        Bundle args = new Bundle();
        IndexCategoryPro1Fg fragment = new IndexCategoryPro1Fg();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Filled by the generated view binder and nulled again by ButterKnife.unbind in onDestroyView,
     * so they are only valid while the view exists.
     */
    @Bind(R.id.relative_search_keyword_bac)
    RelativeLayout relativeSearchKeywordBac;
    @Bind(R.id.tv_search_keyword)
    TextView tvSearch;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.linear_category_base)
    LinearLayout linearCategoryBase;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    /**
     * Keyword shown in the search bar and passed to the search screen; loadHotSearch replaces it,
     * and the search click may replace it with a default.
     */
    Goods_Search_Hot_New hot_search;
    //热搜词：通过Presenter获得被设置的热搜词
    private void loadHotSearch() {


        // The loop keeps the last entry whose assign is 1. With assign values [0, 1, 1], the third
        // entry wins. If none match, hot_search stays a new empty object and the bar shows that
        // object's name.
        List<Goods_Search_Hot_New> hotSearchList = GoodsSearchPresenter.hotSearchList;
        Logger.debug("IndexCatoryPro1Fg-hotSearchList-->"+hotSearchList.size());
        hot_search = new Goods_Search_Hot_New();
        for (Goods_Search_Hot_New gshn:hotSearchList){
            if (gshn.getAssign()==1){
                hot_search = gshn;
            }
        }
        tvSearch.setText(hot_search.getName());

    }
    /**
     * Static so the static setLevel1Tabs and setLevel2Pages can reach them. They are shared by
     * every instance of this fragment, which is why onDestroyView checks ownership before clearing
     * them.
     */
    static FragmentActivity hostActivity;

    static VerticalTabLayout tabLayout;

    static VerticalViewPager viewPager;

    static CategoryLevel2FgAdapter adapter;

    /**
     * The pending category request, kept so onDestroyView can cancel it.
     */
    private Subscription categorySubscription;


    //监听商品分类：设置监听器--既可以监听页面滚动也可以监听点击页面跟随滚动
    private void setupListeners() {
        // Tab selection drives the pager and page selection drives the tab. This only lines up
        // because loadCategories builds tab i and page i from the same category i.
        tabLayout.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(VerticalTab verticalTab, int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselected(VerticalTab verticalTab, int position) {

            }
        }
        );

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int position) {

            }
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }


            @Override
            public void onPageSelected(int position) {
                tabLayout.setTabSelected(position);

            }
        });
    }

    //商品分类列表:
    private void loadCategories() {
        // Shows the loading panel while the request runs; the content is INVISIBLE rather than
        // GONE, so it keeps its place in the layout.
        linearLoading.setVisibility(View.VISIBLE);
        linearCategoryBase.setVisibility(View.INVISIBLE);

        // An empty adapter goes on the pager before the request. getAdapter() is then non-null, so
        // loadData will not start a second load. The response later fills this same adapter
        // through setLevel2Pages.
        List<CategoryLevel2Base> categoryLevel2FgList = new ArrayList<>();
        adapter = new CategoryLevel2FgAdapter(hostActivity.getSupportFragmentManager(),categoryLevel2FgList);
        viewPager.setAdapter(adapter);

        // The 80 dp page gap is converted to pixels for the current screen density and painted in
        // the white colour resource.
        viewPager.setPageMargin(DensityUtil.dip2px(hostActivity.getApplicationContext(), 80.0));
        viewPager.setPageMarginDrawable(new ColorDrawable(hostActivity.getResources().getColor(R.color.color_white)));
        // Hides the error panel when a reload starts from showErrorView's button.
        linearErrorReload.setVisibility(View.GONE);


        // Route and type are each encoded, then the whole map is signed together with the activity
        // before it is sent.
        Map<String, Object> mapCategories = new HashMap<>();
        mapCategories.put("r", ApiParams.encode("home/agg-class"));
        mapCategories.put("type", ApiParams.encode("0"));

        // The request runs on an IO thread, and the result is delivered on the main thread because
        // both callbacks change views.
        categorySubscription = ApiClient.create("http://mapi.shopping.example/").getCategoryPro(ApiParams.sign(mapCategories,getActivity())).subscribeOn(Schedulers
                .io()).observeOn(AndroidSchedulers.mainThread()) .subscribe(new
                Action1<ResponseCategoryPro>() {
                    @Override
                    public void call(ResponseCategoryPro responseCategoryLevel1) {
                        Logger.debug("IndexCategoryProFragment--call---->" + responseCategoryLevel1.getStatus());
                        if (responseCategoryLevel1 != null) {
                            List<ResponseCategoryPro.DataBean> level1List = responseCategoryLevel1.getData();

                            List<CategoryLevel1> listLevel1 = new ArrayList<>();
                            List<CategoryLevel2Base> listLevel2 = new ArrayList<>();


                            // Each top-level category yields one tab entry in listLevel1 and one
                            // page in listLevel2, both at index i.
                            for (int i = 0; i < level1List.size(); i++) {
                                ResponseCategoryPro.DataBean itemLevel1 = level1List.get(i);
                                CategoryLevel1 level1 = new CategoryLevel1();
                                level1.setC_id(itemLevel1.getCid());
                                level1.setTitle(itemLevel1.getName());
                                listLevel1.add(level1);




                                // The category name serves as the check. A title row (item_type 4)
                                // is added only when the name is non-empty, and only then does the
                                // page get its id and name set.
                                String categoryId = itemLevel1.getName();
                                CategoryLevel2Base categoryLevel2Base = new CategoryLevel2Base();
                                List<CategoryLevel2> listCategories = new ArrayList<>();

                                if (!StringUtils.isEmpty(categoryId)) {
                                    categoryLevel2Base.setC_id(itemLevel1.getCid());
                                    categoryLevel2Base.setC_name(categoryId);
                                    CategoryLevel2 categoryTitle = new CategoryLevel2();
                                    categoryTitle.setParentPosition(i);
                                    categoryTitle.setC_id(itemLevel1.getCid());
                                    categoryTitle.setItem_type(4);
                                    categoryTitle.setTitle(itemLevel1.getName());
                                    categoryTitle.setJump_type(itemLevel1.getJump_type());
                                    categoryTitle.setJump_value(itemLevel1.getJump_value());
                                    listCategories.add(categoryTitle);
                                }





                                // A banner row (item_type 2) is added only when the category has a
                                // non-empty banner image.
                                String imageUrl = itemLevel1.getBanner();
                                if (!StringUtils.isEmpty(imageUrl)) {
                                    CategoryLevel2 categoryBanner = new CategoryLevel2();
                                    categoryBanner.setParentPosition(i);
                                    categoryBanner.setC_id(itemLevel1.getCid());
                                    categoryBanner.setItem_type(2);
                                    categoryBanner.setTitle(itemLevel1.getName());
                                    categoryBanner.setPic(imageUrl);
                                    categoryBanner.setJump_type(itemLevel1.getJump_type());
                                    categoryBanner.setJump_value(itemLevel1.getJump_value());

                                    listCategories.add(categoryBanner);
                                }







                                // Adds one row (item_type 1) per subclass, using the subclass's
                                // own name, icon and jump fields but the parent's id. For example,
                                // a category with a name, a banner and 3 subclasses gives a page
                                // of 5 rows: title, banner, then the 3 subclasses. Every row
                                // records parentPosition i.
                                List<ResponseCategoryPro.DataBean.SubClassBean> categories =
                                        itemLevel1.getSub_class();
                                for (ResponseCategoryPro.DataBean.SubClassBean itemCountry : categories) {

                                    CategoryLevel2 categoryCountry = new CategoryLevel2();
                                    categoryCountry.setParentPosition(i);
                                    categoryCountry.setC_id(itemLevel1.getCid());
                                    categoryCountry.setItem_type(1);
                                    categoryCountry.setTitle(itemCountry.getName());
                                    categoryCountry.setPic(itemCountry.getIcon());
                                    categoryCountry.setJump_type(itemCountry.getJump_type());
                                    categoryCountry.setJump_value(itemCountry.getJump_value());

                                    listCategories.add(categoryCountry);
                                }








                                categoryLevel2Base.setCategoryLevel2(listCategories);

                                // Added in the same iteration as the tab, which keeps the tab and
                                // page indexes equal.
                                listLevel2.add(categoryLevel2Base);
                            }


                            // Swaps the loading panel for the content before the tabs and pages
                            // are filled.
                            linearLoading.setVisibility(View.GONE);
                            linearCategoryBase.setVisibility(View.VISIBLE);



                            setLevel1Tabs(listLevel1);
                            setLevel2Pages(listLevel2);

                        } else {
                            showErrorView();
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Any request or parsing failure leaves the loading state and shows the
                        // reload panel.
                        showErrorView();
                        Logger.debug("IndexCategoryProFragment_call---HTTP_ERROR->" +
                                "异常");
                        Logger.error("IndexCategoryProFragment_call---HTTP_ERROR->" +
                                throwable.toString());
                        throwable.printStackTrace();
                    }
                });
    }


    //出现错误之后重新点击加载
    private void showErrorView() {
        // The view fields are null after onDestroyView's unbind, so this check keeps the error
        // path from touching views that no longer exist.
        if (linearErrorReload != null) {
            linearLoading.setVisibility(View.GONE);
            linearErrorReload.setVisibility(View.VISIBLE);
            // Retry re-runs loadCategories, which shows loading again, hides this panel and
            // installs a new empty adapter.
            btnErrorReload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadCategories();
                }
            });
        }
    }

    /**
     * Sets the tab height to 45 dp, then replaces the whole tab adapter with one built from the
     * new list. Each call therefore rebuilds all tabs.
     */
    public static void setLevel1Tabs(List<CategoryLevel1> list) {

        tabLayout.setTabHeight(DensityUtils.dp2px(45.0F));

        CategoryLevel1TabAdapter adapter = new CategoryLevel1TabAdapter(hostActivity, list);
        tabLayout.setTabAdapter(adapter);
    }

    /**
     * Fills the page adapter that loadCategories created. When adapter is null, as it is after
     * onDestroyView clears the statics, the pages are dropped.
     */
    public static void setLevel2Pages(List<CategoryLevel2Base> list) {


        if (adapter != null){
            adapter.setData(list);
        }


    }




    /**
     * Ends page tracking in both statistics agents, but only once the base class marks the page as
     * having been visible. This pairs with the start calls in lazyLoad.
     */
    @Override
    protected void onUserInvisible() {
        super.onUserInvisible();
        if (hasBeenVisible) {
            // 统计页面
            StatService.onPageEnd(getActivity().getApplicationContext(), "超级分类");
            StatAgent.onPageEnd();

        }
    }

    /**
     * Runs only when the fragment is visible and inflateView has set initialized. The hot keyword
     * is refreshed on every pass, but categories load only while the pager has no adapter.
     */
    @Override
    protected void loadData() {

        if (visibleToUser && initialized) {
            loadHotSearch();
            //数据只加载一次，不会加载多次
            if (viewPager.getAdapter() == null) {
                loadCategories();
            }
        }




    }


    /**
     * The search bar click opens the search result screen with hot_search as the
     * "intent_search_data_from" extra. The listeners must be wired before loadData, so the first
     * load already keeps tabs and pages in sync.
     */
    @Override
    protected void initData() {
        relativeSearchKeywordBac.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(hostActivity,GoodsSearchResultActivity.class);
                Bundle bundle = new Bundle();
                // If the keyword is missing or has an empty name, a default entry named "搜索" with
                // type 0 and assign 1 is sent. That default is stored in hot_search, so later
                // clicks reuse it.
                if (hot_search!=null){
                    if (hot_search.getName()!=null && !hot_search.getName().equals("")){
                        bundle.putSerializable("intent_search_data_from", hot_search);
                    }else {
                        hot_search = new Goods_Search_Hot_New();
                        hot_search.setDescribe("搜索");
                        hot_search.setName("搜索");
                        hot_search.setType(0);
                        hot_search.setAssign(1);
                        bundle.putSerializable("intent_search_data_from", hot_search);
                    }

                }else{
                    hot_search = new Goods_Search_Hot_New();
                    hot_search.setDescribe("搜索");
                    hot_search.setName("搜索");
                    hot_search.setType(0);
                    hot_search.setAssign(1);
                    bundle.putSerializable("intent_search_data_from", hot_search);
                }
                intent.putExtras(bundle);
                Logger.debug("IndexTodayFgPresenter_intentSearchPage-intent--getDescribe->"+
                        hot_search.getDescribe());
                Logger.debug("IndexTodayFgPresenter_intentSearchPage-intent--getName->"+
                        hot_search.getName());
                hostActivity.startActivity(intent);
            }
        });
        setupListeners();
        loadData();
    }

    @Override
    public void initViews() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Starts page tracking in both statistics agents, matched by the end calls in onUserInvisible.
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // 统计页面
        StatService.onPageStart(getActivity().getApplicationContext(), "超级分类");
        StatAgent.onPageStart(getClass().getSimpleName() + "超级分类");
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // Inflates without attaching to the container and keeps the tab layout and pager in the
        // static fields. Setting initialized is what lets loadData proceed.
        rootView = inflater.inflate(R.layout.fragment_index_category_pro1, container, false);
        tabLayout = (VerticalTabLayout) rootView.findViewById(R.id.tab_layout_category_level1);
        viewPager = (VerticalViewPager) rootView.findViewById(R.id.vertical_viewpager_category_level1);

        hostActivity = getActivity();
        initialized = true;

    }
    /**
     * A pull-to-refresh reloads the categories through the same path as the first load, replacing
     * the page adapter.
     */
    @Override
    public void onRefresh() {
        loadCategories();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels an unfinished request so its callbacks cannot run against this fragment's
        // released views.
        if (categorySubscription != null && !categorySubscription.isUnsubscribed()) {
            categorySubscription.unsubscribe();
        }
        categorySubscription = null;
        // The statics are cleared only while they still point at this instance's pager. Say
        // instance A is destroyed after instance B has inflated: viewPager holds B's pager, while
        // A's rootView finds A's pager. The comparison fails, and B keeps its views.
        if (viewPager != null && rootView != null
                && viewPager == rootView.findViewById(R.id.vertical_viewpager_category_level1)) {
            hostActivity = null;
            tabLayout = null;
            viewPager = null;
            adapter = null;
        }
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {


        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
