/*
 * Connects the seven header view fields of EveryRushFragment to views in its layout. bind looks up
 * each required id in the source through the finder, casts the view and stores it on the target.
 * unbind clears the same seven fields. bind needs the inflated view, which
 * EveryRushFragment.onCreateView passes to ButterKnife.bind, and unbind is matched by
 * ButterKnife.unbind in onDestroyView.
 */
package com.brinolor.shoppingguide.ui.fragment.every;

import android.view.View;

import com.dataoke.shoppingguide.app1279.R;

public class EveryRushFragment$$ViewBinder<T extends EveryRushFragment> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_every_rushing_banner, "field 'iv_every_rushing_banner'");
        target.iv_every_rushing_banner = finder.castView(view, R.id.iv_every_rushing_banner, "field 'iv_every_rushing_banner'");
        view = (View) finder.findRequiredView(source, R.id.linear_rushing_base, "field 'linear_rushing_base'");
        target.linear_rushing_base = finder.castView(view, R.id.linear_rushing_base, "field 'linear_rushing_base'");
        view = (View) finder.findRequiredView(source, R.id.iv_rushing_icon, "field 'iv_rushing_icon'");
        target.iv_rushing_icon = finder.castView(view, R.id.iv_rushing_icon, "field 'iv_rushing_icon'");
        view = (View) finder.findRequiredView(source, R.id.tv_rushing_title, "field 'tv_rushing_title'");
        target.tv_rushing_title = finder.castView(view, R.id.tv_rushing_title, "field 'tv_rushing_title'");
        view = (View) finder.findRequiredView(source, R.id.linear_to_rush_base, "field 'linear_to_rush_base'");
        target.linear_to_rush_base = finder.castView(view, R.id.linear_to_rush_base, "field 'linear_to_rush_base'");
        view = (View) finder.findRequiredView(source, R.id.iv_to_rush_icon, "field 'iv_to_rush_icon'");
        target.iv_to_rush_icon = finder.castView(view, R.id.iv_to_rush_icon, "field 'iv_to_rush_icon'");
        view = (View) finder.findRequiredView(source, R.id.tv_to_rush_title, "field 'tv_to_rush_title'");
        target.tv_to_rush_title = finder.castView(view, R.id.tv_to_rush_title, "field 'tv_to_rush_title'");
    }

    @Override
    public void unbind(T target) {
        target.iv_every_rushing_banner = null;
        target.linear_rushing_base = null;
        target.iv_rushing_icon = null;
        target.tv_rushing_title = null;
        target.linear_to_rush_base = null;
        target.iv_to_rush_icon = null;
        target.tv_to_rush_title = null;
    }
}
