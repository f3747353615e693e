/*
 * Connects the eight view fields of a CommonCategoryListFragment to views in its inflated layout
 * and releases them. bind finds each id in the source as a required view through the ButterKnife
 * Finder, casts it to the field's type and assigns it. This covers the grid, the refresh layout,
 * the error views, the GoodsListOrderByView and the loading layout. unbind sets all eight back to
 * null. The fragment calls the pair via ButterKnife.bind in onCreateView and ButterKnife.unbind in
 * onDestroyView.
 */
package com.brinolor.shoppingguide.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.ui.widget.GoodsListOrderByView;
import com.brinolor.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public class CommonCategoryListFragment$$ViewBinder<T extends CommonCategoryListFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.recyclerGoodsList = (BetterRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerGoodsList'"), R.id.swipe_target, "field 'recyclerGoodsList'");
        target.mSwipeToLoadLayout = (SwipeToLoadLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'"), R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        target.imageErrorReminder = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_error_reminder, "field 'imageErrorReminder'"), R.id.image_error_reminder, "field 'imageErrorReminder'");
        target.tvErrorReminder = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_error_reminder, "field 'tvErrorReminder'"), R.id.tv_error_reminder, "field 'tvErrorReminder'");
        target.btnErrorReload = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_error_reload, "field 'btnErrorReload'"), R.id.btn_error_reload, "field 'btnErrorReload'");
        target.linearErrorReload = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_error_reload, "field 'linearErrorReload'"), R.id.linear_error_reload, "field 'linearErrorReload'");
        // The order view and loading layout are bound the same required way, so the layout must
        // contain order_view_nine_nine_list and linear_loading or binding fails with the quoted
        // field name.
        target.orderView = (GoodsListOrderByView) finder.castView((View) finder.findRequiredView(source, R.id.order_view_nine_nine_list, "field 'orderView'"), R.id.order_view_nine_nine_list, "field 'orderView'");
        target.linearLoading = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_loading, "field 'linearLoading'"), R.id.linear_loading, "field 'linearLoading'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerGoodsList = null;
        target.mSwipeToLoadLayout = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
        target.orderView = null;
        target.linearLoading = null;
    }

}
