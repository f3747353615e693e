/*
 * Connects BrowseGoodsActivity's bound view fields to the views of its layout and releases them
 * again, as the ButterKnife ViewBinder for that activity. bind resolves each view by resource id
 * through the Finder and casts it to the field's declared type. unbind sets the same fifteen
 * fields back to null. The quoted field name passed with every lookup is used only to name the
 * field when a required view is missing or has the wrong type.
 */
package com.brinolor.shoppingguide.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1279.R;

public class BrowseGoodsActivity$$ViewBinder<T extends BrowseGoodsActivity> implements ViewBinder<T> {
  /**
   * Performs one lookup and one cast per field. findRequiredView throws instead of returning null,
   * so every one of these ids must exist in the view tree passed as source. Binding stops at the
   * first id that is missing.
   */
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.linear_left_back, "field 'linearLeftBack'");
    target.linearLeftBack = finder.castView(view, R.id.linear_left_back, "field 'linearLeftBack'");
    view = finder.findRequiredView(source, R.id.tv_foot_goods_title, "field 'tvFootGoodsTitle'");
    target.tvFootGoodsTitle = finder.castView(view, R.id.tv_foot_goods_title, "field 'tvFootGoodsTitle'");
    view = finder.findRequiredView(source, R.id.linear_foot_goods_clear, "field 'linearFootGoodsClear'");
    target.linearFootGoodsClear = finder.castView(view, R.id.linear_foot_goods_clear, "field 'linearFootGoodsClear'");
    // The list field is found under the id swipe_target rather than an id matching its name, so
    // the layout's id and this lookup must change together.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerFootGoods'");
    target.recyclerFootGoods = finder.castView(view, R.id.swipe_target, "field 'recyclerFootGoods'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
    target.mSwipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.tv_fix_width, "field 'tvFixWidth'");
    target.tvFixWidth = finder.castView(view, R.id.tv_fix_width, "field 'tvFixWidth'");
    view = finder.findRequiredView(source, R.id.image_error_reminder, "field 'imageErrorReminder'");
    target.imageErrorReminder = finder.castView(view, R.id.image_error_reminder, "field 'imageErrorReminder'");
    view = finder.findRequiredView(source, R.id.tv_error_reminder, "field 'tvErrorReminder'");
    target.tvErrorReminder = finder.castView(view, R.id.tv_error_reminder, "field 'tvErrorReminder'");
    view = finder.findRequiredView(source, R.id.btn_error_reload, "field 'btnErrorReload'");
    target.btnErrorReload = finder.castView(view, R.id.btn_error_reload, "field 'btnErrorReload'");
    view = finder.findRequiredView(source, R.id.linear_error_reload, "field 'linearErrorReload'");
    target.linearErrorReload = finder.castView(view, R.id.linear_error_reload, "field 'linearErrorReload'");
    view = finder.findRequiredView(source, R.id.linear_loading, "field 'linearLoading'");
    target.linearLoading = finder.castView(view, R.id.linear_loading, "field 'linearLoading'");
    // The loading text comes from custom_dialog_progress_message, an id whose name does not follow
    // the field. Like every other lookup here, it must be present in the same view tree.
    view = finder.findRequiredView(source, R.id.custom_dialog_progress_message, "field 'tvLoadingMessage'");
    target.tvLoadingMessage = finder.castView(view, R.id.custom_dialog_progress_message, "field 'tvLoadingMessage'");
    view = finder.findRequiredView(source, R.id.btn_empty_to_shopping, "field 'btnEmptyToShopping'");
    target.btnEmptyToShopping = finder.castView(view, R.id.btn_empty_to_shopping, "field 'btnEmptyToShopping'");
    view = finder.findRequiredView(source, R.id.recycler_empty_recommend, "field 'recyclerEmptyRecommend'");
    target.recyclerEmptyRecommend = finder.castView(view, R.id.recycler_empty_recommend, "field 'recyclerEmptyRecommend'");
    view = finder.findRequiredView(source, R.id.relative_empty_base, "field 'relativeEmptyBase'");
    target.relativeEmptyBase = finder.castView(view, R.id.relative_empty_base, "field 'relativeEmptyBase'");
  }

  /**
   * Nulls exactly the fields that bind assigned, so the activity holds no view references after
   * unbinding. Any field added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.linearLeftBack = null;
    target.tvFootGoodsTitle = null;
    target.linearFootGoodsClear = null;
    target.recyclerFootGoods = null;
    target.mSwipeToLoadLayout = null;
    target.tvFixWidth = null;
    target.imageErrorReminder = null;
    target.tvErrorReminder = null;
    target.btnErrorReload = null;
    target.linearErrorReload = null;
    target.linearLoading = null;
    target.tvLoadingMessage = null;
    target.btnEmptyToShopping = null;
    target.recyclerEmptyRecommend = null;
    target.relativeEmptyBase = null;
  }
}
