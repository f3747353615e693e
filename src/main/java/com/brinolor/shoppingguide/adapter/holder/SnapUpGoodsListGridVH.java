/*
 * Fills one cell of a two-column goods grid from a GoodsNormalBean. The constructor binds the view
 * fields through ButterKnife and fixes a square image size from the screen width. bindData then
 * applies that size, a 1-based rank, the image, coupon amount, title, price and sales count, and
 * toggles the new, video and tag-icon views. Because RecyclerView reuses holders, each toggled
 * view is set in both branches, so no state carries over from the previous item.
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
 * 抢购商品列表-网格样式
 */
public class SnapUpGoodsListGridVH extends RecyclerView.ViewHolder {

    private Context context;
    /**
     * Side length in pixels of the square goods image; it is computed once in the constructor and
     * reused on every bind.
     */
    private int itemSize;

    @Bind(R.id.item_snap_recycler_image_goods_pic)
    ImageView item_snap_recycler_image_goods_pic;//商品主图
    @Bind(R.id.item_snap_iv_double_eleven_tag)
    ImageView item_snap_iv_double_eleven_tag;//双十一标签
    @Bind(R.id.item_snap_recycler_tv_goods_coupon)
    TextView item_snap_recycler_tv_goods_coupon;//商品优惠券金额
    @Bind(R.id.item_snap_recycler_linear_video_tag)
    LinearLayout item_snap_recycler_linear_video_tag;//商品视频标签
    @Bind(R.id.item_snap_recycler_tv_goods_name)
    TextView item_snap_recycler_tv_goods_name;//商品标题
    @Bind(R.id.item_snap_recycler_tv_goods_price)
    TextView item_snap_recycler_tv_goods_price;//商品券后价
    @Bind(R.id.item_snap_recycler_tv_goods_price_tag)
    TextView item_snap_recycler_tv_goods_price_tag;
    @Bind(R.id.item_snap_recycler_rank)
    TextView item_snap_recycler_rank;
    @Bind(R.id.item_snap_recycler_tv_sale_num)
    TextView item_snap_recycler_tv_sale_num;//商品月销量
    @Bind(R.id.item_snap_recycler_linear_new_flag)
    LinearLayout item_snap_recycler_linear_new_flag;//商品是否为新品标签
    @Bind(R.id.item_recycler_gird_coupon_bac)
    LinearLayout item_recycler_gird_coupon_bac;

    /**
     * For a screen 1080 pixels wide and a zero-pixel margin, the image side is (1080 - 0) / 2 =
     * 540; integer division drops the odd pixel on a 1081-pixel screen.
     */
    public SnapUpGoodsListGridVH(View itemView, Context context) {
        super(itemView);
        // Binding must happen before any bindData call, because every view field stays null until
        // ButterKnife fills it.
        ButterKnife.bind(this, itemView);
        this.context = context;
        // 两列网格，图片边长为屏幕宽度的一半
        itemSize = (context.getResources().getDisplayMetrics().widthPixels - DensityUtil.dip2px(context, 0)) / 2;
    }

    public void bindData(GoodsNormalBean dataListBean, int position) {
        // The cast assumes the image sits inside a RelativeLayout; with any other parent, this
        // line throws ClassCastException.
        RelativeLayout.LayoutParams rl_lp = (RelativeLayout.LayoutParams) item_snap_recycler_image_goods_pic.getLayoutParams();
        rl_lp.height = itemSize;
        rl_lp.width = itemSize;
        // setLayoutParams is called again so that the new width and height request a layout pass;
        // changing the fields alone would not.
        item_snap_recycler_image_goods_pic.setLayoutParams(rl_lp);

        // The rank is shown 1-based: adapter position 0 displays "1", and position 9 displays
        // "10".
        item_snap_recycler_rank.setText((position + 1) + "");


        PicLoader.loadImage(context, dataListBean.getImage(), item_snap_recycler_image_goods_pic);
        item_snap_recycler_tv_goods_coupon.setText(NumUtils.trimTrailingZeros(dataListBean.getCoupon_value()));

        // An is_new of 0 selects the flag and the coupon1 background; every other value hides the
        // flag and uses the plain background.
        if (dataListBean.getIs_new() == 0) {//判断是否为新品，是为新品，非则不显示
            item_snap_recycler_linear_new_flag.setVisibility(View.VISIBLE);
            item_recycler_gird_coupon_bac.setBackgroundResource(R.drawable.shape_gradient_goods_item_bac_coupon1);
        } else {
            item_snap_recycler_linear_new_flag.setVisibility(View.GONE);
            item_recycler_gird_coupon_bac.setBackgroundResource(R.drawable.shape_gradient_goods_item_bac_coupon);
        }


        // Only an is_video of exactly 1 shows the video tag; 0 or any other value hides it.
        if (dataListBean.getIs_video() == 1) {//判断是否有视频，是则显示
            item_snap_recycler_linear_video_tag.setVisibility(View.VISIBLE);
        } else {
            item_snap_recycler_linear_video_tag.setVisibility(View.GONE);
        }

        item_snap_recycler_tv_goods_name.setText(dataListBean.getTitle());
        item_snap_recycler_tv_goods_price.setText(NumUtils.trimTrailingZeros(dataListBean.getPrice()));
        item_snap_recycler_tv_sale_num.setText(dataListBean.getSell_num());

        //双十一标签：有图标地址时显示，否则隐藏
        String goods_tag_icon = dataListBean.getGoods_tag_icon();
        if (!TextUtils.isEmpty(goods_tag_icon)) {
            item_snap_iv_double_eleven_tag.setVisibility(View.VISIBLE);
            Glide.with(context).load(goods_tag_icon).into(item_snap_iv_double_eleven_tag);
        } else {
            item_snap_iv_double_eleven_tag.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(dataListBean.getPrice_tag())) {
            item_snap_recycler_tv_goods_price_tag.setText(dataListBean.getPrice_tag());
        } else {
            // Setting an empty string keeps a reused cell from showing the previous item's price
            // tag.
            item_snap_recycler_tv_goods_price_tag.setText("");
        }
    }
}
