/*
 * Connects the views of the XbtjActivity layout to the activity's fields, and later clears them.
 * bind looks up each view by resource id in the given source through ButterKnife's Finder, casts
 * it to the field's type and assigns it. unbind sets the same eleven fields back to null. bind
 * needs the layout to be in place first, because every lookup is a required one.
 */
package com.brinolor.shoppingguide.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1279.R;

public class XbtjActivity$$ViewBinder<T extends XbtjActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each assignment does two things. findRequiredView fails, reporting the quoted field
        // description, when the id is not in the source. castView then checks the view against the
        // field's declared type. The description string is only used in those error messages.
        target.tvTitleXbtj = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_xbtj_title, "field 'tvTitleXbtj'"), R.id.tv_xbtj_title, "field 'tvTitleXbtj'");
        target.imageLeftBack = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_left_back, "field 'imageLeftBack'"), R.id.image_left_back, "field 'imageLeftBack'");
        target.linearLeftBack = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_left_back, "field 'linearLeftBack'"), R.id.linear_left_back, "field 'linearLeftBack'");
        // The list is looked up under swipe_target. SwipeToLoadLayout finds its scrolling child by
        // that id, so renaming it in the layout breaks both this lookup and the pull gesture.
        target.recyclerGoodsList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerGoodsList'"), R.id.swipe_target, "field 'recyclerGoodsList'");
        target.mSwipeToLoadLayout = (SwipeToLoadLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'"), R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        target.imageErrorReminder = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_error_reminder, "field 'imageErrorReminder'"), R.id.image_error_reminder, "field 'imageErrorReminder'");
        target.tvErrorReminder = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_error_reminder, "field 'tvErrorReminder'"), R.id.tv_error_reminder, "field 'tvErrorReminder'");
        target.btnErrorReload = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_error_reload, "field 'btnErrorReload'"), R.id.btn_error_reload, "field 'btnErrorReload'");
        target.linearErrorReload = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_error_reload, "field 'linearErrorReload'"), R.id.linear_error_reload, "field 'linearErrorReload'");
        target.linearLoading = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_loading, "field 'linearLoading'"), R.id.linear_loading, "field 'linearLoading'");
        // tvLoadingMessage comes from the id custom_dialog_progress_message, so the activity's
        // layout must contain a view with that id.
        target.tvLoadingMessage = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.custom_dialog_progress_message, "field 'tvLoadingMessage'"), R.id.custom_dialog_progress_message, "field 'tvLoadingMessage'");
    }

    @Override
    public void unbind(T target) {
        // Once unbind has run, any use of these fields by the activity throws
        // NullPointerException.
        target.tvTitleXbtj = null;
        target.imageLeftBack = null;
        target.linearLeftBack = null;
        target.recyclerGoodsList = null;
        target.mSwipeToLoadLayout = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
        target.linearLoading = null;
        target.tvLoadingMessage = null;
    }
}
