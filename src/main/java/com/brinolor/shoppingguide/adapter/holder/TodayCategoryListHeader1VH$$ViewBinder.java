/*
 * Binds the category header's banner image, level-2 grid and divider into
 * TodayCategoryListHeader1VH, and nulls all three on unbind.
 */
package com.brinolor.shoppingguide.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1279.R;

public class TodayCategoryListHeader1VH$$ViewBinder<T extends TodayCategoryListHeader1VH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_category_list_header1, "field 'ivCategoryBanner'");
    target.ivCategoryBanner = finder.castView(view, R.id.image_category_list_header1, "field 'ivCategoryBanner'");
    view = finder.findRequiredView(source, R.id.grid_category_level_2, "field 'gridCategoryLevel2'");
    target.gridCategoryLevel2 = finder.castView(view, R.id.grid_category_level_2, "field 'gridCategoryLevel2'");
    view = finder.findRequiredView(source, R.id.v_divide, "field 'vDivide'");
    // The divider is stored as a plain View and needs no cast, while the other two fields are cast
    // to their declared widget types and fail if the layout uses other classes.
    target.vDivide = view;
  }

  @Override
  public void unbind(T target) {
    target.ivCategoryBanner = null;
    target.gridCategoryLevel2 = null;
    target.vDivide = null;
  }
}
