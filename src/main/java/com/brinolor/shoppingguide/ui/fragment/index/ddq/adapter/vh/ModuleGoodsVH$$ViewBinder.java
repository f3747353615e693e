/*
 * Connects each view field of ModuleGoodsVH to its view in a goods row: bind looks every ID up in
 * source through the ButterKnife Finder, casts the result to the field's type and stores it in the
 * target, and unbind sets the same fields back to null. The fields are package-private in
 * ModuleGoodsVH, so this class must stay in the same package to assign them. ButterKnife.bind in
 * the ModuleGoodsVH constructor runs bind, so the fields are filled before any bean is shown.
 */
package com.brinolor.shoppingguide.ui.fragment.index.ddq.adapter.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1279.R;

public class ModuleGoodsVH$$ViewBinder<T extends ModuleGoodsVH> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails when an ID is absent from the row layout, so every ID here must exist
     * in the inflated goods layout; the quoted field name is only used in that error message.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // 商品主图
        target.item_recycler_goods_pic = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.item_recycler_goods_pic, "field 'item_recycler_goods_pic'"), R.id.item_recycler_goods_pic, "field 'item_recycler_goods_pic'");

        // Video badge container; ModuleGoodsVH shows or hides it by the bean's is_video flag.
        target.item_normal_recycler_linear_video_tag = (LinearLayout) finder.castView((View) finder
                .findRequiredView(source, R.id.item_normal_recycler_linear_video_tag, "field 'item_normal_recycler_linear_video_tag'")
                , R.id.item_normal_recycler_linear_video_tag, "field 'item_normal_recycler_linear_video_tag'");

        // 活动标签
        target.linear_recycler_tag1_base = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_recycler_tag1_base, "field 'linear_recycler_tag1_base'"), R.id.linear_recycler_tag1_base, "field 'linear_recycler_tag1_base'");
        // Holds the badge text chosen from the bean's tag code.
        target.tv_recycler_tag1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_recycler_tag1, "field 'tv_recycler_tag1'"), R.id.tv_recycler_tag1, "field 'tv_recycler_tag1'");

        //商品标题
        target.item_recycler_goods_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_recycler_goods_name, "field 'item_recycler_goods_name'"), R.id.item_recycler_goods_name, "field 'item_recycler_goods_name'");
        // 商品推荐文案
        target.item_tv_recycler_goods_intro = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_tv_recycler_goods_intro, "field 'item_tv_recycler_goods_intro'"), R.id.item_tv_recycler_goods_intro, "field 'item_tv_recycler_goods_intro'");


        //券金额
        target.linear_recycler_goods_coupon_base = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_recycler_goods_coupon_base, "field 'linear_recycler_goods_coupon_base'"), R.id.linear_recycler_goods_coupon_base, "field 'linear_recycler_goods_coupon_base'");
        // Coupon value and its label are colored together in ModuleGoodsVH, by start state.
        target.tv_recycler_goods_coupon_value = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_recycler_goods_coupon_value, "field 'tv_recycler_goods_coupon_value'"), R.id.tv_recycler_goods_coupon_value, "field 'tv_recycler_goods_coupon_value'");
        target.tv_recycler_coupon = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_recycler_coupon, "field 'tv_recycler_coupon'"), R.id.tv_recycler_coupon, "field 'tv_recycler_coupon'");

        //已售 N 件
        target.linear_recycler_sold_volume_base = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_recycler_sold_volume_base, "field 'linear_recycler_sold_volume_base'"), R.id.linear_recycler_sold_volume_base, "field 'linear_recycler_sold_volume_base'");
        // Sold count; its container goes invisible before the sale starts.
        target.tv_recycler_sold_volume = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_recycler_sold_volume, "field 'tv_recycler_sold_volume'"), R.id.tv_recycler_sold_volume, "field 'tv_recycler_sold_volume'");


        // ￥ 价格
        target.tv_recycler_money_flag = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_recycler_money_flag, "field 'tv_recycler_money_flag'"), R.id.tv_recycler_money_flag, "field 'tv_recycler_money_flag'");
        // Price digits, colored together with the currency sign and the price tag.
        target.tv_recycler_goods_price_1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_recycler_goods_price_1, "field 'tv_recycler_goods_price_1'"), R.id.tv_recycler_goods_price_1, "field 'tv_recycler_goods_price_1'");

        target.tv_recycler_goods_price_tag = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_recycler_goods_price_tag, "field 'tv_recycler_goods_price_tag'"), R.id.tv_recycler_goods_price_tag, "field 'tv_recycler_goods_price_tag'");

        // 抢购 背景+文本
        target .linear_recycler_goods_status = (LinearLayout) finder.castView((View) finder.
                findRequiredView(source, R.id.linear_recycler_goods_status, "field 'linear_recycler_goods_status'"), R.id.linear_recycler_goods_status, "field 'linear_recycler_goods_status'");
        // Label switched between the not-started and ongoing texts.
        target .tv_recycler_goods_status = (TextView) finder.castView((View) finder.
                findRequiredView(source, R.id.tv_recycler_goods_status, "field 'tv_recycler_goods_status'"), R.id.tv_recycler_goods_status, "field 'tv_recycler_goods_status'");

        // Cast to ImageView, so the layout view with this ID must be an ImageView or a subclass of
        // it.
        target .img_recycler_goods_status_ing = (ImageView) finder.castView((View) finder.
                findRequiredView(source, R.id.img_recycler_goods_status_ing, "field 'img_recycler_goods_status_ing'"), R.id.img_recycler_goods_status_ing, "field 'img_recycler_goods_status_ing'");
    }

    /**
     * Clears every field bind set, in the same groups, so the target stops referring to the row's
     * views.
     */
    @Override
    public void unbind(T target) {
        target.item_recycler_goods_pic = null;
        target.item_normal_recycler_linear_video_tag = null;

        target.linear_recycler_tag1_base = null;
        target.tv_recycler_tag1 = null;

        target.item_recycler_goods_name = null;
        target.item_tv_recycler_goods_intro = null;

        target.linear_recycler_goods_coupon_base = null;
        target.tv_recycler_goods_coupon_value = null;
        target.tv_recycler_coupon = null;

        target.linear_recycler_sold_volume_base = null;
        target.tv_recycler_sold_volume = null;

        target.tv_recycler_money_flag = null;
        target.tv_recycler_goods_price_1 = null;

        target.tv_recycler_goods_price_tag = null;

        target.linear_recycler_goods_status = null;
        target.tv_recycler_goods_status = null;

        target.img_recycler_goods_status_ing = null;
    }
}
