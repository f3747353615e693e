/*
 * Gathers the views and helpers a goods detail screen hands to its presenter, so the presenter can
 * fill the screen through getters alone. The views cover an image pager with its page texts and
 * indicator, and the price, coupon, sales and name texts. They also cover brand and activity
 * areas, a countdown split across four texts, a VideoView with seek bar, time texts, and play,
 * audio and retry controls, and an AdvancedWebView inside a NotifyingScrollView. Besides views, it
 * exposes the activity, launch intent, an HttpProxyCacheServer, the AudioManager and a
 * CompositeSubscription.
 */
package com.brinolor.shoppingguide.ui.activity.view;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.brinolor.shoppingguide.ui.widget.CircleImageView;
import com.brinolor.shoppingguide.ui.widget.HackyViewPager;
import com.brinolor.shoppingguide.ui.widget.NotifyingScrollView;
import com.danikula.videocache.HttpProxyCacheServer;
import com.zhy.view.flowlayout.TagFlowLayout;

import im.delight.android.webview.AdvancedWebView;

import rx.subscriptions.CompositeSubscription;

public interface DetailViews {

    LinearLayout getShowDetailsLayout();

    TextView getEditorText();

    TextView getPicCurrentText();

    TagFlowLayout getTagLayoutNew();

    RelativeLayout getNoticeLayout();

    LinearLayout getBrandBackground();

    TextView getPriceTagText();

    ImageView getExpandIcon();

    /**
     * The countdown is spread over four TextViews (hour, minute, second, millisecond), so whoever
     * updates it writes each unit to its own view.
     */
    TextView getCountdownHour();

    TextView getCountdownMinute();

    TagFlowLayout getTagLayout();

    TextView getCountdownSecond();

    TextView getGoodsPriceText();

    TextView getCountdownMillis();

    LinearLayout getJhsLayout();

    LinearLayout getShowVideoLayout();

    TextView getExpandText();

    ImageView getActivityIcon();

    AdvancedWebView getDetailWebView();

    LinearLayout getDoubleElevenLayout();

    LinearLayout getVideoBackLayout();

    RelativeLayout getVideoContainer();

    VideoView getVideoView();

    TextView getCurrentTimeText();

    TextView getDurationText();

    CircleImageView getOthersBuyImage();

    SeekBar getProgressSeekBar();

    Button getRetryButton();

    Button getAudioButton();

    /**
     * The video cache server comes from the implementer, so callers reuse that instance rather
     * than creating one.
     */
    HttpProxyCacheServer getVideoCache();

    /**
     * The system AudioManager, exposed so audio controls can be driven from outside the activity.
     */
    AudioManager getAudioManager();

    LinearLayout getPlayControlLayout();

    LinearLayout getBuyCouponLayout();

    LinearLayout getFromTagLayout();

    LinearLayout getSoldNumLayout();

    LinearLayout getBuyButtonBackground();

    LinearLayout getErrorLayout();

    TextView getBuyCouponText();

    TextView getSalesVolumeText();

    TextView getGoodsNameText();

    TextView getCouponValueText();

    LinearLayout getOthersBuyItemLayout();

    ImageView getBrandImage();

    TextView getBrandNameText();

    TextView getActivityRemind2();

    LinearLayout getAudioControlLayout();

    LinearLayout getActivityLayout();

    TextView getTitleGoodsName();

    LinearLayout getOthersBuyLayout();

    Button getPlayButton();

    LinearLayout getPageIndicator();

    LinearLayout getTqgLayout();

    Activity getActivity();

    RecyclerView getRecyclerView();

    /**
     * Returns an RxJava CompositeSubscription despite its name. Subscriptions added to it are all
     * cancelled together when it is unsubscribed.
     */
    CompositeSubscription getCallback();

    Intent getLaunchIntent();

    TextView getFromTagText();

    LinearLayout getTitleRightLayout();

    HackyViewPager getImagePager();

    RelativeLayout getBrandLayout();

    TextView getActivityRemind1();

    TextView getPicTotalText();

    ImageView getLoadingImage();

    NotifyingScrollView getScrollView();

}
