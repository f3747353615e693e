/*
 * Finds the single FrameLayout a ModulesEmptyVH needs by id in the source and stores it on the
 * holder, throwing with the field's name if the id is absent or the view has another type; unbind
 * clears that field.
 */
package com.brinolor.shoppingguide.ui.fragment.index.ddq.adapter.vh;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1279.R;

public class ModulesEmptyVH$$ViewBinder<T extends ModulesEmptyVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.frame_empty_base = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.frame_empty_base, "field 'frame_empty_base'"), R.id.frame_empty_base, "field 'frame_empty_base'");
    }

    @Override
    public void unbind(T target) {
        target.frame_empty_base = null;
    }
}
