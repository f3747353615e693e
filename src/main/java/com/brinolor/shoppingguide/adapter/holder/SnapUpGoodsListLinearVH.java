/*
 * Fills one row of the linear-style snap-up goods list in a RecyclerView from a GoodsNormalBean.
 * The constructor binds the annotated child views through ButterKnife and keeps the Context, which
 * bindData later passes to PicLoader for the main image. The adapter calls bindData for each item
 * shown in this holder.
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
 * 抢购商品列表-列表样式
 */
public class SnapUpGoodsListLinearVH extends RecyclerView.ViewHolder {

    /**
     * Set once in the constructor and used only to load the goods image in bindData.
     */
    private Context context;

    @Bind(R.id.item_snap_recycler_image_goods_pic)
    ImageView item_snap_recycler_image_goods_pic;//商品主图
    @Bind(R.id.item_snap_recycler_tv_goods_coupon)
    TextView item_snap_recycler_tv_goods_coupon;//商品优惠券金额
    @Bind(R.id.item_snap_recycler_linear_new_flag)
    LinearLayout item_snap_recycler_linear_new_flag;//商品是否为新品标签
    @Bind(R.id.item_snap_recycler_tv_goods_name)
    TextView item_snap_recycler_tv_goods_name;//商品标题
    @Bind(R.id.item_snap_recycler_tv_goods_price)
    TextView item_snap_recycler_tv_goods_price;//商品券后价
    @Bind(R.id.item_snap_recycler_tv_sale_num)
    TextView item_snap_recycler_tv_sale_num;//商品月销量
    /**
     * Layout whose background drawable bindData picks according to the new-goods value.
     */
    @Bind(R.id.item_recycler_linear_coupon_bac)
    LinearLayout item_recycler_linear_coupon_bac;

    public SnapUpGoodsListLinearVH(View itemView, Context context) {
        super(itemView);
        // Must run before bindData, since the @Bind fields are not assigned until this binding
        // happens.
        ButterKnife.bind(this, itemView);
        this.context = context;
    }

    /**
     * The position argument is not used here. Both branches below set the flag visibility and the
     * background, so a reused row does not keep them from an earlier item.
     */
    public void bindData(GoodsNormalBean dataListBean, int position) {
        PicLoader.loadImage(context, dataListBean.getImage(), item_snap_recycler_image_goods_pic);
        // Only an is_new value of 0 shows the flag and uses the coupon1 gradient. Any other value
        // hides the flag with GONE, so it takes no space, and uses the plain coupon gradient.
        if (dataListBean.getIs_new() == 0) {//判断是否为新品，是为新品，非则不显示
            item_snap_recycler_linear_new_flag.setVisibility(View.VISIBLE);
            item_recycler_linear_coupon_bac.setBackgroundResource(R.drawable.shape_gradient_goods_item_bac_coupon1);
        } else {
            item_snap_recycler_linear_new_flag.setVisibility(View.GONE);
            item_recycler_linear_coupon_bac.setBackgroundResource(R.drawable.shape_gradient_goods_item_bac_coupon);
        }
        item_snap_recycler_tv_goods_name.setText(dataListBean.getTitle());
        // The coupon value and price pass through NumUtils.trimTrailingZeros before display, while
        // the sale count is set as returned.
        item_snap_recycler_tv_goods_coupon.setText(NumUtils.trimTrailingZeros(dataListBean.getCoupon_value()));
        item_snap_recycler_tv_sale_num.setText(dataListBean.getSell_num());
        item_snap_recycler_tv_goods_price.setText(NumUtils.trimTrailingZeros(dataListBean.getPrice()));
    }
}
