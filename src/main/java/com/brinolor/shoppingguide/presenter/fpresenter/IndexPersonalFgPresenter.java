/*
 * Drives the personal page. It shows the version and one of two update rows, chosen by a stored
 * update type, and shows the cache size and a new-version notice. It also opens order pages and
 * other personal pages by numeric type, shares, clears caches, and runs two update flows.
 * checkUpdate uses AppUpdateUtil with download dialogs, while checkUpdateInApp uses
 * AppUpdateProUtil, shows progress in the page's update row and can install a package that is
 * already downloaded. Both flows go through showUpdateDialog, which stores the newest update info
 * in the local table that refreshCacheAndUpdateNotice reads.
 */
package com.brinolor.shoppingguide.presenter.fpresenter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.format.Formatter;
import android.view.View;

import com.bumptech.glide.Glide;
import com.brinolor.shoppingguide.config.AppConfigPrefs;
import com.brinolor.shoppingguide.dao.UpdateInfoDao;
import com.brinolor.shoppingguide.database.UpdateInfoDaoImpl;
import com.brinolor.shoppingguide.model.db.Update_Info_Bean;
import com.brinolor.shoppingguide.model.response.ResponseAppUpdate;
import com.brinolor.shoppingguide.presenter.fpresenter.callback.FootGoodsView;
import com.brinolor.shoppingguide.ui.activity.PersonalAboutUsActivity;
import com.brinolor.shoppingguide.ui.fragment.holder.StatusViews;
import com.brinolor.shoppingguide.ui.widget.dialog.UpdateDialog;
import com.brinolor.shoppingguide.ui.widget.dialog.UpdateDialog2;
import com.brinolor.shoppingguide.ui.widget.popshare.SharePopup;
import com.brinolor.shoppingguide.ui.widget.toast.ToastUtils;
import com.brinolor.shoppingguide.util.common.AppInfo;
import com.brinolor.shoppingguide.util.navigation.PageRouter;
import com.brinolor.shoppingguide.util.navigation.TaobaoOpener;
import com.brinolor.shoppingguide.util.update.AppUpdateProUtil;
import com.brinolor.shoppingguide.util.update.AppUpdateUtil;
import com.brinolor.shoppingguide.util.update.DownloadApkFileUtil;
import com.brinolor.shoppingguide.util.update.DownloadPrefsHelper;
import com.brinolor.shoppingguide.util.update.UpdateInfo;

import java.io.File;
import java.util.List;

/**
 * 我的页面Presenter
 */

public class IndexPersonalFgPresenter implements FootGoodsView {

    // 淘宝 我的订单 / 购物车 / 物流 / 退款售后
    private static final String URL_TAOBAO_CART = "https://h5.m.taobao.com/mlapp/cart.html";
    private static final String URL_TAOBAO_ORDER = "https://h5.m.taobao.com/mlapp/olist.html";
    /**
     * The order, logistics and after-sale pages share one list address and differ only in the tab
     * query.
     */
    private static final String URL_TAOBAO_LOGISTICS = "https://h5.m.taobao.com/mlapp/olist.html?tabCode=waitConfirm";
    private static final String URL_TAOBAO_AFTER_SALE = "https://h5.m.taobao.com/mlapp/olist.html?tabCode=refund";

    private StatusViews view;
    private Activity activity;
    private Context context;
    /**
     * Holds at most the latest update record when written here, because showUpdateDialog clears
     * the table before inserting.
     */
    private UpdateInfoDao updateInfoDao = new UpdateInfoDaoImpl();

    public IndexPersonalFgPresenter(StatusViews view) {
        this.view = view;
        activity = view.getActivity();
        context = activity.getApplicationContext();
    }

    /**
     * 初始化：当前版本号、按更新方式显示旧版或新版的检查更新入口、缓存大小
     */
    @Override
    public void initVersionAndUpdateEntry() {
        String versionName = "v" + AppInfo.getVersionName();
        view.getVersionNameOldText().setText(versionName);
        view.getVersionNameProText().setText(versionName);
        // Update type 1 shows only the first update row; any other stored value shows only the
        // in-app row.
        if (AppConfigPrefs.getUpdateType(context) == 1) {
            view.getUpdateOldLayout().setVisibility(View.VISIBLE);
            view.getUpdateProLayout().setVisibility(View.GONE);
        } else {
            view.getUpdateOldLayout().setVisibility(View.GONE);
            view.getUpdateProLayout().setVisibility(View.VISIBLE);
        }
        // Starts hidden; this layout and its text are handed to the in-app download in
        // downloadApkWithProgress.
        view.getDownloadStatusLayout().setVisibility(View.GONE);
        showCacheSize();
    }

    /**
     * 每次可见：刷新缓存大小和新版本提示
     */
    @Override
    public void refreshCacheAndUpdateNotice() {
        showCacheSize();
        List<Update_Info_Bean> updateInfoList = updateInfoDao.query("", "");
        // The notice shows only when the stored version code is greater than the installed one;
        // e.g. stored 12 against installed 11 shows "新版本v" plus the name, and after 12 is
        // installed it hides.
        if (updateInfoList.size() > 0 && updateInfoList.get(0).getLatest_version_code() > AppInfo.getVersionCode()) {
            String notice = "新版本v" + updateInfoList.get(0).getLatest_version_name();
            view.getVersionNoticeOldText().setText(notice);
            view.getVersionNoticeProText().setText(notice);
            view.getVersionNoticeOldText().setVisibility(View.VISIBLE);
            view.getVersionNoticeProText().setVisibility(View.VISIBLE);
        } else {
            view.getVersionNoticeOldText().setVisibility(View.GONE);
            view.getVersionNoticeProText().setVisibility(View.GONE);
        }
    }

    /**
     * 淘宝订单相关页面：30001 购物车，30002 我的订单，30003 物流，30004 退款售后
     */
    @Override
    public void openTaobaoPage(int pageType) {
        String url;
        switch (pageType) {
            case 30001:
                url = URL_TAOBAO_CART;
                break;
            case 30002:
                url = URL_TAOBAO_ORDER;
                break;
            case 30003:
                url = URL_TAOBAO_LOGISTICS;
                break;
            // The default branch covers 30004 and any unknown type, so an unexpected value opens
            // the after-sale page.
            default:
                url = URL_TAOBAO_AFTER_SALE;
                break;
        }
        // The page type is passed on together with the address.
        TaobaoOpener.openTaobaoUrl(activity, url, pageType);
    }

    /**
     * 20005 我的足迹，20006 意见反馈，20007 客服服务，20008 关于我们
     */
    @Override
    public void openPersonalPage(int pageType) {
        switch (pageType) {
            case 20005:
                PageRouter.openPage("BrowsingPage", activity);
                break;
            case 20006:
                PageRouter.openPage("SyntheticFeedback", activity);
                break;
            case 20007:
                PageRouter.openPage("CustomerService", activity);
                break;
            case 20008:
                activity.startActivity(new Intent(activity, PersonalAboutUsActivity.class));
                break;
            // Unknown types are ignored.
            default:
                break;
        }
    }

    /**
     * 分享
     */
    @Override
    public void share() {
        SharePopup.showShare(activity, view.getShareLayout());
    }

    /**
     * 清除缓存（图片缓存在缓存目录中）
     */
    @Override
    public void clearCache() {
        // Glide's memory cache is cleared here; its disk files are removed with the cache
        // directories below. Glide requires clearMemory to be called on the main thread.
        Glide.get(context).clearMemory();
        // Removes only the contents of the cache directories, not the directories; a null external
        // cache directory is skipped inside deleteChildren.
        deleteChildren(context.getCacheDir());
        deleteChildren(context.getExternalCacheDir());
        // Measured again from disk, so any file that failed to delete still counts.
        showCacheSize();
        ToastUtils.show("缓存已清除");
    }

    /**
     * 旧版检查更新：系统下载器下载
     */
    @Override
    public void checkUpdate() {
        AppUpdateUtil.checkUpdate(activity, AppInfo.getVersionCode(), AppInfo.getVersionName(), new AppUpdateUtil.UpdateCallback() {
            @Override
            public void onUpdateAvailable(ResponseAppUpdate update) {
                showUpdateDialog(update.getData(), false);
            }

            @Override
            public void onNoUpdate() {
                ToastUtils.show("已是最新版本");
            }
        }, 60001);
    }

    /**
     * 新版检查更新：应用内下载，进度显示在更新一栏
     */
    @Override
    public void checkUpdateInApp() {
        AppUpdateProUtil.checkUpdate(activity, AppInfo.getVersionCode(), AppInfo.getVersionName(), new AppUpdateProUtil.UpdateCallback() {
            @Override
            public void onUpdateAvailable(ResponseAppUpdate update) {
                showUpdateDialog(update.getData(), true);
            }

            @Override
            public void onNoUpdate() {
                ToastUtils.show("已是最新版本");
            }
        }, 60001);
    }

    private void showUpdateDialog(final Update_Info_Bean updateInfoBean, final boolean pro) {
        // An update that is not newer than the installed version is reported as up to date, and
        // nothing is stored.
        if (updateInfoBean.getLatest_version_code() <= AppInfo.getVersionCode()) {
            ToastUtils.show("已是最新版本");
            return;
        }
        // Replaces the single stored record and then refreshes the notice, so the page shows the
        // new version at once.
        updateInfoDao.deleteAll();
        updateInfoDao.insert(updateInfoBean);
        refreshCacheAndUpdateNotice();

        UpdateDialog2.UpdateDialogBuilder updateBuilder = new UpdateDialog2.UpdateDialogBuilder(activity);
        updateBuilder.setMessage("最新版本：" + updateInfoBean.getLatest_version_name() + "\n" + updateInfoBean.getUpdate_description());
        // Only the in-app flow looks for a package that is already downloaded; the other flow
        // always downloads.
        final boolean downloaded = pro && DownloadApkFileUtil.isApkDownloaded(updateInfoBean, context);
        updateBuilder.setPositiveButton(downloaded ? "无需流量，立即更新" : "下载更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (!pro) {
                    downloadApk(updateInfoBean);
                } else if (downloaded) {
                    AppUpdateProUtil.installApk(activity, DownloadPrefsHelper.getDownloadApkPath(context));
                } else {
                    downloadApkWithProgress(updateInfoBean);
                }
            }
        });
        // When is_force is 1, false is passed to both the negative-button flag and the
        // outside-cancel setting.
        updateBuilder.setNegativeButton(updateInfoBean.getIs_force() != 1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        updateBuilder.setCancelOutside(updateInfoBean.getIs_force() != 1);
        updateBuilder.create().show();
    }

    private void downloadApk(Update_Info_Bean updateInfoBean) {
        // Both dialogs are built here and handed to AppUpdateUtil.downloadApk; this method shows
        // neither of them itself.
        UpdateDialog.AlertDialogBuilder downloadBuilder = new UpdateDialog.AlertDialogBuilder(activity);
        downloadBuilder.setMessage("正在下载新版本...");
        UpdateDialog downloadDialog = downloadBuilder.create();
        UpdateDialog.AlertDialogBuilder retryBuilder = new UpdateDialog.AlertDialogBuilder(activity);
        retryBuilder.setMessage("如未完成安装，请重新检查更新");
        retryBuilder.setPositiveButton("知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        UpdateDialog retryDialog = retryBuilder.create();
        AppUpdateUtil.downloadApk(activity, updateInfoBean, retryDialog, downloadDialog);
    }

    private void downloadApkWithProgress(Update_Info_Bean updateInfoBean) {
        UpdateInfo updateInfo = new UpdateInfo();
        // The file name is apk_name plus ".apk"; e.g. "guide_12" becomes "guide_12.apk".
        updateInfo.setFileName(updateInfoBean.getApk_name() + ".apk");
        updateInfo.setUrl(updateInfoBean.getApk_download());
        updateInfo.setMd5(updateInfoBean.getMd5_file());
        updateInfo.setVersionCode(updateInfoBean.getLatest_version_code());
        // Always marked as not forced, whatever is_force says.
        updateInfo.setForced(false);
        AppUpdateProUtil.downloadApkWithProgress(activity, view.getUpdateProLayout(), view.getVersionNameProLayout(),
                view.getDownloadStatusLayout(), view.getDownloadStatusText(), updateInfo, null);
    }

    private void showCacheSize() {
        // Sum of the internal and external cache trees; a missing external directory adds 0.
        long size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        view.getCacheSizeText().setText(Formatter.formatFileSize(context, size));
    }

    /**
     * Walks the tree recursively: a null or missing path gives 0, a file gives its length, and a
     * directory whose listing returns null gives 0.
     */
    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void deleteChildren(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Children are emptied before each delete, because File.delete fails on a non-empty
            // directory; a failed delete is ignored.
            deleteChildren(child);
            child.delete();
        }
    }
}
