/*
 * Looks up each of the four views a ModuleHotVH needs by resource id in the given source, casts
 * each to its field's type and assigns it to the holder, then clears those fields again in unbind.
 * findRequiredView throws when an id is absent from the layout, and castView throws when the found
 * view has another type; both messages name the field concerned.
 */
package com.brinolor.shoppingguide.ui.fragment.index.ddq.adapter.vh;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1279.R;

public class ModuleHotVH$$ViewBinder<T extends ModuleHotVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.linear_recycler_module_title_base = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_recycler_module_title_base, "field 'linear_recycler_module_title_base'"), R.id.linear_recycler_module_title_base, "field 'linear_recycler_module_title_base'");
        target.img_recycler_module_title = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_recycler_module_title, "field 'img_recycler_module_title'"), R.id.img_recycler_module_title, "field 'img_recycler_module_title'");
        target.tv_recycler_module_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_recycler_module_title, "field 'tv_recycler_module_title'"), R.id.tv_recycler_module_title, "field 'tv_recycler_module_title'");
        // The field name differs from its id here: the grid is found under
        // item_recycler_ddq_module, so a rename on either side must stay in step with the @Bind
        // annotation in ModuleHotVH.
        target.mRecyclerViewHot = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.item_recycler_ddq_module, "field 'mRecyclerViewHot'"), R.id.item_recycler_ddq_module, "field 'mRecyclerViewHot'");
    }

    @Override
    public void unbind(T target) {
        // Dropping the references lets the views be released; after unbind any use of these fields
        // sees null.
        target.linear_recycler_module_title_base = null;
        target.img_recycler_module_title = null;
        target.tv_recycler_module_title = null;
        target.mRecyclerViewHot = null;
    }
}
