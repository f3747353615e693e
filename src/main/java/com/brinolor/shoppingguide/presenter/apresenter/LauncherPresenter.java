/*
 * Drives the splash screen. init() fires three independent background requests (app config,
 * category data and a one-time device report), and each writes its result to local tables and a
 * preference flag. startSplash() animates the title, starts a countdown that opens the index
 * screen, and fetches today's splash pages to choose one image to show. Every request runs on the
 * io scheduler and delivers on the main thread, so its callbacks can touch views and the database
 * directly. The countdown, the skip button and a click on the splash image all open the index
 * activity, finish this one and cancel the shared countdownTimer, so startCountdown must run
 * before any of them can fire; initGuide() separately fills the guide pager with server or bundled
 * images.
 */
package com.brinolor.shoppingguide.presenter.apresenter;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.adapter.PagerLauncherGuideAdapter;
import com.brinolor.shoppingguide.config.AppConfigPrefs;
import com.brinolor.shoppingguide.config.PostAppInfoPrefs;
import com.brinolor.shoppingguide.config.PushInitPrefs;
import com.brinolor.shoppingguide.model.StartPageBean;
import com.brinolor.shoppingguide.model.db.App_Config;
import com.brinolor.shoppingguide.model.db.Start_Page;
import com.brinolor.shoppingguide.model.db.Today_Classify;
import com.brinolor.shoppingguide.model.response.ResponseAppConfig;
import com.brinolor.shoppingguide.model.response.ResponseLauncherGuide;
import com.brinolor.shoppingguide.model.response.ResponseMessage;
import com.brinolor.shoppingguide.model.response.ResponseStartPage;
import com.brinolor.shoppingguide.network.ApiClient;
import com.brinolor.shoppingguide.network.ApiParams;
import com.brinolor.shoppingguide.persistence.AppConfigDaoImpl;
import com.brinolor.shoppingguide.persistence.StartPageDaoImpl;
import com.brinolor.shoppingguide.persistence.TodayClassifyDaoImpl;
import com.brinolor.shoppingguide.dao.AppConfigDao;
import com.brinolor.shoppingguide.dao.StartPageDao;
import com.brinolor.shoppingguide.dao.TodayClassifyDao;
import com.brinolor.shoppingguide.presenter.apresenter.contract.LauncherContract;
import com.brinolor.shoppingguide.ui.activity.IndexActivity;
import com.brinolor.shoppingguide.ui.activity.view.TitleViews;
import com.brinolor.shoppingguide.ui.fragment.index.category.bean.ResponseCategoryPro;
import com.brinolor.shoppingguide.util.common.AppInfo;
import com.brinolor.shoppingguide.util.common.DeviceInfoHelper;
import com.brinolor.shoppingguide.util.log.Logger;
import com.brinolor.shoppingguide.util.common.DateOperateUtils;
import com.brinolor.shoppingguide.util.picload.PicLoader;
import com.google.gson.Gson;
import com.hanks.htextview.HTextViewType;
import com.xckj.stat.sdk.agent.StatAgent;

import java.lang.ref.WeakReference;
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
 * 开屏页Presenter
 */

public class LauncherPresenter implements LauncherContract {

    /**
     * Supplies the activity and every widget this presenter touches; the presenter keeps no
     * widgets of its own.
     */
    private TitleViews view;
    private Activity activity;
    PagerLauncherGuideAdapter guideAdapter;
    private Context context;
    /**
     * Receives countdown ticks from the timer thread and applies them on the thread that built the
     * presenter, since a no-argument Handler binds to the current thread's looper.
     */
    private Handler handler;
    /**
     * Shared by startCountdown, the handler, the skip listener and the image click; each of these
     * exits cancels it so no further ticks arrive.
     */
    private Timer countdownTimer;
    /**
     * Seconds left. It is decremented on the timer thread and sent as the message code.
     */
    private int countdown;
    private AppConfigDao appConfigDao;
    private App_Config appConfig;
    private StartPageDao startPageDao;
    /**
     * Raw list from the start-page response. It is replaced on every successful response.
     */
    private List<StartPageBean> startPageBeans;
    /**
     * Today's stored rows. They are read first to carry counters over, then read again in priority
     * order to pick the page to show.
     */
    private List<Start_Page> cachedPages;
    private List<Start_Page> newPages;
    /**
     * The page chosen for display. The click listener reads this field when the user taps, not a
     * copy taken earlier.
     */
    private Start_Page firstPage;
    private TodayClassifyDao todayClassifyDao;
    private List<Today_Classify> classifyList = new ArrayList<>();

    public LauncherPresenter(TitleViews view) {
        // msg.what carries the countdown value. With countdown starting at 4, ticks 4, 3 and 2 are
        // only displayed. Tick 1 is displayed, then the index opens and the timer is cancelled,
        // about three seconds after the countdown starts. Negative codes are ignored.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    view.getCountdownText().setText(msg.what + "");
                    openIndex();
                    // Stops the timer so that no further ticks reach this handler once the index
                    // screen has been started.
                    countdownTimer.cancel();
                } else if (msg.what >= 0) {
                    if (view.getCountdownText() != null) {
                        view.getCountdownText().setText(msg.what + "");
                    }
                }
            }
        };
        this.view = view;
        activity = view.getActivity();
        // The application context is used for preferences and Glide, so the long-running callbacks
        // use a context that is not tied to the activity's lifecycle.
        context = activity.getApplicationContext();
        appConfigDao = new AppConfigDaoImpl();
        startPageDao = new StartPageDaoImpl();
        todayClassifyDao = new TodayClassifyDaoImpl();
    }

    /**
     * The three requests do not depend on each other and may finish in any order; each writes only
     * its own storage and status flag.
     */
    @Override
    public void init() {
        initAppConfig();
        initTodayClassify();
        feedbackPhoneInfo();
    }

    /**
     * 上报手机信息
     */
    public void feedbackPhoneInfo() {

        // Holds the version code last reported successfully. On every failure path 0 is written
        // here, so unless the current version code is itself 0, the next launch reports again.
        int postInfoBackStatus = PostAppInfoPrefs.getCurrentVersionCode(context);
        Logger.log("LauncherAcPresenter_feedbackPhoneInfo--postInfoBackStatus-->" + postInfoBackStatus);
        Logger.log("LauncherAcPresenter_feedbackPhoneInfo--AppVersionCode-->" + AppInfo.getVersionCode());

        // Example: stored 12 and current 13 means a report is sent; after a successful report the
        // stored value becomes 13, and later launches of version 13 skip the report.
        if (postInfoBackStatus != AppInfo.getVersionCode()) {
            String phoneImei = DeviceInfoHelper.getInstance().readImei(context).getImei();
            Logger.log("LauncherAcPresenter_feedbackPhoneInfo--phoneImei-->" + phoneImei);

            String phoneModel = DeviceInfoHelper.getInstance().readBuildInfo(context).getModel();
            Logger.log("LauncherAcPresenter_feedbackPhoneInfo--phoneModel-->" + phoneModel);

            String phoneOs = DeviceInfoHelper.getInstance().readBuildInfo(context).getOsVersion();
            Logger.log("LauncherAcPresenter_feedbackPhoneInfo--phoneOs-->" + phoneOs);

            String phoneResolution = DeviceInfoHelper.getInstance().readScreenInfo(context).getResolution();
            int phoneVersion = AppInfo.getVersionCode();
            Logger.log("LauncherAcPresenter_feedbackPhoneInfo--phoneResolution1-->" + phoneResolution);

            // phoneVersion + "" is never empty, so that check always passes; in effect the report
            // is sent only when the four device strings are all non-empty.
            if (!TextUtils.isEmpty(phoneImei) &&
                    !TextUtils.isEmpty(phoneModel) &&
                    !TextUtils.isEmpty(phoneOs) &&
                    !TextUtils.isEmpty(phoneResolution) &&
                    !TextUtils.isEmpty(phoneVersion + "")) {
                // Every value goes through ApiParams.encode, and the whole map is signed with the
                // activity before it is posted.
                Map<String, Object> maps = new HashMap<>();
                maps.put("r", ApiParams.encode("center/count"));
                maps.put("imei", ApiParams.encode(phoneImei));
                maps.put("models", ApiParams.encode(phoneModel));
                maps.put("phone_os", ApiParams.encode(phoneOs));
                maps.put("resolution", ApiParams.encode(phoneResolution));
                maps.put("version", ApiParams.encode(phoneVersion + ""));

                ApiClient.create("http://api.shopguide.example/")
                        .postPhoneInfo(ApiParams.sign(maps, activity))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<ResponseMessage>() {
                            @Override
                            public void call(ResponseMessage responseMessage) {
                                // Only status 0 with a non-empty data list marks this version as
                                // reported. A non-zero status that comes with data only logs and
                                // keeps the earlier stored value. Any other outcome, including a
                                // null response, resets the stored value to 0.
                                if (responseMessage != null) {
                                    if (responseMessage.getStatus() == 0) {
                                        if (responseMessage.getData().size() > 0) {
                                            PostAppInfoPrefs.setCurrentVersionCode(context, AppInfo.getVersionCode());
                                            Logger.log("LauncherAcPresenter_feedbackPhoneInfo_call--Msg-->" + responseMessage.getData().get(0).getMsg());
                                        } else {
                                            PostAppInfoPrefs.setCurrentVersionCode(context, 0);
                                        }

                                    } else {
                                        if (responseMessage.getData().size() > 0) {
                                            Logger.log("LauncherAcPresenter_feedbackPhoneInfo_call--Msg-->" + responseMessage.getData().get(0).getMsg());
                                        } else {
                                            PostAppInfoPrefs.setCurrentVersionCode(context, 0);
                                        }
                                    }
                                } else {
                                    PostAppInfoPrefs.setCurrentVersionCode(context, 0);
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                Logger.log("LauncherAcPresenter_feedbackPhoneInfo_call---HTTP_ERROR->异常");
                                throwable.printStackTrace();
                                PostAppInfoPrefs.setCurrentVersionCode(context, 0);
                            }
                        });
            }
        }
    }

    /**
     * The countdown is started before the pages request, so the index opens on schedule even if
     * the splash image never loads.
     */
    @Override
    public void startSplash() {
        initTitleAnimation();
        startCountdown();
        initStartPages();
    }

    /**
     * 点击图片
     */
    private void handleImageClick(final Start_Page startPage) {

        // Called only from the splash image's click listener, with firstPage as it is at the time
        // of the click.
        Logger.log("LauncherAcPresenter_onImageClick--ci-cn->" + startPage.getCi() + "--" + startPage.getCn());

        // Types 1 and 2 both increment the click counter, stop the countdown and open the index
        // with the page's type and url as extras; only type 1 also reports a click event. Any
        // other type does nothing, and the countdown keeps running.
        if (startPage.getType() == 1) {
            Intent intent_open_index = new Intent(activity, IndexActivity.class);
            intent_open_index.putExtra("from_type", 1);//来自开屏页，并点击图片跳转
            intent_open_index.putExtra("to_type", startPage.getType());
            intent_open_index.putExtra("to_url", startPage.getUrl());

            // The counter is raised from the page's in-memory value, for example 0 to 1. For a
            // type 2 page any click count of 1 or more removes it from the showable list on later
            // launches the same day.
            String where = "page_id = '"
                    + startPage.getPage_id() + "'";
            ContentValues values = new ContentValues();
            values.put("click_times", startPage.getClick_times() + 1);
            startPageDao.update(values, where);

            // The timer is cancelled before leaving so it cannot also reach openIndex and start a
            // second index screen.
            countdownTimer.cancel();
            activity.startActivity(intent_open_index);

            // The event is sent on its own thread so the click handler does not wait for it.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    StatAgent.onClickEvent(activity, startPage.getCi(), startPage.getCn());
                }
            }).start();

            activity.finish();

        } else if (startPage.getType() == 2) {
            Intent intent_open_index = new Intent(activity, IndexActivity.class);
            intent_open_index.putExtra("from_type", 1);//来自开屏页，并点击图片跳转
            intent_open_index.putExtra("to_type", startPage.getType());
            intent_open_index.putExtra("to_url", startPage.getUrl());

            String where = "page_id = '"
                    + startPage.getPage_id() + "'";
            ContentValues values = new ContentValues();
            values.put("click_times", startPage.getClick_times() + 1);
            startPageDao.update(values, where);

            countdownTimer.cancel();
            activity.startActivity(intent_open_index);

            activity.finish();
        }
    }

    /**
     * 从服务器加载APP配置
     */
    private void initAppConfig() {
        // The flag is cleared before the request, so readers see the config as not loaded until a
        // response with data has replaced the stored row.
        AppConfigPrefs.setAppConfigStatus(context, 0);
        Map<String, Object> maps = new HashMap<>();
        maps.put("r", ApiParams.encode("center/initial-config"));
        ApiClient.create("http://api.shopguide.example/")
                .getAppConfig(ApiParams.sign(maps, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseAppConfig>() {
                    @Override
                    public void call(ResponseAppConfig responseAppConfig) {
                        if (responseAppConfig != null) {
                            if (responseAppConfig.getData() != null) {
                                // Delete then insert keeps exactly one config row; SharePresenter
                                // later reads the first row.
                                appConfigDao.deleteAll();
                                appConfig = responseAppConfig.getData();
                                appConfigDao.insert(appConfig);

                                //标示App配置文件已加载完成
                                AppConfigPrefs.setAppConfigStatus(context, 1);
                                Logger.log("LauncherAcPresenter_initAppConfig_call-app_config_status--->1");
                            } else {
                                AppConfigPrefs.setAppConfigStatus(context, 0);
                                Logger.log("LauncherAcPresenter_initAppConfig_call-app_config_status--->0");
                            }
                        } else {
                            AppConfigPrefs.setAppConfigStatus(context, 0);
                            Logger.log("LauncherAcPresenter_initAppConfig_call-app_config_status--->0");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        AppConfigPrefs.setAppConfigStatus(context, 0);
                        throwable.printStackTrace();
                        Logger.log("LauncherAcPresenter_initAppConfig_call--HTTP_ERROR-->异常");
                    }
                });
    }

    /*
    * 初始化获取分类主数据
    * */
    private void initTodayClassify() {

        // The same pattern as the app config: 0 until the new categories have been stored, then 1.
        PushInitPrefs.setTodayClassifyStatus(context, 0);

        Map<String, Object> maps = new HashMap<>();
        maps.put("r", ApiParams.encode("home/agg-class"));
        maps.put("type", ApiParams.encode("1"));

        ApiClient.create("http://api.shopguide.example/")
                .getCategoryPro(ApiParams.sign(maps, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseCategoryPro>() {
                    @Override
                    public void call(ResponseCategoryPro responseCategoryPro) {
                        if (responseCategoryPro != null) {
                            List<ResponseCategoryPro.DataBean> dataBeans = responseCategoryPro.getData();
                            // An empty list leaves the previously stored categories in place and
                            // only keeps the flag at 0.
                            if (dataBeans.size() > 0) {
                                List<Today_Classify> classifies = new ArrayList<>();
                                for (int i = 0; i < dataBeans.size(); i++) {
                                    ResponseCategoryPro.DataBean data = dataBeans.get(i);
                                    Today_Classify classify = new Today_Classify();
                                    classify.setCid(data.getCid());
                                    classify.setIcon(data.getIcon());
                                    classify.setTitle(data.getName());
                                    classify.setApp_pic(data.getBanner());
                                    // Sub-classes are serialised to a JSON string so that the
                                    // nested list fits in one column.
                                    classify.setSubclass(new Gson().toJson(data.getSub_class()));
                                    classifies.add(classify);
                                }
                                classifyList = classifies;

                                // The whole category table is replaced rather than merged, so
                                // categories the server no longer sends are dropped.
                                todayClassifyDao.deleteAll();
                                todayClassifyDao.insertAll(classifyList);

                                PushInitPrefs.setTodayClassifyStatus(context, 1);
                                Logger.log("LauncherAcPresenter_initAppTodayClassify_call---->1");
                            } else {
                                PushInitPrefs.setTodayClassifyStatus(context, 0);
                                Logger.log("LauncherAcPresenter_initAppTodayClassify_call---->0");
                            }
                        } else {
                            PushInitPrefs.setTodayClassifyStatus(context, 0);
                            Logger.log("LauncherAcPresenter_initAppTodayClassify_call---->0");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        PushInitPrefs.setTodayClassifyStatus(context, 0);
                        throwable.printStackTrace();
                        Logger.log("LauncherAcPresenter_initAppTodayClassify_call--HTTP_ERROR-->异常");
                    }
                });
    }

    /**
     * 初始化Title展示动画
     */
    private void initTitleAnimation() {
        // The scale animation and the plain name text both show the app name.
        if (view.getAppNameText() != null) {
            view.getAnimatedText().setAnimateType(HTextViewType.SCALE);
            view.getAnimatedText().animateText(AppInfo.getAppName());
            view.getAppNameText().setText(AppInfo.getAppName());
        }
    }

    /**
     * Pages are keyed by day. Today's stored rows are read before the request so that their click
     * and show counters survive when the table is rebuilt from the server list.
     */
    private void initStartPages() {
        // Rows saved on an earlier day never match this filter and are then deleted, so the
        // counters start again each day.
        final String today = DateOperateUtils.getToday();
        cachedPages = startPageDao.query(
                "save_time =  '" + today + "' ",
                " id ");


        //从服务器加载开屏页图片及商品信息
        Map<String, Object> maps = new HashMap<>();
        maps.put("r", ApiParams.encode("home/start-page"));

        ApiClient.create("http://api.shopguide.example/")
                .getStartPages(ApiParams.sign(maps, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseStartPage>() {
                    @Override
                    public void call(ResponseStartPage responseStartPage) {
                        if (responseStartPage != null) {
                            if (responseStartPage.getStatus() == 0) {

                                startPageBeans = responseStartPage.getData();

                                //入库数据
                                newPages = new ArrayList<>();
                                // Each server page becomes a row stamped with today. Its counters
                                // are copied from a cached row with the same page_id, and are left
                                // unset if there is none.
                                for (StartPageBean startPageBean : startPageBeans) {
                                    Start_Page startPage = new Start_Page();
                                    startPage.setImage(startPageBean.getImage());
                                    startPage.setType(startPageBean.getType());
                                    startPage.setUrl(startPageBean.getUrl());
                                    startPage.setSave_time(today);
                                    startPage.setPriority(startPageBean.getPriority());
                                    startPage.setPage_id(startPageBean.getPage_id());
                                    startPage.setCi(startPageBean.getCi());
                                    startPage.setCn(startPageBean.getCn());
                                    for (Start_Page page : cachedPages) {
                                        if (page.getPage_id() == startPageBean.getPage_id()) {
                                            Logger.log("LauncherAcPresenter_setImageGoodsData_call--start_page_id-->" + page.getPage_id());
                                            startPage.setClick_times(page.getClick_times());
                                            startPage.setShow_times(page.getShow_times());
                                            page.getClick_times();
                                        }
                                    }
                                    newPages.add(startPage);
                                }
                                // The whole table is replaced, so pages the server no longer sends
                                // disappear together with their counters.
                                startPageDao.deleteAll();
                                startPageDao.insertAll(newPages);

                                List<Start_Page> showablePages = new ArrayList<>();
                                // Read again in priority order; showablePages keeps that order,
                                // and its first element is the one displayed.
                                cachedPages = startPageDao.query("save_time =  '" + today + "' ",
                                        " priority ");
                                for (Start_Page page : cachedPages) {
                                    Start_Page showablePage = new Start_Page();
                                    // Type 2 pages qualify only while they have never been clicked
                                    // and have been shown fewer than 5 times; every other type
                                    // always qualifies. Example: a type 2 page with show_times 4
                                    // is shown once more (its count becomes 5) and is then skipped
                                    // for the rest of the day.
                                    if (page.getType() == 2) {
                                        if (page.getClick_times() < 1) {
                                            if (page.getShow_times() < 5) {
                                                showablePages.add(page);
                                            }
                                        }
                                    } else {
                                        showablePages.add(page);
                                    }
                                }

                                // When nothing qualifies, firstPage keeps its earlier value (null
                                // on a fresh presenter). In that case no image or listener is set,
                                // and the countdown alone moves on to the index.
                                if (showablePages.size() > 0) {
                                    firstPage = showablePages.get(0);
                                }

                                if (firstPage != null) {

                                    Logger.log("LauncherAcPresenter_setImageGoodsData_call--click_times-->" + firstPage.getClick_times());
                                    Logger.log("LauncherAcPresenter_setImageGoodsData_call--show_times-->" + firstPage.getShow_times());

                                    String start_page_img = firstPage.getImage();
                                    //设置开屏图片
                                    WeakReference<ImageView> image_start_page = new WeakReference<>(view.getSplashImage());
                                    Glide.with(context)
                                            .load(PicLoader.getLoadUrl(start_page_img))
                                            .centerCrop()
                                            .crossFade()
                                            .into(new GlideDrawableImageViewTarget(image_start_page.get()) {
                                                @Override
                                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                                    // The show counter is raised and the click listener
                                                    // attached only after the image has loaded, so a
                                                    // page that never appeared is neither counted nor
                                                    // clickable.
                                                    super.onResourceReady(resource, glideAnimation);

                                                    if (LauncherPresenter.this.view.getSplashImage() != null) {

                                                        String where = "page_id = '"
                                                                + firstPage.getPage_id() + "'";
                                                        ContentValues values = new ContentValues();
                                                        // Computed from firstPage's in-memory count, for
                                                        // example 4 to 5, and written back by page_id.
                                                        values.put("show_times", firstPage.getShow_times() + 1);
                                                        startPageDao.update(values, where);

                                                        LauncherPresenter.this.view.getSplashImage().setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View view) {
                                                                handleImageClick(firstPage);
                                                            }
                                                        });
                                                    }
                                                }
                                            });
                                }
                            } else {
                                // A non-zero status leaves the table and the splash image
                                // unchanged.
                                Logger.log("LauncherAcPresenter_setImageGoodsData_call--getStatus-->" + responseStartPage.getStatus());
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        Logger.log("LauncherAcPresenter_setImageGoodsData_call--HTTP_ERROR-->异常");
                    }
                });
    }

    /**
     * 开启Index界面
     */
    private void openIndex() {
        Intent intent = new Intent(activity, IndexActivity.class);
        // from_type 0 marks a plain launch; handleImageClick sends 1 together with the target type
        // and url.
        intent.putExtra("from_type", 0);//来自开屏页
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * 开始倒计时
     */
    private void startCountdown() {
        // The first tick fires at once and the next ones follow each second, sending 4, 3, 2 and
        // 1; the post-decrement sends the current value and then lowers it.
        countdown = 4;
        countdownTimer = new Timer();
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(countdown--);
            }
        }, 0, 1000);
        // The skip listener is attached only after the timer exists, because the listener cancels
        // it.
        setSkipListener();
    }

    /**
     * 设置跳过功能监听
     */
    private void setSkipListener() {
        view.getSkipLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The timer is cancelled before opening the index so that a pending tick of 1
                // cannot open it a second time.
                countdownTimer.cancel();
                openIndex();
            }
        });
    }

    /**
     * Used for every failure path of loadGuideImages. It passes null for the remote image list
     * together with the four bundled drawables.
     */
    private void showDefaultGuide() {
        //使用本地引导页图片加载
        List<Integer> localGuideImages = new ArrayList<>();
        localGuideImages.add(R.drawable.image_guide1);
        localGuideImages.add(R.drawable.image_guide2);
        localGuideImages.add(R.drawable.image_guide3);
        localGuideImages.add(R.drawable.image_guide4);
        guideAdapter = new PagerLauncherGuideAdapter(activity, null, localGuideImages);
        view.getGuidePager().setAdapter(guideAdapter);
        view.getGuideTabs().setViewPager(view.getGuidePager(), null);
    }

    /**
     * 从服务器加载引导页图片
     */
    private void loadGuideImages() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("r", ApiParams.encode("home/introduce-pages"));
        ApiClient.create("http://api.shopguide.example/")
                .getLauncherGuide(ApiParams.sign(maps, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseLauncherGuide>() {
                    @Override
                    public void call(ResponseLauncherGuide responseLauncherGuide) {
                        if (responseLauncherGuide != null) {
                            ResponseLauncherGuide.DataBean dataBean = responseLauncherGuide.getData();
                            if (dataBean != null) {
                                // Server images are used only when the reported version is greater
                                // than 1. A version of 1 or less, missing data, a null response or
                                // a request error all fall back to showDefaultGuide.
                                if (dataBean.getVersion() > 1) {
                                    List<String> guideImages = new ArrayList<>();
                                    guideImages = dataBean.getImages();

                                    List<Integer> localGuideImages = new ArrayList<>();
                                    localGuideImages.add(R.drawable.image_guide1);
                                    localGuideImages.add(R.drawable.image_guide2);
                                    localGuideImages.add(R.drawable.image_guide3);
                                    localGuideImages.add(R.drawable.image_guide4);
                                    // The server image list and the bundled drawables are both
                                    // handed to the adapter.
                                    guideAdapter = new PagerLauncherGuideAdapter(activity,
                                            guideImages,
                                            localGuideImages);
                                    view.getGuidePager().setAdapter(guideAdapter);
                                    view.getGuideTabs().setViewPager(view.getGuidePager(), null);

                                } else {
                                    showDefaultGuide();
                                }
                            } else {
                                showDefaultGuide();
                            }

                        } else {
                            showDefaultGuide();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        showDefaultGuide();
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Independent of startSplash; it fills only the guide pager and its tab strip.
     */
    @Override
    public void initGuide() {
        loadGuideImages();
    }
}
