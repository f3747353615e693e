/*
 * Binds the icon row's cover image and name text to the holder's fields and clears both references
 * on unbind. Binding fails if either id is missing from the layout.
 */
package com.brinolor.shoppingguide.ui.fragment.index.category.adapter.vh;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1279.R;

public class CategoryIndexLevel2IconVH$$ViewBinder<T extends CategoryIndexLevel2IconVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The banner and first-level binders use the same ids, but each one looks them up only
        // within its own row's view.
        view = finder.findRequiredView(source, R.id.fivCover, "field 'mFivCover'");
        target.mFivCover = finder.castView(view, R.id.fivCover, "field 'mFivCover'");
        view = finder.findRequiredView(source, R.id.tvName, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.tvName, "field 'mTvName'");
    }

    @Override
    public void unbind(T target) {
        target.mFivCover = null;
        target.mTvName = null;
    }
}
