/*
 * Binds the view fields of a half-fare goods row holder to the views in its row layout, and clears
 * them again. bind runs once per holder: for each field it looks up the view with the matching id
 * under source, casts it to the field's declared type and stores it on target. unbind sets the
 * same fields back to null. Both methods cover the same fifteen fields, so a field added to the
 * holder needs a find-and-cast pair in bind and a null assignment in unbind.
 */
package com.brinolor.shoppingguide.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1279.R;

/**
 * The type bound lets the assignments reach the holder's package-private fields, and lets the same
 * binder serve any subclass of the holder.
 */
public class RecHalfFareGoodsListAdapter1120$HotGoodsListViewHolder$$ViewBinder<T extends RecHalfFareGoodsListAdapter1120.HotGoodsListViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Reached through ButterKnife.bind(this, view) in the holder's constructor, so source is the
     * freshly inflated row view. findRequiredView throws if the id is absent under source, and
     * castView throws if the found view is not of the field's type. The quoted string names the
     * field in that error, so a layout missing one of these ids fails when the holder is created
     * rather than later in bindData.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Holds each looked-up view only until the castView call on the next line.
        View view;
        view = (View) finder.findRequiredView(source, R.id.item_img_half_fare_goods_pic, "field 'item_img_half_fare_goods_pic'");
        // castView returns the field's own type, for example ImageView here, so no explicit cast
        // appears on the assignment.
        target.item_img_half_fare_goods_pic = finder.castView(view, R.id.item_img_half_fare_goods_pic, "field 'item_img_half_fare_goods_pic'");

        view = (View) finder.findRequiredView(source, R.id.item_img_half_fare_goods_tag1, "field 'item_img_half_fare_goods_tag1'");
        target.item_img_half_fare_goods_tag1 = finder.castView(view, R.id.item_img_half_fare_goods_tag1, "field 'item_img_half_fare_goods_tag1'");

        view = (View) finder.findRequiredView(source, R.id.item_tv_half_fare_goods_name, "field 'item_tv_half_fare_goods_name'");
        target.item_tv_half_fare_goods_name = finder.castView(view, R.id.item_tv_half_fare_goods_name, "field 'item_tv_half_fare_goods_name'");

        //tag2
        view = (View) finder.findRequiredView(source, R.id.item_linear_half_fare_goods_tag2, "field 'item_linear_half_fare_goods_tag2'");
        // The container is bound apart from its image and text because bindData shows or hides the
        // whole group through it, while it fills the two children separately.
        target.item_linear_half_fare_goods_tag2 = finder.castView(view, R.id.item_linear_half_fare_goods_tag2, "field 'item_linear_half_fare_goods_tag2'");

        view = (View) finder.findRequiredView(source, R.id.item_img_half_fare_goods_tag2, "field 'item_img_half_fare_goods_tag2'");
        target.item_img_half_fare_goods_tag2 = finder.castView(view, R.id.item_img_half_fare_goods_tag2, "field 'item_img_half_fare_goods_tag2'");

        view = (View) finder.findRequiredView(source, R.id.item_tv_half_fare_goods_tag2, "field 'item_tv_half_fare_goods_tag2'");
        target.item_tv_half_fare_goods_tag2 = finder.castView(view, R.id.item_tv_half_fare_goods_tag2, "field 'item_tv_half_fare_goods_tag2'");

        //tag3
        view = (View) finder.findRequiredView(source, R.id.item_linear_half_fare_goods_tag3, "field 'item_linear_half_fare_goods_tag3'");
        // The tag3 group has a container and a text but no image, unlike tag2.
        target.item_linear_half_fare_goods_tag3 = finder.castView(view, R.id.item_linear_half_fare_goods_tag3, "field 'item_linear_half_fare_goods_tag3'");

        view = (View) finder.findRequiredView(source, R.id.item_tv_half_fare_goods_tag3, "field 'item_tv_half_fare_goods_tag3'");
        target.item_tv_half_fare_goods_tag3 = finder.castView(view, R.id.item_tv_half_fare_goods_tag3, "field 'item_tv_half_fare_goods_tag3'");

        //----------price linear
        view = (View) finder.findRequiredView(source, R.id.item_tv_half_fare_goods_price, "field 'item_tv_half_fare_goods_price'");
        // The current price goes here. The original-price field on the next pair is bound but is
        // not set anywhere in bindData.
        target.item_tv_half_fare_goods_price = finder.castView(view, R.id.item_tv_half_fare_goods_price, "field 'item_tv_half_fare_goods_price'");

        view = (View) finder.findRequiredView(source, R.id.item_tv_half_fare_goods_price_org, "field 'item_tv_half_fare_goods_price_org'");
        target.item_tv_half_fare_goods_price_org = finder.castView(view, R.id.item_tv_half_fare_goods_price_org, "field 'item_tv_half_fare_goods_price_org'");

        view = (View) finder.findRequiredView(source, R.id.item_linear_half_fare_goods_sold_volume, "field 'item_linear_half_fare_goods_sold_volume'");
        // The sold-volume container is bound so that bindData can hide the whole group for a
        // not-yet-started item.
        target.item_linear_half_fare_goods_sold_volume = finder.castView(view, R.id.item_linear_half_fare_goods_sold_volume, "field 'item_linear_half_fare_goods_sold_volume'");

        view = (View) finder.findRequiredView(source, R.id.item_tv_half_fare_goods_sold_volume, "field 'item_tv_half_fare_goods_sold_volume'");
        target.item_tv_half_fare_goods_sold_volume = finder.castView(view, R.id.item_tv_half_fare_goods_sold_volume, "field 'item_tv_half_fare_goods_sold_volume'");

        view = (View) finder.findRequiredView(source, R.id.item_linear_half_fare_goods_status, "field 'item_linear_half_fare_goods_status'");
        target.item_linear_half_fare_goods_status = finder.castView(view, R.id.item_linear_half_fare_goods_status, "field 'item_linear_half_fare_goods_status'");

        view = (View) finder.findRequiredView(source, R.id.item_tv_half_fare_goods_status, "field 'item_tv_half_fare_goods_status'");
        target.item_tv_half_fare_goods_status = finder.castView(view, R.id.item_tv_half_fare_goods_status, "field 'item_tv_half_fare_goods_status'");

        view = (View) finder.findRequiredView(source, R.id.item_img_half_fare_goods_status_ing, "field 'item_img_half_fare_goods_status_ing'");
        // This image is the only status view that bindData makes visible solely for status 2.
        target.item_img_half_fare_goods_status_ing = finder.castView(view, R.id.item_img_half_fare_goods_status_ing, "field 'item_img_half_fare_goods_status_ing'");

    }

    /**
     * Removes the holder's references to the row's views by nulling every field that bind set. Any
     * later read of these fields, such as a bindData call, gets null.
     */
    @Override
    public void unbind(T target) {
        target.item_img_half_fare_goods_pic = null;
        target.item_img_half_fare_goods_tag1 = null;
        target.item_tv_half_fare_goods_name = null;

        //tag2
        target.item_linear_half_fare_goods_tag2 = null;
        // The nulling order does not matter, since each line only clears one reference.
        target.item_img_half_fare_goods_tag2 = null;
        target.item_tv_half_fare_goods_tag2 = null;
        //tag3
        target.item_linear_half_fare_goods_tag3 = null;
        target.item_tv_half_fare_goods_tag3 = null;

        //--price
        target.item_tv_half_fare_goods_price = null;
        target.item_tv_half_fare_goods_price_org = null;
        target.item_linear_half_fare_goods_sold_volume = null;
        target.item_tv_half_fare_goods_sold_volume = null;
        target.item_linear_half_fare_goods_status = null;
        target.item_tv_half_fare_goods_status = null;
        target.item_img_half_fare_goods_status_ing = null;
    }
}
