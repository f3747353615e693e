/*
 * Binds four view fields of a HalfFareBuyActivity by resource id and nulls them on unbind. Each id
 * is looked up with findRequiredView, which throws for a missing id, and is then cast to the
 * field's type.
 */
package com.brinolor.shoppingguide.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1279.R;

public class HalfFareBuyActivity$$ViewBinder<T extends HalfFareBuyActivity>
		implements ButterKnife.ViewBinder<T> {
	/**
	 * The id relative_layout_tab_every goes into relativeLayoutTabBottom; the field name does not
	 * follow the id.
	 */
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.every_radio_group,
				"field 'everyRadioGroup'");
		target.everyRadioGroup = finder.castView(
				view,
				R.id.every_radio_group,
				"field 'everyRadioGroup'");
		view = finder.findRequiredView(source, R.id.tv_title_every_rush_list,
				"field 'tvTitleEveryRush'");
		target.tvTitleEveryRush = finder.castView(
				view,
				R.id.tv_title_every_rush_list,
				"field 'tvTitleEveryRush'");
		view = finder.findRequiredView(source, R.id.linear_left_back,
				"field 'linearLeftBack'");
		target.linearLeftBack = finder.castView(
				view,
				R.id.linear_left_back,
				"field 'linearLeftBack'");
		view = finder.findRequiredView(source, R.id.relative_layout_tab_every,
				"field 'relativeLayoutTabBottom'");
		target.relativeLayoutTabBottom = finder.castView(
				view,
				R.id.relative_layout_tab_every,
				"field 'relativeLayoutTabBottom'");
	}

	/**
	 * Clears the same four fields that bind set.
	 */
	@Override
	public void unbind(T target) {
		target.everyRadioGroup = null;
		target.tvTitleEveryRush = null;
		target.linearLeftBack = null;
		target.relativeLayoutTabBottom = null;
	}
}
