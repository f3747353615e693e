/*
 * Shows a bottom share sheet over an activity. showShare reads the share URL from the first stored
 * app-config row and builds four items that all carry it. It then opens a SharePopup whose grid is
 * backed by PopShareAdapter. Tapping an item passes it to ShareUtil.shareByType and closes the
 * popup, and the cancel row also closes it. While the popup shows, the activity window is dimmed
 * to 0.7 alpha; DismissListener puts it back to 1.0 however the popup was closed.
 */
package com.brinolor.shoppingguide.ui.widget.popshare;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.persistence.AppConfigDaoImpl;
import com.brinolor.shoppingguide.dao.AppConfigDao;
import com.brinolor.shoppingguide.model.db.App_Config;
import com.brinolor.shoppingguide.ui.widget.popshare.util.ShareUtil;
import com.brinolor.shoppingguide.ui.widget.popshare.bean.PopShareBean;
import com.brinolor.shoppingguide.util.log.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享弹窗
 */

public class SharePopup implements AdapterView.OnItemClickListener {

    //配置缓存
    private static App_Config config = new App_Config();
    /**
     * Static, so loadConfig recreates it and refills the shared config on every call.
     */
    private static AppConfigDao configDao;

    private Context context;
    private Activity activity;
    protected PopupWindow popupWindow;
    private GridView gridView;
    private LinearLayout cancelLayout;
    private PopShareAdapter adapter;
    private List<PopShareBean> shareItems;
    private View anchorView;

    /**
     * The application context inflates the views and feeds the adapter. The activity is kept
     * because dimming changes that activity's window and sharing starts from it.
     */
    public SharePopup(Activity activity, View anchorView, List<PopShareBean> shareItems) {
        this.activity = activity;
        this.context = activity.getApplicationContext();
        this.anchorView = anchorView;
        this.shareItems = shareItems;
        initViews();
    }

    public static void showShare(Activity activity, View anchorView) {
        loadConfig();
        // All four items get this same URL. If no config row has ever been loaded, it comes from
        // the default App_Config instance.
        String shareUrl = config.getApp_share_model();
        config.getApp_share_model();
        List<PopShareBean> shareItems = new ArrayList<>();
        PopShareBean item = new PopShareBean();
        item = new PopShareBean();
        item.setItemName("QQ");
        item.setIsVisible(1);
        // ShareUtil.shareByType uses the type to pick the action. Types 1 to 4 are offered here;
        // type 5 is handled there but never built by this popup.
        item.setItemType(1);
        item.setClickUrl(shareUrl);
        item.setItemIcon(R.drawable.share_qq);
        shareItems.add(item);

        item = new PopShareBean();
        item.setItemName("微信");
        item.setIsVisible(1);
        item.setItemType(2);
        item.setClickUrl(shareUrl);
        item.setItemIcon(R.drawable.share_weixin);
        shareItems.add(item);

        item = new PopShareBean();
        item.setItemName("微博");
        item.setIsVisible(1);
        item.setItemType(3);
        item.setClickUrl(shareUrl);
        item.setItemIcon(R.drawable.share_weibo);
        shareItems.add(item);

        item = new PopShareBean();
        item.setItemName("复制链接");
        item.setIsVisible(1);
        item.setItemType(4);
        item.setClickUrl(shareUrl);
        item.setItemIcon(R.drawable.share_copy_link);
        shareItems.add(item);

        SharePopup sharePopup = new SharePopup(activity, anchorView, shareItems);
        sharePopup.show();
    }

    /**
     * 加载App基础配置
     */
    public static void loadConfig () {
        configDao = new AppConfigDaoImpl();
        // Only the first row is used. With no rows the static config is left as it was, so an
        // earlier load or the default instance stays in effect.
        if (configDao.query("", "").size() > 0) {
            config = (App_Config) configDao.query("", "").get(0);
        }
    }

    private void initViews() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_pop_share, null, false);
        // Full width and wrapped height; together with bottom gravity in show, this lays the grid
        // along the bottom edge.
        popupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        context.getResources();
        popupWindow.setAnimationStyle(R.style.SharePopStyle);
        gridView = (GridView) contentView.findViewById(R.id.grid_pop_share);
        adapter = new PopShareAdapter(context, shareItems);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
        cancelLayout = (LinearLayout) contentView.findViewById(R.id.linear_pop_share_cancel);
        cancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through dismiss, so the dismiss listener also restores the window alpha.
                dismiss();
            }
        });
    }

    public void show() {
        //点击外部让pop消失
        popupWindow.setOutsideTouchable(true);
        //设置可以获取焦点
        popupWindow.setFocusable(true);
        //一定要注意  pop弹出时和消失时的背景色
        setWindowAlpha(0.7f);
        // Bottom gravity with zero offsets puts the popup at the bottom of the window that holds
        // the anchor view.
        popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        //dismiss时恢复
        popupWindow.setOnDismissListener(new DismissListener());
    }

    //一定要注意  pop弹出时和消失时的背景色
    public void setWindowAlpha(float f){
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha=f;
        activity.getWindow().setAttributes(lp);
    }

    public void dismiss() {
        // Because of the isShowing check, a second call after the popup has already closed does
        // nothing.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PopShareBean shareItem = (PopShareBean) adapter.getItem(position);
        // Shares first, then closes. Closing fires DismissListener, which brings the activity back
        // to full opacity.
        ShareUtil.shareByType(activity, shareItem);
        dismiss();
    }

    class DismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            Logger.debug("onSharePopDismissListener_onDismiss---->关闭事件");
            // Undoes the 0.7 dimming from show. It runs after outside touches, back presses and
            // every dismiss call.
            setWindowAlpha(1f);
        }
    }

}
