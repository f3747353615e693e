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

    LinearLayout getCouponLayout();

    TextView getCouponPrice();

    TextView getPriceLabel();

    TagFlowLayout getTagLayoutNew();

    RelativeLayout getDisclaimerLayout();

    LinearLayout getBrandTextLayout();

    TextView getShopName();

    ImageView getExpandIcon();

    TextView getFooterText();

    TextView getStockText();

    TagFlowLayout getTagLayout();

    TextView getSalesCount();

    TextView getSalesText();

    TextView getDiscountText();

    LinearLayout getRecommendLayout();

    LinearLayout getDetailLayout();

    TextView getExpandText();

    ImageView getBannerImage();

    AdvancedWebView getDetailWebView();

    LinearLayout getBannerLayout();

    LinearLayout getVideoLayout();

    RelativeLayout getVideoContainer();

    VideoView getVideoView();

    TextView getVideoTitle();

    TextView getVideoDuration();

    CircleImageView getAvatarImage();

    SeekBar getProgressSeekBar();

    Button getCartButton();

    Button getCollectButton();

    HttpProxyCacheServer getLoader();

    AudioManager getAudioManager();

    LinearLayout getControlLayout();

    LinearLayout getTabLayout();

    LinearLayout getBottomBar();

    LinearLayout getShareLayout();

    LinearLayout getSpecLayout();

    LinearLayout getActionLayout();

    TextView getSpecText();

    TextView getPriceText();

    TextView getOriginalPrice();

    TextView getTitleText();

    LinearLayout getBuyItemLayout();

    ImageView getBrandImage();

    TextView getBrandNameText();

    TextView getCommentTitle();

    LinearLayout getPlayerLayout();

    LinearLayout getReviewLayout();

    TextView getToolbarTitle();

    LinearLayout getBuyLayout();

    Button getBuyButton();

    LinearLayout getPageIndicator();

    LinearLayout getFooterLayout();

    Activity getActivity();

    RecyclerView getRecyclerView();

    CompositeSubscription getCallback();

    Intent getIntent2();

    TextView getHeaderTitle();

    LinearLayout getRootLayout();

    HackyViewPager getImagePager();

    RelativeLayout getBrandLayout();

    TextView getRatingText();

    TextView getTitleLabel();

    ImageView getCoverImage();

    NotifyingScrollView getScrollView();

}
