/*
 * Shows the share QR code and the share popup for a toolbar screen, using the app config row that
 * the launcher stores. The constructor reads the first config row from the database once; if there
 * is none, an empty App_Config is kept instead. showShareImage hides the QR area whenever no
 * bitmap comes back for the share-download value.
 */
package com.brinolor.shoppingguide.presenter.apresenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.brinolor.shoppingguide.model.db.App_Config;
import com.brinolor.shoppingguide.presenter.apresenter.contract.IAboutUsPresenter;
import com.brinolor.shoppingguide.ui.activity.view.ToolbarViews;
import com.brinolor.shoppingguide.ui.widget.popshare.SharePopup;
import com.brinolor.shoppingguide.util.picload.BitmapLoader;

public class SharePresenter implements IAboutUsPresenter {

    private ToolbarViews view;
    private Activity activity;
    private Context context;
    private com.brinolor.shoppingguide.dao.AppConfigDao appConfigDao;
    private App_Config appConfig = new App_Config();

    public SharePresenter(ToolbarViews aboutView) {
        view = aboutView;
        activity = aboutView.getActivity();
        context = activity.getApplicationContext();
        loadAppConfig();
    }

    /**
     * 从数据库中加载app的配置数据
     */
    private void loadAppConfig() {
        appConfigDao = new com.brinolor.shoppingguide.persistence.AppConfigDaoImpl();
        // The filter "id=id" matches every row, and the first row in id order is taken; the table
        // is queried once to check the size and again to read.
        if (appConfigDao.query("id=id", "id").size() > 0) {
            appConfig = appConfigDao.query("id=id", "id").get(0);
        }
    }

    /**
     * 展示分享图片
     */
    @Override
    public void showShareImage() {
            Bitmap shareCodeBitmap = BitmapLoader.getBitmap(appConfig.getApp_share_download());
            // A null bitmap makes the QR layout INVISIBLE rather than GONE, so its space stays
            // reserved.
            if (shareCodeBitmap == null) {
                view.getQrCodeLayout().setVisibility(View.INVISIBLE);
            }else {
                view.getQrCodeLayout().setVisibility(View.VISIBLE);
                view.getQrCodeImage().setImageBitmap(shareCodeBitmap);
            }
    }

    @Override
    public void showSharePopup() {
        SharePopup.showShare(activity, view.getShareLayout());
    }
}
