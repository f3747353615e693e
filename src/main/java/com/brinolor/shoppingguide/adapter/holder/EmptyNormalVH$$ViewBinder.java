/*
 * Injects the three views of an EmptyNormalVH from its item layout and clears them again. bind
 * looks up each required id in source, casts it to the field's type and assigns it; unbind nulls
 * the same fields.
 */
package com.brinolor.shoppingguide.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1279.R;

public class EmptyNormalVH$$ViewBinder<T extends com.brinolor.shoppingguide.adapter.holder.EmptyNormalVH> implements ButterKnife.ViewBinder<T> {
    /**
     * If the layout is missing any of these ids, findRequiredView fails at bind time and names the
     * field from the quoted text.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.relative_empty_base = finder.castView((View) finder.findRequiredView(source, R.id.relative_empty_base, "field 'relative_empty_base'"), R.id.relative_empty_base, "field 'relative_empty_base'");
        target.img_empty_reminder = finder.castView((View) finder.findRequiredView(source, R.id.img_empty_reminder, "field 'img_empty_reminder'"), R.id.img_empty_reminder, "field 'img_empty_reminder'");
        target.tv_empty_reminder = finder.castView((View) finder.findRequiredView(source, R.id.tv_empty_reminder, "field 'tv_empty_reminder'"), R.id.tv_empty_reminder, "field 'tv_empty_reminder'");
    }

    @Override
    public void unbind(T target) {
        target.relative_empty_base = null;
        target.img_empty_reminder = null;
        target.tv_empty_reminder = null;
    }
}
