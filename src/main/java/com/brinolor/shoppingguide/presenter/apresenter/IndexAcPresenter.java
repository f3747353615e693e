/*
 * Runs the home screen's startup work: routing from the launch intent, reporting a visit, checking
 * for app updates, and showing an ad popup, a welcome splash and a self-refreshing "others buy"
 * card, plus starting the StatService and PushManager services. Each network method builds a map
 * with an encoded route "r", signs it through ApiParams, runs the request on the io scheduler and
 * handles the result on the Android main thread. The results drive widgets that ProfileViews
 * exposes. Ad rows are stored through AdPopularizeDao under ad type 90001 with per-ad show counts
 * and server times, while welcome and update-dialog timing lives in preferences and the last
 * update record lives in UpdateInfoDao. The others-buy card keeps refreshing because each
 * successful response posts the next fetch on a Handler, until removeOthersBuyCallbacks clears the
 * pending tasks.
 */
package com.brinolor.shoppingguide.presenter.apresenter;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.baidu.android.pushservice.PushManager;
import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.config.AppConfigPrefs;
import com.brinolor.shoppingguide.config.PopControllerPrefs;
import com.brinolor.shoppingguide.database.AdPopularizeDaoImpl;
import com.brinolor.shoppingguide.database.UpdateInfoDaoImpl;
import com.brinolor.shoppingguide.database.dao.AdPopularizeDao;
import com.brinolor.shoppingguide.dao.UpdateInfoDao;
import com.brinolor.shoppingguide.model.AdPopularizeInfoBean;
import com.brinolor.shoppingguide.model.AdPopularizeListBean;
import com.brinolor.shoppingguide.model.BaiDuInfo;
import com.brinolor.shoppingguide.model.IntentGoodsDetailBean;
import com.brinolor.shoppingguide.model.OthersBuy;
import com.brinolor.shoppingguide.model.db.Ad_Popularize_Data;
import com.brinolor.shoppingguide.model.db.Update_Info_Bean;
import com.brinolor.shoppingguide.model.response.ResponseAdPopularize;
import com.brinolor.shoppingguide.model.response.ResponseAppUpdate;
import com.brinolor.shoppingguide.model.response.ResponseBaiDu;
import com.brinolor.shoppingguide.model.response.ResponseMessage;
import com.brinolor.shoppingguide.model.response.ResponseToolsOthersBuy;
import com.brinolor.shoppingguide.model.response.ResponseToolsWelcome;
import com.brinolor.shoppingguide.network.ApiClient;
import com.brinolor.shoppingguide.network.ApiParams;
import com.brinolor.shoppingguide.presenter.apresenter.contract.IndexAcPresenterContract;
import com.brinolor.shoppingguide.ui.activity.WebViewAdActivity;
import com.brinolor.shoppingguide.ui.activity.view.ProfileViews;
import com.brinolor.shoppingguide.ui.widget.dialog.UpdateDialog2;
import com.brinolor.shoppingguide.util.common.AppInfo;
import com.brinolor.shoppingguide.util.display.DensityUtil;
import com.brinolor.shoppingguide.util.common.DeviceInfoHelper;
import com.brinolor.shoppingguide.util.log.Logger;
import com.brinolor.shoppingguide.util.common.DateOperateUtils;
import com.brinolor.shoppingguide.util.common.NumUtils;
import com.brinolor.shoppingguide.util.navigation.GoodsDetailLauncher;
import com.brinolor.shoppingguide.util.update.AppUpdateProUtil;
import com.brinolor.shoppingguide.util.update.DownloadApkFileUtil;
import com.brinolor.shoppingguide.util.update.DownloadApkService;
import com.brinolor.shoppingguide.util.update.DownloadPathUtil;
import com.brinolor.shoppingguide.util.update.UpdateConstants;
import com.brinolor.shoppingguide.util.update.UpdateInfo;
import com.xckj.stat.sdk.agent.StatAgent;
import com.brinolor.shoppingguide.util.network.NetworkUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 文件描述：主要部分业务实现类
 */

public class IndexAcPresenter implements IndexAcPresenterContract {
    /**
     * Supplies every widget this presenter shows or hides, plus the activity and the launch
     * intent, which the constructor reads once.
     */
    private ProfileViews view;
    private Context appContext;
    /**
     * Set at the start of checkAppUpdate, before the update callback that compares against
     * localVersionCode can run.
     */
    private int localVersionCode;
    private String localVersionName;
    private AppUpdateProUtil.UpdateCallback updateCallback;
    /**
     * Hold the latest successful recommend/pop response. adPopularizeInfo carries the switches
     * read later (close_btn, close_after, content_source, img_width, server_time), so
     * showAdPopList and showAdPopup rely on setAdPop having assigned it first.
     */
    private List<AdPopularizeListBean> adPopularizeList = new ArrayList<>();
    private AdPopularizeInfoBean adPopularizeInfo;
    private ResponseAdPopularize.AdPopularizeDataBean adPopularizeData;
    /**
     * adDataList is the newly built set of rows to persist. cachedAdData first holds the rows
     * stored before a refresh, then the rows read back after the replace.
     */
    private List<Ad_Popularize_Data> adDataList = new ArrayList<>();
    private List<Ad_Popularize_Data> cachedAdData = new ArrayList<>();
    private AdPopularizeDao adDao;
    private Activity activity;
    /**
     * Pager position captured when the others-buy request starts. The response uses it to decide
     * whether the card may be shown.
     */
    private int currentTabIndex = 0;
    private OthersBuy othersBuy;
    /**
     * Created with the no-argument constructor, so it runs on the looper of the thread that builds
     * the presenter; MyTimerTask posts here from the Timer thread so the view work happens on that
     * looper. Only message 0, the last value of the countdown, hides the splash and stops the
     * timer.
     */
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                hideWelcomePopup();
                countdownTimer.cancel();
            }
        }
    };
    /**
     * Replaced with a new Timer each time a welcome image finishes loading.
     */
    private Timer countdownTimer;
    private Intent intent;
    /**
     * fromType comes from the from_type extra (default 0). toType and toUrl are read only when
     * fromType is 1.
     */
    private int fromType;
    private int toType;
    private String toUrl;

    /**
     * The activity and launch intent are read only here. Preferences and Glide loads use the
     * application context instead of the activity.
     */
    public IndexAcPresenter(ProfileViews view) {
        this.view = view;
        adDao = new AdPopularizeDaoImpl();
        activity = view.getActivity();
        appContext = activity.getApplicationContext();
        intent = view.getLaunchIntent();
        fromType = intent.getIntExtra("from_type", 0);
    }

    @Override
    public void handleIntentFromType() {
        // from_type 1 opens the content described by to_type and to_url. from_type 3 moves the
        // pager to page 0, and the false argument skips the smooth scroll. Any other value does
        // nothing.
        switch (fromType) {
            case 1:
                toType = intent.getIntExtra("to_type", 0);
                toUrl = intent.getStringExtra("to_url");
                // to_type 1 uses to_url as the goods id, with no empty check, and tags the detail
                // page with source 20009, the same source openAdContent uses.
                if (toType == 1) { //商品详情页面
                    //跳转到商品详情页面
                    IntentGoodsDetailBean intentGoodsDetailBean = new IntentGoodsDetailBean();
                    intentGoodsDetailBean.setId(toUrl);
                    intentGoodsDetailBean.setFromType(20009);
                    //导航至商品详情页面
                    GoodsDetailLauncher.openGoodsDetail(activity, intentGoodsDetailBean);
                } else if (toType == 2 && toUrl != null && !toUrl.equals("")) { //H5页面
                    //跳转到H5页面
                    Intent intent = new Intent(activity, WebViewAdActivity.class);
                    // to_type 2 needs a non-empty to_url, which becomes the web page address
                    // opened with intent type 30000. Any other to_type opens nothing.
                    intent.putExtra("intent_webview_address", toUrl);
                    intent.putExtra("intent_type", 30000);
                    activity.startActivity(intent);
                }
                break;
            case 3:
                view.getPager().setCurrentItem(0, false);
                break;
            default:
                break;
        }
    }

    @Override
    public void userVisit() {
        String imei_num = DeviceInfoHelper.getInstance().getDeviceInfo(appContext).getImei();
        int versionCode = AppInfo.getVersionCode();
        Logger.log("IndexAcPresenter_userVisit---versionCode->" + versionCode);

        // In practice only an empty IMEI stops the report here, because versionCode + "" is the
        // decimal text of an int and always has at least one character.
        if (TextUtils.isEmpty(imei_num) || TextUtils.isEmpty(versionCode + "")) {
            return;
        }
        // The map carries the encoded route plus imei and version, and ApiParams.sign turns it
        // into the request parameters for the activity. The other requests here follow this
        // pattern with only the route.
        Map<String, Object> map = new HashMap<>();
        map.put("r", ApiParams.encode("center/user-visit"));
        map.put("imei", ApiParams.encode(imei_num));
        map.put("version", ApiParams.encode(versionCode + ""));
        ApiClient.create("http://api.shop-guide.example/")
                .userVisit(ApiParams.sign(map, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Action1<ResponseMessage>) t -> {
                    // A null body is ignored; otherwise only the first entry's message is logged,
                    // so the visit report never changes the UI.
                    if (t == null) {

                    } else {
                        Logger.log("IndexAcPresenter_userVisit_call---getMsg->" + t.getData().get(0).getMsg());
                    }
                }, (Action1<Throwable>) t -> {
                    // Failures are only logged and printed, and nothing retries the report.
                    Logger.log("IndexAcPresenter_call--HTTP_ERROR-->异常");
                    t.printStackTrace();
                });
    }

    @Override
    public void checkAppUpdate() {
        localVersionCode = AppInfo.getVersionCode();
        localVersionName = AppInfo.getVersionName();
        updateCallback = new AppUpdateProUtil.UpdateCallback() {
            @Override
            public void onUpdateAvailable(ResponseAppUpdate updateBean) {
                //服务器有返回更新值，则记录已检查过更新
                AppConfigPrefs.setAppCheckUpdateStatus(appContext, 1);
                // An available update sets the check status preference to 1 and checkUpdateState
                // to 60005. It then passes the first stored update record, or null when none is
                // stored, to checkUpdate together with the server's record.
                UpdateConstants.checkUpdateState = 60005;
                Update_Info_Bean updateInfoBean = updateBean.getData();
                List<Update_Info_Bean> updateInfoBeanList = updateInfoDao.query("id=id", "id");
                Update_Info_Bean updateInfoBeanCache = updateInfoBeanList.size() > 0 ? updateInfoBeanList.get(0) : null;
                checkUpdate(updateInfoBeanCache, updateInfoBean);
            }

            @Override
            public void onNoUpdate() {
                // No update only moves checkUpdateState to 60004.
                resetUpdateState();
            }
        };
        // The version pair and request code 60002 go to AppUpdateProUtil, which decides which
        // callback method runs.
        AppUpdateProUtil.checkUpdate(activity, localVersionCode, localVersionName, updateCallback, 60002);

    }

    @Override
    public void setAdPop() {
        Map<String, Object> map = new HashMap<>();
        map.put("r", ApiParams.encode("recommend/pop"));
        ApiClient.create("http://api.shop-guide.example/")
                .recommendPop(ApiParams.sign(map, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Action1<ResponseAdPopularize>) t -> {
                    // A null body or a nonzero status hides the ad popup. A request error is only
                    // logged and leaves the popup as it was.
                    if (t == null) {
                        hideAdPopup();
                    } else {
                        if (t.getStatus() == 0) {
                            adPopularizeData = t.getData();
                            adPopularizeInfo = adPopularizeData.getInfo();
                            adPopularizeList = adPopularizeData.getList();
                            // Snapshot of the stored type-90001 rows taken before they are
                            // replaced, so their counters can be carried over below.
                            cachedAdData = adDao.queryByAdType(90001, "show_time");
                            // When getEmptyList is not 0, nothing is stored or shown and the popup
                            // visibility is left unchanged.
                            if (adPopularizeInfo.getEmptyList() == 0) {
                                adDataList = new ArrayList<>();
                                for (AdPopularizeListBean adPopularizeListBean : adPopularizeList) {
                                    // Each server entry becomes a database row of ad type 90001,
                                    // with its fields copied one by one.
                                    Ad_Popularize_Data adPopularizeData = new Ad_Popularize_Data();
                                    adPopularizeData.setAd_id(adPopularizeListBean.getAd_id());
                                    adPopularizeData.setTitle(adPopularizeListBean.getTitle());
                                    adPopularizeData.setImg_url(adPopularizeListBean.getImg_url());
                                    adPopularizeData.setContent_type(adPopularizeListBean.getContent_type());
                                    adPopularizeData.setContent(adPopularizeListBean.getContent());
                                    adPopularizeData.setImg_height(adPopularizeListBean.getImg_height());
                                    adPopularizeData.setImg_width(adPopularizeListBean.getImg_width());
                                    adPopularizeData.setOpen_type(adPopularizeListBean.getOpen_type());
                                    adPopularizeData.setAd_type(90001);
                                    // Matching by ad_id keeps the counters across the replace. For
                                    // example, a cached ad 7 with show_time 3 gives the new ad 7
                                    // row show_time 3, while an id with no cached row keeps
                                    // whatever a new Ad_Popularize_Data holds. If several cached
                                    // rows share an id, the last match wins.
                                    for (Ad_Popularize_Data adPopularizeDataCached : cachedAdData) {
                                        if (adPopularizeDataCached.getAd_id() == adPopularizeListBean.getAd_id()) {
                                            adPopularizeData.setShow_time(adPopularizeDataCached.getShow_time());
                                            adPopularizeData.setServer_time(adPopularizeDataCached.getServer_time());
                                        }
                                    }
                                    adDataList.add(adPopularizeData);
                                }
                                // Delete-then-insert replaces the whole type-90001 set, so ads the
                                // server no longer lists drop out. The rows are then read back, so
                                // showAdPopList works on what is actually stored.
                                adDao.deleteByAdType(90001);
                                adDao.insertAll(adDataList);
                                cachedAdData = adDao.queryByAdType(90001, "show_time");
                                showAdPopList(cachedAdData);
                            }
                        } else {
                            hideAdPopup();
                        }
                    }
                }, (Action1<Throwable>) t -> {
                    Logger.log("IndexAcPresenter_setAdPop_call--HTTP_ERROR-->异常");
                    t.printStackTrace();
                });
    }

    @Override
    public void setWelcomePop() {
        Map<String, Object> map = new HashMap<>();
        map.put("r", ApiParams.encode("home/get-hello"));
        ApiClient.create("http://api.shop-guide.example/")
                .getHello(ApiParams.sign(map, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Action1<ResponseToolsWelcome>) t -> {
                    // Every path except a status-0 body with a non-empty image URL hides the
                    // welcome layout, request errors included.
                    if (t == null) {
                        hideWelcomePopup();
                    } else {
                        if (t.getStatus() == 0) {
                            String imgUrl = t.getData().getImg();
                            Logger.log("IndexAcPresenter_setWelcomePop_call--imgUrl-->" + imgUrl);
                            if (!imgUrl.equals("")) {
                                // The stored control time, which is the server time saved when the
                                // splash last appeared, and the response's server time go to
                                // showWelcomePopup, which decides whether to show.
                                long time = PopControllerPrefs.getWelcomePopControl(appContext);
                                showWelcomePopup(imgUrl, time, t.getData().getServer_time());
                            } else {
                                hideWelcomePopup();
                            }
                        } else {
                            hideWelcomePopup();
                        }
                    }
                }, (Action1<Throwable>) t -> {
                    Logger.log("IndexAcPresenter_setWelcomePop_call--HTTP_ERROR-->异常");
                    t.printStackTrace();
                    hideWelcomePopup();
                });
    }

    @Override
    public void setOthersBuyHandlerData() {
        // The tab is read when the request starts, not when it returns.
        currentTabIndex = view.getPager().getCurrentItem();
        othersBuy = new OthersBuy();
        Map<String, Object> map = new HashMap<>();
        map.put("r", ApiParams.encode("home/get-buy"));
        ApiClient.create("http://api.shop-guide.example/")
                .getOthersBuy(ApiParams.sign(map, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Action1<ResponseToolsOthersBuy>) t -> {
                    if (t == null) {

                    } else {
                        othersBuy = t.getData();
                        if (othersBuy != null) {
                            // timeLimit is the refresh interval in seconds. It is also saved to
                            // preferences for other readers.
                            timeLimit = othersBuy.getTime_limit();
                            PopControllerPrefs.setToolsOtherBuyIntervalTime(appContext, timeLimit);
                            // Removing both reload tasks before posting keeps at most one pending
                            // refresh from this path. For example, time_limit 30 schedules the
                            // next setOthersBuyHandlerData call 30000 ms later, and that call
                            // repeats the cycle. A null body, null data or request error posts
                            // nothing, so the loop stops there.
                            delayHandler.removeCallbacks(othersBuyReloadTask);
                            delayHandler.removeCallbacks(othersBuyReloadBackupTask);
                            delayHandler.postDelayed(othersBuyReloadTask, timeLimit * 1000L); //按照timeLimit秒的间隔去刷新数据, 由于是handler，会在UI主线程运行
                            // On pager pages 1, 2 and 3 the card is hidden. On any other page it
                            // is shown only when the image URL is non-empty.
                            if (currentTabIndex == 2 || currentTabIndex == 1 || currentTabIndex == 3) {
                                hideOthersBuy();
                            } else {
                                if (othersBuy.getImage() != null && !othersBuy.getImage().equals("")) {
                                    showOthersBuy();
                                }
                            }
                        }
                    }
                }, (Action1<Throwable>) t -> {
                    Logger.log("IndexAcPresenter_setOthersBuyHandlerData_call--HTTP_ERROR-->异常");
                    t.printStackTrace();
                });
    }

    @Override
    public void initOthersBuyData() {
        // Fetches the same route only to save time_limit in preferences. It neither shows the card
        // nor schedules a refresh.
        Map<String, Object> map = new HashMap<>();
        map.put("r", ApiParams.encode("home/get-buy"));
        ApiClient.create("http://api.shop-guide.example/")
                .getOthersBuy(ApiParams.sign(map, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Action1<ResponseToolsOthersBuy>) t -> {
                    if (t == null) {

                    } else {
                        OthersBuy othersBuy1 = t.getData();
                        if (othersBuy1 != null) {
                            PopControllerPrefs.setToolsOtherBuyIntervalTime(appContext, othersBuy1.getTime_limit());
                        }
                    }
                }, (Action1<Throwable>) t -> {
                    Logger.log("IndexAcPresenter_initOthersBuyData_call-HTTP_ERROR--->异常");
                    t.printStackTrace();
                });
    }

    @Override
    public void removeOthersBuyCallbacks() {
        // Clearing the pending reload tasks ends the self-repeating loop of
        // setOthersBuyHandlerData. A hide already queued on hideHandler still runs.
        if (delayHandler != null) {
            delayHandler.removeCallbacks(othersBuyReloadTask);
            delayHandler.removeCallbacks(othersBuyReloadBackupTask);
        }
    }

    @Override
    public void initBaidu() {
        // counter_appkey from the response sets up and starts StatService, and the separate appkey
        // starts PushManager. A null body or data leaves both unstarted, and errors are only
        // logged.
        Map<String, Object> map = new HashMap<>();
        map.put("r", ApiParams.encode("home/baidu-appkey"));
        ApiClient.create("http://api.shop-guide.example/")
                .getBaiduAppKey(ApiParams.sign(map, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Action1<ResponseBaiDu>) t -> {
                    if (t == null) {

                    } else {
                        BaiDuInfo baiDuInfo = t.getData();
                        if (baiDuInfo != null) {
                            String statKey = baiDuInfo.getCounter_appkey();
                            Logger.log("IndexAcPresenter_initBaidu_call-statKey--->" + statKey);
                            StatService.setAppKey(statKey);
                            StatService.start(appContext);
                            String pushKey = baiDuInfo.getAppkey();
                            Logger.log("IndexAcPresenter_initBaidu_call-pushKey--->" + pushKey);
                            PushManager.startWork(appContext, 0, pushKey);
                        }
                    }
                }, (Action1<Throwable>) t -> {
                    Logger.log("IndexAcPresenter_initBaidu_call--HTTP_ERROR-->异常");
                    t.printStackTrace();
                });
    }

    /**
     * 乐推广弹窗
     *
     * @param imgWidth  ：图片原始宽度
     * @param adPopData ：弹窗数据
     */
    private void showAdPopup(int imgWidth, Ad_Popularize_Data adPopData) {
        // close_btn 1 shows the close area. Tapping it hides the popup only when the popup is
        // currently shown, and stores close status 1 in preferences.
        if (adPopularizeInfo.getClose_btn() == 1) { //开启关闭按钮
            //显示关闭按钮
            view.getAdCloseLayout().setVisibility(View.VISIBLE);
            view.getAdCloseLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (IndexAcPresenter.this.view.getAdPopupLayout().isShown()) {
                        IndexAcPresenter.this.view.getAdPopupLayout().setVisibility(View.GONE);
                        PopControllerPrefs.setIndexPopCloseStatus(appContext, 1);
                    }
                }
            });
        } else {
            //隐藏关闭按钮
            view.getAdCloseLayout().setVisibility(View.GONE);
        }
        // A null row leaves the popup hidden or shown as it was, although the close-button setting
        // above has already been applied.
        if (adPopData != null) {
            //更新乐推广浮窗计数状态
            Ad_Popularize_Data adPopularizeData = adPopData;
            final Ad_Popularize_Data adPopularizeDataFinal = adPopularizeData;
            // The show counter is raised in the database for this ad_id (for example, 3 becomes
            // 4); the in-memory row keeps its old value.
            String where = "ad_id=" + adPopularizeData.getAd_id();
            ContentValues values = new ContentValues();
            values.put("show_time", adPopularizeData.getShow_time() + 1);
            adDao.update(values, where);
            //显示乐推广浮窗
            int originWidth = imgWidth;
            // Width is scaled from a 720-pixel reference to the screen width. For example, a
            // 1080-pixel screen and a 600-pixel image give rate 1.5, then 900 + 0.5 = 900.5, which
            // Math.round turns into 901. Height stays wrap_content.
            float rate = (float) DensityUtil.getScreenWidth(appContext) / 720; //将原始图片的宽度转换为当前供手机显示时的宽度尺寸
            int procWidth = (int) Math.round((double) rate * originWidth + 0.5); //四舍五入
            RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            relativeParams.width = procWidth;
            relativeParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            view.getAdImage().setLayoutParams(relativeParams);
            view.getAdPopupLayout().setVisibility(View.VISIBLE);
            String getImgUrl = adPopularizeDataFinal.getImg_url();
            Glide
                    .with(appContext)
                    .load(getImgUrl)
                    .dontAnimate()
                    .into(view.getAdImage());
            // A tap anywhere on the popup layout opens the content of the row captured here.
            view.getAdPopupLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openAdContent(adPopularizeDataFinal.getContent_type(), adPopularizeDataFinal.getContent());
                }
            });
        }
    }

    private void openAdContent(int contentType, String content) {
        // The popup is hidden before any navigation, so a content type other than 1 or 2 just
        // closes it.
        hideAdPopup();
        //跳转链接
        if (contentType == 2) { //商品详情页面
            //跳转到商品详情页面
            IntentGoodsDetailBean intentGoodsDetailBean = new IntentGoodsDetailBean();
            // Content type 2 treats content as a goods id, with source 20009.
            intentGoodsDetailBean.setId(content);
            intentGoodsDetailBean.setFromType(20009);
            //导航至商品详情页面
            GoodsDetailLauncher.openGoodsDetail(activity, intentGoodsDetailBean);
        } else if (contentType == 1) { //H5页面
            // Content type 1 opens content as a web address only when it is non-empty.
            if (!TextUtils.isEmpty(content)) {
                //跳转到H5页面
                Intent intent = new Intent(activity, WebViewAdActivity.class);
                intent.putExtra("intent_webview_address", content);
                intent.putExtra("intent_type", 30000);
                activity.startActivity(intent);
            }
        }
    }

    /**
     * Sent as the what value of each countdown message. MyTimerTask decrements it on every tick,
     * and nothing in this class sets it back to 5.
     */
    int countdownSeconds = 5;

    private void showWelcomePopup(String imageUrl, long controlTime, long serverTime) {
        // isPopShowed receives the last stored show time, the response's server time and 1. A true
        // result shows the splash; otherwise it is hidden.
        boolean isShowed = DateOperateUtils.isPopShowed(controlTime, serverTime, 1L);
        if (isShowed) {
            //显示欢迎闪屏
            //设置APP启动浮窗的可视化状态为显示
            view.getWelcomeLayout().setVisibility(View.VISIBLE);
            //设置APP启动浮窗背景为透明
            view.getWelcomeLayout().setBackgroundColor(appContext.getResources().getColor(R.color.transparent));
            //设置跳过按键的可视化状态为不可见
            view.getWelcomeCloseLayout().setVisibility(View.GONE);
            //请求欢迎浮层的图片
            Logger.log("IndexAcPresenter_setWelcomePopVisible--imageUrl-->" + imageUrl);
            // Until Glide delivers the image, the layout is visible but transparent with no skip
            // button. onResourceReady then dims the background, shows skip, saves serverTime as
            // the new control time and starts the countdown, so a failed load saves nothing and
            // starts no timer.
            Glide
                    .with(appContext)
                    .load(imageUrl)
                    .dontAnimate()
                    .into(new GlideDrawableImageViewTarget(view.getWelcomeImage()) {
                        @Override
                        public void onResourceReady(GlideDrawable resource,
                                GlideAnimation<? super GlideDrawable> glideAnimation) {
                            super.onResourceReady(resource, glideAnimation);
                            //获取图片时，设置欢迎闪屏浮层的图片
                            //设置APP启动浮窗的可视化状态为显示
                            IndexAcPresenter.this.view.getWelcomeLayout().setVisibility(View.VISIBLE);
                            //设置APP启动浮窗背景为半透明
                            IndexAcPresenter.this.view.getWelcomeLayout().setBackgroundColor(appContext.getResources().getColor(R.color.fifty_transparent));
                            //设置跳过按键的可视化状态为显示
                            IndexAcPresenter.this.view.getWelcomeCloseLayout().setVisibility(View.VISIBLE);
                            //设置欢迎闪屏浮层显示状态控制时间
                            PopControllerPrefs.setWelcomePopControl(appContext, serverTime);
                            MyTimerTask timerTask = new MyTimerTask();
                            countdownTimer = new Timer();
                            // Ticks every 1000 ms starting at once. With the counter at 5,
                            // messages 5, 4, 3, 2, 1 and 0 arrive at about 0 to 5 seconds, so the
                            // splash hides about five seconds after the image appears.
                            countdownTimer.schedule(timerTask, 0L, 1000L);
                        }
                    });
            //跳过按键响应
            view.getWelcomeCloseLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Skipping only hides the layout. A running countdown keeps sending messages
                    // until it reaches 0.
                    hideWelcomePopup();
                }
            });
        } else {
            hideWelcomePopup();
        }
    }

    /**
     * Runs on the Timer's own thread and touches no views; it only sends the current counter to
     * countdownHandler, then lowers it.
     */
    class MyTimerTask extends TimerTask {

        @Override
        public void run() {
            //使用handler发送消息
            countdownHandler.sendEmptyMessage(countdownSeconds--);
        }
    }

    /**
     * 乐推广弹窗数据展示
     *
     * @param adPopList : 乐推广显示信息
     */
    private void showAdPopList(List<Ad_Popularize_Data> adPopList) {
        // Reads adPopList.get(0) before anything else, so the list must hold at least one row.
        Logger.log("IndexAcPresenter_setAdPopData-server_time--->" + adPopList.get(0).getServer_time());
        Logger.log("IndexAcPresenter_setAdPopData-getShow_time--->" + adPopList.get(0).getShow_time());
        Logger.log("IndexAcPresenter_setAdPopData-adPopList--->" + adPopList.size());
        // close_after 1 turns on the 24-hour gap. The first row's stored server_time and the
        // response's server time are checked against 24 hours in seconds.
        if (adPopularizeInfo.getClose_after() == 1) { //开启同位置广告展示间隔时长控制
            //判断距上次展示广告的时间间隔是否已经超过间隔时长(24小时)
            boolean isTimeGapReached = DateOperateUtils.isTimeGapReached(adPopList.get(0).getServer_time(), adPopularizeInfo.getServer_time(), DateOperateUtils.hoursToSeconds(24));
            //展示广告
            if (isTimeGapReached) { // 如果距上次展示广告的时间间隔已经超过间隔时长
                Ad_Popularize_Data adPopularizeData = new Ad_Popularize_Data();
                // content_source 1, and any value other than 2, takes the first row. Value 2 takes
                // the row at the index NumUtils.randomInRange gives for 0 and the list size.
                if (adPopularizeInfo.getContent_source() == 1) { //全部展示
                    adPopularizeData = adPopList.get(0);
                } else if (adPopularizeInfo.getContent_source() == 2) { //随机轮询
                    int dataListSize = adPopList.size();
                    int index = NumUtils.randomInRange(0, dataListSize);
                    adPopularizeData = adPopList.get(index);
                } else {
                    adPopularizeData = adPopList.get(0);
                }
                //修改间隔展示发布后的展示间隔管理时间
                ContentValues serverTimeValues = new ContentValues();
                // After a show under the gap rule, every type-90001 row gets the response's server
                // time. The next isTimeGapReached check reads that value through get(0).
                serverTimeValues.put("server_time", adPopularizeInfo.getServer_time());
                adDao.update(serverTimeValues, "ad_type=90001");
                // The width passed is the info-level img_width, not the chosen row's own width.
                showAdPopup(adPopularizeInfo.getImg_width(), adPopularizeData);
            } else { //如果距上次展示广告的时间间隔未超过间隔时长
                // A gap not yet reached hides the popup and changes no stored times.
                hideAdPopup();
            }
        } else { //未开启同位置广告展示间隔时长控制，则随时间广告数据全部展示 / 随机轮询展示
            Ad_Popularize_Data adPopularizeData = new Ad_Popularize_Data();
            if (adPopularizeInfo.getContent_source() == 1) { //全部展示
                adPopularizeData = adPopList.get(0);
            } else if (adPopularizeInfo.getContent_source() == 2) { //随机轮询
                int dataListSize = adPopList.size();
                int index = NumUtils.randomInRange(0, dataListSize);
                adPopularizeData = adPopList.get(index);
            } else {
                adPopularizeData = adPopList.get(0);
            }
            //重置展示间隔管理时间
            ContentValues serverTimeValues = new ContentValues();
            // Without the gap rule, the stored server_time of every type-90001 row is reset to 0
            // before showing, so a later switch to close_after 1 compares from 0.
            serverTimeValues.put("server_time", 0);
            adDao.update(serverTimeValues, "ad_type=90001");
            showAdPopup(adPopularizeInfo.getImg_width(), adPopularizeData);
        }
    }

    /**
     * Restarts the others-buy fetch when delayHandler runs it. Two separate instances exist, and
     * removeCallbacks removes each one by identity.
     */
    class ReloadOthersBuyTask implements Runnable {
        @Override
        public void run() {
            setOthersBuyHandlerData();
        }
    }

    /**
     * Refresh interval in seconds from the latest others-buy response.
     */
    private long timeLimit;

    /**
     * Posted on hideHandler 3000 ms after the card is shown.
     */
    class HideOthersBuyTask implements Runnable {
        @Override
        public void run() {
            hideOthersBuy();
        }
    }

    private ReloadOthersBuyTask othersBuyReloadTask = new ReloadOthersBuyTask();
    private ReloadOthersBuyTask othersBuyReloadBackupTask = new ReloadOthersBuyTask();
    private HideOthersBuyTask hideOthersBuyTask = new HideOthersBuyTask();
    /**
     * Both handlers use the no-argument constructor, so their tasks run on the looper of the
     * thread that builds the presenter.
     */
    private Handler delayHandler = new Handler();
    private Handler hideHandler = new Handler();

    private void showOthersBuy(){
        // The click reads the othersBuy field at tap time, so after a refresh it opens the newest
        // item. It also records a view_other_buy event with that item id through StatAgent.
        view.getOthersBuyItemLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转到商品详情页面
                IntentGoodsDetailBean intentGoodsDetailBean = new IntentGoodsDetailBean();
                intentGoodsDetailBean.setId(othersBuy.getId());
                intentGoodsDetailBean.setImage(othersBuy.getImage());
                //导航至商品详情页面
                GoodsDetailLauncher.openGoodsDetail(activity, intentGoodsDetailBean);
                //数据采集
                StatAgent.onEvent(activity, "view_other_buy", othersBuy.getId());
            }
        });
        view.getOthersBuyLayout().setVisibility(View.VISIBLE);
        Glide
                .with(appContext)
                .load(othersBuy.getImage())
                .into(view.getOthersBuyImage());
        // Cancelling the queued hide before posting restarts the 3000 ms window, so each refresh
        // that shows the card keeps it for a full three seconds.
        hideHandler.removeCallbacks(hideOthersBuyTask);
        hideHandler.postDelayed(hideOthersBuyTask, 3000L);
    }

    private void hideOthersBuy(){
        //隐藏浮窗
        if (view.getOthersBuyLayout() != null) {
            // Used both by the tab check and by HideOthersBuyTask. It acts only when the view
            // returns a layout.
            view.getOthersBuyLayout().setVisibility(View.GONE);
        }
    }

    /**
     * 描述: 检查更新可用时的业务封装逻辑
     */
    private void checkUpdate(Update_Info_Bean updateInfoBeanCache, Update_Info_Bean updateInfoBean) {
        // Nothing further happens unless the server's latest version code is greater than the
        // installed one; for example, installed 12 and latest 12 ends the method after this log.
        Logger.log("IndexAcPresenter_onGetSuccessPro--getUpdateDialogTime-->" + AppConfigPrefs.getUpdateDialogTime(appContext));
        //有新版本, 需要弹窗更新
        if (updateInfoBean.getLatest_version_code() > localVersionCode) {
            //检查新版本是否已经下载成功，下载成功则提示用户直接更新，不下载
            boolean isApkDownloaded = DownloadApkFileUtil.isApkDownloaded(updateInfoBean, appContext);
            // With the package already on disk, a forced update always shows the dialog. A normal
            // update shows it when no record is stored, or when the stored version differs. For
            // the same version it shows only if is_remember is 0 and isDayGapReached passes for
            // the last dialog time, the server time and the cycle.
            if (isApkDownloaded) {
                if (updateInfoBean.getIs_force() == 1) { //强制更新模式
                    showUpdateDialog(updateInfoBean);
                } else { //普通更新模式
                    //如果数据库不为空，版本编号不一致表示有更新, 则立即弹出更新弹窗来显示最新的更新信息
                    if (updateInfoBeanCache != null) {
                        if (updateInfoBeanCache.getLatest_version_code() != updateInfoBean.getLatest_version_code()) {
                            showUpdateDialog(updateInfoBean);
                        }
                        else { //如果服务器返回的最新版本编号与原来的存储的数据编号一致
                            //如果不强勾选该更新信息，则检查弹框显示频率，若未达到，则不进行弹框显示，若已经达到该周期，则进行弹框显示
                            if (updateInfoBeanCache.getIs_remember() == 0) {
                                //获取上次弹框的时间值
                                long dialogLastTime = AppConfigPrefs.getUpdateDialogTime(appContext);
                                //对时间和周期进行检查, 返回true则需要弹框显示
                                boolean isDayGapReached = DateOperateUtils.isDayGapReached(dialogLastTime, updateInfoBean.getTime(), updateInfoBean.getCycle());
                                // For example, stored version 13 equal to server version 13 with
                                // is_remember 1 shows no dialog at all.
                                if (isDayGapReached) {
                                    showUpdateDialog(updateInfoBean);
                                }
                            }
                        }
                    } else { //数据库为空，则表示是第一次进入更新弹窗
                        showUpdateDialog(updateInfoBean);
                    }
                }
            } else { //文件未下载，则先下载再弹窗更新
                // Not yet downloaded: a forced update shows the dialog, whose button starts the
                // download. A normal update starts the download at once without a dialog, with the
                // task marked setForced(true).
                if (updateInfoBean.getIs_force() == 1) { //强制更新模式
                    showUpdateDialog(updateInfoBean);
                } else { //普通更新模式
                    //文件下载封装成bean类
                    UpdateInfo updateInfo = new UpdateInfo();
                    updateInfo.setFileName(updateInfoBean.getApk_name() + ".apk"); //远程获取的安装包名字与本地存储安装包的名字一致
                    updateInfo.setUrl(updateInfoBean.getApk_download()); //远程获取的安装包下载地址
                    updateInfo.setMd5(updateInfoBean.getMd5_file());
                    updateInfo.setVersionCode(updateInfoBean.getLatest_version_code()); //服务器返回的最新安装包版本代码
                    updateInfo.setForced(true);
                    downloadUpdateApk(updateInfoBean, updateInfo);
                }
            }
        }
    }

    /**
     * 描述: 更新弹窗
     */
    private void showUpdateDialog(final Update_Info_Bean updateInfoBean) {
        //将更新信息覆盖原先存储的更新信息
        updateInfoDao.deleteAll();
        // The stored record is replaced before the dialog shows, so the next check compares
        // against this version and its is_remember value.
        updateInfoDao.insert(updateInfoBean);

        //保存本次弹框对应的更新时间值
        long updateDialogTime = updateInfoBean.getTime();
        // This update's server time becomes the last dialog time that isDayGapReached reads on
        // later checks.
        AppConfigPrefs.setUpdateDialogTime(appContext, updateDialogTime);

        //初始化自定义的升级弹出框
        UpdateDialog2.UpdateDialogBuilder updateBuilder = new UpdateDialog2.UpdateDialogBuilder(activity);
        updateBuilder.setCancelOutside(false);

        //设置提示语
        String contentHead = "最新版本：";
        String newVersionName = updateInfoBean.getLatest_version_name();
        String contentOrigin = updateInfoBean.getUpdate_description();
        // The message is the fixed label followed by the version name, then the update description
        // on the next line.
        String message = contentHead + newVersionName + "\n" + contentOrigin;
        SpannableString messageResult = new SpannableString(message);
        updateBuilder.setMessage(messageResult);

        //设置更新类型按钮显示标题
        boolean isApkDownloaded = DownloadApkFileUtil.isApkDownloaded(updateInfoBean, appContext);
        // The label is chosen when the dialog is built, but the click checks again. A download
        // that finishes while the dialog is open therefore leads to an install.
        String positiveTitle = isApkDownloaded == true ? "无需流量，立即更新" : "下载更新";
        updateBuilder.setPositiveButton(new SpannableString(positiveTitle),
                (dialog, which) -> { //positiveListener
                    //如果下载成功了，则弹窗时直接更新安装，反之，则点击开始下载
                    if (DownloadApkFileUtil.isApkDownloaded(updateInfoBean, appContext)) { //下载成功，则直接更新安装
                        // Installation uses the path from DownloadPathUtil, not the file name
                        // stored in the record.
                        String downloadApkPath = DownloadPathUtil.getDownloadApkPath(appContext);
                        AppUpdateProUtil.installApk(activity, downloadApkPath); //直接安装。
                    } else { //反之，没下载，则文件下载封装成bean类
                        UpdateInfo updateInfo = new UpdateInfo();
                        updateInfo.setFileName(updateInfoBean.getApk_name() + ".apk"); //远程获取的安装包名字与本地存储安装包的名字一致
                        updateInfo.setUrl(updateInfoBean.getApk_download()); //远程获取的安装包下载地址
                        updateInfo.setMd5(updateInfoBean.getMd5_file());
                        updateInfo.setVersionCode(updateInfoBean.getLatest_version_code()); //服务器返回的最新安装包版本代码
                        // A download started from the dialog is marked setForced(false), unlike
                        // the one started directly in checkUpdate.
                        updateInfo.setForced(false);
                        downloadUpdateApk(updateInfoBean, updateInfo);
                    }
                });

        //设置更新类型按钮显示相关操作
        if (updateInfoBean.getIs_force() == 1) { //强制更新
            // The flag passed to setNegativeButton is false for forced updates and true for normal
            // ones. Both handlers only dismiss the dialog.
            updateBuilder.setNegativeButton(false, (dialog, which) -> {
                dialog.dismiss();
            });
        } else {  //普通更新
            updateBuilder.setNegativeButton(true, (dialog, which) -> {
                dialog.dismiss();
            });
        }

        //更新弹框显示
        UpdateDialog2 dialog = updateBuilder.create();
        if (updateInfoBean.getIs_force() == 1) { //强制更新
            //强制更新时，点击对话框外部不取消对话框，通过对话框，只能安装新版本，不能使用该软件
            dialog.setCanceledOnTouchOutside(false);
            //防止用户点击返回键，使更新弹窗无效
            dialog.setOnKeyListener((dialog1, keyCode, event) -> {
                // For forced updates, a first BACK press is consumed. Held repeats (repeat count
                // above 0) and all other keys return false and go to default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) { //避免按住BACK出现多次点击的可能
                    return true;
                } else {
                    return false; //默认返回 false
                }
            });
        } else {
            //普通更新时，点击对话框外部可以取消对话框
            dialog.setCanceledOnTouchOutside(true);
        }
        //显示弹窗
        dialog.show();
    }

    /**
     * 描述: 在线下载新安装包
     */
    private void downloadUpdateApk(Update_Info_Bean updateInfoBean, UpdateInfo updateInfo) {
        Logger.log("IndexAcPresenter_downloadApk--getFileUrl-->" + updateInfo.getUrl());
        // Without a network connection nothing starts and no message is shown. Otherwise the
        // download task and the update record go to DownloadApkService as serializable extras
        // under download_task_bean and update_info_bean.
        boolean isNetworkConnected = NetworkUtil.isNetworkAvailable(appContext);
        if (isNetworkConnected) {
            Intent queryService = new Intent(activity, DownloadApkService.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("download_task_bean", updateInfo);
            bundle.putSerializable("update_info_bean", updateInfoBean);
            queryService.putExtras(bundle);
            activity.startService(queryService);
        }
    }

    /**
     * 描述: 重置更新状态
     */
    private void resetUpdateState() {
        // 60004 marks "no update", in contrast to the 60005 set when an update is available.
        UpdateConstants.checkUpdateState = 60004;
    }

    /**
     * 描述: 隐藏欢迎闪屏
     */
    private void hideWelcomePopup() {
        // Only hides the layout. The countdown timer is cancelled separately, when
        // countdownHandler receives message 0.
        view.getWelcomeLayout().setVisibility(View.GONE);
    }

    private void hideAdPopup() {
        // Called for null or failed ad responses, when the 24-hour gap is not yet reached, and
        // before opening ad content.
        view.getAdPopupLayout().setVisibility(View.GONE);
    }


    /**
     * Initialised with the field, so it exists before the update callback or showUpdateDialog
     * queries and replaces the stored record.
     */
    private UpdateInfoDao updateInfoDao = new UpdateInfoDaoImpl(); //用来记录更新检查信息数据
}
