/*
 * Connects three views of the fragment's inflated layout to its fields and clears them again. bind
 * looks each id up as a required view through ButterKnife's Finder and casts it to the field's
 * type. unbind sets the same three fields to null so the fragment no longer holds the views after
 * its view is destroyed.
 */
package com.brinolor.shoppingguide.ui.fragment.every;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public class EveryListFragmentNewYear$$ViewBinder<T extends EveryListFragmentNewYear> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup passes a field description, so a missing id produces an error naming the
        // field that could not be bound.
        target.recyclerGoodsList = finder.castView((View) finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerGoodsList'"), R.id.swipe_target, "field 'recyclerGoodsList'");
        target.mSwipeToLoadLayout = finder.castView((View) finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'"), R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        target.linear_float_rush_to_position = finder.castView((View) finder.findRequiredView(source, R.id.linear_float_rush_to_position, "field 'linear_float_rush_to_position'"), R.id.linear_float_rush_to_position, "field 'linear_float_rush_to_position'");

    }

    @Override
    public void unbind(T target) {
        target.recyclerGoodsList = null;
        target.mSwipeToLoadLayout = null;
        target.linear_float_rush_to_position = null;

    }
}
