/*
 * Connects the main screen's annotated fields to its views by resource id. These are the bottom
 * radio group, five tab notification layouts and a text view, and the ad and welcome popups with
 * their images and close areas. bind must run once the layout exists. Every lookup is required and
 * stops with an error naming the field if its id is absent. unbind nulls the same fifteen fields.
 * The activity's static view fields are not touched here, because the activity fills those itself.
 */
package com.brinolor.shoppingguide.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1279.R;

public class IndexActivity$$ViewBinder<T extends com.brinolor.shoppingguide.ui.activity.IndexActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This radio group is the one the activity attaches its tab change listener to in initData.
    view = finder.findRequiredView(source, R.id.index_radio_group, "field 'indexRadioGroup'");
    target.indexRadioGroup = finder.castView(view, R.id.index_radio_group, "field 'indexRadioGroup'");
    view = finder.findRequiredView(source, R.id.linear_index_tab_notification1, "field 'linearIndexTabNotification1'");
    target.linearIndexTabNotification1 = finder.castView(view, R.id.linear_index_tab_notification1, "field 'linearIndexTabNotification1'");
    view = finder.findRequiredView(source, R.id.linear_index_tab_notification2, "field 'linearIndexTabNotification2'");
    target.linearIndexTabNotification2 = finder.castView(view, R.id.linear_index_tab_notification2, "field 'linearIndexTabNotification2'");
    view = finder.findRequiredView(source, R.id.linear_index_tab_notification3, "field 'linearIndexTabNotification3'");
    target.linearIndexTabNotification3 = finder.castView(view, R.id.linear_index_tab_notification3, "field 'linearIndexTabNotification3'");
    view = finder.findRequiredView(source, R.id.linear_index_tab_notification4, "field 'linearIndexTabNotification4'");
    target.linearIndexTabNotification4 = finder.castView(view, R.id.linear_index_tab_notification4, "field 'linearIndexTabNotification4'");
    view = finder.findRequiredView(source, R.id.tv_index_notification4, "field 'tvIndexNotification4'");
    target.tvIndexNotification4 = finder.castView(view, R.id.tv_index_notification4, "field 'tvIndexNotification4'");
    view = finder.findRequiredView(source, R.id.linear_index_tab_notification5, "field 'linearIndexTabNotification5'");
    target.linearIndexTabNotification5 = finder.castView(view, R.id.linear_index_tab_notification5, "field 'linearIndexTabNotification5'");
    // The ad base layout, image and close layout bound here are the views the activity's ad
    // getters return to its presenter.
    view = finder.findRequiredView(source, R.id.image_index_ad_reminder, "field 'imageIndexAdReminder'");
    target.imageIndexAdReminder = finder.castView(view, R.id.image_index_ad_reminder, "field 'imageIndexAdReminder'");
    view = finder.findRequiredView(source, R.id.image_index_ad_close, "field 'imageIndexAdClose'");
    target.imageIndexAdClose = finder.castView(view, R.id.image_index_ad_close, "field 'imageIndexAdClose'");
    view = finder.findRequiredView(source, R.id.linear_index_ad_close, "field 'linearIndexAdClose'");
    target.linearIndexAdClose = finder.castView(view, R.id.linear_index_ad_close, "field 'linearIndexAdClose'");
    view = finder.findRequiredView(source, R.id.relative_index_ad_base, "field 'relativeIndexAdBase'");
    target.relativeIndexAdBase = finder.castView(view, R.id.relative_index_ad_base, "field 'relativeIndexAdBase'");
    // The welcome popup follows the same pattern: its base layout, image and close layout are
    // returned by the welcome getters.
    view = finder.findRequiredView(source, R.id.relative_index_welcome_base, "field 'relativeIndexWelcomeBase'");
    target.relativeIndexWelcomeBase = finder.castView(view, R.id.relative_index_welcome_base, "field 'relativeIndexWelcomeBase'");
    // These three ids use camel-case resource names, unlike the rest, so the layout must declare
    // them with exactly these spellings.
    view = finder.findRequiredView(source, R.id.imageIndexWelcomeReminder, "field 'imageIndexWelcomeReminder'");
    target.imageIndexWelcomeReminder = finder.castView(view, R.id.imageIndexWelcomeReminder, "field 'imageIndexWelcomeReminder'");
    view = finder.findRequiredView(source, R.id.linearIndexWelcomeClose, "field 'linearIndexWelcomeClose'");
    target.linearIndexWelcomeClose = finder.castView(view, R.id.linearIndexWelcomeClose, "field 'linearIndexWelcomeClose'");
    view = finder.findRequiredView(source, R.id.imageIndexWelcomeClose, "field 'imageIndexWelcomeClose'");
    target.imageIndexWelcomeClose = finder.castView(view, R.id.imageIndexWelcomeClose, "field 'imageIndexWelcomeClose'");
  }

  @Override
  public void unbind(T target) {
    target.indexRadioGroup = null;
    target.linearIndexTabNotification1 = null;
    target.linearIndexTabNotification2 = null;
    target.linearIndexTabNotification3 = null;
    target.linearIndexTabNotification4 = null;
    target.tvIndexNotification4 = null;
    target.linearIndexTabNotification5 = null;
    target.imageIndexAdReminder = null;
    target.imageIndexAdClose = null;
    target.linearIndexAdClose = null;
    target.relativeIndexAdBase = null;
    target.relativeIndexWelcomeBase = null;
    target.imageIndexWelcomeReminder = null;
    target.linearIndexWelcomeClose = null;
    target.imageIndexWelcomeClose = null;
  }
}
