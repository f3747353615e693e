/*
 * Binds the four views of a first-level category row to fields of its holder and releases them on
 * unbind. The holder's constructor calls ButterKnife.bind, which runs this binder.
 */
package com.brinolor.shoppingguide.ui.fragment.index.category.adapter.vh;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1279.R;

public class CategoryIndexLevel1VH$$ViewBinder<T extends CategoryIndexLevel1VH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required, so the row layout must contain all four ids or binding fails.
        view = finder.findRequiredView(source, R.id.rlRoot, "field 'mRlRoot'");
        target.mRlRoot = finder.castView(view, R.id.rlRoot, "field 'mRlRoot'");
        view = finder.findRequiredView(source, R.id.linear_category_level1_root, "field 'linear_category_level1_root'");
        target.linear_category_level1_root = finder.castView(view, R.id.linear_category_level1_root, "field 'linear_category_level1_root'");
        view = finder.findRequiredView(source, R.id.tvName, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.tvName, "field 'mTvName'");
        // The indicator is stored as a plain View, so it needs no cast.
        view = finder.findRequiredView(source, R.id.vIndicator, "field 'mIvTip'");
        target.mIvTip = view;
    }

    @Override
    public void unbind(T target) {
        target.mRlRoot = null;
        target.linear_category_level1_root = null;
        target.mTvName = null;
        target.mIvTip = null;
    }
}
