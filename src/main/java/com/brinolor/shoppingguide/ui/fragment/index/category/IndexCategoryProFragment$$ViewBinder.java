/*
 * Connects the fragment's three view fields to views in the inflated layout when bind runs, and
 * clears them in unbind. The view with id swipe_target fills mErvLevel2, the second-level list
 * that sits inside the swipe-to-refresh layout.
 */
package com.brinolor.shoppingguide.ui.fragment.index.category;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1279.R;

public class IndexCategoryProFragment$$ViewBinder<T extends IndexCategoryProFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ervLevel1, "field 'mErvLevel1'");
        target.mErvLevel1 = finder.castView(view, R.id.ervLevel1, "field 'mErvLevel1'");
        view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        target.mSwipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'mErvLevel2'");
        target.mErvLevel2 = finder.castView(view, R.id.swipe_target, "field 'mErvLevel2'");
    }

    /**
     * Nulling the fields lets code that runs after the view is torn down, such as a late network
     * callback, see that the views are gone.
     */
    @Override
    public void unbind(T target) {
        target.mErvLevel1 = null;
        target.mSwipeToLoadLayout = null;
        target.mErvLevel2 = null;
    }
}
