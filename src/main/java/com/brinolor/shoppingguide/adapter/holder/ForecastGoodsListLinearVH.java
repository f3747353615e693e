/*
 * A RecyclerView view holder for one row of a linear forecast goods list. The constructor injects
 * the row's views with ButterKnife and keeps a Context, then bindData fills them from a
 * GoodsNormalBean: the picture, title, coupon value, sales count and price. bindData also shows or
 * hides the new flag and the video tag, and picks the coupon background to match the new flag.
 */
package com.brinolor.shoppingguide.adapter.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.model.GoodsNormalBean;
import com.brinolor.shoppingguide.util.common.NumUtils;
import com.brinolor.shoppingguide.util.picload.PicLoader;

/**
 * 说明 : 预告-线性型-商品 ViewHolder
 */
public class ForecastGoodsListLinearVH extends RecyclerView.ViewHolder {

    /**
     * Kept only so bindData can hand it to PicLoader when loading the goods picture.
     */
    private Context context;

    /**
     * These fields stay null until ButterKnife.bind runs in the constructor.
     */
    @Bind(R.id.item_forecast_recycler_image_goods_pic) ImageView item_forecast_recycler_image_goods_pic;
    @Bind(R.id.item_forecast_linear_coming_soon) LinearLayout item_forecast_linear_coming_soon;
    @Bind(R.id.item_forecast_linear_video_tag) LinearLayout item_forecast_linear_video_tag;
    @Bind(R.id.item_forecast_recycler_tv_goods_coupon) TextView item_forecast_recycler_tv_goods_coupon;
    @Bind(R.id.item_forecast_recycler_linear_new_flag) LinearLayout item_forecast_recycler_linear_new_flag;
    @Bind(R.id.item_forecast_recycler_tv_goods_name) TextView item_forecast_recycler_tv_goods_name;
    @Bind(R.id.item_forecast_recycler_tv_goods_price) TextView item_forecast_recycler_tv_goods_price;
    @Bind(R.id.item_recycler_linear_coupon_bac) LinearLayout item_recycler_linear_coupon_bac;
    @Bind(R.id.item_forecast_recycler_tv_sale_num) TextView item_forecast_recycler_tv_sale_num;

    public ForecastGoodsListLinearVH(View itemView, Context context) {
        super(itemView);
        // Injection must happen before any bindData call, since every line there dereferences
        // these view fields.
        ButterKnife.bind(this, itemView);
        this.context = context;
    }

    /**
     * Each if/else sets both the visible and the gone state, so a recycled holder never keeps the
     * flag, tag or background of the item it showed before.
     */
    public void bindData(final GoodsNormalBean goodsNormalBean) {

        PicLoader.loadImage(context, goodsNormalBean.getImage(), item_forecast_recycler_image_goods_pic);

        // is_new 为 0 时显示新标记
        if (goodsNormalBean.getIs_new() == 0) {
            item_forecast_recycler_linear_new_flag.setVisibility(View.VISIBLE);
            // The coupon background switches together with the new flag, so the two always change
            // as a pair.
            item_recycler_linear_coupon_bac.setBackgroundResource(R.drawable.shape_gradient_goods_item_bac_coupon1);
        } else {
            item_forecast_recycler_linear_new_flag.setVisibility(View.GONE);
            item_recycler_linear_coupon_bac.setBackgroundResource(R.drawable.shape_gradient_goods_item_bac_coupon);
        }
        item_forecast_recycler_tv_goods_name.setText(goodsNormalBean.getTitle());
        // 是否有短视频
        if (goodsNormalBean.getIs_video() == 1) {
            // 是有短视频的商品
            item_forecast_linear_video_tag.setVisibility(View.VISIBLE);
        } else {
            item_forecast_linear_video_tag.setVisibility(View.GONE);
        }
        // Coupon value and price both pass through the same NumUtils formatting before display.
        item_forecast_recycler_tv_goods_coupon.setText(NumUtils.trimTrailingZeros(goodsNormalBean.getCoupon_value()));
        item_forecast_recycler_tv_sale_num.setText(goodsNormalBean.getSell_num());
        item_forecast_recycler_tv_goods_price.setText(NumUtils.trimTrailingZeros(goodsNormalBean.getPrice()));
    }
}
