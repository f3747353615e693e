/*
 * Renders one browsed product in the failure style. It loads the picture and fills in the title,
 * prices, sales count and formatted browse time from a Foot_Goods_Local record, then toggles the
 * expired and video markers. The matching ViewBinder injects the views during construction, so
 * bindFailureItem can run only after the constructor has finished.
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
import com.brinolor.shoppingguide.model.db.Foot_Goods_Local;
import com.brinolor.shoppingguide.util.common.DateOperateUtils;
import com.brinolor.shoppingguide.util.common.NumUtils;
import com.brinolor.shoppingguide.util.picload.PicLoader;

public class BrowseGoodsListFailureVH extends RecyclerView.ViewHolder {
    @Bind(R.id.item_recycler_goods_pic)
    ImageView item_recycler_goods_pic;//商品图片
    @Bind(R.id.item_recycler_goods_name)
    TextView item_recycler_goods_name;//商品标题
    @Bind(R.id.item_recycler_goods_price_coupon)
    TextView item_recycler_goods_price_coupon;//券后价

    @Bind(R.id.item_recycler_goods_volume)
    TextView item_recycler_goods_volume;//月销量
    @Bind(R.id.item_recycler_goods_price1)
    TextView item_recycler_goods_price1;//原价

    @Bind(R.id.item_recycler_browse_time)
    TextView item_recycler_browse_time;//浏览时间
    @Bind(R.id.item_linear_status_failure)
    LinearLayout item_linear_status_failure;//商品失效标识
    @Bind(R.id.item_browse_recycler_linear_video_tag)
    LinearLayout item_browse_recycler_linear_video_tag;//商品视频标识
    @Bind(R.id.item_relative_name_price)
    LinearLayout item_relative_name_price;//商品信息base
    @Bind(R.id.item_recycler_linear_new_flag)
    LinearLayout item_recycler_linear_new_flag;//超级券
    @Bind(R.id.item_recycler_linear_coupon_bac)
    LinearLayout item_recycler_linear_coupon_bac;//优惠券背景

    private Context appContext;

    /**
     * The context is stored as passed rather than converted to the application context, and it is
     * used only for image loading.
     */
    public BrowseGoodsListFailureVH(View itemView, Context context) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        appContext = context;
    }

    /**
     * Unlike BrowseGoodsListVH.bindItem, this always hides the super-coupon flag and always uses
     * the plain coupon background, whatever is_new holds.
     */
    public void bindFailureItem(Foot_Goods_Local goodsLocal) {
        item_recycler_linear_new_flag.setVisibility(View.GONE);
        PicLoader.loadImage(appContext, goodsLocal.getPic(), item_recycler_goods_pic);
        item_recycler_goods_name.setText(goodsLocal.getTitle());
        item_recycler_goods_price_coupon.setText(NumUtils.trimTrailingZeros(goodsLocal.getCoupon_value()));
        item_recycler_goods_price1.setText(NumUtils.trimTrailingZeros(goodsLocal.getPrice()));
        item_recycler_goods_volume.setText(goodsLocal.getSell_num());
        long browseTime = goodsLocal.getBrowsing_time();
        String time = DateOperateUtils.formatDateTime(browseTime);
        item_recycler_browse_time.setText(time);

        item_recycler_linear_coupon_bac.setBackgroundResource(R.drawable.shape_gradient_goods_item_bac_coupon);
        // An overdue value of 0 shows the failure marker and any other value hides it. Both
        // branches set visibility explicitly because a recycled holder keeps whatever state the
        // previous item left behind.
        if (goodsLocal.getOverdue() == 0) {
            item_linear_status_failure.setVisibility(View.VISIBLE);
        } else {
            item_linear_status_failure.setVisibility(View.GONE);
        }
        // Only an is_video value of exactly 1 shows the video tag; 0 or any other number hides it.
        if (goodsLocal.getIs_video() == 1) {
            item_browse_recycler_linear_video_tag.setVisibility(View.VISIBLE);
        } else {
            item_browse_recycler_linear_video_tag.setVisibility(View.GONE);
        }
    }
}
