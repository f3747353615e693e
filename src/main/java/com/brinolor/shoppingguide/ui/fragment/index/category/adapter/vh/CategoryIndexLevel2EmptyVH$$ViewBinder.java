/*
 * Binds the empty row's single view to the holder's vEmpty field and clears it on unbind. The
 * lookup is required, so the layout must contain that id.
 */
package com.brinolor.shoppingguide.ui.fragment.index.category.adapter.vh;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1279.R;

public class CategoryIndexLevel2EmptyVH$$ViewBinder<T extends CategoryIndexLevel2EmptyVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.v_empty, "field 'vEmpty'");
        target.vEmpty = view;
    }

    @Override
    public void unbind(T target) {
        target.vEmpty = null;
    }
}
