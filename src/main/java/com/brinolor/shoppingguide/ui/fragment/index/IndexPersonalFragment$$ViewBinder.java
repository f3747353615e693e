/*
 * Copies the views of IndexPersonalFragment's inflated layout into the fragment's package-visible
 * fields, and clears them again. bind looks up each id under source through the finder, casts the
 * view to the field's declared type and assigns it. unbind sets the same fields to null. bind must
 * therefore run after the layout exists and before any field is read, and unbind when the view is
 * torn down. The fragment does this through ButterKnife.bind in onCreateView and
 * ButterKnife.unbind in onDestroyView.
 */
package com.brinolor.shoppingguide.ui.fragment.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.ui.widget.pullzoomview.PullToZoomScrollViewEx;

/**
 * Binder typed on T so it also serves subclasses of IndexPersonalFragment; it holds no state, and
 * every call works only on the fragment passed in.
 */
public class IndexPersonalFragment$$ViewBinder<T extends IndexPersonalFragment>
  implements ButterKnife.ViewBinder<T>
{
  /**
   * Each assignment follows the same pattern: findRequiredView fetches the view with that id under
   * source, and castView converts it to the field's type. The quoted string names the field in the
   * error ButterKnife raises when the view is missing or of another type, so one bad id or type
   * stops the whole bind.
   */
  @Override
  public void bind(ButterKnife.Finder finder, T fragment, Object source)
  {
    // The header scroll view is bound first; initData later hands it the resized layout params of
    // the logo image bound on the next line.
    fragment.zoomScrollViewPersonal = ((PullToZoomScrollViewEx)finder.castView((View)finder.findRequiredView(source, R.id.zoom_scroll_view_personal, "field 'zoomScrollViewPersonal'"), R.id.zoom_scroll_view_personal, "field 'zoomScrollViewPersonal'"));
    fragment.imagePersonalTopLogo = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.image_personal_top_logo, "field 'imagePersonalTopLogo'"), R.id.image_personal_top_logo, "field 'imagePersonalTopLogo'"));
    fragment.linearToMyOrder = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.linear_to_myorder, "field 'linearToMyOrder'"), R.id.linear_to_myorder, "field 'linearToMyOrder'"));
    fragment.linearToMycar = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.linear_to_mycar, "field 'linearToMycar'"), R.id.linear_to_mycar, "field 'linearToMycar'"));
    fragment.linearToLogistics = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.linear_to_logistics, "field 'linearToLogistics'"), R.id.linear_to_logistics, "field 'linearToLogistics'"));
    fragment.linearToAfterSale = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.linear_to_after_sale, "field 'linearToAfterSale'"), R.id.linear_to_after_sale, "field 'linearToAfterSale'"));
    fragment.linearPersonalFoot = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.linear_personal_foot, "field 'linearPersonalFoot'"), R.id.linear_personal_foot, "field 'linearPersonalFoot'"));
    fragment.linearPersonalSuggestion = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.linear_personal_suggestion, "field 'linearPersonalSuggestion'"), R.id.linear_personal_suggestion, "field 'linearPersonalSuggestion'"));
    fragment.linearPersonalService = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.linear_personal_service, "field 'linearPersonalService'"), R.id.linear_personal_service, "field 'linearPersonalService'"));
    fragment.linearPersonalAboutUs = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.linear_personal_about_us, "field 'linearPersonalAboutUs'"), R.id.linear_personal_about_us, "field 'linearPersonalAboutUs'"));
    fragment.linearPersonalClearCache = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.linear_personal_clear_cache, "field 'linearPersonalClearCache'"), R.id.linear_personal_clear_cache, "field 'linearPersonalClearCache'"));
    // This text view is the one the presenter receives from getCacheSizeText, so a layout without
    // this id fails here rather than later.
    fragment.tvPersonalCacheSize = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_personal_cache_size, "field 'tvPersonalCacheSize'"), R.id.tv_personal_cache_size, "field 'tvPersonalCacheSize'"));
    fragment.linearPersonalShare = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.linear_personal_share, "field 'linearPersonalShare'"), R.id.linear_personal_share, "field 'linearPersonalShare'"));
    fragment.linearPersonalUpdateOld = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.linear_personal_update_old, "field 'linearPersonalUpdateOld'"), R.id.linear_personal_update_old, "field 'linearPersonalUpdateOld'"));
    fragment.linearVersionNameOld = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.linear_version_name_old, "field 'linearVersionNameOld'"), R.id.linear_version_name_old, "field 'linearVersionNameOld'"));
    fragment.tvPersonalVersionNameRemindOld = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_personal_version_name_remind_old, "field 'tvPersonalVersionNameRemindOld'"), R.id.tv_personal_version_name_remind_old, "field 'tvPersonalVersionNameRemindOld'"));
    fragment.tvPersonalVersionNameOld = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_personal_version_name_old, "field 'tvPersonalVersionNameOld'"), R.id.tv_personal_version_name_old, "field 'tvPersonalVersionNameOld'"));
    fragment.tvPersonalVersionNameNotificationOld = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_personal_version_name_notification_old, "field 'tvPersonalVersionNameNotificationOld'"), R.id.tv_personal_version_name_notification_old, "field 'tvPersonalVersionNameNotificationOld'"));
    fragment.linearPersonalUpdatePro = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.linear_personal_update_pro, "field 'linearPersonalUpdatePro'"), R.id.linear_personal_update_pro, "field 'linearPersonalUpdatePro'"));
    fragment.linearVersionNamePro = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.linear_version_name_pro, "field 'linearVersionNamePro'"), R.id.linear_version_name_pro, "field 'linearVersionNamePro'"));
    fragment.tvPersonalVersionNameRemindPro = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_personal_version_name_remind_pro, "field 'tvPersonalVersionNameRemindPro'"), R.id.tv_personal_version_name_remind_pro, "field 'tvPersonalVersionNameRemindPro'"));
    fragment.tvPersonalVersionNamePro = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_personal_version_name_pro, "field 'tvPersonalVersionNamePro'"), R.id.tv_personal_version_name_pro, "field 'tvPersonalVersionNamePro'"));
    fragment.tvPersonalVersionNameNotificationPro = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_personal_version_name_notification_pro, "field 'tvPersonalVersionNameNotificationPro'"), R.id.tv_personal_version_name_notification_pro, "field 'tvPersonalVersionNameNotificationPro'"));
    // The field name ends in Pro but the id looked up is linear_download_status; renaming either
    // side must keep this pairing.
    fragment.linearDownloadStatusPro = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.linear_download_status, "field 'linearDownloadStatusPro'"), R.id.linear_download_status, "field 'linearDownloadStatusPro'"));
    // The one field in snake case; its string keeps that exact name, so the error text matches the
    // field as declared.
    fragment.tv_personal_app_update_download_status = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_personal_app_update_download_status, "field 'tv_personal_app_update_download_status'"), R.id.tv_personal_app_update_download_status, "field 'tv_personal_app_update_download_status'"));
  }
  
  /**
   * Nulls every field that bind set, in the same order, releasing the views the fragment held.
   * After this, each getter of the fragment returns null until bind runs again, so callers holding
   * the fragment past view destruction must not touch these fields.
   */
  @Override
  public void unbind(T fragment)
  {
    // Keep this list in step with bind: a field added there but not here would keep its old view
    // alive after the view is destroyed.
    fragment.zoomScrollViewPersonal = null;
    fragment.imagePersonalTopLogo = null;
    fragment.linearToMyOrder = null;
    fragment.linearToMycar = null;
    fragment.linearToLogistics = null;
    fragment.linearToAfterSale = null;
    fragment.linearPersonalFoot = null;
    fragment.linearPersonalSuggestion = null;
    fragment.linearPersonalService = null;
    fragment.linearPersonalAboutUs = null;
    fragment.linearPersonalClearCache = null;
    fragment.tvPersonalCacheSize = null;
    fragment.linearPersonalShare = null;
    fragment.linearPersonalUpdateOld = null;
    fragment.linearVersionNameOld = null;
    fragment.tvPersonalVersionNameRemindOld = null;
    fragment.tvPersonalVersionNameOld = null;
    fragment.tvPersonalVersionNameNotificationOld = null;
    fragment.linearPersonalUpdatePro = null;
    fragment.linearVersionNamePro = null;
    fragment.tvPersonalVersionNameRemindPro = null;
    fragment.tvPersonalVersionNamePro = null;
    fragment.tvPersonalVersionNameNotificationPro = null;
    fragment.linearDownloadStatusPro = null;
    fragment.tv_personal_app_update_download_status = null;
  }
}
