/*
 * Connects the fragment's eight view fields to its inflated layout and releases them again. bind
 * looks up each view by resource id in source, casts it to the field's type and assigns it. The
 * quoted description names the field, so a failure can say which view was missing. unbind sets the
 * same eight fields back to null. The fragment calls ButterKnife.unbind in onDestroyView, which
 * leads here.
 */
package com.brinolor.shoppingguide.ui.fragment.index.category1;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1279.R;

public class IndexCategoryPro1Fg$$ViewBinder<T extends IndexCategoryPro1Fg> implements ButterKnife.ViewBinder<T> {

    /**
     * Each lookup is required, so a layout without one of these ids fails the whole bind instead
     * of leaving that field null.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.relativeSearchKeywordBac = finder.castView((View) finder.findRequiredView(source,
                R.id.relative_search_keyword_bac, "field 'relativeSearchKeywordBac'"), R.id.relative_search_keyword_bac, "field 'relativeSearchKeywordBac'");
        target.tvSearch = finder.castView((View) finder.findRequiredView(source, R.id
                .tv_search_keyword, "field 'tvSearch'"), R.id.tv_search_keyword, "field 'tvSearch'");
        target.linearLoading = finder.castView((View) finder.findRequiredView(source, R.id
                .linear_loading, "field 'linearLoading'"), R.id.linear_loading, "field 'linearLoading'");
        target.linearCategoryBase = finder.castView((View) finder.findRequiredView(source,
                R.id.linear_category_base, "field 'linearCategoryBase'"), R.id.linear_category_base, "field 'linearCategoryBase'");
        target.imageErrorReminder = finder.castView((View) finder.findRequiredView(source, R.id
                .image_error_reminder, "field 'imageErrorReminder'"), R.id.image_error_reminder, "field 'imageErrorReminder'");
        target.tvErrorReminder = finder.castView((View) finder.findRequiredView(source, R.id
                .tv_error_reminder, "field 'tvErrorReminder'"), R.id.tv_error_reminder, "field 'tvErrorReminder'");
        target.btnErrorReload = finder.castView((View) finder.findRequiredView(source, R.id
                .btn_error_reload, "field 'btnErrorReload'"), R.id.btn_error_reload, "field 'btnErrorReload'");
        target.linearErrorReload = finder.castView((View) finder.findRequiredView(source,
                R.id.linear_error_reload, "field 'linearErrorReload'"), R.id.linear_error_reload, "field 'linearErrorReload'");
    }

    /**
     * Clears exactly the fields bind set, so the fragment no longer holds views from a destroyed
     * layout.
     */
    @Override
    public void unbind(T target) {
        target.relativeSearchKeywordBac = null;
        target.tvSearch = null;
        target.linearLoading = null;
        target.linearCategoryBase = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
    }
}
