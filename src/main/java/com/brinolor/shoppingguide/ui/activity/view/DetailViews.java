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
import com.zhy.view.flowlayout.TagFlowLayout;

import im.delight.android.webview.AdvancedWebView;

public interface DetailViews {

    LinearLayout getCouponLayout();

    TextView getCouponPrice();

    TextView getCouponDesc();

    TagFlowLayout getCouponTagLayout();

    RelativeLayout getShopLayout();

    LinearLayout getShopInfoLayout();

    TextView getShopName();

    ImageView getShopLogo();

    TextView getDescScore();

    TextView getServiceScore();

    TagFlowLayout getTagLayout();

    TextView getShipScore();

    TextView getSalesText();

    TextView getRecommendText();

    LinearLayout getRecommendLayout();

    LinearLayout getDetailLayout();

    TextView getDetailTitle();

    ImageView getDetailArrow();

    AdvancedWebView getDetailWebView();

    LinearLayout getWebLoadingLayout();

    LinearLayout getVideoLayout();

    RelativeLayout getVideoContainer();

    VideoView getVideoView();

    TextView getVideoTime();

    TextView getVideoDuration();

    CircleImageView getAvatarImage();

    SeekBar getProgressSeekBar();

    Button getPlayButton();

    Button getFullScreenButton();

    com.a.a.f getLoader();

    AudioManager getAudioManager();

    LinearLayout getControlLayout();

    LinearLayout getBottomLayout();

    RelativeLayout getBottomBar();

    LinearLayout getShareLayout();

    LinearLayout getCollectLayout();

    LinearLayout getCartLayout();

    TextView getCollectText();

    TextView getPriceText();

    TextView getOriginalPrice();

    TextView getTitleText();

    LinearLayout getBackLayout();

    ImageView getBackIcon();

    TextView getCommentCount();

    TextView getCommentTitle();

    LinearLayout getCommentLayout();

    LinearLayout getReviewLayout();

    TextView getMessageText();

    LinearLayout getBuyLayout();

    Button getBuyButton();

    LinearLayout getHeaderLayout();

    LinearLayout getFooterLayout();

    Activity getActivity();

    RecyclerView getRecyclerView();

    d.h.b_2 getCallback();

    Intent getLaunchIntent();

    TextView getHeaderTitle();

    LinearLayout getRootLayout();

    HackyViewPager getImagePager();

    LinearLayout getPagerLayout();

    TextView getPageIndex();

    TextView getPageCount();

    ImageView getCoverImage();

    NotifyingScrollView getScrollView();

}
