/*
 * Wires the views of a BrowseGoodsListFailureVH from its inflated item layout and releases them
 * again. bind looks up each id in source, casts the found view to the declared field type and
 * stores it directly in the holder's package-visible field; unbind sets the same fields back to
 * null. The fields here mirror the @Bind annotations in BrowseGoodsListFailureVH one for one, so
 * adding, renaming or retyping a field there needs the same change here.
 */
package com.brinolor.shoppingguide.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1279.R;

public class BrowseGoodsListFailureVH$$ViewBinder<T extends com.brinolor.shoppingguide.adapter.holder.BrowseGoodsListFailureVH> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup goes through findRequiredView, so a layout that lacks one of these ids fails
     * here at bind time instead of leaving a null field. The quoted field text only names the
     * missing view in that error.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.item_recycler_goods_pic = finder.castView((View) finder.findRequiredView(source, R.id.item_recycler_goods_pic, "field 'item_recycler_goods_pic'"), R.id.item_recycler_goods_pic, "field 'item_recycler_goods_pic'");
        target.item_recycler_goods_name = finder.castView((View) finder.findRequiredView(source, R.id.item_recycler_goods_name, "field 'item_recycler_goods_name'"), R.id.item_recycler_goods_name, "field 'item_recycler_goods_name'");
        target.item_recycler_goods_price_coupon = finder.castView((View) finder.findRequiredView(source, R.id.item_recycler_goods_price_coupon, "field 'item_recycler_goods_price_coupon'"), R.id.item_recycler_goods_price_coupon, "field 'item_recycler_goods_price_coupon'");
        target.item_recycler_goods_volume = finder.castView((View) finder.findRequiredView(source, R.id.item_recycler_goods_volume, "field 'item_recycler_goods_volume'"), R.id.item_recycler_goods_volume, "field 'item_recycler_goods_volume'");
        target.item_recycler_goods_price1 = finder.castView((View) finder.findRequiredView(source, R.id.item_recycler_goods_price1, "field 'item_recycler_goods_price1'"), R.id.item_recycler_goods_price1, "field 'item_recycler_goods_price1'");
        target.item_recycler_browse_time = finder.castView((View) finder.findRequiredView(source, R.id.item_recycler_browse_time, "field 'item_recycler_browse_time'"), R.id.item_recycler_browse_time, "field 'item_recycler_browse_time'");
        target.item_linear_status_failure = finder.castView((View) finder.findRequiredView(source, R.id.item_linear_status_failure, "field 'item_linear_status_failure'"), R.id.item_linear_status_failure, "field 'item_linear_status_failure'");
        target.item_browse_recycler_linear_video_tag = finder.castView((View) finder.findRequiredView(source, R.id.item_browse_recycler_linear_video_tag, "field 'item_browse_recycler_linear_video_tag'"), R.id.item_browse_recycler_linear_video_tag, "field 'item_browse_recycler_linear_video_tag'");
        // This binder also binds the name-and-price container, which the binder for
        // BrowseGoodsListVH does not. Only the failure layout is therefore required to contain
        // this id.
        target.item_relative_name_price = finder.castView((View) finder.findRequiredView(source, R.id.item_relative_name_price, "field 'item_relative_name_price'"), R.id.item_relative_name_price, "field 'item_relative_name_price'");
        target.item_recycler_linear_new_flag = finder.castView((View) finder.findRequiredView(source, R.id.item_recycler_linear_new_flag, "field 'item_recycler_linear_new_flag'"), R.id.item_recycler_linear_new_flag, "field 'item_recycler_linear_new_flag'");
        target.item_recycler_linear_coupon_bac = finder.castView((View) finder.findRequiredView(source, R.id.item_recycler_linear_coupon_bac, "field 'item_recycler_linear_coupon_bac'"), R.id.item_recycler_linear_coupon_bac, "field 'item_recycler_linear_coupon_bac'");
    }

    /**
     * Nulls every field that bind set, in the same order, so the holder drops its references to
     * the item views. After this, any use of those fields in the holder throws a
     * NullPointerException.
     */
    @Override
    public void unbind(T target) {
        target.item_recycler_goods_pic = null;
        target.item_recycler_goods_name = null;
        target.item_recycler_goods_price_coupon = null;
        target.item_recycler_goods_volume = null;
        target.item_recycler_goods_price1 = null;
        target.item_recycler_browse_time = null;
        target.item_linear_status_failure = null;
        target.item_browse_recycler_linear_video_tag = null;
        target.item_relative_name_price = null;
        target.item_recycler_linear_new_flag = null;
        target.item_recycler_linear_coupon_bac = null;
    }
}
