/*
 * Copies view references from an inflated goods row into the fields of a SnapUpNewListVH, and
 * clears them again, under ButterKnife's ViewBinder contract. ButterKnife.bind in the holder's
 * constructor reaches bind, which pairs each layout ID with the field of the same name. unbind
 * sets those same fields back to null. Both methods must list the same fields, so adding a bound
 * view to the holder means adding one find-and-cast pair here and one null assignment in unbind.
 */
package com.brinolor.shoppingguide.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1279.R;

/**
 * The bound on T lets the binder write the holder's package-private fields directly, which works
 * because it sits in the same package as SnapUpNewListVH.
 */
public class SnapUpNewListVH$$ViewBinder<T extends SnapUpNewListVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each value is held only until it has been cast
    // into its field.
    View view;
    // findRequiredView fails with an error quoting the given description when the ID is absent
    // from the source view, so every one of these IDs must exist in the item layout.
    view = finder.findRequiredView(source, R.id.item_recycler_goods_pic, "field 'item_recycler_goods_pic'");
    // castView converts the found view to the field's declared type. If the layout uses a
    // different widget class for this ID, the cast fails here at bind time rather than later, when
    // the field is used.
    target.item_recycler_goods_pic = finder.castView(view, R.id.item_recycler_goods_pic, "field 'item_recycler_goods_pic'");
    view = finder.findRequiredView(source, R.id.item_normal_recycler_linear_video_tag, "field 'item_normal_recycler_linear_video_tag'");
    target.item_normal_recycler_linear_video_tag = finder.castView(view, R.id.item_normal_recycler_linear_video_tag, "field 'item_normal_recycler_linear_video_tag'");
    view = finder.findRequiredView(source, R.id.linear_recycler_rank_base, "field 'linear_recycler_rank_base'");
    target.linear_recycler_rank_base = finder.castView(view, R.id.linear_recycler_rank_base, "field 'linear_recycler_rank_base'");
    view = finder.findRequiredView(source, R.id.img_recycler_rank_no1, "field 'img_recycler_rank_no1'");
    target.img_recycler_rank_no1 = finder.castView(view, R.id.img_recycler_rank_no1, "field 'img_recycler_rank_no1'");
    view = finder.findRequiredView(source, R.id.tv_recycler_rank, "field 'tv_recycler_rank'");
    target.tv_recycler_rank = finder.castView(view, R.id.tv_recycler_rank, "field 'tv_recycler_rank'");
    view = finder.findRequiredView(source, R.id.item_recycler_goods_name, "field 'item_recycler_goods_name'");
    target.item_recycler_goods_name = finder.castView(view, R.id.item_recycler_goods_name, "field 'item_recycler_goods_name'");
    view = finder.findRequiredView(source, R.id.tv_recycler_sale_num_remind, "field 'tv_recycler_sale_num_remind'");
    target.tv_recycler_sale_num_remind = finder.castView(view, R.id.tv_recycler_sale_num_remind, "field 'tv_recycler_sale_num_remind'");
    view = finder.findRequiredView(source, R.id.tv_recycler_sale_num, "field 'tv_recycler_sale_num'");
    target.tv_recycler_sale_num = finder.castView(view, R.id.tv_recycler_sale_num, "field 'tv_recycler_sale_num'");
    view = finder.findRequiredView(source, R.id.tv_recycler_goods_price_original_remind, "field 'tv_recycler_goods_price_original_remind'");
    target.tv_recycler_goods_price_original_remind = finder.castView(view, R.id.tv_recycler_goods_price_original_remind, "field 'tv_recycler_goods_price_original_remind'");
    view = finder.findRequiredView(source, R.id.tv_recycler_goods_price_original, "field 'tv_recycler_goods_price_original'");
    target.tv_recycler_goods_price_original = finder.castView(view, R.id.tv_recycler_goods_price_original, "field 'tv_recycler_goods_price_original'");
    view = finder.findRequiredView(source, R.id.tv_recycler_goods_price, "field 'tv_recycler_goods_price'");
    target.tv_recycler_goods_price = finder.castView(view, R.id.tv_recycler_goods_price, "field 'tv_recycler_goods_price'");
    view = finder.findRequiredView(source, R.id.linear_recycler_goods_status, "field 'linear_recycler_goods_status'");
    target.linear_recycler_goods_status = finder.castView(view, R.id.linear_recycler_goods_status, "field 'linear_recycler_goods_status'");
    view = finder.findRequiredView(source, R.id.tv_recycler_goods_status, "field 'tv_recycler_goods_status'");
    target.tv_recycler_goods_status = finder.castView(view, R.id.tv_recycler_goods_status, "field 'tv_recycler_goods_status'");
    view = finder.findRequiredView(source, R.id.img_recycler_goods_status_ing, "field 'img_recycler_goods_status_ing'");
    target.img_recycler_goods_status_ing = finder.castView(view, R.id.img_recycler_goods_status_ing, "field 'img_recycler_goods_status_ing'");
  }

  @Override
  public void unbind(T target) {
    // Dropping every reference lets the row's views be collected once the holder is unbound. After
    // this call the holder's fields are null, so bindItem must not run until bind has run again.
    target.item_recycler_goods_pic = null;
    target.item_normal_recycler_linear_video_tag = null;
    target.linear_recycler_rank_base = null;
    target.img_recycler_rank_no1 = null;
    target.tv_recycler_rank = null;
    target.item_recycler_goods_name = null;
    target.tv_recycler_sale_num_remind = null;
    target.tv_recycler_sale_num = null;
    target.tv_recycler_goods_price_original_remind = null;
    target.tv_recycler_goods_price_original = null;
    target.tv_recycler_goods_price = null;
    target.linear_recycler_goods_status = null;
    target.tv_recycler_goods_status = null;
    target.img_recycler_goods_status_ing = null;
  }
}
