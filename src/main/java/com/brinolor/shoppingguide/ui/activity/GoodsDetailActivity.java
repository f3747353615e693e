/*
 * Runs the goods detail screen: it binds the layout's views and hands them, through the
 * DetailViews getters, to a GoodsDetailContract presenter that loads the goods detail and the
 * recommendations and fills the pictures, tags, price, video, countdown, purchase and "others
 * bought" areas. initPresenter creates the presenter. initData then sets up the video proxy cache,
 * the audio manager, the two-column recommend grid, and the scroll and click listeners, and only
 * after that starts loading. onResume starts page statistics and either schedules a delayed reload
 * of the "others bought" data or syncs its timing. onPause cancels that reload and releases the
 * presenter. The Back key closes an open video overlay before it closes the screen.
 */
package com.brinolor.shoppingguide.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Bind;

import com.danikula.videocache.HttpProxyCacheServer;
import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.GuideApplication;
import com.brinolor.shoppingguide.config.PopControllerPrefs;
import com.brinolor.shoppingguide.presenter.apresenter.contract.GoodsDetailContract;
import com.brinolor.shoppingguide.ui.activity.base.BaseActivity;
import com.brinolor.shoppingguide.ui.activity.view.DetailViews;
import com.brinolor.shoppingguide.ui.widget.CircleImageView;
import com.brinolor.shoppingguide.ui.widget.HackyViewPager;
import com.brinolor.shoppingguide.ui.widget.NotifyingScrollView;
import com.brinolor.shoppingguide.util.FloatToTopUtil;
import com.brinolor.shoppingguide.util.SpaceItemDecoration;
import com.brinolor.shoppingguide.util.TitleBarScrollUtil;
import com.zhy.view.flowlayout.TagFlowLayout;

import im.delight.android.webview.AdvancedWebView;

/**
 * 商品详情
 */
public class GoodsDetailActivity extends BaseActivity implements DetailViews {

    @Bind(R.id.viewpager_goods_details_pic)
    HackyViewPager viewPagerGoodsPic;//图片信息
    @Bind(R.id.linear_goods_pic_indicator)
    LinearLayout linearGoodsPicIndicator;
    @Bind(R.id.tv_goods_pic_current)
    TextView tvPicCurrent;
    @Bind(R.id.tv_goods_pic_total)
    TextView tvPicTotal;
    @Bind(R.id.scrollView_goods_detail)
    NotifyingScrollView scrollViewGoodsDetail;
    /**
     * Title bar pieces that are not exposed through getters. The scroll listener in initData
     * passes them, with the scroll offsets, to TitleBarScrollUtil on every scroll change.
     */
    @Bind(R.id.linear_title_bac)
    LinearLayout linearTitleBac;
    @Bind(R.id.view_title_cut_line)
    View viewTitleCutLine;
    @Bind(R.id.tv_title_goods_name)
    TextView tvTitleGoodsName;
    @Bind(R.id.view_title_left_bac)
    View viewTitleLeftBac;
    @Bind(R.id.view_title_right_bac)
    View viewTitleRightBac;
    /**
     * Click targets registered in initData. onClick dispatches them by id: the left one finishes
     * the screen and the right one asks the presenter for its more-options pop.
     */
    @Bind(R.id.linear_title_left)
    LinearLayout linearTitleLeft;
    @Bind(R.id.image_title_left)
    ImageView imageTitleLeft;
    @Bind(R.id.linear_title_right)
    LinearLayout linearTitleRight;
    @Bind(R.id.image_title_right)
    ImageView imageTitleRight;
    @Bind(R.id.flowlayout_top_goods_tag)
    TagFlowLayout flowlayoutTopGoodsTag;
    @Bind(R.id.linear_top_goods_from_tag)
    LinearLayout linearTopGoodsFromTag;
    @Bind(R.id.tv_top_goods_from_tag)
    TextView tvTopGoodsFromTag;
    @Bind(R.id.tv_top_goods_name)
    TextView tvTopGoodsName;
    @Bind(R.id.tv_top_editor)
    TextView tvTopEditor;
    @Bind(R.id.relative_top_goods_brand)
    RelativeLayout relativeTopGoodsBrand;
    @Bind(R.id.image_top_goods_brand)
    ImageView imageTopGoodsBrand;
    @Bind(R.id.linear_top_goods_brand_bac)
    LinearLayout linearTopGoodsBrandBac;
    @Bind(R.id.tv_top_goods_brand)
    TextView tvTopGoodsBrand;
    @Bind(R.id.tv_top_goods_coupon)
    TextView tvTopGoodsCoupon;
    @Bind(R.id.tv_top_goods_price)
    TextView tvTopGoodsPrice;
    @Bind(R.id.tv_top_goods_price_tag)
    TextView tvTopGoodsPriceTag;
    @Bind(R.id.flowlayout_top_goods_tag_new)
    TagFlowLayout flowLayoutTopGoodsTagNew;
    @Bind(R.id.linear_top_sold_num)
    LinearLayout linearTopSoldNum;
    @Bind(R.id.tv_top_sales_volume)
    TextView tvTopSalesVolume;
    /**
     * A tap here calls detailPresenter.toggleDetail. The expand text, the arrow icon and the web
     * view below are handed to the presenter through getters.
     */
    @Bind(R.id.linear_top_show_graphic_details)
    LinearLayout linearTopShowDetailsGraphic;
    @Bind(R.id.tv_goods_detail_open_close_remind)
    TextView tvGoodsDetailOpenCloseRemind;
    @Bind(R.id.image_goods_detail_arrow)
    ImageView imageGoodsDetailArrow;
    @Bind(R.id.goods_detail_webview_graphic)
    AdvancedWebView adWebDetailsGraphic;
    /**
     * A tap here calls detailPresenter.playVideo. onKeyDown checks the visibility of the container
     * below: while it is shown, Back pauses videoViewPlayer and hides the container instead of
     * finishing.
     */
    @Bind(R.id.linear_top_show_video_details)
    LinearLayout linearTopShowVideo;
    @Bind(R.id.linear_video_layer_back)
    LinearLayout linearVideoBack;
    @Bind(R.id.relative_video_activity_base)
    RelativeLayout relativeVideoActivityBase;
    @Bind(R.id.video_view_player)
    VideoView videoViewPlayer;
    @Bind(R.id.image_loading)
    ImageView imageLoading;
    @Bind(R.id.tv_current_time)
    TextView tvCurrentTime;
    @Bind(R.id.tv_current_duration)
    TextView tvCurrentDuration;
    @Bind(R.id.seekbar_play_status)
    SeekBar seekbarPlayStatus;
    @Bind(R.id.btn_play_control)
    Button btnPlayControl;
    @Bind(R.id.btn_audio_control)
    Button btnAudioControl;
    @Bind(R.id.linear_play_control)
    LinearLayout linearPlayControl;
    @Bind(R.id.control_player)
    LinearLayout controlPlayer;
    @Bind(R.id.linear_audio_control)
    LinearLayout linearAudioControl;
    @Bind(R.id.relative_goods_detail_notice)
    RelativeLayout relative_goods_detail_notice;
    @Bind(R.id.linear_goods_detail_tag_double_eleven)
    LinearLayout linear_goods_detail_tag_double_eleven;
    @Bind(R.id.iv_goods_detail_tag_activity_icon)
    ImageView iv_goods_detail_tag_activity_icon;
    @Bind(R.id.tv_goods_detail_activity_remind1)
    TextView tv_goods_detail_activity_remind1;
    @Bind(R.id.tv_goods_detail_activity_remind2)
    TextView tv_goods_detail_activity_remind2;
    @Bind(R.id.linear_goods_detail_tag_base)
    LinearLayout linearActivityBase;
    @Bind(R.id.linear_goods_detail_tag_jhs)
    LinearLayout linearActivityJhs;
    @Bind(R.id.linear_goods_detail_tag_tqg)
    LinearLayout linearActivityTqg;
    /**
     * The countdown is split over four text views (hour, minute, second, millisecond), and each
     * one is exposed through its own getter.
     */
    @Bind(R.id.countdown_view_tv_hour)
    TextView countdown_view_tv_hour;
    @Bind(R.id.countdown_view_tv_minute)
    TextView countdown_view_tv_minute;
    @Bind(R.id.countdown_view_tv_second)
    TextView countdown_view_tv_second;
    @Bind(R.id.countdown_view_tv_millisecond)
    TextView countdown_view_tv_millisecond;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.goods_detail_recommend)
    LinearLayout goodsDetailRecommend;
    @Bind(R.id.recycler_view_recommend)
    RecyclerView recyclerViewRecommend;
    @Bind(R.id.tv_bottom_buy_coupon)
    TextView tvBottomBuyCoupon;
    @Bind(R.id.linear_bottom_to_buy_bac)
    LinearLayout linearBottomToBuyBac;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.linear_bottom_to_buy_coupon)
    LinearLayout linearBottomToBuyCoupon;
    /**
     * The floating back-to-top button is shown or hidden by FloatToTopUtil from the scroll
     * offsets. It also receives the scroll view.
     */
    @Bind(R.id.linear_float_to_top)
    LinearLayout linearFloatBtnToTop;
    /**
     * "Others bought" views that the presenter fills when refreshTask triggers loadOthersBuy.
     */
    @Bind(R.id.layout_other_buy_base)
    LinearLayout layout_other_buy_base;
    @Bind(R.id.img_others_buy_goods_pic)
    CircleImageView img_others_buy_goods_pic;
    @Bind(R.id.tv_other_buy_remind)
    TextView tv_other_buy_remind;
    @Bind(R.id.linear_other_buy_base)
    LinearLayout linear_other_buy_base;
    /**
     * Null until initData assigns it, so getAudioManager returns null before that point.
     */
    AudioManager audioManager;
    /**
     * Video proxy cache taken from GuideApplication in initData and exposed through getVideoCache.
     * It is null before initData.
     */
    private HttpProxyCacheServer appHelper;
    /**
     * Created in initPresenter. initData, onClick, onPause and RefreshRunnable use it without a
     * null check, so initPresenter has to run before any of them.
     */
    private GoodsDetailContract detailPresenter;// 详情契约接口

    /**
     * Reached only from onClick for the right title button.
     */
    private void onTitleRightClicked() {
        detailPresenter.showMorePop();
    }

    /**
     * Like the other DetailViews getters, this returns the bound field directly, so the presenter
     * works on the live view and sees null if binding has not happened yet.
     */
    @Override
    public LinearLayout getFromTagLayout() {
        return linearTopGoodsFromTag;
    }

    @Override
    public TextView getFromTagText() {return tvTopGoodsFromTag;
    }

    @Override
    public TextView getSalesVolumeText() {
        return tvTopSalesVolume;
    }

    @Override
    public TagFlowLayout getTagLayout() {
        return flowlayoutTopGoodsTag;
    }

    @Override
    public RelativeLayout getBrandLayout() {return relativeTopGoodsBrand;
    }

    @Override
    public LinearLayout getBrandBackground() {
        return linearTopGoodsBrandBac;
    }

    @Override
    public TextView getBrandNameText() {
        return tvTopGoodsBrand;
    }

    @Override
    public ImageView getBrandImage() {
        return imageTopGoodsBrand;
    }

    @Override
    public TextView getGoodsNameText() {
        return tvTopGoodsName;
    }

    @Override
    public TextView getEditorText() {
        return tvTopEditor;
    }

    @Override
    public TagFlowLayout getTagLayoutNew() {
        return flowLayoutTopGoodsTagNew;
    }

    @Override
    public TextView getGoodsPriceText() {
        return tvTopGoodsPrice;
    }

    @Override
    public TextView getPriceTagText() {
        return tvTopGoodsPriceTag;
    }

    @Override
    public TextView getCouponValueText() {
        return tvTopGoodsCoupon;
    }

    @Override
    public LinearLayout getSoldNumLayout() {
        return linearTopSoldNum;
    }

    @Override
    public LinearLayout getShowDetailsLayout() {
        return linearTopShowDetailsGraphic;
    }

    @Override
    public TextView getExpandText() {
        return tvGoodsDetailOpenCloseRemind;
    }

    @Override
    public ImageView getExpandIcon() {
        return imageGoodsDetailArrow;
    }

    @Override
    public AdvancedWebView getDetailWebView() {
        return adWebDetailsGraphic;
    }

    @Override
    public LinearLayout getShowVideoLayout() {
        return linearTopShowVideo;
    }

    @Override
    public LinearLayout getVideoBackLayout() {
        return linearVideoBack;
    }

    @Override
    public RelativeLayout getVideoContainer() {
        return relativeVideoActivityBase;
    }

    @Override
    public VideoView getVideoView() {
        return videoViewPlayer;
    }

    @Override
    public TextView getCurrentTimeText() {
        return tvCurrentTime;
    }

    @Override
    public TextView getDurationText() {
        return tvCurrentDuration;
    }

    @Override
    public CircleImageView getOthersBuyImage() {
        return img_others_buy_goods_pic;
    }

    @Override
    public SeekBar getProgressSeekBar() {
        return seekbarPlayStatus;
    }

    @Override
    public Button getPlayButton() {
        return btnPlayControl;
    }

    @Override
    public Button getAudioButton() {
        return btnAudioControl;
    }

    /**
     * Returns the cache that initData stored. A presenter call that comes before initData gets
     * null.
     */
    @Override
    public HttpProxyCacheServer getVideoCache() {
        return appHelper;
    }

    @Override
    public AudioManager getAudioManager() {
        return audioManager;
    }

    @Override
    public LinearLayout getAudioControlLayout() {
        return linearAudioControl;
    }

    @Override
    public LinearLayout getPlayControlLayout() {
        return linearPlayControl;
    }

    @Override
    public RelativeLayout getNoticeLayout() {
        return relative_goods_detail_notice;
    }

    @Override
    public LinearLayout getActivityLayout() {
        return linearActivityBase;
    }

    @Override
    public LinearLayout getJhsLayout() {
        return linearActivityJhs;
    }

    @Override
    public LinearLayout getTqgLayout() {
        return linearActivityTqg;
    }

    @Override
    public TextView getCountdownHour() {
        return countdown_view_tv_hour;
    }

    @Override
    public TextView getCountdownMinute() {
        return countdown_view_tv_minute;
    }

    @Override
    public TextView getCountdownSecond() {
        return countdown_view_tv_second;
    }

    @Override
    public TextView getCountdownMillis() {
        return countdown_view_tv_millisecond;
    }

    @Override
    public LinearLayout getDoubleElevenLayout() {
        return linear_goods_detail_tag_double_eleven;
    }

    @Override
    public ImageView getActivityIcon() {
        return iv_goods_detail_tag_activity_icon;
    }

    @Override
    public TextView getActivityRemind1() {
        return tv_goods_detail_activity_remind1;
    }

    @Override
    public TextView getActivityRemind2() {
        return tv_goods_detail_activity_remind2;
    }

    @Override
    public LinearLayout getBuyCouponLayout() {
        return linearBottomToBuyCoupon;
    }

    @Override
    public LinearLayout getBuyButtonBackground() {
        return linearBottomToBuyBac;
    }

    @Override
    public TextView getBuyCouponText() {
        return tvBottomBuyCoupon;
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getRetryButton() {
        return btnErrorReload;
    }

    @Override
    public LinearLayout getOthersBuyLayout() {
        return layout_other_buy_base;
    }

    @Override
    public LinearLayout getOthersBuyItemLayout() {
        return linear_other_buy_base;
    }

    @Override
    protected void preInit() {

    }

    /**
     * Order matters here. The cache and audio service come first, then the recycler layout, then
     * the listeners, and loading comes last, so the results from the presenter arrive in views
     * that are already configured.
     */
    @SuppressLint("NewApi")
    @Override
    public void initData(Bundle savedInstanceState) {
        appHelper = GuideApplication.getProxyCache(getApplicationContext());

        //音量控制,初始化定义  
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        //设置底部详情推荐
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2) {
            // The grid never scrolls on its own. The outer NotifyingScrollView moves the
            // recommendations together with the rest of the page.
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerViewRecommend.setLayoutManager(layoutManager);
        // The decoration arguments are passed as given to SpaceItemDecoration.
        recyclerViewRecommend.addItemDecoration(new SpaceItemDecoration(
                getApplicationContext(),
                10003,
                5
        ));

        //滚动监听
        scrollViewGoodsDetail.setOnScrollChangedListener(new NotifyingScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView who, int x, int y, int oldX, int oldY) {
                // y and oldY are the new and previous vertical offsets. TitleBarScrollUtil changes
                // the title bar from them on every scroll event.
                TitleBarScrollUtil.updateTitleBar(
                        y,
                        oldY,
                        linearTitleBac,
                        viewTitleCutLine,
                        tvTitleGoodsName,
                        viewTitleLeftBac,
                        viewTitleRightBac,
                        imageTitleLeft,
                        imageTitleRight
                );
                // Runs after the title update on the same event, so both react to the same
                // offsets.
                FloatToTopUtil.updateFloatButton(y, oldY, linearFloatBtnToTop, scrollViewGoodsDetail);
            }
        });

        // Both title rows share this activity as their listener. onClick tells them apart by view
        // id.
        linearTitleLeft.setOnClickListener(this);
        linearTitleRight.setOnClickListener(this);

        //查看图文
        linearTopShowDetailsGraphic.setOnClickListener(this);
        //查看视频
        linearTopShowVideo.setOnClickListener(this);

        // Starts the goods detail load first and the recommend list load second. Both rely on
        // detailPresenter already existing.
        detailPresenter.loadGoodsDetail();
        detailPresenter.loadRecommend();
    }

    @Override
    public void initPresenter() {
        // The presenter gets this activity as its DetailViews, which is how it reaches every
        // getter above.
        detailPresenter = new com.brinolor.shoppingguide.presenter.apresenter.GoodsDetailPresenter(this);
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerViewRecommend;
    }

    /**
     * Delegates to the inherited presenter field, not to detailPresenter, and returns the
     * subscription container it holds.
     */
    @Override
    public rx.subscriptions.CompositeSubscription getCallback() {
        return presenter.getCallback();
    }

    /**
     * Exposes the intent field this activity inherited, so the presenter can read the launch
     * extras.
     */
    @Override
    public Intent getLaunchIntent() {
        return intent;
    }

    @Override
    public TextView getTitleGoodsName() {
        return tvTitleGoodsName;
    }

    @Override
    public LinearLayout getTitleRightLayout() {
        return linearTitleRight;
    }

    @Override
    public HackyViewPager getImagePager() {return viewPagerGoodsPic;
    }

    @Override
    public LinearLayout getPageIndicator() {
        return linearGoodsPicIndicator;
    }

    @Override
    public TextView getPicCurrentText() {
        return tvPicCurrent;
    }

    @Override
    public TextView getPicTotalText() {
        return tvPicTotal;
    }

    @Override
    public ImageView getLoadingImage() {
        return imageLoading;
    }

    @Override
    public NotifyingScrollView getScrollView() {
        return scrollViewGoodsDetail;
    }

    @Override
    protected void afterInit() {

    }

    /**
     * Shared exit path for the left title button and for Back when no video is shown.
     */
    public void closeActivity() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Ids not listed in the switch are ignored, so a new clickable row needs both a
     * setOnClickListener call and a case here.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_title_left://返回
                closeActivity();
                break;
            case R.id.linear_title_right:
                onTitleRightClicked();
                break;
            case R.id.linear_top_show_graphic_details://图文详情
                detailPresenter.toggleDetail();
                break;
            case R.id.linear_top_show_video_details://视频详情
                detailPresenter.playVideo();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The presenter is released only if it was created. Afterwards any pending refreshTask is
     * removed, so loadOthersBuy cannot run after destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (detailPresenter != null) {
            detailPresenter.release();
        }

        handler.removeCallbacks(refreshTask);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed in both branches, so super.onKeyDown never sees it. The first press
        // closes a visible video, and the next press closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (relativeVideoActivityBase != null && relativeVideoActivityBase.isShown()) {
                //暂停视频播放
                videoViewPlayer.pause();
                relativeVideoActivityBase.setVisibility(View.GONE);
            } else {
                //关闭界面
                closeActivity();
            }
            return true;
        }
        // All keys other than Back keep the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the statistics page with the same label string that onResume passes to onPageStart.
        StatService.onPageEnd(getApplicationContext(), "\u5546\u54c1\u8be6\u60c5\u9875");

        //取消计时
        handler.removeCallbacks(refreshTask);
        // Runs on every pause, so release can run several times in one activity's life, once per
        // pause and again in onDestroy.
        detailPresenter.release();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(getApplicationContext(), "\u5546\u54c1\u8be6\u60c5\u9875");

        // interval is in seconds
        if (PopControllerPrefs.getToolsOtherBuyIntervalTime(getApplicationContext()) != 0) {
            // A non-zero interval schedules one delayed loadOthersBuy. Zero skips the timer and
            // calls syncOthersBuyTime instead.
            if (detailPresenter != null) {
                // Removing first keeps repeated resumes from stacking several pending refreshTask
                // runs.
                handler.removeCallbacks(refreshTask);
                // The stored interval is in seconds, and postDelayed wants milliseconds. For
                // example, an interval of 5 gives 5 * 1000 = 5000 ms.
                handler.postDelayed(refreshTask, PopControllerPrefs.getToolsOtherBuyIntervalTime(getApplicationContext()) * 1000);
            }
        } else {
            if (detailPresenter != null) {
                // Reached only when the interval is zero and the presenter exists.
                detailPresenter.syncOthersBuyTime();
            }
        }
    }

    /**
     * new Handler() binds to the looper of the thread that constructs the activity, so refreshTask
     * runs on that thread.
     */
    Handler handler = new Handler();

    /**
     * A single instance is reused so that every removeCallbacks(refreshTask) matches the runnable
     * that was posted.
     */
    private RefreshRunnable refreshTask = new RefreshRunnable();

    class RefreshRunnable implements Runnable {

        @Override
        public void run() {
            // Each run makes one loadOthersBuy call. Nothing in this class posts it again after it
            // runs.
            detailPresenter.loadOthersBuy();
        }

    }

}
