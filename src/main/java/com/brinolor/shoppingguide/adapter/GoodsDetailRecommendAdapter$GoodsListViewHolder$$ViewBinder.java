/*
 * Connects the ten view fields of the goods grid row holder to views in an inflated row, and
 * clears them again. bind runs each lookup through the Finder: findRequiredView locates the view
 * by its resource id in the source, and castView converts it to the field's declared type. The
 * quoted field description names the field in the error message when either step fails. unbind
 * sets the same ten fields back to null, so a holder should not touch its views after unbinding.
 */
package com.brinolor.shoppingguide.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1279.R;

/**
 * Generic over the holder type, so the same binder also serves subclasses of GoodsListViewHolder.
 * Because the fields are assigned directly, they must stay non-private in the holder.
 */
public class GoodsDetailRecommendAdapter$GoodsListViewHolder$$ViewBinder<T extends GoodsDetailRecommendAdapter.GoodsListViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every field here is required, so binding stops with an exception if the layout lacks one of
    // these ids. Adding or renaming a view in the row layout means updating both this list and the
    // annotations in the holder.
    view = finder.findRequiredView(source, R.id.item_normal_recycler_image_goods_pic, "field 'item_normal_recycler_image_goods_pic'");
    target.item_normal_recycler_image_goods_pic = (ImageView) finder.castView(view, R.id.item_normal_recycler_image_goods_pic, "field 'item_normal_recycler_image_goods_pic'");
    view = finder.findRequiredView(source, R.id.item_normal_double_eleven_tag, "field 'item_normal_double_eleven_tag'");
    target.item_normal_double_eleven_tag = (ImageView) finder.castView(view, R.id.item_normal_double_eleven_tag, "field 'item_normal_double_eleven_tag'");
    view = finder.findRequiredView(source, R.id.item_normal_recycler_tv_goods_coupon, "field 'item_normal_recycler_tv_goods_coupon'");
    target.item_normal_recycler_tv_goods_coupon = (TextView) finder.castView(view, R.id.item_normal_recycler_tv_goods_coupon, "field 'item_normal_recycler_tv_goods_coupon'");
    view = finder.findRequiredView(source, R.id.item_normal_recycler_linear_new_flag, "field 'item_normal_recycler_linear_new_flag'");
    // The cast type follows the field's declared type, so these three LinearLayout fields need
    // LinearLayout views or a subclass in the layout.
    target.item_normal_recycler_linear_new_flag = (LinearLayout) finder.castView(view, R.id.item_normal_recycler_linear_new_flag, "field 'item_normal_recycler_linear_new_flag'");
    view = finder.findRequiredView(source, R.id.item_recycler_gird_coupon_bac, "field 'item_recycler_gird_coupon_bac'");
    target.item_recycler_gird_coupon_bac = (LinearLayout) finder.castView(view, R.id.item_recycler_gird_coupon_bac, "field 'item_recycler_gird_coupon_bac'");
    view = finder.findRequiredView(source, R.id.item_normal_recycler_linear_video_tag, "field 'item_normal_recycler_linear_video_tag'");
    target.item_normal_recycler_linear_video_tag = (LinearLayout) finder.castView(view, R.id.item_normal_recycler_linear_video_tag, "field 'item_normal_recycler_linear_video_tag'");
    view = finder.findRequiredView(source, R.id.item_normal_recycler_tv_goods_name, "field 'item_normal_recycler_tv_goods_name'");
    target.item_normal_recycler_tv_goods_name = (TextView) finder.castView(view, R.id.item_normal_recycler_tv_goods_name, "field 'item_normal_recycler_tv_goods_name'");
    view = finder.findRequiredView(source, R.id.item_normal_recycler_tv_goods_price, "field 'item_normal_recycler_tv_goods_price'");
    target.item_normal_recycler_tv_goods_price = (TextView) finder.castView(view, R.id.item_normal_recycler_tv_goods_price, "field 'item_normal_recycler_tv_goods_price'");
    view = finder.findRequiredView(source, R.id.item_normal_recycler_tv_goods_price_tag, "field 'item_normal_recycler_tv_goods_price_tag'");
    target.item_normal_recycler_tv_goods_price_tag = (TextView) finder.castView(view, R.id.item_normal_recycler_tv_goods_price_tag, "field 'item_normal_recycler_tv_goods_price_tag'");
    view = finder.findRequiredView(source, R.id.item_normal_recycler_tv_sale_num, "field 'item_normal_recycler_tv_sale_num'");
    target.item_normal_recycler_tv_sale_num = (TextView) finder.castView(view, R.id.item_normal_recycler_tv_sale_num, "field 'item_normal_recycler_tv_sale_num'");
  }

  /**
   * Clears each field bound above, in the same order, releasing the row's views. A field added to
   * bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.item_normal_recycler_image_goods_pic = null;
    target.item_normal_double_eleven_tag = null;
    target.item_normal_recycler_tv_goods_coupon = null;
    target.item_normal_recycler_linear_new_flag = null;
    target.item_recycler_gird_coupon_bac = null;
    target.item_normal_recycler_linear_video_tag = null;
    target.item_normal_recycler_tv_goods_name = null;
    target.item_normal_recycler_tv_goods_price = null;
    target.item_normal_recycler_tv_goods_price_tag = null;
    target.item_normal_recycler_tv_sale_num = null;
  }
}
