/*
 * Binds the fragment's three view fields to views found by resource id, and clears them again on
 * unbind. Each lookup uses findRequiredView, so a view absent from the layout makes binding fail
 * with the quoted field name in the error; castView then converts the view to the field's type.
 */
package com.brinolor.shoppingguide.ui.fragment.every;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public class EveryListFragment1120$$ViewBinder<T extends EveryListFragment1120> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerGoodsList'");
    target.recyclerGoodsList = finder.castView(view, R.id.swipe_target, "field 'recyclerGoodsList'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
    target.mSwipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.linear_float_rush_to_position, "field 'linear_float_rush_to_position'");
    target.linear_float_rush_to_position = finder.castView(view, R.id.linear_float_rush_to_position, "field 'linear_float_rush_to_position'");
  }

  @Override
  public void unbind(T target) {
    // Nulling these drops the fragment's view references; the fragment calls ButterKnife.unbind
    // from onDestroyView.
    target.recyclerGoodsList = null;
    target.mSwipeToLoadLayout = null;
    target.linear_float_rush_to_position = null;
  }
}
