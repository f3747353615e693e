/*
 * Generated ButterKnife binder that connects the about-us activity's layout views to its fields.
 * bind looks up each view in source by its resource id, casts it to the field's type and assigns
 * it to the target. unbind later sets the same thirteen fields back to null. The string passed
 * with each id names the field, so an error can say which view was missing or had the wrong type.
 */
package com.brinolor.shoppingguide.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1279.R;

/**
 * T is bounded by PersonalAboutUsActivity so the binder can write that class's package-private
 * fields directly.
 */
public class PersonalAboutUsActivity$$ViewBinder<T extends PersonalAboutUsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails rather than returning null when the id is absent, so every one of
        // these views must exist in the inflated layout.
        target.imgAboutUsAppIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_about_us_app_icon, "field 'imgAboutUsAppIcon'"), R.id.img_about_us_app_icon, "field 'imgAboutUsAppIcon'");
        target.tvAboutUsAppName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_about_us_app_name, "field 'tvAboutUsAppName'"), R.id.tv_about_us_app_name, "field 'tvAboutUsAppName'");
        target.tvAboutUsAppVersionName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_about_us_app_version_name, "field 'tvAboutUsAppVersionName'"), R.id.tv_about_us_app_version_name, "field 'tvAboutUsAppVersionName'");
        target.linearAboutUsCodeBase = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_about_us_code_base, "field 'linearAboutUsCodeBase'"), R.id.linear_about_us_code_base, "field 'linearAboutUsCodeBase'");
        // castView checks the found view against the field type; the layout view with this id must
        // be an ImageView or binding stops here with an error.
        target.imgAboutUsQRCode = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_about_us_qr_code, "field 'imgAboutUsQRCode'"), R.id.img_about_us_qr_code, "field 'imgAboutUsQRCode'");
        target.linearDeviceInfoBase = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_device_info_base, "field 'linearDeviceInfoBase'"), R.id.linear_device_info_base, "field 'linearDeviceInfoBase'");
        target.tvDeviceId = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_device_id, "field 'tvDeviceId'"), R.id.tv_device_id, "field 'tvDeviceId'");
        target.linearHideDeviceId = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_hide_device_id, "field 'linearHideDeviceId'"), R.id.linear_hide_device_id, "field 'linearHideDeviceId'");
        target.linearDevelopModel = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_develop_model, "field 'linearDevelopModel'"), R.id.linear_develop_model, "field 'linearDevelopModel'");
        target.tvAboutUsCopyrightAppName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_about_us_copyright_app_name, "field 'tvAboutUsCopyrightAppName'"), R.id.tv_about_us_copyright_app_name, "field 'tvAboutUsCopyrightAppName'");
        target.tvToLauncherGuide = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_to_launcher_guide, "field 'tvToLauncherGuide'"), R.id.tv_to_launcher_guide, "field 'tvToLauncherGuide'");
        // This field is bound to the generic linear_left_back id, not an about-us specific one, so
        // the layout must define a view with exactly that id.
        target.linearPersonalAboutUsLeftBack = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_left_back, "field 'linearPersonalAboutUsLeftBack'"), R.id.linear_left_back, "field 'linearPersonalAboutUsLeftBack'");
        target.linearPersonalAboutUsShare = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_personal_about_us_share, "field 'linearPersonalAboutUsShare'"), R.id.linear_personal_about_us_share, "field 'linearPersonalAboutUsShare'");
    }

    /**
     * Clears every view reference the binder set, so the activity no longer holds its views; any
     * listener that reads these fields after unbinding gets null.
     */
    @Override
    public void unbind(T target) {
        target.imgAboutUsAppIcon = null;
        target.tvAboutUsAppName = null;
        target.tvAboutUsAppVersionName = null;
        target.linearAboutUsCodeBase = null;
        target.imgAboutUsQRCode = null;
        target.linearDeviceInfoBase = null;
        target.tvDeviceId = null;
        target.linearHideDeviceId = null;
        target.linearDevelopModel = null;
        target.tvAboutUsCopyrightAppName = null;
        target.tvToLauncherGuide = null;
        target.linearPersonalAboutUsLeftBack = null;
        target.linearPersonalAboutUsShare = null;
    }
}
