/*
 * Shows one forecast product as a grid cell in a RecyclerView. The constructor binds the cell's
 * views through ButterKnife and fixes the picture edge at about half the screen width. bindData
 * then sizes the square picture and its coming-soon overlay from that edge, loads the images, and
 * fills the texts and flags from a GoodsNormalBean. Holders are recycled, so every show/hide
 * branch in bindData sets both states and a cell never keeps a previous product's tag, flag or
 * label.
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

/**
 * 说明 : 预告-网格型-商品 ViewHolder
 */
public class ForecastGoodsListGridVH extends RecyclerView.ViewHolder {

    /**
     * Used for display metrics and by both image loaders; it is kept from the constructor for
     * later bindData calls.
     */
    private Context context;
    /**
     * Picture edge in pixels, computed once per holder and reused on every bind.
     */
    private int imageSize;

    @Bind(R.id.item_forecast_recycler_image_goods_pic) ImageView item_forecast_recycler_image_goods_pic;// 商品图
    @Bind(R.id.item_forecast_double_eleven_tag) ImageView item_forecast_double_eleven_tag;// 双11图
    @Bind(R.id.item_forecast_linear_coming_soon) LinearLayout item_forecast_linear_coming_soon;// 即将上线
    @Bind(R.id.item_forecast_recycler_tv_goods_coupon) TextView item_forecast_recycler_tv_goods_coupon;// 券
    @Bind(R.id.item_forecast_recycler_linear_new_flag) LinearLayout item_forecast_recycler_linear_new_flag;// 新标记
    @Bind(R.id.item_forecast_linear_video_tag) LinearLayout item_forecast_linear_video_tag;// 视频标签
    @Bind(R.id.item_forecast_recycler_tv_goods_name) TextView item_forecast_recycler_tv_goods_name;
    @Bind(R.id.item_forecast_recycler_tv_goods_price) TextView item_forecast_recycler_tv_goods_price;
    @Bind(R.id.item_forecast_recycler_tv_goods_price_tag) TextView item_forecast_recycler_tv_goods_price_tag;
    @Bind(R.id.item_recycler_gird_coupon_bac) LinearLayout item_recycler_gird_coupon_bac;
    @Bind(R.id.item_forecast_recycler_tv_sale_num) TextView item_forecast_recycler_tv_sale_num;

    public ForecastGoodsListGridVH(View itemView, Context context) {
        super(itemView);
        // Must run before any @Bind field is read; it fills them through the generated ViewBinder.
        ButterKnife.bind(this, itemView);
        this.context = context;
        // Takes the screen width minus DensityUtil.dip2px of 0.0 dp and halves it with integer
        // division. If that term is 0, a 1080-pixel screen gives 540, and a 1081-pixel screen also
        // gives 540.
        imageSize = (context.getResources().getDisplayMetrics().widthPixels
                - DensityUtil.dip2px(context, 0.0)) / 2;
    }

    public void bindData(GoodsNormalBean goods) {

        // 设置图片尺寸(正方形)
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) item_forecast_recycler_image_goods_pic.getLayoutParams();
        layoutParams1.height = imageSize;
        layoutParams1.width = imageSize;
        // setLayoutParams is called again so the new square size takes effect. The cast above
        // assumes the picture's parent is a RelativeLayout and throws ClassCastException
        // otherwise.
        item_forecast_recycler_image_goods_pic.setLayoutParams(layoutParams1);

        // 设置即将上线蒙层（大小是图片的 65%）
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) item_forecast_linear_coming_soon.getLayoutParams();
        // The overlay edge is 65 percent of the picture edge, rounded by NumUtils.roundFloat: a
        // 540-pixel picture gives 540 * 0.65f = 351.0. This cast requires the overlay's parent to
        // be a LinearLayout.
        layoutParams2.height = NumUtils.roundFloat(imageSize * 0.65f);
        layoutParams2.width = NumUtils.roundFloat(imageSize * 0.65f);
        item_forecast_linear_coming_soon.setLayoutParams(layoutParams2);

        // The main picture goes through PicLoader, while the corner tag below is loaded with Glide
        // directly.
        PicLoader.loadImage(context, goods.getImage(), item_forecast_recycler_image_goods_pic);
        String goods_tag_icon = goods.getGoods_tag_icon();// 商品标签角标
        // A null or empty icon URL hides the tag view, so a recycled cell does not show the
        // previous product's icon.
        if (!TextUtils.isEmpty(goods_tag_icon)) {
            item_forecast_double_eleven_tag.setVisibility(View.VISIBLE);
            Glide.with(context).load(goods_tag_icon)
                    .into(item_forecast_double_eleven_tag);
        } else {
            item_forecast_double_eleven_tag.setVisibility(View.GONE);
        }
        // 价格标签
        if (!TextUtils.isEmpty(goods.getPrice_tag())) {
            item_forecast_recycler_tv_goods_price_tag.setText(goods.getPrice_tag());
        } else {
            // Blank text is set explicitly so a recycled cell drops the previous product's price
            // label.
            item_forecast_recycler_tv_goods_price_tag.setText("");
        }
        item_forecast_recycler_tv_goods_coupon.setText(NumUtils.trimTrailingZeros(goods.getCoupon_value()));// 券额

        // is_new 为 0 时显示新标记
        if (goods.getIs_new() == 0) {
            item_forecast_recycler_linear_new_flag.setVisibility(View.VISIBLE);
            // The new-flag state also chooses which of two gradient drawables backs the coupon
            // area.
            item_recycler_gird_coupon_bac.setBackgroundResource(R.drawable.shape_gradient_goods_item_bac_coupon1);
        } else {
            item_forecast_recycler_linear_new_flag.setVisibility(View.GONE);
            item_recycler_gird_coupon_bac.setBackgroundResource(R.drawable.shape_gradient_goods_item_bac_coupon);
        }
        // 是否有短视频
        if (goods.getIs_video() == 1) {
            // 是有短视频的商品
            item_forecast_linear_video_tag.setVisibility(View.VISIBLE);
        } else {
            item_forecast_linear_video_tag.setVisibility(View.GONE);
        }
        // Title, price and sale count are written on every bind, overwriting what the recycled
        // cell last showed.
        item_forecast_recycler_tv_goods_name.setText(goods.getTitle());
        item_forecast_recycler_tv_goods_price.setText(NumUtils.trimTrailingZeros(goods.getPrice()));
        item_forecast_recycler_tv_sale_num.setText(goods.getSell_num());
    }
}
