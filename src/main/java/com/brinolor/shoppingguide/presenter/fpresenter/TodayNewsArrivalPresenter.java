/*
 * Runs a goods page that shows new arrivals: loadAll starts eight signed requests at once (banner,
 * navigation, news flash, notice, hot goods, posters, activity banner and the first goods page),
 * and each response replaces its field and is pushed into the adapter if one exists. Banner,
 * navigation, hot goods and first-page goods are also written to local tables, deleting old rows
 * first. showCachedGoods reads those tables back into the lists and builds the adapter. The scroll
 * listener then pages further goods using the page number and cacId from the last response.
 * loadAll also starts an app update check when the shared update state is idle, which leads to an
 * update dialog or a background APK download.
 */
package com.brinolor.shoppingguide.presenter.fpresenter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.KeyEvent;
import android.view.View;

import com.brinolor.shoppingguide.adapter.RecTodayNewsArrivalAdapter;
import com.brinolor.shoppingguide.cache.TodayBannerDaoImpl;
import com.brinolor.shoppingguide.cache.TodayGoodsHotDaoImpl;
import com.brinolor.shoppingguide.cache.TodayGoodsNewsDaoImpl;
import com.brinolor.shoppingguide.cache.TodayNavigationDaoImpl;
import com.brinolor.shoppingguide.dao.TodayBannerDao;
import com.brinolor.shoppingguide.dao.TodayGoodsHotDao;
import com.brinolor.shoppingguide.dao.TodayGoodsNewsDao;
import com.brinolor.shoppingguide.dao.TodayNavigationDao;
import com.brinolor.shoppingguide.config.AppConfigPrefs;
import com.brinolor.shoppingguide.config.PopControllerPrefs;
import com.brinolor.shoppingguide.config.PushInitPrefs;
import com.brinolor.shoppingguide.database.UpdateInfoDaoImpl;
import com.brinolor.shoppingguide.dao.UpdateInfoDao;
import com.brinolor.shoppingguide.model.AdPopularizeInfoBean;
import com.brinolor.shoppingguide.model.AdPopularizeListBean;
import com.brinolor.shoppingguide.model.CommonDoubleElevenBean;
import com.brinolor.shoppingguide.model.GoodsNormalBean;
import com.brinolor.shoppingguide.model.IntentGoodsDetailBean;
import com.brinolor.shoppingguide.model.TodayNewBannerBean;
import com.brinolor.shoppingguide.model.TodayNewNavigationBean;
import com.brinolor.shoppingguide.model.db.Today_Banner;
import com.brinolor.shoppingguide.model.db.Today_Goods_Hot;
import com.brinolor.shoppingguide.model.db.Today_Goods_News;
import com.brinolor.shoppingguide.model.db.Today_Navigation;
import com.brinolor.shoppingguide.model.db.Update_Info_Bean;
import com.brinolor.shoppingguide.model.response.ResponseAdNewsFlash;
import com.brinolor.shoppingguide.model.response.ResponseAdPopularize;
import com.brinolor.shoppingguide.model.response.ResponseAppUpdate;
import com.brinolor.shoppingguide.model.response.ResponseCommonData;
import com.brinolor.shoppingguide.model.response.ResponseGoods;
import com.brinolor.shoppingguide.model.response.ResponseTodayBanner;
import com.brinolor.shoppingguide.model.response.ResponseTodayNavigation;
import com.brinolor.shoppingguide.model.response.ResponseTodayTotalUpdateData;
import com.brinolor.shoppingguide.model.response.ResponseToolsNotice;
import com.brinolor.shoppingguide.network.ApiClient;
import com.brinolor.shoppingguide.network.ApiParams;
import com.brinolor.shoppingguide.presenter.fpresenter.callback.BrowseView;
import com.brinolor.shoppingguide.ui.fragment.holder.RecyclerPageViews;
import com.brinolor.shoppingguide.ui.widget.dialog.UpdateDialog2;
import com.brinolor.shoppingguide.ui.widget.toast.ArrivalToast;
import com.brinolor.shoppingguide.ui.widget.toast.ToastUtils;
import com.brinolor.shoppingguide.util.BrowseRecordUtil;
import com.brinolor.shoppingguide.util.common.AppInfo;
import com.brinolor.shoppingguide.util.display.DensityUtil;
import com.brinolor.shoppingguide.util.log.Logger;
import com.brinolor.shoppingguide.util.common.DateOperateUtils;
import com.brinolor.shoppingguide.util.navigation.GoodsDetailLauncher;
import com.brinolor.shoppingguide.util.update.AppUpdateProUtil;
import com.brinolor.shoppingguide.util.update.DownloadApkFileUtil;
import com.brinolor.shoppingguide.util.update.DownloadApkService;
import com.brinolor.shoppingguide.util.update.DownloadPrefsHelper;
import com.brinolor.shoppingguide.util.update.UpdateConstants;
import com.brinolor.shoppingguide.util.update.UpdateInfo;
import com.brinolor.shoppingguide.util.network.NetworkUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each subscription observes on AndroidSchedulers.mainThread(), so every success and error
 * callback runs on the main thread and can touch the adapter, the views and these fields directly.
 */
public class TodayNewsArrivalPresenter implements BrowseView {


    /**
     * Built in initUpdateCheck and handed to AppUpdateProUtil.checkUpdate, which reports back
     * through onUpdateAvailable or onNoUpdate.
     */
    private AppUpdateProUtil.UpdateCallback updateCallback;
    /**
     * Filled from AppInfo in initUpdateCheck and stays 0 until then; checkUpdate does nothing
     * unless the server version code is greater than this value.
     */
    private int currentVersionCode;
    private String currentVersionName;

    /**
     * Views
     */
    private RecyclerPageViews view;
    /**
     * The host activity, used for dialogs, starting the download service, installing the APK and
     * signing request parameters.
     */
    private Activity activity;
    /**
     * Application context of the host activity, used for preferences, network checks and the
     * downloaded-APK lookups.
     */
    private Context context;

    /**
     * Null until initAdapter runs from showCachedGoods; the refresh helpers skip while it is null,
     * so data that arrives earlier stays only in the fields, which initAdapter passes to the
     * adapter constructor.
     */
    private RecTodayNewsArrivalAdapter adapter;

    /**
     * Updated on every scroll callback and again in loadMoreGoodsList's empty-page branch before
     * that branch compares it with totalCount.
     */
    private int lastVisiblePosition;

    /**
     * Replaced by each first-page response and by each non-empty load-more page, so after paging
     * it holds only the latest page, which was appended to the adapter; showCachedGoods adds
     * cached rows to whatever list it holds.
     */
    private List<GoodsNormalBean> goodsNewsList = new ArrayList<>();
    private List<TodayNewBannerBean> bannerList = new ArrayList<>();
    private List<TodayNewNavigationBean> navigationList = new ArrayList<>();
    /**
     * Stays null until home/get-notice succeeds, and initAdapter passes it as it is;
     * popularizeInfo and activityBanner below behave the same way.
     */
    private ResponseToolsNotice.Notice notice;
    /**
     * Starts as an empty response object so the adapter gets a non-null value before the news
     * flash request returns.
     */
    private ResponseAdNewsFlash newsFlash = new ResponseAdNewsFlash();
    private List<GoodsNormalBean> hotGoodsList = new ArrayList<>();
    private List<AdPopularizeListBean> popularizeList = new ArrayList<>();
    private AdPopularizeInfoBean popularizeInfo;
    private CommonDoubleElevenBean activityBanner;

    /**
     * String form of the server's goods total; loadMoreGoodsList parses it with Integer.parseInt,
     * so by then it must hold a decimal integer.
     */
    private String totalCount;

    //请求记录参数
    private int page = 1;
    /**
     * Value returned with the latest goods response and sent back with the next load-more request;
     * it starts empty.
     */
    private String cacId = "";

    /**
     * Count returned by home/today-new, shown in the arrival toast.
     */
    private String updateTotal;           //今日更新数量

    //本地缓存
    private List<Today_Goods_News> newsGoodsCache = new ArrayList<>();
    private List<Today_Banner> bannerCache = new ArrayList<>();
    private List<Today_Navigation> navigationCache = new ArrayList<>();
    private List<Today_Goods_Hot> hotGoodsCache = new ArrayList<>();

    //上次刷新时间与服务器刷新时间对比
    private long localUpdateTime = 0;      //上次刷新时间
    /**
     * Taken from UpdateConstants.serverTime at the same moment as localUpdateTime, then compared
     * with it using a cycle of 1.
     */
    private long serverUpdateTime = 0;     //本次刷新时间

    //本地缓存数据对象
    private UpdateInfoDao updateInfoDao = new UpdateInfoDaoImpl();
    private TodayBannerDao bannerDao = new TodayBannerDaoImpl();
    private TodayNavigationDao navigationDao = new TodayNavigationDaoImpl();
    private TodayGoodsHotDao hotGoodsDao = new TodayGoodsHotDaoImpl();
    private TodayGoodsNewsDao newsGoodsDao = new TodayGoodsNewsDaoImpl();


    /**
     * view.getActivity() must return a non-null activity here, because both the activity and its
     * application context are taken right away.
     */
    public TodayNewsArrivalPresenter(RecyclerPageViews view) {
        this.view = view;
        activity = view.getActivity();
        context = view.getActivity().getApplicationContext();
    }

    //更新弹窗
    private void showUpdateDialog(final Update_Info_Bean updateInfo) {
        //保存最新信息到数据库
        updateInfoDao.deleteAll();
        updateInfoDao.insert(updateInfo);
        // Records the shown time from the server info; the next non-forced reminder measures its
        // day gap from this value.
        AppConfigPrefs.setUpdateDialogTime(context, updateInfo.getTime());
        //弹窗
        UpdateDialog2.UpdateDialogBuilder builder = new UpdateDialog2.UpdateDialogBuilder(activity);
        // Cancel on outside touch is turned off in the builder; the created dialog sets it again
        // below according to is_force.
        builder.setCancelOutside(false);

        //设置更新内容
        String content = "" + updateInfo.getLatest_version_name() + "\n" + updateInfo.getUpdate_description();
        builder.setMessage(new SpannableString(content));

        //设置更新按钮文字和监听器
        String confirmText = "";
        // The button label depends on whether the APK for this update is already on disk.
        if (DownloadApkFileUtil.isApkDownloaded(updateInfo, context)) {
            confirmText = "立即安装";
        } else {
            confirmText = "立即更新";
        }

        builder.setPositiveButton(new SpannableString(confirmText), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Checked again at click time, so if a download finishes while the dialog is open
                // the click installs instead of downloading again.
                if (DownloadApkFileUtil.isApkDownloaded(updateInfo, context)) {
                    // The install path comes from download preferences rather than from
                    // updateInfo.
                    String apkPath = DownloadPrefsHelper.getDownloadApkPath(context);
                    AppUpdateProUtil.installApk(activity, apkPath);
                } else {
                    // Builds the download task from the server info; the file name is the APK name
                    // with ".apk" added.
                    UpdateInfo updateTask = new UpdateInfo();
                    updateTask.setFileName(updateInfo.getApk_name() + ".apk");
                    updateTask.setUrl(updateInfo.getApk_download());
                    updateTask.setMd5(updateInfo.getMd5_file());
                    updateTask.setVersionCode(updateInfo.getLatest_version_code());
                    // This task is marked not forced, while the task that checkUpdate starts
                    // without a dialog is marked forced.
                    updateTask.setForced(false);
                    downloadApk(updateTask);
                }
            }
        });

        // An is_force of 1 passes false to setNegativeButton and any other value passes true; both
        // listeners only dismiss the dialog.
        if (updateInfo.getIs_force() == 1) {
            builder.setNegativeButton(false, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        } else {
            builder.setNegativeButton(true, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }

        final UpdateDialog2 updateDialog = builder.create();

        // For a forced update, outside touches are ignored and the key listener returns true for
        // the first back press (repeat count 0), which consumes it so back does not dismiss the
        // dialog.
        if (updateInfo.getIs_force() == 1) {
            updateDialog.setCanceledOnTouchOutside(false);
            updateDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    return (keyCode == KeyEvent.KEYCODE_BACK
                            && event.getRepeatCount() == 0);
                }
            });
        } else {
            // A non-forced update can be dismissed by touching outside the dialog.
            updateDialog.setCanceledOnTouchOutside(true);
        }
        updateDialog.show();
    }

    //对比本地与服务器版本信息
    private void checkUpdate(Update_Info_Bean localInfo, Update_Info_Bean serverInfo) {
        // Logs the stored dialog time that the reminder gap below is measured from.
        Logger.log("TodayNewsArrivalFgPresenter_onGetSuccessPro-getUpdateDialogTime--->" + AppConfigPrefs.getUpdateDialogTime(context));
        // Nothing happens unless the server's latest version code is greater than the installed
        // one, so equal or older versions are ignored.
        if (serverInfo.getLatest_version_code() > currentVersionCode) {
            // With the APK on disk: a forced update always shows the dialog; a non-forced one
            // shows it when there is no local record, when the stored version code differs, or
            // when the version matches, is_remember is 0 and the cycle gap since the last dialog
            // is reached.
            if (DownloadApkFileUtil.isApkDownloaded(serverInfo, context)) {
                if (serverInfo.getIs_force() == 1) {
                    showUpdateDialog(serverInfo);
                } else {
                    if (localInfo != null) {
                        if (localInfo.getLatest_version_code() != serverInfo.getLatest_version_code()) {
                            showUpdateDialog(serverInfo);
                        } else {   //没有版本号更新
                            // For example, a stored record for the same version with is_remember 1
                            // shows nothing, and with is_remember 0 the dialog waits until
                            // isDayGapReached(last dialog time, server time, cycle) is true.
                            if (localInfo.getIs_remember() == 0) { //不再提醒值为0
                                if (DateOperateUtils.isDayGapReached(AppConfigPrefs.getUpdateDialogTime(context), serverInfo.getTime(), serverInfo.getCycle())) {
                                    showUpdateDialog(serverInfo);
                                }
                            }
                        }
                    } else {  //本地没有记录
                        showUpdateDialog(serverInfo);
                    }
                }
            } else {  //未下载时 强制更新直接弹窗提示下载
                // With no APK on disk, a forced update shows the dialog so the user can start the
                // download, while a non-forced one downloads in the background with no dialog; the
                // next check then finds the APK and follows the downloaded branch.
                if (serverInfo.getIs_force() == 1) {
                    showUpdateDialog(serverInfo);
                } else {
                    UpdateInfo updateTask = new UpdateInfo();
                    updateTask.setFileName(serverInfo.getApk_name() + ".apk");
                    updateTask.setUrl(serverInfo.getApk_download());
                    updateTask.setMd5(serverInfo.getMd5_file());
                    updateTask.setVersionCode(serverInfo.getLatest_version_code());
                    updateTask.setForced(true);
                    downloadApk(updateTask);
                }
            }
        }
    }

    //下载
    private void downloadApk(UpdateInfo updateTask) {
        // The download service starts only when the network is available; otherwise the call
        // returns and nothing is recorded.
        Logger.log("TodayNewsArrivalFgPresenter_downloadApk--getFileUrl-->" + updateTask.getUrl());
        if (NetworkUtil.isNetworkAvailable(context)) {
            Intent intent = new Intent(activity, DownloadApkService.class);
            Bundle bundle = new Bundle();
            // The task travels to DownloadApkService as a Serializable extra under
            // "download_task_bean", so the service must read it under that same key.
            bundle.putSerializable("download_task_bean", updateTask);
            intent.putExtras(bundle);
            activity.startService(intent);
        }
    }

    //设置是否全网搜索
    private void saveWholeNetSearch(int isSearch) {
        // Stores the whole-net search flag that the index-init response carries.
        AppConfigPrefs.setAppWholeSearch(context, isSearch);
    }

    //保存更新类型
    private void saveOpenAncientUpdate(int openOrNo) {
        // Stores the open_ancient_update value from the index-init response as the update type.
        AppConfigPrefs.setUpdateType(context, openOrNo);
    }

    //检查更新
    private void initUpdateCheck() {
        //初始化对象
        currentVersionCode = AppInfo.getVersionCode();
        currentVersionName = AppInfo.getVersionName();

        updateCallback = new AppUpdateProUtil.UpdateCallback() {
            @Override
            public void onUpdateAvailable(ResponseAppUpdate response) {
                //检查更新成功
                AppConfigPrefs.setAppCheckUpdateStatus(context, 1);
                UpdateConstants.checkUpdateState = 60005;
                Update_Info_Bean serverInfo = response.getData();
                //查询本地数据库
                Update_Info_Bean localInfo;
                // showUpdateDialog deletes all rows before inserting, so the first row returned is
                // the last saved record; an empty result means no dialog has been recorded yet.
                List<Update_Info_Bean> local = updateInfoDao.query("", "");
                if (local.size() > 0) {
                    localInfo = local.get(0);
                } else {
                    localInfo = null;
                }
                checkUpdate(localInfo, serverInfo);
            }

            @Override
            public void onNoUpdate() {
                //重置
                setUpdateStateIdle();
            }
        };
        //进行检查更新
        AppUpdateProUtil.checkUpdate(activity, currentVersionCode, currentVersionName, updateCallback, 60002);
    }

    /**
     * 60004 is the value loadAll tests for before it starts a new update check.
     */
    private void setUpdateStateIdle() {
        UpdateConstants.checkUpdateState = 60004;
    }

    //初始化适配器
    private void initAdapter() {
        //初始化适配器
        adapter = new RecTodayNewsArrivalAdapter(view.getActivity(), goodsNewsList, bannerList, navigationList, newsFlash, notice, hotGoodsList, popularizeList, popularizeInfo, activityBanner, totalCount + "");
        //添加item点击监听器
        adapter.setOnItemClickListener(new RecTodayNewsArrivalAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Builds the detail bean from the adapter's goods item at the clicked position,
                // calling getGoodsItem again for each field.
                IntentGoodsDetailBean bean = new IntentGoodsDetailBean();
                bean.setId(adapter.getGoodsItem(position).getId());
                bean.setImage(adapter.getGoodsItem(position).getImage());
                // The from-type value 20009 is passed to the detail screen unchanged.
                bean.setFromType(20009);
                bean.setGoodsName(adapter.getGoodsItem(position).getTitle());
                bean.setPrice(adapter.getGoodsItem(position).getPrice());
                bean.setCoupon_value(adapter.getGoodsItem(position).getCoupon_value());
                bean.setSell_num(adapter.getGoodsItem(position).getSell_num());
                GoodsDetailLauncher.openGoodsDetail(activity, bean);
            }
        });
        // After attaching the adapter, the page size is set to 3, which the scroll listener
        // accepts as a state that allows loading more, and the refresh spinner stops.
        view.getRecyclerView().setAdapter(adapter);
        adapter.setPageSize(3);
        view.getRefreshLayout().setRefreshing(false);
        // Each call adds a new scroll listener to the RecyclerView.
        setupScrollListener();
    }

    //刷新头部数据
    private void refreshBanner() {
        // The refresh helpers all skip while the adapter is null; the data then waits in its field
        // until initAdapter builds the adapter.
        if (adapter != null) {
            adapter.setBanners(bannerList);
        }
    }

    //刷新分类数据
    private void refreshNavigation() {
        if (adapter != null) {
            adapter.setNavigations(navigationList);
        }
    }

    //刷新新闻数据
    private void refreshNewsFlash() {
        if (adapter != null) {
            adapter.setNewsFlash(newsFlash);
        }
    }

    //刷新爆款推荐
    private void refreshHotGoods() {
        if (adapter != null) {
            adapter.setRecommendGoods(hotGoodsList);
        }
    }

    //刷新广告接口
    private void refreshPopularize() {
        if (adapter != null) {
            adapter.setAdverts(popularizeList, popularizeInfo);
        }
    }

    //刷新活动接口
    private void refreshActivityBanner() {
        if (adapter != null) {
            adapter.setDoubleElevenBean(activityBanner);
        }
    }

    //刷新商品数据
    private void refreshGoodsList() {
        // Needs both the adapter and the refresh layout; page size 3 re-arms load-more after a new
        // first page.
        if (adapter != null && view.getRefreshLayout() != null) {
            adapter.setGoods(goodsNewsList, totalCount);
            view.getRefreshLayout().setRefreshing(false);
            adapter.setPageSize(3);
        }
    }

    //获取头部数据
    private List<TodayNewBannerBean> loadBannerFromServer() {
        // Every request puts its encoded route under "r" and sends the map through ApiParams.sign
        // with the activity.
        Map<String, Object> data;
        data = new HashMap<>();
        data.put("r", ApiParams.encode("home/new-banner"));
        ApiClient.create("http://api.shopping-guide.example/")
                .getTodayBanner(ApiParams.sign(data, activity)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseTodayBanner>() {
                    @Override
                    public void call(ResponseTodayBanner response) {
                        // The banner response is checked only for null; the other loaders also
                        // require status 0.
                        if (response != null) {
                            bannerList = response.getData();
                            refreshBanner();
                            //缓存数据
                            bannerDao.deleteAll();
                            bannerCache = new ArrayList<>();
                            for (TodayNewBannerBean todayNewBannerBean : bannerList) {
                                Today_Banner todayBanner = new Today_Banner();
                                todayBanner.setTitle(todayNewBannerBean.getTitle());
                                todayBanner.setType(todayNewBannerBean.getType());
                                todayBanner.setImage(todayNewBannerBean.getImage());
                                todayBanner.setUrl(todayNewBannerBean.getUrl());
                                todayBanner.setCi(todayNewBannerBean.getCi());
                                todayBanner.setCn(todayNewBannerBean.getCn());
                                bannerCache.add(todayBanner);
                            }
                            bannerDao.insertAll(bannerCache);
                        } else {
                            showErrorAndStopRefresh();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.log("TodayNewsArrivalFgPresenter_getTopBannerDataFromServer_call--HTTP_ERROR-->异常");
                        throwable.printStackTrace();
                        showErrorAndStopRefresh();
                    }
                });
        // Returns whatever the field holds when the call is made; the response arrives later and
        // replaces the field.
        return bannerList;
    }

    //获取菜单数据
    private List<TodayNewNavigationBean> loadNavigationFromServer() {
        Map<String, Object> data;
        data = new HashMap<>();
        data.put("r", ApiParams.encode("home/navigation"));
        ApiClient.create("http://api.shopping-guide.example/")
                .getTodayNavigation(ApiParams.sign(data, activity)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseTodayNavigation>() {
                    @Override
                    public void call(ResponseTodayNavigation response) {
                        if (response != null) {
                            // Status 0 counts as success; any other status, a null response or a
                            // request error shows the error toast and stops the refresh spinner.
                            if (response.getStatus() == 0) {
                                navigationList = response.getData();
                                refreshNavigation();
                                //缓存数据
                                navigationDao.deleteAll();
                                navigationCache = new ArrayList<>();
                                for (TodayNewNavigationBean todayNavigationBean : navigationList) {
                                    Today_Navigation todayNavigation = new Today_Navigation();
                                    todayNavigation.setName(todayNavigationBean.getName());
                                    todayNavigation.setType(todayNavigationBean.getType());
                                    todayNavigation.setUrl(todayNavigationBean.getUrl());
                                    todayNavigation.setImage(todayNavigationBean.getImage());
                                    navigationCache.add(todayNavigation);
                                }
                                navigationDao.insertAll(navigationCache);
                            } else {
                                showErrorAndStopRefresh();
                            }
                        } else {
                            showErrorAndStopRefresh();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.log("TodayNewsArrivalFgPresenter_getNavigationDateFromServer_call--HTTP_ERROR-->异常");
                        throwable.printStackTrace();
                        showErrorAndStopRefresh();
                    }
                });
        // Returns the field as it is at call time, not the entries from this request.
        return navigationList;
    }

    //获取新闻数据
    private ResponseAdNewsFlash loadNewsFlashFromServer() {
        Map<String, Object> data;
        data = new HashMap<>();
        data.put("r", ApiParams.encode("recommend/flash-report"));
        ApiClient.create("http://api.shopping-guide.example/")
                .getNewsFlash(ApiParams.sign(data, activity)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseAdNewsFlash>() {
                    @Override
                    public void call(ResponseAdNewsFlash response) {
                        if (response != null) {
                            if (response.getStatus() == 0) {
                                // The whole response object is kept, because the adapter takes a
                                // ResponseAdNewsFlash rather than a list.
                                newsFlash = response;
                                refreshNewsFlash();
                            } else {
                                showErrorAndStopRefresh();
                            }
                        } else {
                            showErrorAndStopRefresh();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.log("TodayNewsArrivalFgPresenter_getReNewsFlashDataFromServer_call--HTTP_ERROR-->异常");
                        throwable.printStackTrace();
                        showErrorAndStopRefresh();
                    }
                });
        // Returns the current field value; the new response replaces it when it arrives.
        return newsFlash;
    }

    //获取公告数据
    private void loadNoticeFromServer() {
        Map<String, Object> data;
        data = new HashMap<>();
        data.put("r", ApiParams.encode("home/get-notice"));
        // The notice goes straight to adapter.setNotice with its own null check instead of a
        // refresh helper.
        ApiClient.create("http://api.shopping-guide.example/").getToolsNotice(ApiParams.sign(data, activity)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResponseToolsNotice>() {
            @Override
            public void call(ResponseToolsNotice noticeResponse) {
                if (noticeResponse != null) {
                    if (noticeResponse.getStatus() == 0) {
                        // Replaces the notice; if the adapter does not exist yet, initAdapter
                        // passes this value later.
                        notice = noticeResponse.getData();
                        if (adapter != null) {
                            adapter.setNotice(notice);
                        }
                    } else {
                        showErrorAndStopRefresh();
                    }
                } else {
                    showErrorAndStopRefresh();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Logger.log("TodayNewsArrivalFgPresenter_getToolsNoticeFromServer_call--HTTP_ERROR-->异常");
                throwable.printStackTrace();
                showErrorAndStopRefresh();
            }
        });
    }

    //获取爆款数据
    private List<GoodsNormalBean> loadHotGoodsFromServer() {
        Map<String, Object> data;
        data = new HashMap<>();
        data.put("r", ApiParams.encode("home/hot-new"));
        ApiClient.create("http://api.shopping-guide.example/")
                .getHotGoods(ApiParams.sign(data, activity)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseGoods>() {
                    @Override
                    public void call(ResponseGoods response) {
                        if (response != null) {
                            if (response.getStatus() == 0) {
                                // Shown first, then saved to the hot goods table after the old
                                // rows are deleted.
                                hotGoodsList = response.getData();
                                refreshHotGoods();
                                //缓存数据库
                                hotGoodsDao.deleteAll();
                                hotGoodsCache = new ArrayList<>();
                                for (GoodsNormalBean goods : hotGoodsList) {
                                    Today_Goods_Hot goodsCache = new Today_Goods_Hot();
                                    goodsCache.setCoupon_id(goods.getCoupon_id());
                                    goodsCache.setImage(goods.getImage());
                                    goodsCache.setCoupon_value(goods.getCoupon_value());
                                    goodsCache.setGoods_id(goods.getGoods_id());
                                    // The goods id is stored in the row's g_id field;
                                    // showCachedGoods maps it back with setId.
                                    goodsCache.setG_id(goods.getId());
                                    goodsCache.setStart_time(goods.getStart_time());
                                    goodsCache.setIs_new(goods.getIs_new());
                                    goodsCache.setPrice(goods.getPrice());
                                    goodsCache.setSell_num(goods.getSell_num());
                                    goodsCache.setTitle(goods.getTitle());
                                    goodsCache.setCi(goods.getCi());
                                    goodsCache.setCn(goods.getCn());
                                    hotGoodsCache.add(goodsCache);
                                }
                                hotGoodsDao.insertAll(hotGoodsCache);
                                Logger.log("TodayNewsArrivalFgPresenter_getHotGoodsFromServer_call--hotGoodsList-size->" + hotGoodsList.size());
                            } else {
                                showErrorAndStopRefresh();
                            }
                        } else {
                            showErrorAndStopRefresh();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Unlike most other loaders, the error handler shows the toast before
                        // logging.
                        showErrorAndStopRefresh();
                        Logger.log("TodayNewsArrivalFgPresenter_getHotGoodsFromServer_call--HTTP_ERROR-->异常");
                        throwable.printStackTrace();
                    }
                });
        // Runs right after the subscription is set up, before the response arrives, so it logs the
        // size of the previous list.
        Logger.log("TodayNewsArrivalFgPresenter_getHotGoodsFromServer-hotGoodsList-size-->" + hotGoodsList.size());
        return hotGoodsList;
    }

    //获取活动广告数据
    private List<AdPopularizeListBean> loadPopularizeFromServer() {
        Map<String, Object> data = new HashMap<>();
        data.put("r", ApiParams.encode("recommend/poster"));
        ApiClient.create("http://api.shopping-guide.example/")
                .getPopularize(ApiParams.sign(data, activity)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseAdPopularize>() {
                    @Override
                    public void call(ResponseAdPopularize response) {
                        if (response != null) {
                            if (response.getStatus() == 0) {
                                // On status 0, getData() must be non-null, since both the info and
                                // the list are read from it.
                                popularizeInfo = response.getData().getInfo();
                                popularizeList = response.getData().getList();
                                refreshPopularize();
                                // Sets the recommend-poster preference to 1 after a successful
                                // poster load.
                                PopControllerPrefs.setRecommendPoster(context, 1);
                            } else {
                                showErrorAndStopRefresh();
                            }
                        } else {
                            showErrorAndStopRefresh();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.log("TodayNewsArrivalFgPresenter_getReBannerDataFromServer_call--HTTP_ERROR-->异常");
                        throwable.printStackTrace();
                        showErrorAndStopRefresh();
                    }
                });
        return popularizeList;
    }

    //获取双十一活动数据
    private CommonDoubleElevenBean loadActivityBannerFromServer() {
        Map<String, Object> data;
        data = new HashMap<>();
        data.put("r", ApiParams.encode("home/index-init"));
        ApiClient.create("http://api.shopping-guide.example/")
                .getIndexInit(ApiParams.sign(data, activity)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseCommonData>() {
                    @Override
                    public void call(ResponseCommonData response) {
                        if (response != null) {
                            if (response.getStatus() == 0) {
                                // Besides the banner, index-init carries two config values that
                                // are saved to preferences right away.
                                activityBanner = response.getData().getActivity_banner();
                                refreshActivityBanner();
                                saveWholeNetSearch(response.getData().getWhole_net_search());
                                saveOpenAncientUpdate(response.getData().getOpen_ancient_update());
                            } else {
                                showErrorAndStopRefresh();
                            }
                        } else {
                            showErrorAndStopRefresh();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.log("TodayNewsArrivalFgPresenter_getDoubleElevenFromServer_call--HTTP_ERROR-->异常");
                        throwable.printStackTrace();
                        showErrorAndStopRefresh();
                    }
                });
        // Returns the current field value; the response replaces it when it arrives.
        return activityBanner;
    }

    //获取商品数据
    private List<GoodsNormalBean> loadGoodsListFromServer() {
        // Every first-page request starts again at page 1, so a reload restarts paging.
        page = 1;
        Map<String, Object> data;
        data = new HashMap<>();
        data.put("r", ApiParams.encode("home/recommend"));
        data.put("page", ApiParams.encode(page + ""));
        // Requests 20 goods per page; loadMoreGoodsList uses the same size.
        data.put("size", ApiParams.encode("20"));
        ApiClient.create("http://api.shopping-guide.example/")
                .getRecommendGoods(ApiParams.sign(data, activity)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseGoods>() {
                    @Override
                    public void call(ResponseGoods response) {
                        if (response != null) {
                            if (response.getStatus() == 0) {
                                goodsNewsList = response.getData();
                                totalCount = response.getTotal() + "";
                                refreshGoodsList();
                                //缓存数据
                                localUpdateTime = AppConfigPrefs.getLastTime(context); //获取上次刷新时间
                                serverUpdateTime = UpdateConstants.serverTime;             //获取本次刷新时间
                                if (DateOperateUtils.isDayGapReached(localUpdateTime, serverUpdateTime, 1)) {
                                    loadTotalUpdate();   //本次和上次时间差达到1天时 弹出更新条数Toast
                                }

                                // The goods table is rewritten with only the first page, so
                                // showCachedGoods restores at most 20 goods.
                                newsGoodsDao.deleteAll();
                                newsGoodsCache = new ArrayList<>();
                                for (GoodsNormalBean goods : goodsNewsList) {
                                    Today_Goods_News goodsCache = new Today_Goods_News();
                                    goodsCache.setCoupon_id(goods.getCoupon_id());
                                    goodsCache.setImage(goods.getImage());
                                    goodsCache.setCoupon_value(goods.getCoupon_value());
                                    goodsCache.setGoods_id(goods.getGoods_id());
                                    goodsCache.setG_id(goods.getId());
                                    goodsCache.setStart_time(goods.getStart_time());
                                    goodsCache.setIs_new(goods.getIs_new());
                                    goodsCache.setPrice(goods.getPrice());
                                    goodsCache.setSell_num(goods.getSell_num());
                                    goodsCache.setTitle(goods.getTitle());
                                    goodsCache.setIs_video(goods.getIs_video());
                                    newsGoodsCache.add(goodsCache);
                                }
                                newsGoodsDao.insertAll(newsGoodsCache);

                                // Page 1 has just loaded, so the next load-more asks for page 2,
                                // with the cacId this response returned.
                                page = 2;
                                cacId = response.getCac_id();
                            } else {
                                showErrorAndStopRefresh();
                            }
                        } else {
                            showErrorAndStopRefresh();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        showErrorAndStopRefresh();
                        Logger.log("TodayNewsArrivalFgPresenter_getGoodsListDataFromServer_call--HTTP_ERROR-->异常");
                        throwable.printStackTrace();
                    }
                });
        return goodsNewsList;
    }

    //上拉更多商品数据
    private void loadMoreGoodsList() {
        Map<String, Object> data;
        data = new HashMap<>();
        data.put("r", ApiParams.encode("home/recommend"));
        data.put("page", ApiParams.encode(page + ""));
        data.put("size", ApiParams.encode("20"));
        // Load-more sends the stored page and cacId so the server continues from the previous
        // response.
        data.put("cac_id", ApiParams.encode(cacId));
        ApiClient.create("http://api.shopping-guide.example/")
                .getRecommendGoods(ApiParams.sign(data, activity)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseGoods>() {
                    @Override
                    public void call(ResponseGoods response) {
                        if (response != null) {
                            // On a non-empty page, the goods are appended, the page advances and
                            // page size 3 re-arms the listener. On an empty page, the last visible
                            // position is compared with the total: for totalCount "40", a last
                            // visible position of 39 sets 11 and 40 sets 2, and 2 stops further
                            // load-more.
                            if (response.getData().size() > 0) {
                                totalCount = response.getTotal() + "";
                                goodsNewsList = response.getData();
                                adapter.appendGoods(goodsNewsList, totalCount);
                                page += 1;
                                cacId = response.getCac_id();
                                adapter.setPageSize(3);
                            } else {
                                // Read again here because the list may have scrolled while the
                                // request was running.
                                lastVisiblePosition = view.getGridLayoutManager().findLastVisibleItemPosition();
                                if (lastVisiblePosition < Integer.parseInt(totalCount)) {
                                    adapter.setPageSize(11);
                                } else {
                                    adapter.setPageSize(2);
                                }
                            }
                        } else {
                            showErrorAndStopRefresh();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.log("TodayNewsArrivalFgPresenter_loadMoreGoodsListData_call--HTTP_ERROR-->异常");
                        throwable.printStackTrace();
                        showErrorAndStopRefresh();
                        // Page size 4 is neither 0 nor 2, so scrolling to the end again retries
                        // the load.
                        adapter.setPageSize(4);
                    }
                });
    }

    //获取更新条数
    private void loadTotalUpdate() {
        Map<String, Object> params = new HashMap<>();
        params.put("r", ApiParams.encode("home/today-new"));
        // Loaded only from the first-page goods callback, and only when the day gap is reached.
        ApiClient.create("http://api.shopping-guide.example/").getTodayNewTotal(ApiParams.sign(params, activity)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseTodayTotalUpdateData>() {
                    @Override
                    public void call(ResponseTodayTotalUpdateData data) {
                        // The toast shows for 3000 ms, and only then is serverUpdateTime saved; on
                        // a failure nothing is saved, so the next first-page load tries the count
                        // again.
                        if (data != null && data.getData() != null) {
                            updateTotal = data.getData().getTotal() + "";
                            ArrivalToast.create(activity.getApplicationContext(), updateTotal, 3 * 1000).show();
                            //保存本次刷新时间
                            AppConfigPrefs.setLastTime(context, serverUpdateTime);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.log("TodayNewsArrivalFgPresenter_getTotalUpdateData_call--HTTP_ERROR-->异常");
                        throwable.printStackTrace();
                    }
                });
    }

    //提示错误并停止刷新
    public void showErrorAndStopRefresh() {
        // Each failing request calls this separately, so one loadAll can call ToastUtils.show
        // several times.
        ToastUtils.show("网络不给力，请稍后重试");
        view.getRefreshLayout().setRefreshing(false);
    }

    @Override
    public void loadAll() {
        // Starts an update check only while the shared state holds the idle value 60004.
        if (UpdateConstants.checkUpdateState == 60004) { //检查更新处于空闲时
            initUpdateCheck();
        }
        // A today-classify status of 0 makes the view reload before the requests start.
        if (PushInitPrefs.getTodayClassifyStatus(context) == 0) {
            view.reload();
        }
        //开始加载
        loadBannerFromServer();
        loadNavigationFromServer();
        loadNewsFlashFromServer();
        loadNoticeFromServer();
        loadHotGoodsFromServer();
        loadPopularizeFromServer();
        loadActivityBannerFromServer();
        loadGoodsListFromServer();
    }

    @Override
    public void updatePosition(int count) {
        // Passes the visible position, the total string and 6 to BrowseRecordUtil along with the
        // floating counter and back-to-top views.
        BrowseRecordUtil.updateBrowseCount(count, totalCount, 6,
                view.getFloatBtnLayout(), view.getCurrentNumText(), view.getTotalNumText(), view.getToTopLayout(), view.getRecyclerView());
    }

    @Override
    public void showCachedGoods() {
        //隐藏空白布局
        view.getErrorLayout().setVisibility(View.GONE);

        //读取本地缓存
        newsGoodsCache = newsGoodsDao.query("", "");
        // Converts each cached goods row back into a GoodsNormalBean, reading g_id back into id.
        for (Today_Goods_News todayGoodsNews : newsGoodsCache) {
            GoodsNormalBean data = new GoodsNormalBean();
            data.setCoupon_id(todayGoodsNews.getCoupon_id());
            data.setImage(todayGoodsNews.getImage());
            data.setCoupon_value(todayGoodsNews.getCoupon_value());
            data.setGoods_id(todayGoodsNews.getGoods_id());
            data.setId(todayGoodsNews.getG_id());
            data.setStart_time(todayGoodsNews.getStart_time());
            data.setIs_new(todayGoodsNews.getIs_new());
            data.setPrice(todayGoodsNews.getPrice());
            data.setSell_num(todayGoodsNews.getSell_num());
            data.setTitle(todayGoodsNews.getTitle());
            data.setIs_video(todayGoodsNews.getIs_video());
            goodsNewsList.add(data);
        }
        // Hot goods rows are converted the same way, but they carry Ci and Cn instead of the video
        // flag.
        hotGoodsCache = hotGoodsDao.query("", "");
        for (Today_Goods_Hot todayGoodsHot : hotGoodsCache) {
            GoodsNormalBean data = new GoodsNormalBean();
            data.setCoupon_id(todayGoodsHot.getCoupon_id());
            data.setImage(todayGoodsHot.getImage());
            data.setCoupon_value(todayGoodsHot.getCoupon_value());
            data.setGoods_id(todayGoodsHot.getGoods_id());
            data.setId(todayGoodsHot.getG_id());
            data.setStart_time(todayGoodsHot.getStart_time());
            data.setIs_new(todayGoodsHot.getIs_new());
            data.setPrice(todayGoodsHot.getPrice());
            data.setSell_num(todayGoodsHot.getSell_num());
            data.setTitle(todayGoodsHot.getTitle());
            data.setCi(todayGoodsHot.getCi());
            data.setCn(todayGoodsHot.getCn());
            hotGoodsList.add(data);
        }
        bannerCache = bannerDao.query("", "");
        for (Today_Banner todayBanner : bannerCache) {
            TodayNewBannerBean data = new TodayNewBannerBean();
            data.setTitle(todayBanner.getTitle());
            data.setType(todayBanner.getType());
            data.setImage(todayBanner.getImage());
            data.setUrl(todayBanner.getUrl());
            data.setCi(todayBanner.getCi());
            data.setCn(todayBanner.getCn());
            bannerList.add(data);
        }
        navigationCache = navigationDao.query("", "");
        for (Today_Navigation todayNavigation : navigationCache) {
            TodayNewNavigationBean data = new TodayNewNavigationBean();
            data.setName(todayNavigation.getName());
            data.setType(todayNavigation.getType());
            data.setUrl(todayNavigation.getUrl());
            data.setImage(todayNavigation.getImage());
            navigationList.add(data);
        }
        // The total is set before initAdapter because the adapter takes a total string; the
        // first-page response replaces it.
        totalCount = "1024";
        // initAdapter already attaches a scroll listener, and the call below attaches another one.
        initAdapter();
        setupScrollListener();
    }

    //滚动时调整刷新状态并分页加载
    public void setupScrollListener() {

        // Attaches one listener that handles refresh enabling, browse tracking and load-more.
        view.getRecyclerView().addOnScrollListener((new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Reports every state change to the floating counter and back-to-top views.
                reportScrollState(newState);
                //根据分隔视图位置调整下拉刷新
                View divider = view.getDivider();
                // If there is no divider, top stays -100, which falls under 30 and disables
                // pull-to-refresh.
                int top = -100;
                if (divider != null) {
                    int[] location = new int[2];
                    divider.getLocationOnScreen(location);
                    int x = location[0];
                    int y = location[1];
                    // Converts the divider's on-screen y from pixels to dp. At 30 dp or less
                    // refresh is disabled, at 60 dp or more it is enabled, and between them, for
                    // example at 45 dp, the previous setting stays.
                    top = DensityUtil.px2dip(context, y);
                }
                if (top <= 30) {
                    view.getRefreshLayout().setRefreshEnabled(false);
                    view.getRefreshLayout().setRefreshing(false);
                }
                if (top >= 60) {
                    view.getRefreshLayout().setRefreshEnabled(true);
                    view.getRefreshLayout().setRefreshing(false);
                }
                Logger.log("TodayNewsArrivalFgPresenter_scrollRecycleView_onScrollStateChanged--top-->" + top);

                // Load-more is checked only when scrolling stops, not on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    lastVisiblePosition = view.getGridLayoutManager().findLastVisibleItemPosition();  //获取最后可见视图的位置
                    // With only one item in the layout, page size 2 keeps load-more from firing.
                    if (view.getGridLayoutManager().getItemCount() == 1) {
                        adapter.setPageSize(2);
                    } else if (lastVisiblePosition + 1 == view.getGridLayoutManager().getItemCount()) {
                        //滚动到最后一项 判断状态满足加载更多逻辑
                        if (adapter.getPageSize() != 0 && adapter.getPageSize() != 2) {
                            adapter.setPageSize(1);
                            adapter.setPageSize(0);
                            loadMoreGoodsList();
                        }
                    }
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Updates the browse counter with the last visible position on every scroll frame.
                lastVisiblePosition = view.getGridLayoutManager().findLastVisibleItemPosition();
                updatePosition(lastVisiblePosition);
            }
        }));
    }


    /**
     * Forwards the scroll state to BrowseRecordUtil with the floating number and back-to-top
     * views.
     */
    public void reportScrollState(int state) {
        BrowseRecordUtil.updateScrollState(state, view.getFloatNumLayout(), view.getToTopLayout());
    }

}
