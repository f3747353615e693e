/*
 * Binds the swipe_target view of EveryRushListIngFragment1120's layout to its RecyclerView field
 * recyclerGoodsList, and unbind clears that field; binding fails when the layout lacks that id.
 */
package com.brinolor.shoppingguide.ui.fragment.every;

import android.view.View;

import com.dataoke.shoppingguide.app1279.R;

public class EveryRushListIngFragment1120$$ViewBinder<T extends EveryRushListIngFragment1120> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerGoodsList'");
        target.recyclerGoodsList = finder.castView(view, R.id.swipe_target, "field 'recyclerGoodsList'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerGoodsList = null;
    }
}
