/*
 * Fills one row of the search result list from a GoodsSearchAllBean. The constructor binds the
 * views through ButterKnife and keeps the context. bindData then loads the picture, writes the
 * coupon value, price, sales and title, and toggles the video, new and badge indicators. Unlike
 * the grid cell, the picture keeps whatever size the layout gives it. Each indicator is set in
 * both branches so that a recycled row shows only the current item's state.
 */
package com.brinolor.shoppingguide.adapter.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.model.GoodsSearchAllBean;
import com.brinolor.shoppingguide.util.common.NumUtils;
import com.brinolor.shoppingguide.util.picload.PicLoader;

/**
 * 描述：列表展示的搜索商品
 */
public class GoodsListLinearAllSearchVH extends RecyclerView.ViewHolder {
    @Bind(R.id.item_recycler_goods_pic)
    ImageView item_recycler_goods_pic;
    @Bind(R.id.item_recycler_goods_price1)
    TextView item_recycler_goods_price1;
    @Bind(R.id.item_recycler_goods_price_youhui)
    TextView item_recycler_goods_price_youhui;
    @Bind(R.id.item_normal_recycler_tv_goods_price_tag)
    TextView item_normal_recycler_tv_goods_price_tag;
    @Bind(R.id.item_recycler_goods_volume)
    TextView item_recycler_goods_volume;
    @Bind(R.id.item_recycler_goods_name)
    TextView item_recycler_goods_name;
    @Bind(R.id.item_recycler_linear_new_flag)
    LinearLayout item_recycler_linear_new_flag;
    @Bind(R.id.item_normal_recycler_linear_video_tag)
    LinearLayout item_normal_recycler_linear_video_tag;
    @Bind(R.id.item_normal_double_eleven_tag)
    ImageView item_normal_double_eleven_tag;
    @Bind(R.id.item_recycler_linear_coupon_bac)
    LinearLayout item_recycler_linear_coupon_bac;
    /**
     * Assigned after binding; bindData needs it to be non-null for both PicLoader and Glide.
     */
    private Context context;

    public GoodsListLinearAllSearchVH(View itemView, Context context) {
        super(itemView);
        // Must run before bindData, because this call is what fills the @Bind fields.
        ButterKnife.bind(this, itemView);
        this.context = context;
    }

    public void bindData(GoodsSearchAllBean data) {
        PicLoader.loadImage(context, data.getImage(),
                item_recycler_goods_pic);
        // Coupon value and price both pass through trimTrailingZeros before display; the coupon
        // goes to the youhui view and the price to price1.
        item_recycler_goods_price_youhui.setText(NumUtils
                .trimTrailingZeros(data.getCoupon_value()));
        item_recycler_goods_price1.setText(NumUtils
                .trimTrailingZeros(data.getPrice()));
        // Concatenation turns the sale count into a String. If the count is an int, passing it
        // bare would make setText look it up as a resource id.
        item_recycler_goods_volume.setText(data.getSell_num() + "");
        if (1 == data.getIs_video()) {
            item_normal_recycler_linear_video_tag.setVisibility(View.VISIBLE);
        } else {
            item_normal_recycler_linear_video_tag.setVisibility(View.GONE);
        }
        // When is_new equals 0, the new flag shows and the coupon strip gets the coupon1 gradient.
        // Any other value hides the flag and uses the other gradient.
        if (0 == data.getIs_new()) {
            item_recycler_linear_new_flag.setVisibility(View.VISIBLE);
            item_recycler_linear_coupon_bac.setBackgroundResource(R.drawable.shape_gradient_goods_item_bac_coupon1);
        } else {
            item_recycler_linear_new_flag.setVisibility(View.GONE);
            item_recycler_linear_coupon_bac.setBackgroundResource(R.drawable.shape_gradient_goods_item_bac_coupon);
        }
        item_recycler_goods_name.setText(data.getTitle());

        /**
         * 双11 查看是否有角标
         */
        String goods_tag_icon = data.getGoods_tag_icon();
        // Null and empty icon strings are treated alike, and both hide the badge.
        if (!TextUtils.isEmpty(goods_tag_icon)) {
            item_normal_double_eleven_tag.setVisibility(View.VISIBLE);
            Glide.with(context).load(goods_tag_icon).into(item_normal_double_eleven_tag);
        } else {
            item_normal_double_eleven_tag.setVisibility(View.GONE);
        }

        /**
         * 查看是否有价格描述，如果有则显示
         */
        if (!TextUtils.isEmpty(data.getPrice_tag())) {
            item_normal_recycler_tv_goods_price_tag.setText(data.getPrice_tag());
        } else {
            // An empty price tag clears the text, so a tag from the previous item in this reused
            // row does not remain.
            item_normal_recycler_tv_goods_price_tag.setText("");
        }
    }
    
}
