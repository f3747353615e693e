/*
 * Copies the views of one half-fare goods row into the sixteen fields of a HotGoodsListViewHolder,
 * and clears them again. The holder's constructor calls ButterKnife.bind(this, view), which hands
 * the holder and its inflated row to bind. For each id, bind looks the view up under that row,
 * casts it to the field's declared type and stores it. unbind sets the same fields back to null,
 * so it belongs after bind and leaves the holder with no row views.
 */
package com.brinolor.shoppingguide.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1279.R;

/**
 * The bound on T lets this binder fill the holder or any subclass of it, since it only touches the
 * fields declared on HotGoodsListViewHolder.
 */
public class RecHalfFareGoodsListAdapterNewYear$HotGoodsListViewHolder$$ViewBinder<T extends RecHalfFareGoodsListAdapterNewYear.HotGoodsListViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView throws an exception that names the quoted field when the id is not
        // found under source, so every id used here must exist in the row layout. castView then
        // casts the view to the field's type and reuses the same text in its error if the view has
        // another class.
        target.item_img_half_fare_goods_pic = finder.castView((View) finder.findRequiredView(source, R.id.item_img_half_fare_goods_pic, "field 'item_img_half_fare_goods_pic'"), R.id.item_img_half_fare_goods_pic, "field 'item_img_half_fare_goods_pic'");
        target.item_img_half_fare_goods_tag1 = finder.castView((View) finder.findRequiredView(source, R.id.item_img_half_fare_goods_tag1, "field 'item_img_half_fare_goods_tag1'"), R.id.item_img_half_fare_goods_tag1, "field 'item_img_half_fare_goods_tag1'");
        target.item_tv_half_fare_goods_name = finder.castView((View) finder.findRequiredView(source, R.id.item_tv_half_fare_goods_name, "field 'item_tv_half_fare_goods_name'"), R.id.item_tv_half_fare_goods_name, "field 'item_tv_half_fare_goods_name'");
        target.item_linear_half_fare_goods_tag2 = finder.castView((View) finder.findRequiredView(source, R.id.item_linear_half_fare_goods_tag2, "field 'item_linear_half_fare_goods_tag2'"), R.id.item_linear_half_fare_goods_tag2, "field 'item_linear_half_fare_goods_tag2'");
        target.item_img_half_fare_goods_tag2 = finder.castView((View) finder.findRequiredView(source, R.id.item_img_half_fare_goods_tag2, "field 'item_img_half_fare_goods_tag2'"), R.id.item_img_half_fare_goods_tag2, "field 'item_img_half_fare_goods_tag2'");
        target.item_tv_half_fare_goods_tag2 = finder.castView((View) finder.findRequiredView(source, R.id.item_tv_half_fare_goods_tag2, "field 'item_tv_half_fare_goods_tag2'"), R.id.item_tv_half_fare_goods_tag2, "field 'item_tv_half_fare_goods_tag2'");
        target.item_linear_half_fare_goods_tag3 = finder.castView((View) finder.findRequiredView(source, R.id.item_linear_half_fare_goods_tag3, "field 'item_linear_half_fare_goods_tag3'"), R.id.item_linear_half_fare_goods_tag3, "field 'item_linear_half_fare_goods_tag3'");
        target.item_img_half_fare_goods_tag3 = finder.castView((View) finder.findRequiredView(source, R.id.item_img_half_fare_goods_tag3, "field 'item_img_half_fare_goods_tag3'"), R.id.item_img_half_fare_goods_tag3, "field 'item_img_half_fare_goods_tag3'");
        target.item_tv_half_fare_goods_tag3 = finder.castView((View) finder.findRequiredView(source, R.id.item_tv_half_fare_goods_tag3, "field 'item_tv_half_fare_goods_tag3'"), R.id.item_tv_half_fare_goods_tag3, "field 'item_tv_half_fare_goods_tag3'");
        target.item_tv_half_fare_goods_price = finder.castView((View) finder.findRequiredView(source, R.id.item_tv_half_fare_goods_price, "field 'item_tv_half_fare_goods_price'"), R.id.item_tv_half_fare_goods_price, "field 'item_tv_half_fare_goods_price'");
        target.item_tv_half_fare_goods_price_org = finder.castView((View) finder.findRequiredView(source, R.id.item_tv_half_fare_goods_price_org, "field 'item_tv_half_fare_goods_price_org'"), R.id.item_tv_half_fare_goods_price_org, "field 'item_tv_half_fare_goods_price_org'");
        target.item_linear_half_fare_goods_sold_volume = finder.castView((View) finder.findRequiredView(source, R.id.item_linear_half_fare_goods_sold_volume, "field 'item_linear_half_fare_goods_sold_volume'"), R.id.item_linear_half_fare_goods_sold_volume, "field 'item_linear_half_fare_goods_sold_volume'");
        target.item_tv_half_fare_goods_sold_volume = finder.castView((View) finder.findRequiredView(source, R.id.item_tv_half_fare_goods_sold_volume, "field 'item_tv_half_fare_goods_sold_volume'"), R.id.item_tv_half_fare_goods_sold_volume, "field 'item_tv_half_fare_goods_sold_volume'");
        target.item_linear_half_fare_goods_status = finder.castView((View) finder.findRequiredView(source, R.id.item_linear_half_fare_goods_status, "field 'item_linear_half_fare_goods_status'"), R.id.item_linear_half_fare_goods_status, "field 'item_linear_half_fare_goods_status'");
        target.item_tv_half_fare_goods_status = finder.castView((View) finder.findRequiredView(source, R.id.item_tv_half_fare_goods_status, "field 'item_tv_half_fare_goods_status'"), R.id.item_tv_half_fare_goods_status, "field 'item_tv_half_fare_goods_status'");
        // Each assignment stands alone, so the order of these lookups carries no dependency;
        // adding or removing a field only needs a matching line here and in unbind.
        target.item_img_half_fare_goods_status_ing = finder.castView((View) finder.findRequiredView(source, R.id.item_img_half_fare_goods_status_ing, "field 'item_img_half_fare_goods_status_ing'"), R.id.item_img_half_fare_goods_status_ing, "field 'item_img_half_fare_goods_status_ing'");
    }

    @Override
    public void unbind(T target) {
        // Nulls exactly the fields that bind set, in the same order, so the holder keeps no
        // reference to its row views; any field read after this is null until bind runs again.
        target.item_img_half_fare_goods_pic = null;
        target.item_img_half_fare_goods_tag1 = null;
        target.item_tv_half_fare_goods_name = null;
        target.item_linear_half_fare_goods_tag2 = null;
        target.item_img_half_fare_goods_tag2 = null;
        target.item_tv_half_fare_goods_tag2 = null;
        target.item_linear_half_fare_goods_tag3 = null;
        target.item_img_half_fare_goods_tag3 = null;
        target.item_tv_half_fare_goods_tag3 = null;
        target.item_tv_half_fare_goods_price = null;
        target.item_tv_half_fare_goods_price_org = null;
        target.item_linear_half_fare_goods_sold_volume = null;
        target.item_tv_half_fare_goods_sold_volume = null;
        target.item_linear_half_fare_goods_status = null;
        target.item_tv_half_fare_goods_status = null;
        target.item_img_half_fare_goods_status_ing = null;
    }
}
