/*
 * Binds the banner row's cover image view to its holder's mAivCover field and clears that
 * reference on unbind. The lookup is required, so the image id must exist in the layout.
 */
package com.brinolor.shoppingguide.ui.fragment.index.category.adapter.vh;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1279.R;

public class CategoryIndexLevel2BannerVH$$ViewBinder<T extends CategoryIndexLevel2BannerVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.fivCover, "field 'mAivCover'");
        target.mAivCover = finder.castView(view, R.id.fivCover, "field 'mAivCover'");
    }

    @Override
    public void unbind(T target) {
        target.mAivCover = null;
    }
}
