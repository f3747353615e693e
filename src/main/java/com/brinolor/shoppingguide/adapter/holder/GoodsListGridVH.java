/*
 * Holds one two-column grid cell for a goods item and fills it from a GoodsNormalBean. The
 * constructor binds the views through ButterKnife and computes a single square image size from the
 * screen width. bindData then resizes the picture to that size and sets the text, tags and
 * backgrounds. Every optional element is set in both branches of its check, because a recycled
 * holder keeps whatever the previous item left behind.
 */
package com.brinolor.shoppingguide.adapter.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.model.GoodsNormalBean;
import com.brinolor.shoppingguide.util.display.DensityUtil;
import com.brinolor.shoppingguide.util.common.NumUtils;
import com.brinolor.shoppingguide.util.picload.PicLoader;

public class GoodsListGridVH extends RecyclerView.ViewHolder {
    /**
     * Used for the image loaders and resources; it must be non-null, because the constructor reads
     * display metrics from it right away.
     */
    private Context context;
    @Bind(R.id.item_normal_recycler_image_goods_pic)
    ImageView item_normal_recycler_image_goods_pic;
    @Bind(R.id.item_normal_double_eleven_tag)
    ImageView item_normal_double_eleven_tag;
    @Bind(R.id.item_normal_recycler_tv_goods_coupon)
    TextView item_normal_recycler_tv_goods_coupon;
    @Bind(R.id.item_normal_recycler_linear_new_flag)
    LinearLayout item_normal_recycler_linear_new_flag;
    @Bind(R.id.item_normal_recycler_linear_video_tag)
    LinearLayout item_normal_recycler_linear_video_tag;
    @Bind(R.id.item_normal_recycler_tv_goods_name)
    TextView item_normal_recycler_tv_goods_name;
    @Bind(R.id.item_normal_recycler_tv_goods_price)
    TextView item_normal_recycler_tv_goods_price;
    @Bind(R.id.item_normal_recycler_tv_goods_price_tag)
    TextView item_normal_recycler_tv_goods_price_tag;
    @Bind(R.id.item_normal_recycler_tv_sale_num)
    TextView item_normal_recycler_tv_sale_num;
    @Bind(R.id.item_recycler_gird_coupon_bac)
    LinearLayout item_recycler_gird_coupon_bac;

    /**
     * Pixel edge length used for both width and height of the picture, computed once per holder.
     * With a 1080-pixel-wide screen and a zero margin it is (1080 - 0) / 2 = 540, and integer
     * division drops any odd pixel.
     */
    private int imageSize;

    public GoodsListGridVH(View itemView, Context context) {
        super(itemView);
        // Binding must happen before any use of the @Bind fields, which are all null until it
        // runs.
        ButterKnife.bind(this, itemView);
        this.context = context;

        // Square image, half of the screen width (two columns)
        imageSize = (this.context.getResources().getDisplayMetrics().widthPixels - DensityUtil.dip2px(this.context, 0.0)) / 2;
    }

    public void bindData(GoodsNormalBean data) {
        // The cast requires the picture's parent in the item layout to be a RelativeLayout; any
        // other parent makes this line throw a ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) item_normal_recycler_image_goods_pic
                .getLayoutParams();
        layoutParams.height = imageSize;
        layoutParams.width = imageSize;
        item_normal_recycler_image_goods_pic.setLayoutParams(layoutParams);

        PicLoader.loadImage(context, data.getImage(),
                item_normal_recycler_image_goods_pic);
        item_normal_recycler_tv_goods_coupon.setText(NumUtils
                .trimTrailingZeros(data.getCoupon_value()));
        // The flag shows only when is_new equals 0. The coupon background is switched in the same
        // branch so that the flag and the background stay consistent on reused cells.
        if (0 == data.getIs_new()) {
            item_normal_recycler_linear_new_flag.setVisibility(View.VISIBLE);
            item_recycler_gird_coupon_bac.setBackgroundResource(R.drawable.shape_gradient_goods_item_bac_coupon1);
        } else {
            item_normal_recycler_linear_new_flag.setVisibility(View.GONE);
            item_recycler_gird_coupon_bac.setBackgroundResource(R.drawable.shape_gradient_goods_item_bac_coupon);
        }

        if (1 == data.getIs_video()) {
            item_normal_recycler_linear_video_tag.setVisibility(View.VISIBLE);
        } else {
            item_normal_recycler_linear_video_tag.setVisibility(View.GONE);
        }
        item_normal_recycler_tv_goods_name.setText(data.getTitle());
        item_normal_recycler_tv_goods_price.setText(NumUtils
                .trimTrailingZeros(data.getPrice()));
        // Concatenation turns the sale count into a String. If the count is an int, passing it
        // bare to setText would make setText look it up as a resource id.
        item_normal_recycler_tv_sale_num.setText(data.getSell_num() + "");

        /**
         * 双11 查看是否有角标
         */
        String goods_tag_icon = data.getGoods_tag_icon();
        // TextUtils.isEmpty is true for both null and a zero-length string, so either one hides
        // the corner badge.
        if (!TextUtils.isEmpty(goods_tag_icon)) {
            item_normal_double_eleven_tag.setVisibility(View.VISIBLE);
            // The badge icon is loaded from its string with Glide directly, not through PicLoader
            // as the main picture is.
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
            // Clearing the text removes a price tag left by a previously bound item in this reused
            // holder.
            item_normal_recycler_tv_goods_price_tag.setText("");
        }
    }
    
}
