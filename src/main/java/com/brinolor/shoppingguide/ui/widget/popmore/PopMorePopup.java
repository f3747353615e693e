/*
 * Shows a drop-down menu of PopMoreBean entries under an anchor view and turns a tapped entry into
 * an action chosen by its item type. The actions are going home, searching, browsing goods,
 * opening a web page, showing the share popup and opening feedback for the current goods. The
 * popup is built once in the constructor, and show and dismiss only toggle it. Each action starts
 * its screen from the host activity and closes the popup.
 */
package com.brinolor.shoppingguide.ui.widget.popmore;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.model.IntentGoodsDetailBean;
import com.brinolor.shoppingguide.ui.activity.BrowseGoodsActivity;
import com.brinolor.shoppingguide.ui.activity.GoodsSearchResultActivity;
import com.brinolor.shoppingguide.ui.activity.IndexActivity;
import com.brinolor.shoppingguide.ui.activity.FeedbackActivity;
import com.brinolor.shoppingguide.ui.activity.WebViewActivity;
import com.brinolor.shoppingguide.ui.activity.base.ActivityCollector;
import com.brinolor.shoppingguide.ui.widget.popmore.bean.PopMoreBean;
import com.brinolor.shoppingguide.ui.widget.popshare.SharePopup;
import com.brinolor.shoppingguide.util.display.DensityUtil;

import java.util.List;

/**
 * 描述：更多POP
 */

public class PopMorePopup implements AdapterView.OnItemClickListener {

    protected PopupWindow popupWindow;
    private Activity activity;
    private Context context;
    private View anchorView;
    private IntentGoodsDetailBean goodsBean;
    private List<PopMoreBean> items;

    private ListView listView;
    private PopMoreAdapter adapter;

    public PopMorePopup(Activity activity, View anchorView, IntentGoodsDetailBean goodsBean, List<PopMoreBean> items) {
        this.activity = activity;
        context = this.activity.getApplicationContext();
        this.anchorView = anchorView;
        this.goodsBean = goodsBean;
        this.items = items;
        initView();
    }

    private void openWebPage(String url) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        // The web screen receives the page address and a fixed type code of 30000 under these
        // keys.
        intent.putExtra("intent_webview_address", url);
        intent.putExtra("intent_type", 30000);
        activity.startActivity(intent);
        dismiss();
    }

    private void share(String shareUrl) {
        // This popup is dismissed first, then the share popup opens from the same anchor, so the
        // two are not open together.
        dismiss();
        SharePopup.showShare(activity, anchorView);
    }

    private void initView() {
        View mPopupView = LayoutInflater.from(context).inflate(R.layout.layout_pop_more, null, false);
        // The width is fixed at 150dp converted to pixels, and the height wraps the list.
        popupWindow = new PopupWindow(mPopupView, DensityUtil.dip2px(context, 150.0), ViewGroup.LayoutParams.WRAP_CONTENT);
        Resources res = context.getResources();
        popupWindow.setBackgroundDrawable(res.getDrawable(R.drawable.popup_background_more));
        listView = (ListView) mPopupView.findViewById(R.id.list_view_more_pop);
        adapter = new PopMoreAdapter(context, items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    private void openHome() {
        ActivityCollector.finishAll();
        Intent intent = new Intent(activity, IndexActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing instance of the target to the front and
        // finishes the activities above it instead of stacking a duplicate. Search and browse use
        // the same flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        IndexActivity.click1(null);
        activity.startActivity(intent);
        dismiss();
    }

    private void openSearch() {
        Intent intent = new Intent(activity, GoodsSearchResultActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        dismiss();
    }

    private void openBrowse() {
        Intent intent = new Intent(activity, BrowseGoodsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        dismiss();
    }

    private void openPersonalFb() {
        dismiss();
        Intent intent = new Intent(activity, FeedbackActivity.class);
        Bundle bundle = new Bundle();
        // The feedback screen gets the current goods bean and an origin code of 1 under these
        // keys.
        bundle.putSerializable("intentGoodsBean", goodsBean);
        bundle.putInt("intentFrom", 1);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }


    public void show() {
        // With outside touches and focus enabled, a tap outside the popup or the back key closes
        // it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // The x offset centres the popup under the anchor: with a 300px anchor and a 400px popup
        // it is 150 - 200 = -50. The y offset of -15 lifts the popup 15px.
        popupWindow.showAsDropDown(anchorView, (anchorView.getWidth() / 2) - (popupWindow.getWidth() / 2), -15);
    }

    public void dismiss() {
        // The isShowing check lets every action call dismiss even if the popup is already closed.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        PopMoreBean item = (PopMoreBean) adapter.getItem(i);
        int itemType = item.getItemType();
        // Types 1 to 6 choose the action; any other type does nothing and leaves the popup open.
        if (itemType == 1) {
            openHome();
        } else if (itemType == 2) {
            openSearch();
        } else if (itemType == 3) {
            openBrowse();
        } else if (itemType == 4) {
            openWebPage(item.getClickUrl());
        } else if (itemType == 5) {
            share(item.getClickUrl());
        } else if (itemType == 6) {
            openPersonalFb();
        }

    }
}
