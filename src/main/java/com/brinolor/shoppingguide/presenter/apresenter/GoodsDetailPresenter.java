/*
 * Presenter for the goods detail screen. It first fills the DetailViews with the summary carried
 * in the launch intent, then overwrites it with server detail data. From there it drives the
 * picture pager, the optional video player with its progress loop and mute toggle, the expandable
 * picture-detail WebView, the recommendation list, the timed "others bought" popup and the
 * more-actions menu. Network calls run on background schedulers and deliver on the main thread;
 * three of the five are added to the CompositeSubscription supplied by the view. goodsDetail stays
 * null until loadGoodsDetail succeeds or falls back on a parse error: playVideo reads it
 * unchecked, so it must run after that, while openCouponBuy and loadDetailPics skip their work
 * while it is null. Three Handlers carry the timed work (others-bought polling, hiding its popup,
 * video progress ticks), and release removes their pending callbacks.
 */
package com.brinolor.shoppingguide.presenter.apresenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.adapter.GoodsDetailRecommendAdapter;
import com.brinolor.shoppingguide.adapter.PagerGoodsPicAdapter;
import com.brinolor.shoppingguide.config.PopControllerPrefs;
import com.brinolor.shoppingguide.persistence.AppConfigDaoImpl;
import com.brinolor.shoppingguide.data.GoodsDetailStoreImpl;
import com.brinolor.shoppingguide.dao.AppConfigDao;
import com.brinolor.shoppingguide.data.dao.GoodsDetailStore;
import com.brinolor.shoppingguide.model.GoodsDetailBean;
import com.brinolor.shoppingguide.model.GoodsNormalBean;
import com.brinolor.shoppingguide.model.GoodsTagNewBean;
import com.brinolor.shoppingguide.model.IntentGoodsDetailBean;
import com.brinolor.shoppingguide.model.OthersBuy;
import com.brinolor.shoppingguide.model.db.App_Config;
import com.brinolor.shoppingguide.model.request.RequestDetailPic;
import com.brinolor.shoppingguide.model.response.ResponseGoods;
import com.brinolor.shoppingguide.model.response.ResponseGoodsDetail;
import com.brinolor.shoppingguide.model.response.ResponseTaoGoodsDetail;
import com.brinolor.shoppingguide.model.response.ResponseToolsOthersBuy;
import com.brinolor.shoppingguide.network.ApiClient;
import com.brinolor.shoppingguide.network.ApiParams;
import com.brinolor.shoppingguide.presenter.apresenter.contract.GoodsDetailContract;
import com.brinolor.shoppingguide.ui.activity.FeedbackActivity;
import com.brinolor.shoppingguide.ui.activity.view.DetailViews;
import com.brinolor.shoppingguide.ui.widget.dialog.CustomDialog;
import com.brinolor.shoppingguide.ui.widget.popmore.PopMorePopup;
import com.brinolor.shoppingguide.ui.widget.popmore.bean.PopMoreBean;
import com.brinolor.shoppingguide.ui.widget.toast.ToastUtils;
import com.brinolor.shoppingguide.util.common.DateOperateUtils;
import com.brinolor.shoppingguide.util.common.DdqGoodsTagUtil;
import com.brinolor.shoppingguide.util.common.HtmlUtils;
import com.brinolor.shoppingguide.util.common.NumUtils;
import com.brinolor.shoppingguide.util.log.Logger;
import com.brinolor.shoppingguide.util.navigation.GoodsDetailLauncher;
import com.brinolor.shoppingguide.util.navigation.TaobaoOpener;
import com.brinolor.shoppingguide.util.picload.PicLoader;
import com.brinolor.shoppingguide.util.timer.ScheduledCountdownB;
import com.google.gson.Gson;
import com.xckj.stat.sdk.agent.StatAgent;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import rx.Subscription;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements GoodsDetailContract, so the screen calls the public entry points here. Widgets are
 * reached through DetailViews getters at the moment of use, never cached, so a getter that returns
 * null where no check is made raises an exception inside a listener or RxJava callback.
 */
public class GoodsDetailPresenter implements GoodsDetailContract {

    /**
     * Comes from views.getCallback() in the constructor. The goods detail, recommendation and
     * detail-picture requests add their Subscription here, so whoever clears or unsubscribes this
     * composite also stops those callbacks from touching the views.
     */
    protected CompositeSubscription subscriptions;
    private DetailViews views;
    private Animation animation;
    private Context context;
    private Activity activity;
    /**
     * Replaced wholesale by the server picture list in bindGoodsDetail. This empty list only
     * stands until then and is not handed to any adapter.
     */
    private List<String> picList = new ArrayList<>();
    private List<GoodsNormalBean> recommendList = new ArrayList<>();
    /**
     * Milliseconds as reported by VideoView. progressHandler refreshes it once a second, and the
     * completion listener forces it to equal duration.
     */
    private int currentPosition;
    private PagerGoodsPicAdapter picAdapter;
    /**
     * Total video length in milliseconds, read from VideoView on each progressHandler tick. It
     * stays 0 until the first tick after the video is prepared.
     */
    private int duration;
    /**
     * Tells whether the detail WebView already holds the picture HTML. loadDetailPics clears it at
     * the start of a fetch and sets it only after the HTML is loaded, so expanding again while
     * true does not refetch.
     */
    private boolean detailLoaded;
    private ScheduledCountdownB countdownTimer;                     //定时器
    /**
     * Poll interval in seconds, taken from the last others-bought response and multiplied by 1000
     * for postDelayed. For example, 20 schedules the next fetch 20000 ms later.
     */
    private long timeLimit;
    private OthersBuy othersBuy;
    private GoodsDetailRecommendAdapter recommendAdapter;
    /**
     * Starts as an empty instance so that showMorePop can call its getters even when the config
     * table has no row; loadGoodsDetail swaps in the first stored row when one exists.
     */
    private App_Config appConfig = new App_Config();
    /**
     * Read once in the constructor. It supplies the name, price, tags, brand and id used before
     * and during the server request.
     */
    private IntentGoodsDetailBean intentBean;                         //商品简略信息
    /**
     * Read from the same extra as intentBean. Its name is later set from the server title, and it
     * is what gets passed to the feedback screen and the more-actions popup.
     */
    private IntentGoodsDetailBean goodsBean;
    /**
     * Posted on loadHandler by loadOthersBuy itself after each successful response, which forms a
     * polling loop. release removes it, together with loadOthersBuyRetry, so nothing fires after
     * teardown.
     */
    private LoadOthersBuyTask loadOthersBuyTask = new LoadOthersBuyTask();  // 获取他人购买推荐Runnable
    private LoadOthersBuyTask loadOthersBuyRetry = new LoadOthersBuyTask(); // 重新获取他人购买推荐Runnable
    private HideOthersBuyTask hideOthersBuyTask = new HideOthersBuyTask();   // 隐藏推送Runnable
    /**
     * Both Handlers are built with the no-argument constructor, so they bind to the Looper of the
     * thread that creates the presenter, and their Runnables run on that thread.
     */
    private Handler loadHandler = new Handler(); // 他人购买推荐Handler
    private Handler hideHandler = new Handler();   // 隐藏推送Handler
    /**
     * Null until the detail request returns status 0. On a JSON parse failure it becomes a stub
     * holding only the intent image.
     */
    private GoodsDetailBean goodsDetail;                              //商品详细信息
    /**
     * In this code a false value goes with a muted music stream and the audio_false icon, and true
     * goes with an unmuted stream and audio_true. playVideo sets it up that way and clickListener
     * flips both together.
     */
    private Boolean audioMuted = false;
    /**
     * Starts true and is overwritten from VideoView.isPlaying() in onPrepared and in the
     * play/pause click. playVideo resumes playback on reopen only when it is true.
     */
    private Boolean playing = true;
    private GoodsDetailStore goodsDetailStore;
    private AppConfigDao appConfigDao;


    /**
     * The launch intent must carry a serializable IntentGoodsDetailBean under "intentBean"; many
     * methods dereference intentBean without a null check. The application context is kept for
     * layout inflation and image loads, and the Activity for dialogs, animations and starting
     * screens.
     */
    public GoodsDetailPresenter(DetailViews views) {
        this.views = views;
        goodsDetailStore = new GoodsDetailStoreImpl();
        appConfigDao = new AppConfigDaoImpl();
        this.activity = views.getActivity();
        this.context = activity.getApplicationContext();
        // Both fields are filled from the same extra with separate getSerializableExtra calls.
        // Later code writes only to goodsBean (its name) and reads display data from intentBean.
        this.intentBean = (IntentGoodsDetailBean) views.getLaunchIntent().getSerializableExtra("intentBean");
        this.goodsBean = (IntentGoodsDetailBean) views.getLaunchIntent().getSerializableExtra("intentBean");
        // The composite belongs to the view; the presenter only adds to it and never unsubscribes
        // it itself.
        subscriptions = views.getCallback();

    }


    /**
     * Inner class so that run() can reach the enclosing presenter's loadOthersBuy. Running it
     * issues a new request, whose success handler posts this task again after timeLimit seconds.
     */
    class LoadOthersBuyTask implements Runnable {
        @Override
        public void run() {
            loadOthersBuy();
        }
    }

    /**
     * Posted by showOthersBuy three seconds after the popup appears; it only hides the layout.
     */
    class HideOthersBuyTask implements Runnable {
        @Override
        public void run() {
            hideOthersBuy();
        }
    }

    /**
     * Cancels any running timer before creating a new one, so only one countdown ever writes to
     * the hour/minute/second/millisecond views. The argument is a length in milliseconds, and 10
     * is passed as the timer's second argument. Each tick formats the value it receives, and
     * finishing zeroes all four fields.
     */
    private void startCountdown(long duration) {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        countdownTimer = new ScheduledCountdownB(duration, 10) {

            @Override
            public void onTick(long elapsedTime) {
                updateCountdownViews(elapsedTime);
            }

            @Override
            public void onFinish() {
                resetCountdownViews();
            }

        };

        countdownTimer.start();
    }

    /**
     * Only acts when the picture list is non-empty, so an empty or null list leaves the pager,
     * counters and video badge as they were. The page counter is 1-based: selecting position 2
     * shows "3". The video badge shows only on the first page and only when is_video is 1; for
     * example, swiping from page 0 to page 1 hides it, and swiping back restores it.
     */
    private void bindGoodsDetail(GoodsDetailBean detailBean) {
        detailBean.getImage();
        picList = detailBean.getPic_list();
        if (picList != null && picList.size() > 0) {
            if (detailBean.getIs_video() == 1) {
                views.getShowVideoLayout().setVisibility(View.VISIBLE);
            } else {
                views.getShowVideoLayout().setVisibility(View.GONE);
            }
            // The indicator is shown only when there is more than one picture; a single picture
            // hides it.
            if (picList.size() > 1) {
                views.getPageIndicator().setVisibility(View.VISIBLE);
            } else {
                views.getPageIndicator().setVisibility(View.GONE);
            }
            picAdapter = new PagerGoodsPicAdapter(activity, picList);
            views.getImagePager().setAdapter(picAdapter);
            // Sets the total and resets the current counter to 1, because a newly set adapter
            // starts at page 0.
            views.getPicTotalText().setText("" + (picList.size()));
            views.getPicCurrentText().setText("" + 1);

            views.getImagePager().setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }

                // The current counter and the badge depend only on the selected position, so
                // scroll and state callbacks are left empty.
                @Override
                public void onPageSelected(int position) {
                    views.getPicCurrentText().setText("" + (position + 1));
                    if (position == 0) {
                        if (detailBean.getIs_video() == 1) {
                            views.getShowVideoLayout().setVisibility(View.VISIBLE);
                        } else {
                            views.getShowVideoLayout().setVisibility(View.GONE);
                        }
                    } else {
                        views.getShowVideoLayout().setVisibility(View.GONE);
                    }
                }
            });
        }

    }

    /**
     * The single & evaluates both sides, but neither side has side effects, so the check acts as a
     * plain null test on the URL and the views. Playback goes through the cache's proxy URL
     * instead of the raw link.
     */
    private void setupVideo(String videoUrl) {
        // 检查视频链接是否存在，控件是否存在
        if ((videoUrl != null) & (views != null)) {
            String proxyUrl = views.getVideoCache().getProxyUrl(videoUrl);
            views.getVideoView().setVideoPath(proxyUrl);
            // Runs once the media is ready. It starts playback, syncs the playing flag and button
            // icon with VideoView.isPlaying(), starts the once-a-second progressHandler loop, and
            // sizes the seek bar to the duration in milliseconds so that progress and seek
            // positions share the same units.
            views.getVideoView().setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    views.getVideoView().start();
                    playing = views.getVideoView().isPlaying();
                    if (playing) {
                        views.getPlayButton().setBackgroundResource(R.drawable.pause_w);
                    } else {
                        views.getPlayButton().setBackgroundResource(R.drawable.play_w);
                    }
                    progressHandler.sendEmptyMessage(0);
                    views.getProgressSeekBar().setMax(views.getVideoView().getDuration());
                }
            });
            // Snaps the position, both time labels and the seek bar to the full duration, then
            // pauses and shows the play icon so that the next tap on the play control restarts
            // playback.
            views.getVideoView().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    currentPosition = duration;
                    views.getCurrentTimeText().setText(DateOperateUtils.formatDuration(duration) + "");
                    views.getDurationText().setText(DateOperateUtils.formatDuration(duration) + "");
                    views.getProgressSeekBar().setProgress(duration);
                    views.getVideoView().pause();
                    views.getPlayButton().setBackgroundResource(R.drawable.play_w);
                    playing = false;
                }
            });
            // Returning true marks the error as handled, which by MediaPlayer's contract keeps the
            // completion listener from being called after an error.
            views.getVideoView().setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    return true;
                }
            });
            // Seeks only when fromUser is true, so the handler's own setProgress calls every
            // second never feed back into seekTo.
            views.getProgressSeekBar().setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (fromUser) {
                        views.getVideoView().seekTo(progress);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
        }
    }

    /**
     * Set pre- and price-related information.
     */
    private void setPriceViews(String price, String couponValue, String sellNum) {
        // Each view is updated only when both the value and the view are non-null. This lets
        // loadGoodsDetail call the method first with intent data and again with server data: a
        // null server field leaves the intent value on screen.
        if (price != null && views.getGoodsPriceText() != null) {
            views.getGoodsPriceText().setText(price);
        }
        if (couponValue != null && views.getCouponValueText() != null) {
            // The coupon value passes through NumUtils.trimTrailingZeros before display; the raw
            // string is not shown.
            couponValue = NumUtils.trimTrailingZeros(couponValue);
            views.getCouponValueText().setText(couponValue);
        }
        if (sellNum != null && views.getSalesVolumeText() != null) {
            views.getSalesVolumeText().setText(sellNum);
        }


    }

    /**
     * Called only when the server tag list is non-empty, and returns without change when the tag
     * layout is absent. Each tag is inflated with attachToRoot false because the FlowLayout adds
     * the returned view itself.
     */
    private void setGoodsTags(List<String> tags) {
        if (views.getTagLayout() != null) {
            views.getTagLayout().setAdapter(new TagAdapter<String>(tags) {
                @Override
                public View getView(FlowLayout parent, int position, String tag) {
                    View v = LayoutInflater.from(context).inflate(R.layout.item_flow_goods_detail_goods_tag, views.getTagLayout(), false);
                    TextView tv = (TextView) v.findViewById(R.id.tv_item_flow_goods_tag);
                    tv.setText("" + tag);
                    return v;
                }
            });
        }
    }

    /**
     * Expanding scrolls to the top of the details header, shows the WebView and starts
     * loadDetailPics when no picture HTML is loaded yet. Collapsing hides the WebView and scrolls
     * to the same header, so the user stays at the section in both states. toggleDetail calls this
     * and then repeats the expand steps when the rotation animation ends.
     */
    private void setDetailExpanded(boolean expanded) {
        if (expanded) {
            views.getExpandText().setText("点击收起");
            views.getScrollView().scrollTo(0, views.getShowDetailsLayout().getTop());
            views.getDetailWebView().setVisibility(View.VISIBLE);
            views.getDetailWebView().clearFocus();
            // 如果详细图片集没有加载，就从网络读取，否则直接显示
            if (!detailLoaded) {
                loadDetailPics();
            }
        } else {
            views.getExpandText().setText("点击展开");
            views.getDetailWebView().setVisibility(View.GONE);
            views.getScrollView().scrollTo(0, views.getShowDetailsLayout().getTop());
        }
    }

    /**
     * Splits a millisecond value into hours, minutes, seconds and milliseconds. Example: 3723456
     * ms gives hour 3723456/3600000 = 1; min (3723456 % 3600000)/60000 = 123456/60000 = 2; sec
     * (3723456 % 60000)/1000 = 3456/1000 = 3; ms 3723456 % 1000 = 456, shown as 01:02:03 plus the
     * formatted 456. Hours are not capped at 24.
     */
    private void updateCountdownViews(long elapsedTime) {
        // 转换为时、分、秒、毫秒
        int hour = (int) (elapsedTime / ((int) 1000 * 60 * 60));
        int min = (int) ((elapsedTime % ((int) 1000 * 60 * 60)) / ((int) 1000 * 60));
        int sec = (int) ((elapsedTime % ((int) 1000 * 60)) / 1000);
        int ms = (int) (elapsedTime % 1000);
        // 刷新控件
        if (views.getCountdownHour() != null) {
            views.getCountdownHour().setText(NumUtils.padTwoDigits(hour));
            views.getCountdownMinute().setText(NumUtils.padTwoDigits(min));
            views.getCountdownSecond().setText(NumUtils.padTwoDigits(sec));
            views.getCountdownMillis().setText(NumUtils.formatMillisecond(ms));
        }
    }

    /**
     * When the intent carries a from-tag, the name is prefixed with one full-width space per tag
     * character plus a tab, and the tag layout is shown with the tag text. For example, a
     * 2-character tag yields two full-width spaces, a tab, then the trimmed name. A null name is
     * passed straight through to the name view, and the tag layout is left unchanged in that case.
     */
    private void setGoodsName(String value) {
        if (value != null) {
            String goodsName;
            if (intentBean.getFromTag() != null) {
                String tap_tag = "";
                // The padding length follows the tag's character count, so a longer tag pushes the
                // name further right.
                for (int i = 0; i < intentBean.getFromTag().length(); i++) {
                    tap_tag = tap_tag.concat("　");
                }
                goodsName = tap_tag + "\t" + value.trim();
                Logger.d("GoodsDetailAcPresenter_setGoodsName--goodsName-->" + goodsName);
                views.getFromTagLayout().setVisibility(View.VISIBLE);
                views.getFromTagText().setText(intentBean.getFromTag());
            } else {
                goodsName = value.trim();
                views.getFromTagLayout().setVisibility(View.GONE);
            }
            views.getGoodsNameText().setText(goodsName + "");
        } else {
            views.getGoodsNameText().setText(value);
        }


    }

    /**
     * A non-null value is trimmed and shown. Null, or a missing editor view, takes the hide
     * branch, which sets the text to that null value.
     */
    private void setEditorText(String value) {
        if (value != null && views.getEditorText() != null) {
            value = value.trim();
            views.getEditorText().setText(value);
            views.getEditorText().setVisibility(View.VISIBLE);
        } else {
            views.getEditorText().setVisibility(View.GONE);
            views.getEditorText().setText(value);
        }

    }

    /**
     * The positive button opens FeedbackActivity with goodsBean under "intentGoodsBean" and
     * intentFrom set to 1. It dismisses the dialog first, so the dialog is gone before the new
     * screen starts. The negative button only dismisses.
     */
    private void showDisclaimer(String content) {
        CustomDialog.Builder builder = new CustomDialog.Builder(activity);
        builder.setMessage(content);
        builder.setPositiveButton("立即反馈", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(activity, FeedbackActivity.class);
                Bundle b = new Bundle();
                b.putSerializable("intentGoodsBean", goodsBean);
                b.putInt("intentFrom", 1);
                intent.putExtras(b);
                activity.startActivity(intent);
            }
        });
        builder.setNegativeButton("好的", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * The tag list is built by DdqGoodsTagUtil from the intent's new-tag value and goods id. Each
     * tag renders as text plus an icon loaded from a drawable resource id, so
     * getGoodsTagNewImageId must be a valid resource id. A null tag value hides the layout.
     */
    private void setupGoodsTags() {
        if (intentBean.getGoodsTagNew() != null) {
            views.getTagLayoutNew().setVisibility(View.VISIBLE);
            final List<GoodsTagNewBean> listTags = DdqGoodsTagUtil.getGoodsTagList(intentBean.getGoodsTagNew(), intentBean.getId());
            views.getTagLayoutNew().setAdapter(new TagAdapter<GoodsTagNewBean>(listTags) {
                @Override
                public View getView(FlowLayout parent, int position, GoodsTagNewBean tag) {
                    View v = LayoutInflater.from(context).inflate(R.layout.item_flow_goods_detail_goods_tag_new, views.getTagLayoutNew(), false);
                    TextView tv = (TextView) v.findViewById(R.id.tv_item_flow_goods_tag_new);
                    ImageView iv = (ImageView) v.findViewById(R.id.image_item_flow_goods_tag_new);
                    tv.setText("" + tag.getGoodsTagNewTv());
                    // Boxing the id with Integer.valueOf makes Glide treat it as a resource id and
                    // not as a numeric string; dontAnimate avoids a fade on each reuse.
                    Glide.with(context).load(Integer.valueOf(tag.getGoodsTagNewImageId())).fitCenter().dontAnimate().into(iv);
                    return v;
                }
            });
        } else {
            views.getTagLayoutNew().setVisibility(View.GONE);
        }
    }

    /**
     * The layout is shown only when the intent has a brand name. The brand image is loaded only
     * when its URL is non-empty; otherwise the background view takes its place, so exactly one of
     * the two is visible.
     */
    private void setupBrand() {
        // 品牌信息
        if (intentBean.getBrandName() != null) {
            views.getBrandLayout().setVisibility(View.VISIBLE);
            views.getBrandNameText().setText("" + intentBean.getBrandName());
            if (!TextUtils.isEmpty(intentBean.getBrandImage())) {
                views.getBrandImage().setVisibility(View.VISIBLE);
                views.getBrandBackground().setVisibility(View.GONE);
                PicLoader.loadImage(context, intentBean.getBrandImage(), views.getBrandImage());
            } else {
                views.getBrandBackground().setVisibility(View.VISIBLE);
                views.getBrandImage().setVisibility(View.GONE);
            }
        } else {
            views.getBrandLayout().setVisibility(View.GONE);
        }
    }

    /**
     * Only installs the click listener; the disclaimer text is built and shown each time the
     * notice is tapped.
     */
    private void setupDisclaimer() {
        // 声明信息
        views.getNoticeLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDisclaimer("声明：本网站是一家中立的导购网站，网站中的商品信息均来自于互联网。如商品信息不同，可能是商品信息未及时更新引起，所有商品信息请以淘宝/天猫店铺内为准。网站提醒用户，购买商品前注意谨慎核实相关信息。如用户对商品/服务的标题 、价格、详情等任何信息有任何疑问的，请在购买前与商品所属店铺经营者沟通确认。网站存在海量商品信息，如用户发现商品中有任何违法/违规信息，请立即反馈给我们。");
            }
        });
    }

    /**
     * The activity type picks the panel. Types 2 and 3 show the shared activity layout with one of
     * two sub-layouts and start the countdown. Type 4 hides the activity layout and shows the icon
     * block only when an icon URL exists. Any other type hides both. Must run after goodsDetail is
     * set, since it reads it without a null check.
     */
    private void setupActivityData() {
        int activityType = goodsDetail.getHuodong_type();
        Logger.d("GoodsDetailAcPresenter_setGoodsActivityData-getStart_time--->" + goodsDetail.getStart_time() + "");
        Logger.d("GoodsDetailAcPresenter_setGoodsActivityData-getActivity_endtime--->" + goodsDetail.getActivity_endtime());
        Logger.d("GoodsDetailAcPresenter_setGoodsActivityData-getServer_time--->" + goodsDetail.getServer_time());
        // End and server times are in seconds; the difference is turned into milliseconds for the
        // timer. Example: end 1000 and server 400 give (1000-400)*1000 = 600000 ms, a ten-minute
        // countdown. A past end time gives a negative length.
        long timeLeft = (goodsDetail.getActivity_endtime() - goodsDetail.getServer_time()) * 1000;
        Logger.d("goods_time--timeLeft-->" + timeLeft);
        if (activityType == 2) {
            views.getActivityLayout().setVisibility(View.VISIBLE);
            views.getTqgLayout().setVisibility(View.VISIBLE);
            views.getJhsLayout().setVisibility(View.GONE);
            startCountdown(timeLeft);
            views.getDoubleElevenLayout().setVisibility(View.GONE);
        } else if (activityType == 3) {
            views.getActivityLayout().setVisibility(View.VISIBLE);
            views.getDoubleElevenLayout().setVisibility(View.GONE);
            views.getTqgLayout().setVisibility(View.GONE);
            views.getJhsLayout().setVisibility(View.VISIBLE);
            startCountdown(timeLeft);
        } else if (activityType == 4) {
            views.getActivityLayout().setVisibility(View.GONE);
            String activityIcon = goodsDetail.getGoods_tag_icon();
            Logger.d("GoodsDetailAcPresenter_setGoodsActivityData-double_eleven-activityIcon-->" + activityIcon);
            Logger.d("GoodsDetailAcPresenter_setGoodsActivityData-double_eleven-getGoods_earnest-->" + goodsDetail.getGoods_earnest());
            Logger.d("GoodsDetailAcPresenter_setGoodsActivityData-double_eleven-getGoods_text-->" + goodsDetail.getGoods_text());
            Logger.d("GoodsDetailAcPresenter_setGoodsActivityData-double_eleven--->");
            if (!TextUtils.isEmpty(activityIcon)) {
                views.getDoubleElevenLayout().setVisibility(View.VISIBLE);
                Glide.with(activity).load(activityIcon).into(views.getActivityIcon());
                views.getActivityIcon().setVisibility(View.VISIBLE);
                views.getActivityRemind1().setText(goodsDetail.getGoods_earnest());
                views.getActivityRemind2().setText(goodsDetail.getGoods_text());
            } else {
                views.getDoubleElevenLayout().setVisibility(View.GONE);
            }
        } else {
            views.getActivityLayout().setVisibility(View.GONE);
            views.getDoubleElevenLayout().setVisibility(View.GONE);
        }
    }

    /**
     * Shows all-zero fields when the timer finishes, using the same formatters as the tick path so
     * the layout width does not change.
     */
    private void resetCountdownViews() {
        if (views.getCountdownHour() != null) {

            views.getCountdownHour().setText(NumUtils.padTwoDigits(0));
            views.getCountdownMinute().setText(NumUtils.padTwoDigits(0));
            views.getCountdownSecond().setText(NumUtils.padTwoDigits(0));
            views.getCountdownMillis().setText(NumUtils.formatMillisecond(0));
        }
    }

    /**
     * Sends the goods id as a JSON body, turns the returned image URLs into a run of HTML-escaped
     * img tags, wraps them with HtmlUtils.wrapHtml and loads the result into the detail WebView.
     * Nothing happens while goodsDetail is null. Failures only log and show a toast, leaving
     * detailLoaded false so that the next expand tries again.
     */
    private void loadDetailPics() {
        detailLoaded = false;
        if (goodsDetail != null) {
            RequestDetailPic tbRequest = new RequestDetailPic();
            tbRequest.setItem_num_id(goodsDetail.getGoods_id());
            String content = new Gson().toJson(tbRequest);
            // Uses a new thread per request for the subscription and delivers on the main thread,
            // so the callbacks below can touch views directly.
            Subscription subscription = ApiClient.create("http://hws.m.taobao.com/").getTaobaoDetailPics(content)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<ResponseTaoGoodsDetail>() {
                        @Override
                        public void call(ResponseTaoGoodsDetail taoGoodsDetail) {
                            List<String> image_list = taoGoodsDetail.getData().getImages();

                            // The tags are joined with no separator; for two URLs the result is
                            // two consecutive img elements.
                            StringBuffer additionalContent = new StringBuffer();
                            for (String bean : image_list) {
                                // 图片地址转义后再拼入HTML
                                additionalContent.append("<img src=\"" + TextUtils.htmlEncode(String.valueOf(bean)) + "\" ></img>");
                            }
                            final String html = additionalContent.toString();
                            if (views.getDetailWebView() != null) {
                                views.getDetailWebView().setVisibility(View.VISIBLE);
                                // loadData with an explicit UTF-8 charset keeps non-ASCII text in
                                // the wrapper intact.
                                views.getDetailWebView().loadData(HtmlUtils.wrapHtml(html), "text/html; charset=utf-8", "utf-8");
                                views.getScrollView().scrollTo(0, views.getShowDetailsLayout().getTop());
                                // The client is installed only after the first loadData call;
                                // links the user taps later are routed through it.
                                views.getDetailWebView().setWebViewClient(new WebViewClient() {
                                    @Override
                                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                        // Phone links open the dialer and are consumed. Catching
                                        // Throwable keeps a missing dialer app from crashing the
                                        // screen.
                                        if (url.startsWith("tel:")) {
                                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                                            try {
                                                activity.startActivity(intent);
                                            } catch (Throwable t) {
                                                Logger.e(t.toString());
                                            }
                                            return true;
                                        }
                                        // Any other non-HTTP scheme is handed to the system as an
                                        // ACTION_VIEW intent and consumed; a failure to start it
                                        // is only logged.
                                        if (!(url.startsWith("http:") || url.startsWith("https:"))) {
                                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                            try {
                                                activity.startActivity(intent);
                                            } catch (Throwable t) {
                                                Logger.e(t.toString());
                                            }
                                            return true;
                                        }
                                        // HTTP and HTTPS links are loaded in this same WebView.
                                        view.loadUrl(url);
                                        return false;
                                    }

                                    @Override
                                    public void onPageStarted(WebView view, String url, Bitmap favicon) {

                                        super.onPageStarted(view, url, favicon);
                                    }

                                    @Override
                                    public void onPageFinished(WebView view, String url) {

                                        super.onPageFinished(view, url);

                                    }
                                });
                                // Set only when the WebView exists and the HTML was handed to it;
                                // with a missing WebView the flag stays false.
                                detailLoaded = true;
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable e) {
                            // Logs the failure and tells the user the detail pictures failed to
                            // load; no retry is scheduled.
                            e.printStackTrace();
                            ToastUtils.show("加载图文详情失败");
                        }
                    });
            // Added to the view-owned composite so that the response can be dropped when that
            // composite is cleared.
            subscriptions.add(subscription);

        }
    }

    /**
     * Binds a click that opens the detail screen for othersBuy's id and image and records a stat
     * event, then shows the popup with its image. The pending hide is removed and re-posted, so
     * only one hide is queued and the popup always stays 3000 ms after the latest show.
     */
    private void showOthersBuy() {
        views.getOthersBuyItemLayout().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                IntentGoodsDetailBean detailBean = new IntentGoodsDetailBean();
                detailBean.setId(othersBuy.getId());
                detailBean.setImage(othersBuy.getImage());
                GoodsDetailLauncher.openGoodsDetail(activity, detailBean);
                StatAgent.onEvent(activity, "view_other_buy", othersBuy.getId());
            }
        });

        views.getOthersBuyLayout().setVisibility(View.VISIBLE);
        Glide.with(context).load(othersBuy.getImage()).into(views.getOthersBuyImage());
        hideHandler.removeCallbacks(hideOthersBuyTask);
        hideHandler.postDelayed(hideOthersBuyTask, 3000);


    }

    /**
     * Null-checked because it runs later from hideHandler and from response callbacks, possibly
     * after the layout is gone.
     */
    private void hideOthersBuy() {
        if (views.getOthersBuyLayout() != null) {
            views.getOthersBuyLayout().setVisibility(View.GONE);
        }
    }

    /**
     * Order matters. Stored config and WebView settings come first; then the intent summary is
     * shown at once (name, tags, prices, brand); then the detail request runs. On success the
     * server data overwrites the summary and fills pictures, the countdown, description and buy
     * button. The details header stays disabled until that success, so the picture section cannot
     * be expanded before goodsDetail exists.
     */
    @Override
    public void loadGoodsDetail() {
        // The first stored config row, if any, replaces the default instance; with no rows the
        // empty default remains. The table is queried twice.
        List<App_Config> listTags = appConfigDao.query("id=id", "id");
        if (listTags.size() > 0) {
            appConfig = (App_Config) appConfigDao.query("id=id", "id").get(0);
        }
        views.getShowDetailsLayout().setEnabled(false);
        views.getDetailWebView().setScrollContainer(false);
        // JavaScript, wide viewport, single-column layout and overview mode make the picture HTML
        // fit the screen width.
        views.getDetailWebView().getSettings().setJavaScriptEnabled(true);
        views.getDetailWebView().getSettings().setUseWideViewPort(true);
        views.getDetailWebView().getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        views.getDetailWebView().getSettings().setLoadWithOverviewMode(true);
        // The weak reference is read back at once, so it only adds a null check before the
        // placeholder animation is loaded.
        WeakReference<ImageView> imageRef = new WeakReference<>(views.getLoadingImage());
        ImageView iv = imageRef.get();
        if (iv != null) {
            // 加载默认图片
            Glide.with(context).load(Integer.valueOf(R.drawable.theme_progress_m)).placeholder(R.drawable.theme_progress_m).fitCenter().dontAnimate().into(iv);

        }
        // 商品信息
        setGoodsName(intentBean.getGoodsName());
        // 商品标签
        setupGoodsTags();
        // 金额信息
        setPriceViews(intentBean.getPrice(), intentBean.getCoupon_value(), intentBean.getSell_num());
        // 品牌信息
        setupBrand();
        // Every parameter value passes through ApiParams.encode, and the map is signed with
        // ApiParams.sign before the call.
        Map map = new HashMap<>();
        map.put("r", ApiParams.encode("details/details-goods"));
        map.put("id", ApiParams.encode("" + intentBean.getId()));
        map.put("origin", ApiParams.encode("" + intentBean.getOrigin()));
        Subscription subscription = ApiClient.create("http://mapi.dataoke.com/").goodsDetail(ApiParams.sign(map, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseGoodsDetail>() {
                    @Override
                    public void call(ResponseGoodsDetail goodsDetailResponse) {
                        // Status 0 is the only success path; any other status disables the buy
                        // button and shows the invalid-goods text.
                        if (goodsDetailResponse.getStatus() == 0) {
                            TaobaoOpener.openTaobao(activity);
                            goodsDetail = goodsDetailResponse.getData();
                            // Updates the bean that is later passed to feedback and the
                            // more-actions popup, so those screens see the server title.
                            goodsBean.setGoodsName(goodsDetail.getTitle());
                            views.getShowDetailsLayout().setEnabled(true);
                            // 商品图片
                            bindGoodsDetail(goodsDetail);
                            // Persists the loaded detail together with the intent summary through
                            // GoodsDetailStore before the rest of the screen is bound.
                            goodsDetailStore.saveGoods(goodsDetail, intentBean);
                            views.getTitleGoodsName().setText(goodsDetail.getTitle());
                            // 限时信息
                            setupActivityData();
                            // 商品信息
                            setGoodsName(goodsDetail.getTitle());
                            // 商品描述
                            setEditorText(goodsDetail.getDetails());
                            // 金额信息
                            setPriceViews(goodsDetail.getPrice(), goodsDetail.getQuan_price(),
                                    goodsDetail.getSell_num());
                            // Tags are bound only for a non-empty list; getGoods_tag must not be
                            // null here.
                            if (goodsDetail.getGoods_tag().size() > 0) {
                                // 商品标签
                                setGoodsTags(goodsDetail.getGoods_tag());
                            }


                            Logger.d("GoodsDetailAcPresenter_setBaseData_call--overdue-->" + goodsDetail.getOverdue());
                            // An overdue value of 0 disables buying. The label depends on the
                            // intent's fromType: 20012 gets one text and every other type gets
                            // another.
                            if (goodsDetail.getOverdue() == 0) {
                                views.getBuyButtonBackground().setBackgroundResource(R.drawable.shape_button_bac_negative);
                                views.getBuyCouponLayout().setEnabled(false);
                                if (intentBean.getFromType() == 20012) {
                                    views.getBuyCouponText().setText("已抢完");
                                } else {
                                    views.getBuyCouponText().setText("商品已失效");
                                }
                            } else if (DateOperateUtils.isGoodsStarted(goodsDetail.getStart_time(), goodsDetail.getServer_time())) {
                                // The goods have started, so the sold count shows and buying is
                                // enabled. The button and price labels use the server text when
                                // non-empty and fall back to fixed defaults otherwise.
                                views.getSoldNumLayout().setVisibility(View.VISIBLE);
                                views.getBuyButtonBackground().setBackgroundResource(R.drawable.shape_button_bac);
                                views.getBuyCouponLayout().setEnabled(true);
                                //按钮文案
                                String goods_button_text = goodsDetail.getGoods_button_text();
                                if (!TextUtils.isEmpty(goods_button_text)) {
                                    views.getBuyCouponText().setText(goods_button_text);
                                } else {
                                    views.getBuyCouponText().setText("领券购买");
                                }
                                //底部显示价格文案
                                String goods_price_text = goodsDetail.getGoods_price_text();
                                if (!TextUtils.isEmpty(goods_price_text)) {
                                    views.getPriceTagText().setText(goods_price_text);
                                } else {
                                    views.getPriceTagText().setText("券后");
                                }
                                // The click listener is attached only in this started branch; in
                                // the disabled branches the layout is also setEnabled(false).
                                views.getBuyCouponLayout().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        openCouponBuy();

                                    }
                                });


                            } else {
                                views.getSoldNumLayout().setVisibility(View.INVISIBLE);
                                views.getBuyButtonBackground().setBackgroundResource(R.drawable.shape_button_bac_negative);
                                views.getBuyCouponLayout().setEnabled(false);
                                // Start and server times are in the same seconds used by
                                // setupActivityData. Example: start 5000 and server 4700 give 300,
                                // which is at least 60, so the formatted remaining time is shown
                                // with a suffix; a gap of 30 shows the fixed "about to start"
                                // text.
                                long discount = goodsDetail.getStart_time() - goodsDetail.getServer_time();
                                if (discount >= 60) {
                                    views.getBuyCouponText().setText(DateOperateUtils.formatRemainingTime(Long.valueOf(discount)) + " 后开始");
                                } else {
                                    views.getBuyCouponText().setText("即将开始");
                                }
                            }

                        } else {
                            // Hides the loading image, unlike the success path, and marks the
                            // goods invalid without touching the pictures.
                            if (views.getLoadingImage() != null) {
                                views.getLoadingImage().setVisibility(View.GONE);
                            }
                            views.getBuyButtonBackground().setBackgroundResource(R.drawable.shape_button_bac_negative);
                            views.getBuyCouponLayout().setEnabled(false);
                            views.getBuyCouponText().setText("商品已失效");
                            Logger.d("GoodsDetailAcPresenter_call--GOODS_ERROR-->商品失效");

                        }


                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        Logger.d("GoodsDetailAcPresenter_call-HTTP_ERROR--->异常");
                        // A parse failure is treated as missing data: buying is disabled, and when
                        // the intent has an image it becomes a one-picture stub detail so that the
                        // pager still shows something.
                        if (e instanceof com.google.gson.JsonParseException) {
                            views.getBuyButtonBackground().setBackgroundResource(R.drawable.shape_button_bac_negative);
                            views.getBuyCouponLayout().setEnabled(false);
                            views.getBuyCouponText().setText("数据不存在");
                            if (intentBean.getImage() != null) {
                                List<String> imgList = new ArrayList<>();
                                imgList.add(intentBean.getImage());
                                goodsDetail = new GoodsDetailBean();
                                goodsDetail.setPic_list(imgList);
                                // 商品图片
                                bindGoodsDetail(goodsDetail);
                            }
                        } else {
                            // Other errors, such as network failures, show the retry layout and
                            // leave the buy layout enabled with empty text.
                            showRetry();
                            views.getBuyButtonBackground().setBackgroundResource(R.drawable.shape_button_bac_negative);
                            views.getBuyCouponLayout().setEnabled(true);
                            views.getBuyCouponText().setText("");
                        }
                        e.printStackTrace();
                    }
                });
        subscriptions.add(subscription);
        // 声明信息
        setupDisclaimer();

    }

    /**
     * Fetches the recommendation list for this goods id. The first non-empty response creates the
     * adapter with its click handler and attaches it to the RecyclerView. Later responses, while
     * the list is non-empty, only replace the adapter's data. Errors show the retry layout, whose
     * button reloads both detail and recommendations.
     */
    @Override
    public void loadRecommend() {
        Map paramsMap = new HashMap<>();
        paramsMap.put("r", ApiParams.encode("details/boutique"));
        paramsMap.put("id", ApiParams.encode("" + intentBean.getId()));
        Subscription subscription = ApiClient.create("http://mapi.dataoke.com/").goodsList(ApiParams.sign(paramsMap, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseGoods>() {
                    @Override
                    public void call(ResponseGoods responseGoods) {
                        // A non-null response hides the error layout even when the list turns out
                        // empty.
                        if (responseGoods != null) {
                            views.getErrorLayout().setVisibility(View.GONE);
                            // Reusing the adapter keeps the item click listener and the
                            // RecyclerView binding made on the first fill.
                            if (recommendList != null && recommendList.size() > 0) {
                                recommendList = responseGoods.getData();
                                recommendAdapter.setData(recommendList);
                            } else {
                                // An empty first response only logs, and no adapter is created.
                                if (responseGoods.getData().size() > 0) {
                                    recommendList = responseGoods.getData();
                                    recommendAdapter = new GoodsDetailRecommendAdapter(views.getActivity(), recommendList);
                                    recommendAdapter.setOnItemClickListener(new GoodsDetailRecommendAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(View view, int position) {
                                            // Records a stat event with the item's ci and cn, then
                                            // opens a new detail screen from the item's own
                                            // fields, so that screen can show the summary before
                                            // its own request returns.
                                            StatAgent.onEventWithDetail(activity, recommendAdapter.getItem(position).getCi(), recommendAdapter.getItem(position).getCn());
                                            IntentGoodsDetailBean detailBean = new IntentGoodsDetailBean();
                                            detailBean.setId(recommendAdapter.getItem(position).getId());
                                            detailBean.setImage(recommendAdapter.getItem(position).getImage());
                                            detailBean.setFromType(20009);
                                            detailBean.setGoodsName(recommendAdapter.getItem(position).getTitle());
                                            detailBean.setPrice(recommendAdapter.getItem(position).getPrice());
                                            detailBean.setCoupon_value(recommendAdapter.getItem(position).getCoupon_value());
                                            detailBean.setSell_num(recommendAdapter.getItem(position).getSell_num());
                                            GoodsDetailLauncher.openGoodsDetail(activity, detailBean);
                                        }
                                    });
                                    if (views.getRecyclerView() != null) {
                                        views.getRecyclerView().setAdapter(recommendAdapter);
                                    }
                                } else {
                                    Logger.d("GoodsDetailAcPresenter_call-GOODS_ERROR--->推荐列表为空");
                                }
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        Logger.d("GoodsDetailAcPresenter_call--HTTP_ERROR-->异常");
                        // The retry button reruns both loadGoodsDetail and loadRecommend, not only
                        // the failed request.
                        showRetry();
                        e.printStackTrace();
                    }

                });
        subscriptions.add(subscription);
    }

    /**
     * The click listener is replaced on each call, so repeated failures never stack handlers. The
     * error layout is hidden again by the next non-null recommendation response.
     */
    public void showRetry() {
        views.getErrorLayout().setVisibility(View.VISIBLE);
        views.getRetryButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击重试按钮
                loadGoodsDetail();
                loadRecommend();
            }
        });
    }

    /**
     * Uses the WebView's visibility to decide direction: shown means collapse, hidden means
     * expand. setDetailExpanded applies the new state at once; the rotation animation's end
     * callback repeats the same visibility, scroll and load steps, and checks the WebView for null
     * first.
     */
    @Override
    public void toggleDetail() {
        // isShown also needs every ancestor to be visible, so a WebView in a hidden parent counts
        // as collapsed.
        if (views.getDetailWebView().isShown()) {
            setDetailExpanded(false);
            animation = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_90_0);
            views.getExpandIcon().startAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Hides again after the collapse rotation in case something made the WebView
                    // visible during the animation.
                    if (views.getDetailWebView() != null) {
                        views.getDetailWebView().setVisibility(View.GONE);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        } else {
            setDetailExpanded(true);
            animation = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_0_90);
            views.getExpandIcon().startAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Repeats the expand steps after the rotation. loadDetailPics runs only while
                    // no HTML is loaded yet.
                    if (views.getDetailWebView() != null) {
                        views.getScrollView().scrollTo(0, views.getShowDetailsLayout().getTop());
                        views.getDetailWebView().setVisibility(View.VISIBLE);
                        views.getDetailWebView().clearFocus();
                        if (!detailLoaded) {
                            loadDetailPics();
                        }
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
    }

    /**
     * Requires goodsDetail to be set. The first call wires the back, play and audio click targets,
     * starts muted, prepares the video and shows the player. Later calls only show the container
     * again and resume when the playing flag is true, keeping the position where the back button
     * paused it.
     */
    @Override
    public void playVideo() {
        if (goodsDetail.getVideo_url() != null) {
            if (firstPlay) {
                views.getVideoBackLayout().setOnClickListener(clickListener);
                firstPlay = false;
                // Reset to false before the check, so on the first play the stream is muted and
                // the audio_false icon is shown.
                audioMuted = false;
                if (audioMuted) {
                    views.getAudioManager().setStreamMute(AudioManager.STREAM_MUSIC, false);
                    views.getAudioButton().setBackgroundResource(R.drawable.audio_true);
                } else {
                    views.getAudioManager().setStreamMute(AudioManager.STREAM_MUSIC, true);
                    views.getAudioButton().setBackgroundResource(R.drawable.audio_false);
                }
                setupVideo(goodsDetail.getVideo_url());
                views.getVideoContainer().setVisibility(View.VISIBLE);
                views.getPlayControlLayout().setOnClickListener(clickListener);
                views.getAudioControlLayout().setOnClickListener(clickListener);
            } else {
                views.getVideoContainer().setVisibility(View.VISIBLE);
                if (playing) {
                    views.getVideoView().start();
                }
            }
        }
    }

    /**
     * Cleared on the first playVideo call so that the listeners and video source are set up only
     * once per presenter.
     */
    boolean firstPlay = true;
    /**
     * What 0 does: refresh position, duration, labels and seek bar, then reschedule itself after
     * 1000 ms until the position reaches the duration. What 1 does: pause. The loop starts from
     * onPrepared and stops once the activity is destroyed, because no further message is sent
     * then.
     */
    Handler progressHandler = new Handler() {

        @SuppressLint("NewApi")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (views.getCurrentTimeText() != null) {
                        //得到当前的播放位置
                        currentPosition = views.getVideoView().getCurrentPosition();
                        duration = views.getVideoView().getDuration();
                        Logger.d("GoodsDetailAcPresenter_handleMessage--time-currentPosition-->" + currentPosition);
                        Logger.d("GoodsDetailAcPresenter_handleMessage--time-duration-->" + duration);
                        // Once the activity is destroyed, no views are touched and no further tick
                        // is queued, which ends the loop.
                        if (!activity.isDestroyed()) {
                            // Example: position 4200 with duration 10000 updates the labels and
                            // ticks again; position 10000 snaps everything to the end and sends
                            // message 1 to pause.
                            if (currentPosition < duration) {
                                views.getCurrentTimeText().setText(DateOperateUtils.formatDuration(currentPosition) + "");
                                views.getDurationText().setText(DateOperateUtils.formatDuration(duration) + "");
                                views.getProgressSeekBar().setProgress(currentPosition);
                                progressHandler.sendEmptyMessageDelayed(0, 1000l);
                            } else {
                                views.getCurrentTimeText().setText(DateOperateUtils.formatDuration(duration) + "");
                                views.getDurationText().setText(DateOperateUtils.formatDuration(duration) + "");
                                views.getProgressSeekBar().setProgress(duration);
                                progressHandler.sendEmptyMessage(1);
                            }
                        }
                    }
                    break;
                case 1:
                    views.getVideoView().pause();
                    break;
            }
        }

    };
    /**
     * Shared by the back, play and audio layouts and dispatched by view id. Back hides the player
     * after pausing. Play toggles playback from VideoView's actual state. Audio toggles the
     * music-stream mute together with its icon.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            int id = view.getId();
            switch (id) {
                case R.id.linear_video_layer_back:
                    if (views.getVideoContainer().isShown()) {
                        views.getVideoView().pause();
                        views.getVideoContainer().setVisibility(View.GONE);
                    }
                    break;
                case R.id.linear_play_control:
                    Logger.d("GoodsDetailAcPresenter_mediaPlayControlListener_onClick---->" + playing.toString());
                    // Reads the real state first, so the toggle is correct even when playback
                    // ended or paused outside this listener.
                    playing = views.getVideoView().isPlaying();
                    if (playing) {
                        views.getVideoView().pause();
                        views.getPlayButton().setBackgroundResource(R.drawable.play_w);
                    } else {
                        views.getVideoView().start();
                        views.getPlayButton().setBackgroundResource(R.drawable.pause_w);
                    }
                    // After the toggle, the flag holds the new state: true right after start,
                    // false right after pause.
                    playing = !playing;
                    break;
                case R.id.linear_audio_control:
                    // Mutes when the flag is true and unmutes when false, then flips it, keeping
                    // the icon and the stream mute in step.
                    if (audioMuted) {
                        views.getAudioManager().setStreamMute(AudioManager.STREAM_MUSIC, true);
                        views.getAudioButton().setBackgroundResource(R.drawable.audio_false);
                    } else {
                        views.getAudioButton().setBackgroundResource(R.drawable.audio_true);
                        views.getAudioManager().setStreamMute(AudioManager.STREAM_MUSIC, false);
                    }
                    audioMuted = !audioMuted;
                    break;
                default:
                    break;
            }

        }
    };

    /**
     * 打开淘宝链接。
     */
    public void openCouponBuy() {
        // Does nothing until the detail has loaded. It records the click with the goods URL, then
        // hands that URL to TaobaoOpener.openTaobaoUrl with 30000 as its third argument.
        if (goodsDetail != null) {
            StatAgent.onEvent(activity, "btn_click_coupon_buy", goodsDetail.getUrl());
            String url = goodsDetail.getUrl();
            TaobaoOpener.openTaobaoUrl(activity, url, 30000);
        }
    }

    /**
     * Builds six menu entries with item types 1 to 6, all visible. Only the customer-service and
     * share entries carry URLs, taken from appConfig; if no config row was stored they come from
     * the empty default. The popup is anchored to the title bar's right layout and receives
     * goodsBean.
     */
    @Override
    public void showMorePop() {
        List<PopMoreBean> popMoreBeanList = new ArrayList<>();
        PopMoreBean morePopBean = new PopMoreBean();
        morePopBean.setItemName("首页");
        morePopBean.setIsVisible(1);
        morePopBean.setItemType(1);
        morePopBean.setClickUrl("");
        popMoreBeanList.add(morePopBean);


        morePopBean = new PopMoreBean();
        morePopBean.setItemName("搜索");
        morePopBean.setIsVisible(1);
        morePopBean.setItemType(2);
        morePopBean.setClickUrl("");
        popMoreBeanList.add(morePopBean);


        morePopBean = new PopMoreBean();
        morePopBean.setItemName("浏览记录");
        morePopBean.setIsVisible(1);
        morePopBean.setItemType(3);
        morePopBean.setClickUrl("");
        popMoreBeanList.add(morePopBean);

        morePopBean = new PopMoreBean();
        morePopBean.setItemName("客服服务");
        morePopBean.setIsVisible(1);
        morePopBean.setItemType(4);
        morePopBean.setClickUrl(appConfig.getApp_server());
        popMoreBeanList.add(morePopBean);


        morePopBean = new PopMoreBean();
        morePopBean.setItemName("分享");
        morePopBean.setIsVisible(1);
        morePopBean.setItemType(5);
        morePopBean.setClickUrl(appConfig.getApp_share_model());
        popMoreBeanList.add(morePopBean);

        morePopBean = new PopMoreBean();
        morePopBean.setItemName("商品反馈");
        morePopBean.setIsVisible(1);
        morePopBean.setItemType(6);
        morePopBean.setClickUrl("");
        popMoreBeanList.add(morePopBean);

        // goodsBean is the copy whose name was updated from the server title, so the popup works
        // with that title once the detail has loaded.
        PopMorePopup morePopup = new PopMorePopup(
                activity,
                views.getTitleRightLayout(),
                goodsBean,
                popMoreBeanList);
        morePopup.show();

    }

    @Override
    public void loadOthersBuy() {
        // A fresh object is assigned before the request, so a click on the popup before the
        // response arrives reads an empty instance.
        othersBuy = new OthersBuy();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("r", ApiParams.encode("home/get-buy"));
        ApiClient.create("http://mapi.dataoke.com/").getOthersBuy(ApiParams.sign(paramsMap, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseToolsOthersBuy>() {
                    @Override
                    public void call(ResponseToolsOthersBuy toolsOthersBuy) {
                        if (toolsOthersBuy != null) {
                            othersBuy = toolsOthersBuy.getData();
                            if (othersBuy != null) {
                                timeLimit = othersBuy.getTime_limit();
                                // Stores the interval in PopControllerPrefs as well, so the value
                                // is also available there to later readers.
                                PopControllerPrefs.setToolsOtherBuyIntervalTime(context, timeLimit);
                                // 启动拉取Runnable
                                loadHandler.removeCallbacks(loadOthersBuyTask);
                                loadHandler.removeCallbacks(loadOthersBuyRetry);
                                // Both pending fetch tasks are removed first so that only one
                                // fetch is ever queued. Example: a time_limit of 30 posts the next
                                // fetch 30000 ms later.
                                loadHandler.postDelayed(loadOthersBuyTask, timeLimit * 1000);
                                // 显示推荐页面
                                if (!othersBuy.getImage().equals("")) {
                                    // An image that is not an empty string shows the popup, which
                                    // hides itself after three seconds; an empty image hides it at
                                    // once.
                                    showOthersBuy();
                                } else {
                                    hideOthersBuy();
                                }
                            } else {
                                hideOthersBuy();
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        Logger.d("GoodsDetailAcPresenter_call--HTTP_ERROR-->异常");
                        e.printStackTrace();
                    }

                });

    }

    /**
     * Makes the same request as loadOthersBuy but only stores the returned time_limit in
     * PopControllerPrefs. It neither shows the popup nor schedules another fetch.
     */
    @Override
    public void syncOthersBuyTime() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("r", ApiParams.encode("home/get-buy"));
        ApiClient.create("http://mapi.dataoke.com/").getOthersBuy(ApiParams.sign(paramsMap, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseToolsOthersBuy>() {
                    @Override
                    public void call(ResponseToolsOthersBuy toolsOthersBuy) {
                        if (toolsOthersBuy != null) {
                            OthersBuy myOthersBuy = toolsOthersBuy.getData();
                            if (myOthersBuy != null) {
                                PopControllerPrefs.setToolsOtherBuyIntervalTime(context, myOthersBuy.getTime_limit());
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        Logger.d("GoodsDetailAcPresenter_call-HTTP_ERROR--->异常");
                        e.printStackTrace();
                    }

                });
    }

    /**
     * Always removes both pending fetch tasks, so polling stops even when the activity is only
     * paused or stopped. The hide task, the video progress messages and the countdown are cleared
     * only once the activity reports it is destroyed.
     */
    @Override
    public void release() {
        if (loadHandler != null) {
            loadHandler.removeCallbacks(loadOthersBuyTask);
            loadHandler.removeCallbacks(loadOthersBuyRetry);
        }
        // removeCallbacksAndMessages(null) clears both message 0 and message 1, ending the
        // progress loop and any queued pause.
        if (activity.isDestroyed()) {
            hideHandler.removeCallbacks(hideOthersBuyTask);
            progressHandler.removeCallbacksAndMessages(null);
            if (countdownTimer != null) {
                countdownTimer.cancel();
                countdownTimer = null;
            }
        }
    }
}
