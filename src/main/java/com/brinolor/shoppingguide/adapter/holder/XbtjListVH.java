/*
 * Binds one recommendation feed row: author header, HTML content shown in both a rich-text view
 * and a WebView, cover image, proxied video, horizontal picture strip, optional goods details and
 * a like button. bindData is the entry point; it stores the row position that the click listeners
 * and like callbacks later use to index listAdapter.items. Tapping an unliked icon plays a
 * one-shot GIF and, after its summed frame delays, posts through the handler to sendLike; tapping
 * a liked icon calls sendCancelLike directly. Both requests use the same endpoint with type 1 or
 * 0; success adjusts likeNum, the local like store and the adapter cache, while failure restores
 * the previous icon.
 */
package com.brinolor.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.GuideApplication;
import com.brinolor.shoppingguide.adapter.RecXbtjGoodsPicAdapter;
import com.brinolor.shoppingguide.adapter.RecXbtjListAdapter;
import com.brinolor.shoppingguide.network.ApiClient;
import com.brinolor.shoppingguide.network.ApiParams;
import com.brinolor.shoppingguide.data.LikeRepository;
import com.brinolor.shoppingguide.dao.XbtjLikeDao;
import com.brinolor.shoppingguide.model.XbtjBean;
import com.brinolor.shoppingguide.model.db.Xbtj_Like;
import com.brinolor.shoppingguide.model.response.ResponseXbtjSetLike;
import com.brinolor.shoppingguide.ui.widget.AvatarCircleImageView;
import com.brinolor.shoppingguide.ui.widget.richtext.XcRichText;
import com.brinolor.shoppingguide.util.SpaceItemDecoration;
import com.brinolor.shoppingguide.util.common.HtmlUtils;
import com.brinolor.shoppingguide.util.network.UserAgentUtil;
import com.brinolor.shoppingguide.util.picload.PicLoader;
import com.brinolor.shoppingguide.util.display.DensityUtil;
import com.brinolor.shoppingguide.util.log.Logger;
import com.xckj.video.JCVideoPlayer;

import im.delight.android.webview.AdvancedWebView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * @desc: 写吧推荐列表ViewHolder
 */
public class XbtjListVH extends RecyclerView.ViewHolder {

    /**
     * Header row; tapping it reports the row position through listener (see setClickListeners).
     */
    @Bind(R.id.item_xbtj_linear_header_name_time)
    LinearLayout item_xbtj_linear_header_name_time;
    @Bind(R.id.item_xbtj_circle_image_xb_avatar)
    AvatarCircleImageView img_xb_avatar;                                            //写吧头像
    @Bind(R.id.item_xbtj_tv_xb_name)
    TextView item_xbtj_tv_xb_name;                                                  //写吧昵称
    @Bind(R.id.item_xbtj_tv_recommend_time)
    TextView item_xbtj_tv_recommend_time;                                           //写吧推荐时间

    /**
     * Hidden by bindData when content is null or empty, in which case setContent is not called;
     * otherwise it holds both renderings filled by setContent.
     */
    @Bind(R.id.item_xbtj_linear_web_base)
    LinearLayout item_xbtj_linear_web_base;                                         //基于webview的内容区域

    //xc_rich_text
    @Bind(R.id.item_xbtj_linear_title)
    LinearLayout item_xbtj_linear_title;                                            //richtext的父布局
    @Bind(R.id.item_xbtj_richtv_content)
    XcRichText item_xbtj_richtv_content;                                            //富文本内容
    @Bind(R.id.item_xbtj_tv_content)
    TextView item_xbtj_tv_content;

    /**
     * Receives the wrapped HTML from setContent, with JavaScript enabled and in-page link
     * navigation blocked.
     */
    @Bind(R.id.item_xbtj_web_main)
    AdvancedWebView item_xbtj_web_main;                                             //支持html
    /**
     * Fetched again on every setContent call; the user agent is built from the WebView's current
     * user agent string.
     */
    private WebSettings webSettings;

    /**
     * Tapping this area reports the row position, like the header does.
     */
    @Bind(R.id.item_xbtj_linear_recommend_detail)
    LinearLayout item_xbtj_linear_recommend_detail;                                   //推荐详情
    /**
     * Shown only when the bean's type is 1, filled from getD_title, getXiaoliang, getYuanjia and
     * getQuan_jine.
     */
    @Bind(R.id.item_xbtj_linear_goods_detail)
    LinearLayout item_xbtj_linear_goods_detail;                                       //商品详情
    @Bind(R.id.item_xbtj_tv_goods_name)
    TextView item_xbtj_tv_goods_name;                                               //商品名称
    @Bind(R.id.item_xbtj_tv_sales_volume)
    TextView item_xbtj_tv_sales_volume;                                             //商品销量
    @Bind(R.id.item_xbtj_tv_goods_price)
    TextView item_xbtj_tv_goods_price;                                              //商品价格
    @Bind(R.id.item_xbtj_tv_goods_coupon)
    TextView item_xbtj_tv_goods_coupon;                                             //商品优惠券

    //图集布局
    @Bind(R.id.item_xbtj_linear_recycler_goods_pic_base)
    RelativeLayout item_xbtj_linear_recycler_goods_pic_base;
    /**
     * Horizontal list of picture URLs; its adapter and spacing decoration are created once per
     * holder and reused on later binds.
     */
    @Bind(R.id.item_xbtj_recycler_goods_pic)
    RecyclerView item_xbtj_recycler_goods_pic;                                      //图集

    //图片封面布局
    @Bind(R.id.item_xbtj_img_cover)
    ImageView item_xbtj_img_cover;                                                 //图片封面

    //视频布局
    @Bind(R.id.item_xbtj_video_player)
    JCVideoPlayer item_xbtj_video_player;                                          //视频

    //点赞布局
    @Bind(R.id.item_xbtj_linear_praise)
    LinearLayout item_xbtj_linear_praise;                                           //点赞布局
    /**
     * Shows zan_selected or zan_default, or zan_gif while a like is waiting to be sent.
     */
    @Bind(R.id.item_xbtj_img_praise)
    ImageView item_xbtj_img_praise;                                                 //点赞按钮
    @Bind(R.id.item_xbtj_tv_praise_num)
    TextView item_xbtj_tv_praise_num;                                               //点赞数量

    /**
     * Replaced by a fresh horizontal manager on every setGoodsPics call.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Null until the first bind with a non-empty picture list; that null check also decides
     * whether the spacing decoration still has to be added.
     */
    private RecXbtjGoodsPicAdapter goodsPicAdapter;
    /**
     * Like state for the current bean, rebuilt by bindPraise on each bind and captured by the
     * click listener; its is_like flips after a successful request, so the next tap goes the other
     * way.
     */
    private Xbtj_Like like;//点赞信息实例

    /**
     * Adapter position set by bindData; read at click time by the listeners and in the like
     * success callbacks to update listAdapter.items.
     */
    private int position;
    /**
     * Count shown next to the icon; seeded from the bean in bindPraise and changed by one on each
     * successful like or unlike.
     */
    private long likeNum = 0;//点赞的数目

    private Context context;
    /**
     * Used as the context of the picture-strip layout manager and to sign the like requests.
     */
    private Activity activity;
    private RecXbtjListAdapter listAdapter;
    RecXbtjListAdapter.OnItemClickListener listener;
    /**
     * Turns the bean's video URL into a proxied one in bindData, so the player reads through the
     * cache.
     */
    private com.danikula.videocache.HttpProxyCacheServer proxyCache;//视频地址代理
    /**
     * Both like and unlike insert the updated Xbtj_Like here on success.
     */
    private XbtjLikeDao likeDao;

    public XbtjListVH(View itemView, Context context, Activity activity, RecXbtjListAdapter.OnItemClickListener listener, RecXbtjListAdapter listAdapter) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
        this.activity = activity;
        this.listener = listener;

        //视频地址代理
        proxyCache = GuideApplication.getProxyCache(context);
        //点赞接口实例
        likeDao = new LikeRepository();

        // Needed after the network call returns, to rewrite the cached item at position and
        // refresh the list.
        this.listAdapter = listAdapter;
    }

    /**
     * @desc: 设置视频显示区域的宽高
     */
    private void setVideoViewParams(View view) {
        // Fixed 16:9 aspect; the height is derived from the screen width minus 20 dp.
        double ratio = 16.0 / 9.0;
        Logger.log("XbtjListVH_setVideoViewParams-ratio--->" + ratio);
        // Example: a 1080 px screen where 20 dp is 60 px gives (1080 - 60) / 1.777… = 573.75.
        double videoHigh = ((DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 20)) / ratio);
        Logger.log("XbtjListVH_setVideoViewParams---videoHigh->" + videoHigh);
        // Adding 0.5 before rounding moves every value up: 573.75 becomes 574.25 and rounds to
        // 574, and an exact 573.0 becomes 573.5 and also rounds to 574.
        int videoHeight = (int) Math.round(videoHigh + 0.5);
        Logger.log("XbtjListVH_setVideoViewParams--width-->" + DensityUtil.getScreenWidth(context) + "xxx" + DensityUtil.getScreenHeight(context));
        // The width stays MATCH_PARENT; only the height is overwritten with the computed value.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.height = videoHeight;
        //设置底部距离
        params.setMargins(0, 0, 0, DensityUtil.dip2px(context, 15));
        Logger.log("XbtjListVH_setVideoViewParams--heightAfter-->" + videoHeight);
        view.setLayoutParams(params);
    }

    /**
     * @desc: 绑定点赞数和点赞按钮图标
     */
    private void bindPraise(XbtjBean bean) {
        //点赞数量
        item_xbtj_tv_praise_num.setText(bean.getLike_num() + "");
        //点赞图标
        if (bean.getIs_like() == 1) {
            // is_like 1 means liked; any other value shows the unliked icon.
            Glide.with(context).load(R.drawable.zan_selected).dontAnimate().into(item_xbtj_img_praise);
        } else {
            Glide.with(context).load(R.drawable.zan_default).dontAnimate().into(item_xbtj_img_praise);
        }

        // A new Xbtj_Like on each bind keeps a recycled holder from carrying the previous row's
        // like state into this row's click handler.
        like = new Xbtj_Like();
        like.setRid(bean.getRid());
        like.setIs_like(bean.getIs_like());
        // Copied into the field so sendLike and sendCancelLike count from the server-provided
        // total.
        likeNum = bean.getLike_num();

        // Installed after like is rebuilt, so the listener captures this bind's object.
        setPraiseClick(like);
    }

    /**
     * @desc: 设置点击点赞按钮后的响应事件
     */
    private void setPraiseClick(final Xbtj_Like like) {
        item_xbtj_img_praise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Branches on the captured object's current flag, not on the bean; a value other
                // than 0 or 1 makes the tap do nothing.
                if (like.getIs_like() == 0) {
                    // Not liked: the animation plays first, and the request goes out when it ends
                    // or when the GIF fails to load.
                    showLikeAnimation(like);
                } else if (like.getIs_like() == 1) {
                    // Already liked: the cancel request goes out at once, without animation.
                    sendCancelLike(like);
                }
            }
        });
    }

    /**
     * @desc: 设置message文本内容
     */
    private void setContent(String message) {
        // Only the WebView gets the wrapped HTML; the rich-text view gets the raw message.
        String html = HtmlUtils.wrapEditorContent(message);
        /*----------------xc富文本控件展示--------------*/
        item_xbtj_richtv_content.setRichText(message);


        /*------------------h5展示--------------------*/
        Logger.log("XbtjListVH_setContent--html-->" + html);
        //设置webView内容
        webSettings = item_xbtj_web_main.getSettings();
        //设置UA
        webSettings.setUserAgentString(UserAgentUtil.buildUserAgent(webSettings.getUserAgentString()));
        webSettings.setJavaScriptEnabled(true);//支持javascript代码执行
        // The charset is part of the MIME type, so non-ASCII text decodes as UTF-8.
        item_xbtj_web_main.loadData(html, "text/html; charset=utf-8", "utf-8");
        // The client only logs the WebView height when a page starts and finishes loading.
        item_xbtj_web_main.setWebViewClient(new WebViewClient() {
            //页面加载完毕时执行，可以获取到高
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Logger.log("XbtjListVH_setContent_onPageFinished---item_param_height->" + item_xbtj_web_main.getHeight());
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Logger.log("XbtjListVH_setContent_onPageStarted---item_param_height->" + item_xbtj_web_main.getHeight());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops any link tapped inside the content from loading in the
                // WebView.
                return true;
            }
        });
    }

    /**
     * @desc: 写吧动态图集
     * @param: goodsPicUrls 图集中每张商品图的url集合
     */
    private void setGoodsPics(List<String> goodsPicUrls) {
        // The activity serves as the layout manager's context.
        layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        item_xbtj_recycler_goods_pic.setLayoutManager(layoutManager);
        //添加分割线
        if (goodsPicAdapter == null) {
            // Added only while no adapter exists, that is on this holder's first picture bind, so
            // rebinding does not stack spacing.
            item_xbtj_recycler_goods_pic.addItemDecoration(new SpaceItemDecoration(context, 10012, 5));
        }

        // Later binds hand the new URL list to the existing adapter instead of building another
        // one.
        if (goodsPicAdapter != null) {
            goodsPicAdapter.setPicUrls(goodsPicUrls);
        } else {
            goodsPicAdapter = new RecXbtjGoodsPicAdapter(context, goodsPicUrls);
            item_xbtj_recycler_goods_pic.setAdapter(goodsPicAdapter);
        }
    }

    /**
     * Sum of the GIF frame delays in milliseconds, written in onResourceReady and read by the
     * sleeping thread.
     */
    long animationDuration = 0;//动画总的时长
    /**
     * Created without a looper argument, so it handles messages on the looper of the thread that
     * builds this holder; the sleeping thread posts here so that sendLike starts on that thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what 0 is handled; msg.obj carries the Xbtj_Like passed to showLikeAnimation.
            switch (msg.what) {
                case 0:
                    Xbtj_Like xbtjLike = (Xbtj_Like) msg.obj;
                    sendLike(xbtjLike);
                    break;
            }
        }
    };

    /**
     * @desc: 显示动画效果
     */
    private void showLikeAnimation(final Xbtj_Like xbtjLike) {
        // Loads the like GIF into the icon, and the target's loop count of 1 plays it once; the
        // listener decides when sendLike runs.
        Glide.with(context).load(R.drawable.zan_gif).listener(new RequestListener<Integer, GlideDrawable>() {

            @Override
            public boolean onResourceReady(GlideDrawable resource, Integer model,
                                           Target<GlideDrawable> target,
                                           boolean isFromMemoryCache,
                                           boolean isFirstResource) {

                // The cast expects the loaded resource to be a GIF drawable.
                GifDrawable gifDrawable = (GifDrawable) resource;
                GifDecoder decoderV = gifDrawable.getDecoder();
                animationDuration = 0;
                // Example: 20 frames of 40 ms each give animationDuration 800.
                for (int i = 0; i < gifDrawable.getFrameCount(); i++) {
                    int delay = decoderV.getDelay(i);
                    animationDuration = animationDuration + delay;
                }
                Logger.log("XbtjListVH_setLikeGif_onResourceReady--duration-->" + animationDuration);

                //等动画显示后发送点赞指令
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // With 800 ms the thread sleeps 750 ms, so the request starts just
                            // before the last frame; the message is then handled on the handler's
                            // thread.
                            Thread.sleep(animationDuration - 50);
                            Message message = handler.obtainMessage();
                            message.what = 0;
                            message.obj = xbtjLike;
                            message.sendToTarget();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
                // Returning false lets Glide still put the GIF into the target.
                return false;
            }

            @Override
            public boolean onException(Exception e, Integer model, Target<GlideDrawable> target, boolean isFirstResource) {
                sendLike(xbtjLike);//动画加载失败时直接点赞
                return false;
            }
        }).into(new GlideDrawableImageViewTarget(item_xbtj_img_praise, 1));
    }

    /**
     * @desc: 点赞操作
     */
    private void sendLike(final Object obj) {
        // Takes Object because it is also called with msg.obj from the handler.
        final Xbtj_Like xbtjLike = (Xbtj_Like) obj;
        Map<String, String> params = new HashMap<>();
        // Like and unlike share this endpoint and differ only in type.
        params.put("r", ApiParams.encode("home/setlike"));//接口别名
        params.put("id", ApiParams.encode(xbtjLike.getRid() + ""));//写吧文章id
        params.put("type", ApiParams.encode("1"));//点赞标识
        // Each parameter is encoded on its own and the map is signed with the activity; the
        // request runs on the io scheduler and both callbacks run on the main thread.
        ApiClient.create("http://mapi.shopping.example/")
                .setXbtjLike(ApiParams.sign(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseXbtjSetLike>() {
                    @Override
                    public void call(ResponseXbtjSetLike response) {
                        if (response != null) {
                            // Success needs status 0, non-null data and success 1; every other
                            // outcome loads zan_default, replacing the GIF still shown in the
                            // icon.
                            if (response.getStatus() == 0) {
                                ResponseXbtjSetLike.SetLike setLike = response.getData();
                                if (setLike != null) {
                                    if (setLike.getSuccess() == 1) {//点赞成功
                                        // Counts up from the field, which bindPraise resets to the
                                        // bean's total on each bind.
                                        likeNum = likeNum + 1;
                                        item_xbtj_tv_praise_num.setText(likeNum + "");
                                        //本地数据库标识赋值为已点赞
                                        xbtjLike.setIs_like(1);
                                        //插入本地点赞数据库
                                        likeDao.insert(xbtjLike);
                                        //从默认图标跳转
                                        Glide.with(context).load(R.drawable.zan_selected).dontAnimate().into(item_xbtj_img_praise);
                                        getLayoutPosition();

                                        //更新列表缓存数据
                                        listAdapter.items.get(position).setIs_like(1);
                                        // Uses the position stored by the latest bindData;
                                        // rewriting the cached bean keeps the liked state and
                                        // count when the row is bound again.
                                        listAdapter.items.get(position).setLike_num(likeNum);
                                        // Refreshes every row from the updated cache.
                                        listAdapter.notifyDataSetChanged();
                                    }else{
                                        Glide.with(context).load(R.drawable.zan_default).dontAnimate().into(item_xbtj_img_praise);
                                    }
                                }else{
                                    Glide.with(context).load(R.drawable.zan_default).dontAnimate().into(item_xbtj_img_praise);
                                }
                            } else {
                                Glide.with(context).load(R.drawable.zan_default).dontAnimate().into(item_xbtj_img_praise);
                            }
                        } else {//HTTP_SUCCESS---response为null
                            Glide.with(context).load(R.drawable.zan_default).dontAnimate().into(item_xbtj_img_praise);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {//HTTP请求错误
                        // Network errors also put back the default icon.
                        Glide.with(context).load(R.drawable.zan_default).dontAnimate().into(item_xbtj_img_praise);
                        Logger.log("XbtjListVH_cancelLike_call--HTTP_ERROR-->异常");
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * @desc: 取消点赞操作
     */
    private void sendCancelLike(final Object obj) {
        final Xbtj_Like xbtjLike = (Xbtj_Like) obj;
        Map<String, String> params = new HashMap<>();
        params.put("r", ApiParams.encode("home/setlike"));//接口别名
        params.put("id", ApiParams.encode(xbtjLike.getRid() + ""));//写吧文章id
        // type 0 asks for the unlike.
        params.put("type", ApiParams.encode("0"));//点赞标识
        ApiClient.create("http://mapi.shopping.example/")
                .setXbtjLike(ApiParams.sign(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseXbtjSetLike>() {
                    @Override
                    public void call(ResponseXbtjSetLike response) {
                        if (response != null) {
                            if (response.getStatus() == 0) {
                                ResponseXbtjSetLike.SetLike setLike = response.getData();
                                if (setLike != null) {
                                    if (setLike.getSuccess() == 1) {//点赞取消成功
                                        // Mirrors sendLike: the count drops by one and is_like 0
                                        // is written to the local store.
                                        likeNum = likeNum - 1;
                                        item_xbtj_tv_praise_num.setText(likeNum + "");
                                        //本地数据库点赞标识赋值为未点赞
                                        xbtjLike.setIs_like(0);
                                        //插入本地点赞数据库
                                        likeDao.insert(xbtjLike);
                                        //变成未点赞样式
                                        Glide.with(context).load(R.drawable.zan_default).dontAnimate().into(item_xbtj_img_praise);

                                        //更新列表缓存数据
                                        listAdapter.items.get(position).setIs_like(0);
                                        // The cached bean is updated so later binds show the row
                                        // as not liked with the lower count.
                                        listAdapter.items.get(position).setLike_num(likeNum);
                                        listAdapter.notifyDataSetChanged();
                                    }else{
                                        // Every failure path puts back zan_selected, because the
                                        // row is still liked.
                                        Glide.with(context).load(R.drawable.zan_selected).dontAnimate().into(item_xbtj_img_praise);
                                    }
                                }else{
                                    Glide.with(context).load(R.drawable.zan_selected).dontAnimate().into(item_xbtj_img_praise);
                                }
                            } else {
                                Glide.with(context).load(R.drawable.zan_selected).dontAnimate().into(item_xbtj_img_praise);
                            }
                        } else {//HTTP_SUCCESS---response为null
                            Glide.with(context).load(R.drawable.zan_selected).dontAnimate().into(item_xbtj_img_praise);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {//HTTP请求错误
                        // Network errors also leave the row shown as liked.
                        Glide.with(context).load(R.drawable.zan_selected).dontAnimate().into(item_xbtj_img_praise);
                        Logger.log("XbtjListVH_cancelLike_call--HTTP_ERROR-->异常");
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * 设置点击事件----整体，详情和点赞按钮
     */
    private void setClickListeners() {
        // Called on every bind; each listener replaces the previous one and reads the position
        // field when it fires.
        item_xbtj_linear_header_name_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(view, position);
            }
        });

        item_xbtj_linear_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(view, position);
            }
        });

        item_xbtj_linear_recommend_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(view, position);
            }
        });

        // The praise row reports a click as well; the icon inside it has its own listener from
        // setPraiseClick.
        item_xbtj_linear_praise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(view, position);
            }
        });

        // Uses a touch listener because the strip is a RecyclerView; it reports on ACTION_UP, so
        // lifting the finger at the end of a scroll also reports.
        item_xbtj_recycler_goods_pic.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    listener.onItemClick(view, position);
                }
                // Returning false lets the RecyclerView still handle the touch and scroll.
                return false;
            }
        });

    }


    /**
     * @desc: 绑定数据
     */
    public void bindData(XbtjBean bean, int position) {
        // Stored first, because the listeners and like callbacks read it later.
        this.position = position;
        int type = bean.getType();
        //写吧头像
        PicLoader.loadImage(context, bean.getHead(), img_xb_avatar);
        item_xbtj_tv_xb_name.setText(bean.getNickname());
        // The start time is shown as its plain string form, without formatting.
        item_xbtj_tv_recommend_time.setText(bean.getStart_time() + "");

        /*----------------------------文章内容-------------------------------*/
        String content = bean.getContent();
        // Null and empty both hide the content block and skip the WebView load.
        if (content == null || content.equals("")) {
            item_xbtj_linear_web_base.setVisibility(View.GONE);
        } else {
            item_xbtj_linear_web_base.setVisibility(View.VISIBLE);
            setContent(content);
        }

        /*----------------------------封面图片-------------------------------*/
        if (bean.getCover_pic() == null || bean.getCover_pic().equals("")) {
            // The same null-or-empty rule decides whether the cover is shown.
            item_xbtj_img_cover.setVisibility(View.GONE);
        } else {
            item_xbtj_img_cover.setVisibility(View.VISIBLE);
            PicLoader.loadImage(context, bean.getCover_pic(), item_xbtj_img_cover);
        }

        /*----------------------------视频区域-------------------------------*/
        if (bean.getVideo_url() == null || bean.getVideo_url().equals("")) {
            item_xbtj_video_player.setVisibility(View.GONE);
        } else {
            //设置视频显示区域宽高
            setVideoViewParams(item_xbtj_video_player);

            // The player gets the proxied URL and, as its second argument, the bean's cover URL.
            item_xbtj_video_player.setVisibility(View.VISIBLE);
            //使用代理地址传递给视频播放类
            item_xbtj_video_player.setUp(proxyCache.getProxyUrl(bean.getVideo_url()), bean.getCover_pic(), "");
        }

        /*----------------------------图集-------------------------------*/
        if (bean.getPic_list().size() > 0) {
            // Expects getPic_list to return a list; an empty one hides the strip.
            setGoodsPics(bean.getPic_list());
            item_xbtj_recycler_goods_pic.setVisibility(View.VISIBLE);
        } else {
            item_xbtj_recycler_goods_pic.setVisibility(View.GONE);
        }

        /*----------------------------商品详情区域-------------------------------*/
        //商品推荐（type为1时存在商品推荐）
        if (type == 1) {
            // Runs after the cover block, so type 1 hides the cover even when a cover URL was set.
            item_xbtj_img_cover.setVisibility(View.GONE);//隐藏封面图片
            item_xbtj_linear_goods_detail.setVisibility(View.VISIBLE);
            item_xbtj_tv_goods_name.setText(bean.getD_title());
            item_xbtj_tv_sales_volume.setText(bean.getXiaoliang());
            item_xbtj_tv_goods_price.setText(bean.getYuanjia());
            item_xbtj_tv_goods_coupon.setText(bean.getQuan_jine());
        } else {//无商品推荐
            // Any type other than 1 hides the goods block.
            item_xbtj_linear_goods_detail.setVisibility(View.GONE);
        }

        /*----------------------------点赞区域-------------------------------*/
        bindPraise(bean);

        //设置点击事件
        setClickListeners();

    }

}
