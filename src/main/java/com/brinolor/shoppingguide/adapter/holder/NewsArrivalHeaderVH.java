/*
 * Builds and refreshes the header of a recommended new-arrivals list: a top image carousel, a grid
 * of navigation icons, a scrolling text ticker, a dismissable notice, a horizontal hot-goods
 * strip, a poster ad carousel and a single doubleEleven banner. bindData stores every input in
 * fields and then runs one setup method per section in a fixed order. Click listeners created
 * during setup read those fields later, so they see whatever the latest bindData stored. Poster
 * ads go through a local database under ad type 90003: the server list is merged with stored
 * times, rewritten, re-read and then shown only if a 24-hour gap or a preference switch allows it.
 */
package com.brinolor.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.aapush.bean.IntentDataBean;
import com.brinolor.shoppingguide.adapter.RecNewsArrivalHotGoodsAdapter;
import com.brinolor.shoppingguide.adapter.TodayNewNavigationAdapter;
import com.brinolor.shoppingguide.database.AdPopularizeDaoImpl;
import com.brinolor.shoppingguide.database.dao.AdPopularizeDao;
import com.brinolor.shoppingguide.config.PopControllerPrefs;
import com.brinolor.shoppingguide.model.AdNewsFlashBean;
import com.brinolor.shoppingguide.model.AdPopularizeInfoBean;
import com.brinolor.shoppingguide.model.AdPopularizeListBean;
import com.brinolor.shoppingguide.model.CommonDoubleElevenBean;
import com.brinolor.shoppingguide.model.GoodsNormalBean;
import com.brinolor.shoppingguide.model.IntentGoodsDetailBean;
import com.brinolor.shoppingguide.model.TodayNewBannerBean;
import com.brinolor.shoppingguide.model.TodayNewNavigationBean;
import com.brinolor.shoppingguide.model.db.Ad_Popularize_Data;
import com.brinolor.shoppingguide.model.response.ResponseAdNewsFlash;
import com.brinolor.shoppingguide.model.response.ResponseToolsNotice;
import com.brinolor.shoppingguide.ui.activity.DiscountActivity;
import com.brinolor.shoppingguide.ui.activity.ForecastGoodsListActivity;
import com.brinolor.shoppingguide.ui.activity.GatherGoodsListActivity;
import com.brinolor.shoppingguide.ui.activity.IndexActivity;
import com.brinolor.shoppingguide.ui.activity.NineNieActivity;
import com.brinolor.shoppingguide.ui.activity.RushBuyActivity;
import com.brinolor.shoppingguide.ui.activity.SnapUpNewActivity;
import com.brinolor.shoppingguide.ui.activity.WebViewAdActivity;
import com.brinolor.shoppingguide.ui.activity.WebViewNativeActivity;
import com.brinolor.shoppingguide.ui.activity.mrbj.HalfFareNewActivity;
import com.brinolor.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.brinolor.shoppingguide.ui.widget.MarqueeTextView;
import com.brinolor.shoppingguide.ui.widget.NoScrollGridView;
import com.brinolor.shoppingguide.ui.widget.toast.ToastUtils;
import com.brinolor.shoppingguide.ui.widget.newsflash.NewsFlashItem;
import com.brinolor.shoppingguide.ui.widget.newsflash.NewsFlashView;
import com.brinolor.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.brinolor.shoppingguide.util.SpaceItemDecoration;
import com.brinolor.shoppingguide.util.display.DensityUtil;
import com.brinolor.shoppingguide.util.log.Logger;
import com.brinolor.shoppingguide.util.common.DateOperateUtils;
import com.brinolor.shoppingguide.util.common.NumUtils;
import com.brinolor.shoppingguide.util.navigation.GoodsDetailLauncher;
import com.brinolor.shoppingguide.util.navigation.PageRouter;
import com.xckj.stat.sdk.agent.StatAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 【推荐】新品上架列表头
 */
public final class NewsArrivalHeaderVH extends RecyclerView.ViewHolder implements View.OnClickListener {

    @Bind(R.id.header_news_arrival_banner_ad_base)
    LinearLayout header_news_arrival_banner_ad_base; //广告图父级
    @Bind(R.id.image_index_today_news_arrival_navigation_bac)
    ImageView image_index_today_news_arrival_navigation_bac; //导航背景
    @Bind(R.id.linear_news_arrival_navigation)
    LinearLayout linear_news_arrival_navigation; //导航父级
    @Bind(R.id.grid_news_arrival_navigation)
    NoScrollGridView grid_news_arrival_navigation; //导航列表
    @Bind(R.id.header_news_arrival_newsflash_base)
    LinearLayout header_news_arrival_newsflash_base; //轮播文本父级
    @Bind(R.id.header_news_arrival_newsflash)
    NewsFlashView header_news_arrival_newsflash; //轮播文本控件
    @Bind(R.id.header_news_arrival_notice_base)
    LinearLayout header_news_arrival_notice_base; //通知父级
    @Bind(R.id.linear_notice_close)
    LinearLayout linear_notice_close; //通知关闭按钮
    @Bind(R.id.tv_notice_2)
    MarqueeTextView tv_notice_2; //通知文本
    @Bind(R.id.relative_recommend_poster_base)
    RelativeLayout relative_recommend_poster_base; //海报广告父级
    @Bind(R.id.linear_poster_close)
    LinearLayout linear_poster_close; //海报广告关闭按钮
    public ConvenientBanner bannerTop; //顶部轮播
    public ConvenientBanner bannerAd; //海报广告轮播
    @Bind(R.id.header_news_arrival_recycler_hot)
    BetterRecyclerView mRecyclerViewHot; //热销区域
    @Bind(R.id.header_news_arrival_tv_total)
    TextView mTvTotal; //头部标题
    @Bind(R.id.header_news_arrival_banner_ad_eleven)
    LinearLayout header_news_arrival_banner_ad_eleven; //双十一广告图父级
    public ConvenientBanner bannerDoubleEleven; //双十一广告轮播

    private Context context;
    private Activity activity;

    /**
     * The list fields hold whatever bindData last passed in. Click listeners index them by
     * position at click time, not at setup time.
     */
    private List<TodayNewBannerBean> bannerList; //轮播集合
    private List<TodayNewNavigationBean> navigationList; //导航集合
    private TodayNewNavigationAdapter navigationAdapter; //导航
    private ResponseAdNewsFlash newsFlashResponse; //轮播文本响应
    private AdPopularizeInfoBean newsFlashInfo; //轮播文本广告信息
    /**
     * Starts as an empty bean but is replaced by bindData's argument, which may be null.
     * setupPoster checks for that null before anything else reads it.
     */
    private AdPopularizeInfoBean posterInfo = new AdPopularizeInfoBean(); //海报广告信息（当前）
    private List<AdPopularizeListBean> posterList = new ArrayList<>(); //海报广告集合
    private List<AdNewsFlashBean> newsFlashList = new ArrayList<>(); //轮播文本集合
    private ResponseToolsNotice.Notice notice; //通知
    /**
     * Rebuilt from posterList on every setupPoster call, then written to the database; it is not
     * read again after that write.
     */
    private List<Ad_Popularize_Data> posterData = new ArrayList<>(); //海报广告集合
    /**
     * Loaded in bindData so setupPoster can carry stored times into the new rows, then re-read
     * after the rewrite and passed to checkPosterTimeAndShow.
     */
    private List<Ad_Popularize_Data> storedPosterData = new ArrayList<>(); //海报广告集合（数据库）
    /**
     * The rows the poster banner pages and its click handler index by position. With content
     * source 1 or any unknown value, this is the same list object as storedPosterData, not a copy.
     */
    private List<Ad_Popularize_Data> visiblePosterData = new ArrayList<>(); //海报广告集合（最终）
    /**
     * Every call made through this DAO here uses ad type 90003, so the poster rows form one group
     * that is deleted, inserted, queried and updated together.
     */
    private AdPopularizeDao adDataStore;

    private LinearLayoutManager hotLayoutManager;
    /**
     * Created once and then reused. While it is still null it also marks the first call, which
     * decides whether the spacing decoration and the touch listener are added.
     */
    private RecNewsArrivalHotGoodsAdapter hotGoodsAdapter;
    private List<GoodsNormalBean> hotGoodsList;

    /**
     * Rebuilt from doubleElevenBean on each bind, because ConvenientBanner.setPages takes a list
     * of page data.
     */
    private List<CommonDoubleElevenBean> doubleElevenList;
    private CommonDoubleElevenBean doubleElevenBean;

    /**
     * Requires an Activity, not just a Context: the Activity is used for every startActivity call,
     * for StatAgent calls and for the hot-strip layout manager.
     */
    public NewsArrivalHeaderVH(View view, Activity activity) {
        super(view);
        // Must run before any @Bind field is touched. Every setup method reached from bindData
        // dereferences these views.
        ButterKnife.bind(NewsArrivalHeaderVH.this, view);

        bannerTop = (ConvenientBanner) view.findViewById(R.id.header_news_arrival_banner);
        bannerAd = (ConvenientBanner) view.findViewById(R.id.header_news_arrival_banner_ad);
        bannerDoubleEleven = (ConvenientBanner) view.findViewById(R.id.header_news_arrival_banner_double_eleven);

        // The application context is kept for preferences, density conversions, adapters and item
        // decoration. The Activity reference is kept separately for launching screens.
        context = activity.getApplicationContext();
        this.activity = activity;
        adDataStore = new AdPopularizeDaoImpl();
    }

    /**
     * 填充值：轮播
     */
    private void setupBannerTop() {
        // With an empty list the banner is left as it was: no pages are set and no earlier pages
        // are cleared.
        if (bannerList.size() > 0) {
            // Looping and the dot indicator are turned on only for two or more items. A single
            // image neither loops nor gets an indicator configured here.
            if (bannerList.size() > 1) {
                bannerTop.setCanLoop(true);
                bannerTop.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                        .setPageIndicator(new int[]{R.drawable.shape_oval_radius_ad_normal, R.drawable.shape_oval_radius_ad_selected});
            } else {
                bannerTop.setCanLoop(false);
            }
            // ConvenientBanner calls createHolder for each page and pairs the holders with
            // bannerList. The click listener receives the page position within that list.
            bannerTop.setPages(new CBViewHolderCreator() {
                @Override
                public Object createHolder() {
                    return newHolder();
                }

                public TodayNewBannerHolder newHolder() {
                    TodayNewBannerHolder holder = new TodayNewBannerHolder();
                    holder.setListener(new TodayNewBannerHolder.TodayNewItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // Reads the bannerList field when the click happens, so after a rebind
                            // the position indexes the newest list.
                            TodayNewBannerBean bannerBean = bannerList.get(position);
                            StatAgent.recordCategory(activity, bannerBean.getCi(), bannerBean.getCn()); //统计
                            Logger.debug("NewsArrivalHeaderVH_setBannerTop_onItemClick-getCi-getCn-->" + bannerBean.getCi() + "-" + bannerBean.getCn());
                            openBannerTarget(bannerBean);
                        }
                    });
                    return holder;
                }
            }, bannerList);
        }
    }

    /**
     * 填充值：导航
     */
    private void setupNavigation() {
        // Four icons make up one row. For example, 6 items give a line value of 6 / 4.0 = 1.5;
        // that value goes through NumUtils.ceil and is multiplied by 90 dp, and dip2px converts
        // the result to pixels.
        if (navigationList.size() > 0) {
            /**控制背景高度*/
            FrameLayout.LayoutParams imageParamsAd = (FrameLayout.LayoutParams) image_index_today_news_arrival_navigation_bac.getLayoutParams();
            double line = navigationList.size() / 4.0;
            imageParamsAd.height = DensityUtil.dip2px(context, NumUtils.ceil(line) * 90.0);
            // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the background stretches to the
            // parent's width.
            imageParamsAd.width = -1;
            image_index_today_news_arrival_navigation_bac.setLayoutParams(imageParamsAd);
            image_index_today_news_arrival_navigation_bac.setBackgroundColor(Color.parseColor("#ffffff"));

            /**图标分行 并且背景高度符合*/
            LinearLayout.LayoutParams navigationParams = (LinearLayout.LayoutParams) grid_news_arrival_navigation.getLayoutParams();
            navigationParams.height = DensityUtil.dip2px(context, NumUtils.ceil(line) * 90.0);
            navigationParams.width = -1;
            grid_news_arrival_navigation.setLayoutParams(navigationParams);

            // A new adapter is created on every bind with a non-empty list. The item listener
            // reads the navigationAdapter field, so it always resolves positions against the
            // latest adapter.
            navigationAdapter = new TodayNewNavigationAdapter(context, navigationList);
            grid_news_arrival_navigation.setAdapter(navigationAdapter);
            grid_news_arrival_navigation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    TodayNewNavigationBean navigationBean = navigationAdapter.getNavigation(position);
                    openNavigation(navigationBean);
                }
            });
        }
    }

    /**
     * 填充值：轮播文本
     */
    private void setupNewsFlash() {
        // If the response data or its info is null, nothing is changed and the ticker keeps its
        // previous visibility and items. Only an empty list hides it.
        if (newsFlashResponse.getData() != null) {
            // newsFlashInfo is kept in a field because showNewsFlash reads its switch time for the
            // ticker interval.
            newsFlashInfo = newsFlashResponse.getData().getInfo();
            if (newsFlashInfo != null) {
                // Replacing the field matters: the ticker's click handler indexes newsFlashList by
                // position.
                newsFlashList = newsFlashResponse.getData().getList();
                Logger.debug("NewsArrivalHeaderVH_setNewsFlash--size-local->" + newsFlashList.size());
                if (newsFlashList.size() > 0) {
                    header_news_arrival_newsflash_base.setVisibility(View.VISIBLE);
                    // Items are built in the same order as newsFlashList, so a ticker position
                    // maps directly to the matching bean in the click handler.
                    List<NewsFlashItem> newsList = new ArrayList<>();
                    for (AdNewsFlashBean bean : newsFlashList) {
                        NewsFlashItem item = new NewsFlashItem();
                        item.setTitle(bean.getFlash_title());
                        item.setContent(bean.getFlash_content());
                        newsList.add(item);
                    }
                    showNewsFlash(newsList);
                } else {
                    header_news_arrival_newsflash_base.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 填充值：通知
     */
    private void setupNotice() {
        PopControllerPrefs.getToolsNoticeId(context);
        // A null notice hides the bar. Otherwise the bar shows only when the text is non-empty and
        // the notice id differs from the id last stored on close. For example, with 5 stored,
        // notice id 5 stays hidden and notice id 6 is shown.
        if (notice != null) {
            if (!notice.getNotice().equals("") && notice.getNotice_id() != PopControllerPrefs.getToolsNoticeId(context)) {
                showNotice();
            } else {
                hideNotice();
            }
        } else {
            hideNotice();
        }
    }

    /**
     * 显示：通知
     */
    private void showNotice() {
        // Shows the bar and sets its text. The close button hides the bar immediately and stores
        // the notice id, so later binds with the same id take the hide path in setupNotice.
        header_news_arrival_notice_base.setVisibility(View.VISIBLE);
        tv_notice_2.setText(notice.getNotice());
        linear_notice_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                header_news_arrival_notice_base.setVisibility(View.GONE);
                PopControllerPrefs.setToolsNoticeId(context, notice.getNotice_id());
            }
        });
    }

    /**
     * 隐藏：通知
     */
    private void hideNotice() {
        header_news_arrival_notice_base.setVisibility(View.GONE);
    }

    /**
     * 填充值：热销区域
     */
    private void setupHotGoods() {
        // An empty list leaves the strip untouched, including any adapter and items from an
        // earlier bind.
        if (hotGoodsList.size() > 0) {
            // Turning off nested scrolling stops the horizontal strip from passing nested scroll
            // events up to an enclosing scrolling parent.
            mRecyclerViewHot.setNestedScrollingEnabled(false);
            // A new horizontal LinearLayoutManager replaces the previous one on every call.
            hotLayoutManager = new LinearLayoutManager(activity);
            hotLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRecyclerViewHot.setLayoutManager(hotLayoutManager);
            // addItemDecoration adds another decoration on each call, so it only runs while no
            // adapter exists yet, which is the first call. Without this check the spacing would
            // grow with every rebind.
            if (hotGoodsAdapter == null) mRecyclerViewHot.addItemDecoration(new SpaceItemDecoration(context, 10010, 5));

            if (hotGoodsAdapter != null) {
                // Later binds pass the new list to the existing adapter instead of creating a new
                // one, so the click listener and touch listener are not registered again.
                hotGoodsAdapter.updateData(hotGoodsList); //改数据
            } else {
                hotGoodsAdapter = new RecNewsArrivalHotGoodsAdapter(context, hotGoodsList);
                hotGoodsAdapter.setOnItemClickListener(new RecNewsArrivalHotGoodsAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Item data is fetched through hotGoodsAdapter.getGoods at click time, so
                        // clicks after updateData use the new list.
                        Logger.debug("NewsArrivalHeaderVH_setGoodsHot_onItemClick-getCi-getCn-->" + hotGoodsAdapter.getGoods(position).getCi() + "-" + hotGoodsAdapter.getGoods(position).getCn());
                        StatAgent.recordCategory(activity, hotGoodsAdapter.getGoods(position).getCi(), hotGoodsAdapter.getGoods(position).getCn()); //统计

                        // Copies id, image, title, price, coupon value and sales count into the
                        // detail bean, with a from-type of 20009, before GoodsDetailLauncher opens
                        // it.
                        IntentGoodsDetailBean goodsDetailBean = new IntentGoodsDetailBean();
                        goodsDetailBean.setId(hotGoodsAdapter.getGoods(position).getId());
                        goodsDetailBean.setImage(hotGoodsAdapter.getGoods(position).getImage());
                        goodsDetailBean.setFromType(20009); //添加来自
                        goodsDetailBean.setGoodsName(hotGoodsAdapter.getGoods(position).getTitle());
                        /**优惠券相关 加入详情传参*/
                        goodsDetailBean.setPrice(hotGoodsAdapter.getGoods(position).getPrice());
                        goodsDetailBean.setCoupon_value(hotGoodsAdapter.getGoods(position).getCoupon_value());
                        goodsDetailBean.setSell_num(hotGoodsAdapter.getGoods(position).getSell_num());
                        GoodsDetailLauncher.openGoodsDetail(activity, goodsDetailBean);
                    }
                });
                mRecyclerViewHot.setAdapter(hotGoodsAdapter);
                // Called only inside the first-creation branch, because addOnItemTouchListener
                // adds another listener on each call.
                setupHotTouchListener();
            }
        }
    }

    /**
     * 填充值：海报广告
     */
    private void setupPoster() {
        // A null posterInfo skips the whole poster flow. The database is not touched and the
        // section keeps its previous visibility.
        if (posterInfo != null) { //是否显示 & 内容长宽 & 展示方式
            // The close button is visible only when close_btn equals 1. Its click listener is
            // attached either way.
            if (posterInfo.getClose_btn() == 1) { //是否显示按钮
                linear_poster_close.setVisibility(View.VISIBLE);
            } else {
                linear_poster_close.setVisibility(View.GONE);
            }

            // Closing hides the section and stores 0 in the recommend-poster preference. In switch
            // mode checkPosterTimeAndShow then hides the poster on later binds, and
            // setAdPosterSize collapses its height while the value stays 0.
            linear_poster_close.setOnClickListener(new View.OnClickListener() { //点击隐藏按钮
                @Override
                public void onClick(View v) {
                    hideAdPoster();
                    /**关闭*/
                    PopControllerPrefs.setRecommendPoster(context, 0); //保存打开控制
                }
            });

            /**存值*/
            posterData = new ArrayList<>();
            //先全部赋值，并带上数据库中已有的时间
            for (AdPopularizeListBean bean : posterList) {
                // Each server entry becomes a database row tagged with ad type 90003. Unmatched
                // rows keep the new object's default show and server times.
                Ad_Popularize_Data poster = new Ad_Popularize_Data();
                poster.setAd_id(bean.getAd_id());
                poster.setTitle(bean.getTitle());
                poster.setImg_url(bean.getImg_url());
                poster.setContent_type(bean.getContent_type());
                poster.setContent(bean.getContent());
                poster.setImg_width(bean.getImg_width());
                poster.setImg_height(bean.getImg_height());
                poster.setOpen_type(bean.getOpen_type());
                poster.setAd_type(90003);
                // Copies the stored show_time and server_time from the row with the same ad id, so
                // rewriting the table does not lose them. If several stored rows share that id,
                // the last match wins.
                for (Ad_Popularize_Data basePoster : storedPosterData) {
                    if (basePoster.getAd_id() == bean.getAd_id()) {
                        poster.setShow_time(basePoster.getShow_time());
                        poster.setServer_time(basePoster.getServer_time());
                    }
                }
                posterData.add(poster);
            }
            // Delete-then-insert means stored rows whose ad id is missing from posterList are
            // dropped. If posterList is empty, the table ends up with no poster rows and the
            // poster is hidden.
            adDataStore.deleteByAdType(90003); //删除（保证一定是最新）
            adDataStore.insertAll(posterData); //将值存入数据库
            // Re-reads the rows just written, with the merged times, so the time check below sees
            // exactly what the database holds.
            storedPosterData = adDataStore.queryByAdType(90003, "show_time"); //按显示时间读取
            /**最终显示判断*/
            checkPosterTimeAndShow(storedPosterData);
        }
    }

    /**
     * Content source 2 shows one row picked by NumUtils.randomInRange over 0 and the list size.
     * Source 1 or any other value shows every stored row.
     */
    private void chooseAdPosterContent() {
        if (posterInfo.getContent_source() == 1) { //展示全部
            visiblePosterData = storedPosterData;
        } else if (posterInfo.getContent_source() == 2) { //随机展示
            visiblePosterData = new ArrayList<>();
            visiblePosterData.add(storedPosterData.get(NumUtils.randomInRange(0, storedPosterData.size())));
        } else {  //默认显示全部
            visiblePosterData = storedPosterData;
        }
        // Reached only from checkPosterTimeAndShow after it has confirmed that the stored list is
        // non-empty, so visiblePosterData holds at least one row here.
        showAdPoster(); //展示广告图
    }

    private void showAdPoster() {
        Logger.debug("NewsArrivalHeaderVH_setAdPosterVisible-size--->" + visiblePosterData.size());
        header_news_arrival_banner_ad_base.setVisibility(View.VISIBLE); //布局

        // With several rows, the size comes from posterInfo's width and height, the banner loops,
        // and it turns every switch_time. A single row uses its own width and height and does not
        // loop.
        if (visiblePosterData.size() > 1) { //可循环时属性
            setAdPosterSize(posterInfo.getImg_width(), posterInfo.getImg_height()); //获取主属性
            bannerAd.setCanLoop(true);
            bannerAd.startTurning(posterInfo.getSwitch_time());
        } else {
            setAdPosterSize(visiblePosterData.get(0).getImg_width(), visiblePosterData.get(0).getImg_height()); //获取第一条
            bannerAd.setCanLoop(false);
        }
        bannerAd.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return newHolder();
            }

            public NewAdBannerHolder newHolder() {
                NewAdBannerHolder holder = new NewAdBannerHolder();
                holder.setListener(new NewAdBannerHolder.NewAdItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Content type 2 treats content as a goods id and opens the detail page.
                        // Type 1 treats it as a web address for WebViewAdActivity. Any other type
                        // does nothing on click.
                        if (visiblePosterData.get(position).getContent_type() == 2) {
                            IntentGoodsDetailBean goodsDetailBean = new IntentGoodsDetailBean();
                            goodsDetailBean.setId(visiblePosterData.get(position).getContent());
                            goodsDetailBean.setFromType(20009); //添加来自
                            GoodsDetailLauncher.openGoodsDetail(activity, goodsDetailBean);
                        } else if (visiblePosterData.get(position).getContent_type() == 1) {
                            Intent intentAd = new Intent(activity, WebViewAdActivity.class);
                            intentAd.putExtra("intent_webview_address", visiblePosterData.get(position).getContent()); //web地址
                            intentAd.putExtra("intent_type", 30000); //来自
                            activity.startActivity(intentAd);
                        }
                    }
                });
                return holder;
            }
        }, visiblePosterData);
    }

    /**
     * Only hides the container. It does not change the preference or the database rows, so the
     * next bind decides visibility again.
     */
    private void hideAdPoster() {
        header_news_arrival_banner_ad_base.setVisibility(View.GONE);
    }

    /**
     * 功能区域：跳转链接
     */
    private void openNineNie() {
        // Launches with no extras.
        Intent intentNine = new Intent(activity, NineNieActivity.class);
        activity.startActivity(intentNine);
    }
    private void onRecommendClick() {
    }
    /**
     * 功能区域：Banner点击跳转
     */
    private void openBannerTarget(TodayNewBannerBean bean) {
        // Banner type picks the action: 1 opens goods detail with url as the id, 4 hands url to
        // PageRouter, 5 opens url in WebViewAdActivity, 6 reopens IndexActivity with the data, and
        // 7 opens a goods list tagged with url. Any other type does nothing.
        switch (bean.getType()) {
            case 1: //跳转详情
                IntentGoodsDetailBean goodsDetailBean = new IntentGoodsDetailBean();
                goodsDetailBean.setId(bean.getUrl());
                goodsDetailBean.setFromType(20009); //添加来自
                GoodsDetailLauncher.openGoodsDetail(activity, goodsDetailBean);
                break;
            case 4: //跳转对应特定的Page
                PageRouter.openPage(bean.getUrl(), activity);
                break;
            case 5: //跳转网页
                Intent intentBannerTarget = new Intent(activity, WebViewAdActivity.class);
                intentBannerTarget.putExtra("intent_webview_address", bean.getUrl()); //web地址
                intentBannerTarget.putExtra("intent_type", 30000); //来自
                activity.startActivity(intentBannerTarget);
                break;
            case 6: //跳转首页
                // Type and url are wrapped in a serializable IntentDataBean under the key
                // "intentBean", together with the INTENT_FROM_TYPE string extra. The receiving
                // activity gets exactly these keys.
                IntentDataBean intentTarget = new IntentDataBean();
                intentTarget.setType(bean.getType());
                intentTarget.setUrl(bean.getUrl());
                Intent intentOpenApp = new Intent(activity, IndexActivity.class); //打开首页
                Bundle bundle = new Bundle(); //数据
                bundle.putSerializable("intentBean", intentTarget);
                intentOpenApp.putExtras(bundle);
                intentOpenApp.putExtra("INTENT_FROM_TYPE", "intent_tag_push_start");
                activity.startActivity(intentOpenApp);
                break;
            case 7: //跳转对应的商品集合
                Intent intentBannerGoodsList = new Intent(activity, GatherGoodsListActivity.class);
                intentBannerGoodsList.putExtra("intent_tag", bean.getUrl()); //采集标签
                intentBannerGoodsList.putExtra("intent_type", 7); //来自
                intentBannerGoodsList.putExtra("intent_title", bean.getTitle()); //采集标题
                activity.startActivity(intentBannerGoodsList);
                break;
        }
    }
    /**
     * 功能区域：导航点击跳转
     */
    private void openNavigation(TodayNewNavigationBean bean) {
        /**分发统计*/
        StatAgent.onEvent(activity, "btn_click_navigation", bean.getUrl());
        // The navigation stat event is sent before the switch, so it fires for every click,
        // including types that launch nothing.
        switch (bean.getType()) {
            case 1:
                IntentGoodsDetailBean goodsDetailBean = new IntentGoodsDetailBean();
                goodsDetailBean.setId(bean.getUrl());
                goodsDetailBean.setFromType(20009); //添加来自
                GoodsDetailLauncher.openGoodsDetail(activity, goodsDetailBean);
                break;
            case 2:
                Intent intentNavigationUrl = new Intent(activity, WebViewAdActivity.class);
                intentNavigationUrl.putExtra("intent_webview_address", bean.getUrl()); //web地址
                // Title and tag extras are added only for a non-null, non-empty title. The title
                // is used as the tag value as well.
                if (bean.getTitle() != null && !bean.getTitle().equals("")) {
                    intentNavigationUrl.putExtra("intent_title", bean.getTitle()); //采集标题
                    intentNavigationUrl.putExtra("intent_tag", bean.getTitle()); //采集标签
                }
                intentNavigationUrl.putExtra("intent_type", 30000); //来自
                activity.startActivity(intentNavigationUrl);
                break;
            // Same extras as case 2, but the page opens in WebViewNativeActivity instead of
            // WebViewAdActivity.
            case 5:
                String url = bean.getUrl();
                Intent intentNavigationUrlNew = new Intent(activity, WebViewNativeActivity.class);
                intentNavigationUrlNew.putExtra("intent_webview_address", url); //web地址
                intentNavigationUrlNew.putExtra("intent_type", 30000); //来自
                if (bean.getTitle() != null && !bean.getTitle().equals("")) {
                    intentNavigationUrlNew.putExtra("intent_title", bean.getTitle()); //采集标题
                    intentNavigationUrlNew.putExtra("intent_tag", bean.getTitle()); //采集标签
                }
                activity.startActivity(intentNavigationUrlNew);
                break;
            case 3: //跳转对应的商品集合
                // The literal url "Recommend-1" goes to onRecommendClick instead of the goods-list
                // screen.
                if (bean.getUrl().equals("Recommend-1")) { //特例
                    onRecommendClick();
                } else {
                    /**普通采集*/
                    Intent intentNavigationGoodsList = new Intent(activity, GatherGoodsListActivity.class);
                    intentNavigationGoodsList.putExtra("intent_tag", bean.getUrl()); //采集标签
                    intentNavigationGoodsList.putExtra("intent_type", 3); //来自
                    // This branch takes the list title from getName, while the other navigation
                    // branches use getTitle.
                    intentNavigationGoodsList.putExtra("intent_title", bean.getName()); //采集标题
                    activity.startActivity(intentNavigationGoodsList);
                }
                break;
            case 4: //调用本地页面
                // Local pages are chosen by exact string match on the url. A value matching none
                // of the names launches nothing.
                String native_url = bean.getUrl();
                if (native_url.equals("SnapUpList")) { //秒杀
                    openSnapUp(bean);
                } else if (native_url.equals("AdvanceList")) { //预告
                    openForecastList(bean);
                } else if (native_url.equals("PriceRange")) {

                } else if (native_url.equals("DdqList")) { //团抢
                    openRushBuy(bean);
                } else if (native_url.equals("EditorRecommend")) { //小编推荐
                    // Shows a toast message instead of opening a page.
                    ToastUtils.show("新版小编推荐即将上线");
                } else if (native_url.equals("Nine")) { //9块9
                    openNineNie();
                } else if (native_url.equals("HalfPrice")) { //半价购
                    openHalfFare(bean);
                } else if (native_url.equals("Discount")) { //折扣
                    openDiscount(bean);
                }
                break;
        }
    }
    /**
     * 轮播：轮播文本
     */
    private void showNewsFlash(List<NewsFlashItem> newsList) {
        // The ticker interval comes from newsFlashInfo, which setupNewsFlash sets before calling
        // here, so this method must not run before that assignment.
        header_news_arrival_newsflash.setInterval(newsFlashInfo.getSwitch_time());
        header_news_arrival_newsflash.setNewsList(newsList);
        header_news_arrival_newsflash.setOnItemClickListener(new NewsFlashView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                /**分发统计*/
                StatAgent.onEvent(activity, "news_flash_click", newsFlashList.get(position).getContent());
                // Same dispatch as the poster banner: content type 2 opens goods detail with
                // content as the id, type 1 opens content as a web address, and other types only
                // record the stat event.
                if (newsFlashList.get(position).getContent_type() == 2) {
                    IntentGoodsDetailBean goodsDetailBean = new IntentGoodsDetailBean();
                    goodsDetailBean.setId(newsFlashList.get(position).getContent());
                    goodsDetailBean.setFromType(20009); //添加来自
                    GoodsDetailLauncher.openGoodsDetail(activity, goodsDetailBean);
                } else if (newsFlashList.get(position).getContent_type() == 1) {
                    Intent intentAd = new Intent(activity, WebViewAdActivity.class);
                    intentAd.putExtra("intent_webview_address", newsFlashList.get(position).getContent()); //web地址
                    intentAd.putExtra("intent_type", 30000); //来自
                    activity.startActivity(intentAd);
                }
            }
        });
    }

    /**
     * 设置海报广告大小
     */
    private void setAdPosterSize(int img_width, int img_height) {
        /**按屏幕宽度等比计算高度*/
        if (PopControllerPrefs.getRecommendPoster(context) == 0) {
            // A stored preference of 0 forces the image height to 0, which collapses the poster
            // area even when showAdPoster has made its container visible.
            img_height = 0; //不显示时高度为0
        }
        // Scales the configured image size to the screen width. For example, with a screen width
        // of 1080 and an image of 750 by 300, mul is 1.44, 300 × 1.44 + 0.5 = 432.5, and
        // Math.round gives 433. With the height forced to 0, the result is Math.round(0.5) = 1.
        double mul = DensityUtil.getScreenWidth(context) / (img_width * 1.0f); //屏幕宽度/广告设置宽度得出比例
        Logger.debug("NewsArrivalHeaderVH_setAdPosterParams--img_height-mul->" + img_height + "xxx" + mul); //主要属性长宽
        int nct_width = (int) Math.round((img_height * mul + 0.5)); //当前屏等比的高度
        Logger.debug("NewsArrivalHeaderVH_setAdPosterParams--img_height--width-->" + DensityUtil.getScreenWidth(context) + "xxx" + DensityUtil.getScreenHeight(context));
        /**控制高度*/
        LinearLayout.LayoutParams imageParamsPoster = new LinearLayout.LayoutParams(-1, -1);
        imageParamsPoster.height = nct_width; //当前高度
        relative_recommend_poster_base.setLayoutParams(imageParamsPoster); //更改
        /**bannerParams高度*/
        RelativeLayout.LayoutParams bannerParamsPoster = new RelativeLayout.LayoutParams(-1, -1);
        bannerParamsPoster.height = nct_width; //当前高度
        Logger.debug("NewsArrivalHeaderVH_setAdPosterParams--img_height--height-->" + img_height + "xxx" + nct_width);
        bannerAd.setLayoutParams(bannerParamsPoster); //更改
    }
    /**
     * 跳转预告
     */
    private void openForecastList(TodayNewNavigationBean intentBean) {
        // Sends intent_type 20004, plus title and tag only when the navigation title is non-empty.
        Intent intentSnapUp = new Intent(activity, ForecastGoodsListActivity.class);
        intentSnapUp.putExtra("intent_type", 20004); //来自
        if (intentBean.getTitle() != null && !intentBean.getTitle().equals("")) {
            intentSnapUp.putExtra("intent_title", intentBean.getTitle()); //采集标题
            intentSnapUp.putExtra("intent_tag", intentBean.getTitle()); //采集标签
        }
        activity.startActivity(intentSnapUp);
    }

    /**
     * 跳转秒杀
     */
    private void openSnapUp(TodayNewNavigationBean navigationBean) {
        // Sends intent_type 20002, plus title and tag only when the title is non-empty.
        Intent intentSnapUp = new Intent(activity, SnapUpNewActivity.class);
        intentSnapUp.putExtra("intent_type", 20002); //来自
        if (navigationBean.getTitle() != null && !navigationBean.getTitle().equals("")) {
            intentSnapUp.putExtra("intent_title", navigationBean.getTitle()); //采集标题
            intentSnapUp.putExtra("intent_tag", navigationBean.getTitle()); //采集标签
        }
        activity.startActivity(intentSnapUp);
    }
    /**
     * 跳转折扣
     */
    private void openDiscount(TodayNewNavigationBean navigationBean) {
        Intent intentSnapUp = new Intent(activity, DiscountActivity.class);
        // Uses the same intent_type value, 20002, as openSnapUp.
        intentSnapUp.putExtra("intent_type", 20002); //来自
        if (navigationBean.getTitle() != null && !navigationBean.getTitle().equals("")) {
            intentSnapUp.putExtra("intent_title", navigationBean.getTitle()); //采集标题
            intentSnapUp.putExtra("intent_tag", navigationBean.getTitle()); //采集标签
        }
        activity.startActivity(intentSnapUp);
    }
    /**
     * 跳转团抢
     */
    private void openRushBuy(TodayNewNavigationBean navigationBean) {
        // Sends only the title extra, with no tag and no intent_type.
        Intent intentRushBuy = new Intent(activity, RushBuyActivity.class);
        if (navigationBean.getTitle() != null && !navigationBean.getTitle().equals("")) {
            intentRushBuy.putExtra("intent_title", navigationBean.getTitle()); //采集标题
        }
        activity.startActivity(intentRushBuy);
    }
    /**
     * 跳转半价
     */
    private void openHalfFare(TodayNewNavigationBean navigationBean) {
        // Sends title and tag for a non-empty title, but no intent_type.
        Intent intentHalfFare = new Intent(activity, HalfFareNewActivity.class);
        if (navigationBean.getTitle() != null && !navigationBean.getTitle().equals("")) {
            intentHalfFare.putExtra("intent_title", navigationBean.getTitle()); //采集标题
            intentHalfFare.putExtra("intent_tag", navigationBean.getTitle()); //采集标签
        }
        activity.startActivity(intentHalfFare);
    }

    /**
     * 根据显示间隔与开关判断是否显示海报广告
     */
    private void checkPosterTimeAndShow(List<Ad_Popularize_Data> baseData) {
        // baseData is the freshly re-read poster list. An empty list hides the section. Otherwise
        // close_after equal to 1 selects the 24-hour gap rule, and any other value selects the
        // preference switch.
        Logger.debug("NewsArrivalHeaderVH_setRecPosterData--size-->" + baseData.size());
        if (baseData.size() > 0) {
            Logger.debug("NewsArrivalHeaderVH_setRecPosterData-time-local-->" + baseData.get(0).getServer_time());
            Logger.debug("NewsArrivalHeaderVH_setRecPosterData-time-server-->" + posterInfo.getServer_time());
            Logger.debug("NewsArrivalHeaderVH_setRecPosterData--getClose_after-->" + posterInfo.getClose_after());
            if (posterInfo.getClose_after() == 1) { //间隔24小时
                // Compares the first row's stored server_time with the current server time from
                // posterInfo, using a 24-hour gap. Only the first row is read, which works because
                // every update below writes the same value to all poster rows.
                if (DateOperateUtils.isTimeGapReached(baseData.get(0).getServer_time(), posterInfo.getServer_time(), DateOperateUtils.hoursToSeconds(24))) {
                    /**更改最后一条显示的时间*/
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("server_time", posterInfo.getServer_time());
                    // The where clause matches every row of ad type 90003, so all rows record this
                    // server time. The next gap check measures from this showing.
                    adDataStore.update(contentValues, "ad_type=90003"); //直接一整块更改
                    chooseAdPosterContent(); //展示广告图
                } else {
                    hideAdPoster();
                }
            } else { //不限间隔时按开关控制
                // In switch mode the poster shows only while the preference is 1. The close button
                // stores 0, so after a close this branch hides the poster on later binds.
                if (PopControllerPrefs.getRecommendPoster(context) == 1) {
                    /**更改最后一条显示的时间*/
                    ContentValues contentValues = new ContentValues();
                    // Resets every poster row's server_time to 0 whenever the poster is shown in
                    // switch mode.
                    contentValues.put("server_time", 0);
                    adDataStore.update(contentValues, "ad_type=90003"); //直接一整块更改
                    chooseAdPosterContent(); //展示广告图
                } else {
                    hideAdPoster();
                }
            }
        } else {
            hideAdPoster();
        }
    }

    /**
     * 功能区域：绑定数据
     */
    public void bindData(String title, List<TodayNewBannerBean> bannerList, List<TodayNewNavigationBean> navigationList, ResponseAdNewsFlash newsFlashResponse, ResponseToolsNotice.Notice notice, List<GoodsNormalBean> hotGoodsList, List<AdPopularizeListBean> posterList, AdPopularizeInfoBean posterInfo,
                         CommonDoubleElevenBean doubleElevenBean) {
        // Runs the sections in a fixed order, and each setup method dereferences its own input.
        // The stored poster rows are loaded before setupPoster, which merges them with the new
        // list.
        this.bannerList = bannerList;
        this.navigationList = navigationList;
        this.newsFlashResponse = newsFlashResponse;
        this.notice = notice;
        this.hotGoodsList = hotGoodsList;

        this.posterInfo = posterInfo;
        this.posterList = posterList;
        // Must come before setupPoster, because the merge there copies show and server times from
        // this list by ad id.
        storedPosterData = adDataStore.queryByAdType(90003, "show_time"); //数据初始化（海报广告）

        this.doubleElevenBean = doubleElevenBean;

        setupBannerTop(); //轮播
        setupNavigation(); //导航
        setupNewsFlash(); //轮播文本
        setupNotice(); //通知
        setupHotGoods(); //热销
        setupPoster(); //海报广告
        setupDoubleElevenBanner(); //双十一大广告图
        mTvTotal.setText(title); //头部标题
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    /**
     * 列表：触摸事件
     */
    public void setupHotTouchListener() {
        // On each intercept check, it asks the static IndexTodayNewsFragment.viewPager not to
        // intercept touches, so horizontal drags stay with the strip. It returns false so the
        // RecyclerView still handles the events itself. Each call adds another listener.
        mRecyclerViewHot.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
                if (IndexTodayNewsFragment.viewPager != null) {
                }
            }

            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
                if (IndexTodayNewsFragment.viewPager != null) {
                    IndexTodayNewsFragment.viewPager.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {
                if (IndexTodayNewsFragment.viewPager != null) {
                }
            }
        });
    }

    /**
     * A null bean leaves the section as it was. A bean with a null url hides it. Otherwise the
     * height is scaled like the poster, but without the preference check, and a click opens a
     * goods list tagged with the url.
     */
    private void setupDoubleElevenBanner() {
        if (doubleElevenBean != null) {
            // The list is rebuilt with exactly one entry on each call, so the click position
            // always refers to this bean.
            doubleElevenList = new ArrayList<>();
            doubleElevenList.add(doubleElevenBean);
            if (doubleElevenList.size() > 0 && doubleElevenList.get(0).getUrl() != null) {
                header_news_arrival_banner_ad_eleven.setVisibility(View.VISIBLE); //布局

                int img_width = doubleElevenBean.getWidth();
                int img_height = doubleElevenBean.getHeight();
                double mul = DensityUtil.getScreenWidth(context) / (img_width * 1.0f); //屏幕宽度/广告设置宽度得出比例
                Logger.debug("NewsArrivalHeaderVH_setAdPosterParams--img_height-mul->" + img_height + "xxx" + mul); //主要属性长宽
                // Uses the same rounding as setAdPosterSize. For example, a 750 by 300 image on a
                // screen width of 1080 gives 433.
                int nct_width = (int) Math.round((img_height * mul + 0.5)); //当前屏等比的高度
                Logger.debug("NewsArrivalHeaderVH_setBannerDoubleEleven--img_height--width-->" + DensityUtil.getScreenWidth(context) + "xxx" + DensityUtil.getScreenHeight(context));
                LinearLayout.LayoutParams bannerParamsPoster = new LinearLayout.LayoutParams(-1, -1);
                bannerParamsPoster.height = nct_width; //当前高度
                Logger.debug("NewsArrivalHeaderVH_setBannerDoubleEleven---->" + "210xxx" + nct_width);
                bannerDoubleEleven.setLayoutParams(bannerParamsPoster); //更改

                if (doubleElevenList.size() > 1) {
                    bannerDoubleEleven.setCanLoop(true);
                    bannerDoubleEleven.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                            .setPageIndicator(new int[]{R.drawable.shape_oval_radius_ad_normal, R.drawable.shape_oval_radius_ad_selected});
                } else {
                    bannerDoubleEleven.setCanLoop(false);
                }
                bannerDoubleEleven.setPages(new CBViewHolderCreator() {
                    @Override
                    public Object createHolder() {
                        return newHolder();
                    }

                    public DoubleElevenBannerHolder newHolder() {
                        DoubleElevenBannerHolder holder = new DoubleElevenBannerHolder();
                        holder.setListener(new DoubleElevenBannerHolder.DoubleElevenItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // Opens the goods list with the url as the tag, intent_type 3 and
                                // the bean's title, the same extras used by the navigation grid's
                                // collection branch.
                                Intent intent = new Intent(activity, GatherGoodsListActivity.class);
                                intent.putExtra("intent_tag", doubleElevenList.get(position).getUrl()); //采集标签
                                intent.putExtra("intent_type", 3); //来自
                                intent.putExtra("intent_title", doubleElevenList.get(position).getTitle()); //采集标题
                                activity.startActivity(intent);
                            }
                        });
                        return holder;
                    }
                }, doubleElevenList);
            } else {
                header_news_arrival_banner_ad_eleven.setVisibility(View.GONE);
            }
        }
    }
}
