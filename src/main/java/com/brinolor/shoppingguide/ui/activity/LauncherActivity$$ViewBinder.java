/*
 * Copies the launcher activity's layout views into its fields and clears them again. For each id,
 * bind asks the Finder for the view inside the given source, casts it to the field's declared type
 * and stores it in the target; unbind sets the same twelve fields back to null. The layout must
 * already be in place when bind runs, because every lookup is required and a missing id makes
 * ButterKnife throw, naming the field from the description string passed with it.
 */
package com.brinolor.shoppingguide.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.ui.widget.HackyViewPager;
import com.hanks.htextview.HTextView;

public class LauncherActivity$$ViewBinder<T extends LauncherActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each pair of lines below finds one view and then casts
    // and assigns it.
    View view;
    view = finder.findRequiredView(source, R.id.relative_launcher_ad_base, "field 'relativeLauncherAdBase'");
    // castView infers the type from the field, so a layout element of another class fails here
    // rather than later in the activity.
    target.relativeLauncherAdBase = finder.castView(view, R.id.relative_launcher_ad_base, "field 'relativeLauncherAdBase'");
    view = finder.findRequiredView(source, R.id.linear_launcher_skip, "field 'linearLauncherSkip'");
    target.linearLauncherSkip = finder.castView(view, R.id.linear_launcher_skip, "field 'linearLauncherSkip'");
    view = finder.findRequiredView(source, R.id.tv_launcher_display_second, "field 'tvLauncherDisplaySecond'");
    target.tvLauncherDisplaySecond = finder.castView(view, R.id.tv_launcher_display_second, "field 'tvLauncherDisplaySecond'");
    view = finder.findRequiredView(source, R.id.image_launcher_goods, "field 'imageLauncherGoods'");
    target.imageLauncherGoods = finder.castView(view, R.id.image_launcher_goods, "field 'imageLauncherGoods'");
    view = finder.findRequiredView(source, R.id.image_launcher_app_icon, "field 'imageLauncherAppIcon'");
    target.imageLauncherAppIcon = finder.castView(view, R.id.image_launcher_app_icon, "field 'imageLauncherAppIcon'");
    view = finder.findRequiredView(source, R.id.tv_launcher_app_name, "field 'tvLauncherAppName'");
    target.tvLauncherAppName = finder.castView(view, R.id.tv_launcher_app_name, "field 'tvLauncherAppName'");
    view = finder.findRequiredView(source, R.id.tv_launcher_slog, "field 'tvLauncherSlog'");
    target.tvLauncherSlog = finder.castView(view, R.id.tv_launcher_slog, "field 'tvLauncherSlog'");
    // The element under this id must be an HTextView for the cast to succeed.
    view = finder.findRequiredView(source, R.id.htv_app_name, "field 'htvAppName'");
    target.htvAppName = finder.castView(view, R.id.htv_app_name, "field 'htvAppName'");
    view = finder.findRequiredView(source, R.id.relative_launcher_guide_base, "field 'relativeLauncherGuideBase'");
    target.relativeLauncherGuideBase = finder.castView(view, R.id.relative_launcher_guide_base, "field 'relativeLauncherGuideBase'");
    view = finder.findRequiredView(source, R.id.linear_launcher_guide_skip, "field 'linearLauncherGuideSkip'");
    target.linearLauncherGuideSkip = finder.castView(view, R.id.linear_launcher_guide_skip, "field 'linearLauncherGuideSkip'");
    // The guide pager is cast to the HackyViewPager subclass that the activity declares.
    view = finder.findRequiredView(source, R.id.viewpager_launcher_guide, "field 'viewpagerLauncherGuide'");
    target.viewpagerLauncherGuide = finder.castView(view, R.id.viewpager_launcher_guide, "field 'viewpagerLauncherGuide'");
    view = finder.findRequiredView(source, R.id.tab_launcher_guide, "field 'tabLauncherGuide'");
    target.tabLauncherGuide = finder.castView(view, R.id.tab_launcher_guide, "field 'tabLauncherGuide'");
  }

  @Override
  public void unbind(T target) {
    // After unbind every field reads null, so code that runs later must not touch these views
    // without binding again.
    target.relativeLauncherAdBase = null;
    target.linearLauncherSkip = null;
    target.tvLauncherDisplaySecond = null;
    target.imageLauncherGoods = null;
    target.imageLauncherAppIcon = null;
    target.tvLauncherAppName = null;
    target.tvLauncherSlog = null;
    target.htvAppName = null;
    target.relativeLauncherGuideBase = null;
    target.linearLauncherGuideSkip = null;
    target.viewpagerLauncherGuide = null;
    target.tabLauncherGuide = null;
  }
}
