/*
 * Binds the holder's imageGoodsPic field to the view with id item_img_xbtj_goods_pics, failing
 * with a message naming that field when the view is absent, and sets the field back to null on
 * unbind.
 */
package com.brinolor.shoppingguide.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1279.R;

public class RecXbtjGoodsPicAdapter$GoodsPicListViewHolder$$ViewBinder<T extends RecXbtjGoodsPicAdapter.GoodsPicListViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.item_img_xbtj_goods_pics, "field 'imageGoodsPic'"), R.id.item_img_xbtj_goods_pics, "field 'imageGoodsPic'");
    target.imageGoodsPic = (ImageView) view;
  }

  @Override
  public void unbind(T target) {
    target.imageGoodsPic = null;
  }
}
