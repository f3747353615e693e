/*
 * Binds the eight view fields of SearchHeadLinearViewHolder from a source view through ButterKnife
 * and clears them again in unbind. Each field is looked up by the R.id of the same name. The
 * layout used for this holder must therefore contain all eight ids, with types matching the field
 * declarations: one ImageView, four TextViews and three LinearLayouts.
 */
package com.brinolor.shoppingguide.adapter;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1279.R;

public class RecAdapterSearchHead$SearchHeadLinearViewHolder$$ViewBinder<T extends com.brinolor.shoppingguide.adapter.RecAdapterSearchHead.SearchHeadLinearViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView raises an error naming the field when the id is missing, and castView
        // converts the View to the declared field type before it is assigned.
        target.item_recycler_goods_pic = finder.castView(finder.findRequiredView(source, R.id.item_recycler_goods_pic, "field 'item_recycler_goods_pic'"), R.id.item_recycler_goods_pic, "field 'item_recycler_goods_pic'");
        target.item_recycler_goods_price_youhui = finder.castView(finder.findRequiredView(source, R.id.item_recycler_goods_price_youhui, "field 'item_recycler_goods_price_youhui'"), R.id.item_recycler_goods_price_youhui, "field 'item_recycler_goods_price_youhui'");
        target.item_recycler_goods_name = finder.castView(finder.findRequiredView(source, R.id.item_recycler_goods_name, "field 'item_recycler_goods_name'"), R.id.item_recycler_goods_name, "field 'item_recycler_goods_name'");
        // The grid holder's binder binds this same id, so both item layouts can use the video tag
        // id while each holder keeps its own field.
        target.item_normal_recycler_linear_video_tag = finder.castView(finder.findRequiredView(source, R.id.item_normal_recycler_linear_video_tag, "field 'item_normal_recycler_linear_video_tag'"), R.id.item_normal_recycler_linear_video_tag, "field 'item_normal_recycler_linear_video_tag'");
        target.item_recycler_goods_price1 = finder.castView(finder.findRequiredView(source, R.id.item_recycler_goods_price1, "field 'item_recycler_goods_price1'"), R.id.item_recycler_goods_price1, "field 'item_recycler_goods_price1'");
        target.item_recycler_goods_volume = finder.castView(finder.findRequiredView(source, R.id.item_recycler_goods_volume, "field 'item_recycler_goods_volume'"), R.id.item_recycler_goods_volume, "field 'item_recycler_goods_volume'");
        target.item_recycler_linear_new_flag = finder.castView(finder.findRequiredView(source, R.id.item_recycler_linear_new_flag, "field 'item_recycler_linear_new_flag'"), R.id.item_recycler_linear_new_flag, "field 'item_recycler_linear_new_flag'");
        target.item_recycler_linear_coupon_bac = finder.castView(finder.findRequiredView(source, R.id.item_recycler_linear_coupon_bac, "field 'item_recycler_linear_coupon_bac'"), R.id.item_recycler_linear_coupon_bac, "field 'item_recycler_linear_coupon_bac'");
    }

    /**
     * Nulls exactly the eight fields that bind assigned, which releases the holder's references to
     * the old views.
     */
    @Override
    public void unbind(T target) {
        target.item_recycler_goods_pic = null;
        target.item_recycler_goods_price_youhui = null;
        target.item_recycler_goods_name = null;
        target.item_normal_recycler_linear_video_tag = null;
        target.item_recycler_goods_price1 = null;
        target.item_recycler_goods_volume = null;
        target.item_recycler_linear_new_flag = null;
        target.item_recycler_linear_coupon_bac = null;
    }
}
