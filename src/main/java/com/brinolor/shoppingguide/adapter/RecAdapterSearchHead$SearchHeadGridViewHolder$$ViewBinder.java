/*
 * Connects a SearchHeadGridViewHolder to the views inside its item layout through ButterKnife's
 * ViewBinder contract. bind looks up each of ten view ids in the source view and stores the result
 * in the holder field of the same name, and unbind clears those same ten fields. bind has to run
 * before the holder's bindData reads any field, and after unbind the holder no longer references
 * the views.
 */
package com.brinolor.shoppingguide.adapter;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1279.R;

public class RecAdapterSearchHead$SearchHeadGridViewHolder$$ViewBinder<T extends com.brinolor.shoppingguide.adapter.RecAdapterSearchHead.SearchHeadGridViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Assignments run one at a time, so if a required view is missing, the fields before it are
     * already set and the rest keep their old values.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with the quoted field description when the id is absent from the
        // layout, and castView converts the found View to the field's declared type. Every line
        // below follows the same two-step pattern.
        target.item_normal_recycler_image_goods_pic = finder.castView(finder.findRequiredView(source, R.id.item_normal_recycler_image_goods_pic, "field 'item_normal_recycler_image_goods_pic'"), R.id.item_normal_recycler_image_goods_pic, "field 'item_normal_recycler_image_goods_pic'");
        // The goods picture and this tag are both ImageView fields in the holder, so the views at
        // these two ids must be ImageViews or castView fails.
        target.item_normal_double_eleven_tag = finder.castView(finder.findRequiredView(source, R.id.item_normal_double_eleven_tag, "field 'item_normal_double_eleven_tag'"), R.id.item_normal_double_eleven_tag, "field 'item_normal_double_eleven_tag'");
        target.item_normal_recycler_tv_goods_coupon = finder.castView(finder.findRequiredView(source, R.id.item_normal_recycler_tv_goods_coupon, "field 'item_normal_recycler_tv_goods_coupon'"), R.id.item_normal_recycler_tv_goods_coupon, "field 'item_normal_recycler_tv_goods_coupon'");
        target.item_normal_recycler_linear_new_flag = finder.castView(finder.findRequiredView(source, R.id.item_normal_recycler_linear_new_flag, "field 'item_normal_recycler_linear_new_flag'"), R.id.item_normal_recycler_linear_new_flag, "field 'item_normal_recycler_linear_new_flag'");
        target.item_recycler_gird_coupon_bac = finder.castView(finder.findRequiredView(source, R.id.item_recycler_gird_coupon_bac, "field 'item_recycler_gird_coupon_bac'"), R.id.item_recycler_gird_coupon_bac, "field 'item_recycler_gird_coupon_bac'");
        target.item_normal_recycler_linear_video_tag = finder.castView(finder.findRequiredView(source, R.id.item_normal_recycler_linear_video_tag, "field 'item_normal_recycler_linear_video_tag'"), R.id.item_normal_recycler_linear_video_tag, "field 'item_normal_recycler_linear_video_tag'");
        target.item_normal_recycler_tv_goods_name = finder.castView(finder.findRequiredView(source, R.id.item_normal_recycler_tv_goods_name, "field 'item_normal_recycler_tv_goods_name'"), R.id.item_normal_recycler_tv_goods_name, "field 'item_normal_recycler_tv_goods_name'");
        target.item_normal_recycler_tv_goods_price = finder.castView(finder.findRequiredView(source, R.id.item_normal_recycler_tv_goods_price, "field 'item_normal_recycler_tv_goods_price'"), R.id.item_normal_recycler_tv_goods_price, "field 'item_normal_recycler_tv_goods_price'");
        target.item_normal_recycler_tv_goods_price_tag = finder.castView(finder.findRequiredView(source, R.id.item_normal_recycler_tv_goods_price_tag, "field 'item_normal_recycler_tv_goods_price_tag'"), R.id.item_normal_recycler_tv_goods_price_tag, "field 'item_normal_recycler_tv_goods_price_tag'");
        target.item_normal_recycler_tv_sale_num = finder.castView(finder.findRequiredView(source, R.id.item_normal_recycler_tv_sale_num, "field 'item_normal_recycler_tv_sale_num'"), R.id.item_normal_recycler_tv_sale_num, "field 'item_normal_recycler_tv_sale_num'");
    }

    /**
     * Clears the fields in the same order bind set them, so code that reads them from the holder
     * afterwards sees null.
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
