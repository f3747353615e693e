/*
 * Row holder for discount goods: the constructor looks up its views once, and bindData fills them
 * from one DiscountGoodsData item. updateCountdown can also be called alone to refresh only the
 * remaining-time text against corrected server time. Prices go through trailing-zero trimming and
 * the sale count through NumUtils.formatWanCount.
 */
package com.brinolor.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.model.DiscountGoodsData;
import com.brinolor.shoppingguide.util.common.NumUtils;
import com.brinolor.shoppingguide.util.picload.PicLoader;
import com.brinolor.shoppingguide.util.timer.SysTimeUtil;

/**
 * 折扣商品列表项：图、标题、折后价与原价、券、销量、活动剩余时间
 */
public class DiscountGoodsListVH extends RecyclerView.ViewHolder {

    private Context context;
    private ImageView imageGoodsPic;
    private LinearLayout linearVideoTag;
    private TextView tvGoodsName;
    private TextView tvGoodsPrice;
    private TextView tvPriceOriginalRemind;
    private TextView tvPriceOriginal;
    private TextView tvCouponValue;
    private TextView tvSaleNum;
    private TextView tvCountdown;

    public DiscountGoodsListVH(View itemView, Activity activity) {
        super(itemView);
        // Only the application context is kept, so the holder has no reference to the activity.
        this.context = activity.getApplicationContext();
        imageGoodsPic = (ImageView) itemView.findViewById(R.id.item_discount_img_goods_pic);
        linearVideoTag = (LinearLayout) itemView.findViewById(R.id.item_discount_linear_video_tag);
        tvGoodsName = (TextView) itemView.findViewById(R.id.item_discount_tv_goods_name);
        tvGoodsPrice = (TextView) itemView.findViewById(R.id.item_discount_tv_goods_price);
        tvPriceOriginalRemind = (TextView) itemView.findViewById(R.id.item_discount_tv_price_original_remind);
        tvPriceOriginal = (TextView) itemView.findViewById(R.id.item_discount_tv_price_original);
        tvCouponValue = (TextView) itemView.findViewById(R.id.item_discount_tv_coupon_value);
        tvSaleNum = (TextView) itemView.findViewById(R.id.item_discount_tv_sale_num);
        tvCountdown = (TextView) itemView.findViewById(R.id.item_discount_tv_countdown);
    }

    public void bindData(DiscountGoodsData goods) {
        PicLoader.loadImage(context, goods.getImage(), imageGoodsPic);
        // The flag is compared with 1: any other value, including 0, hides the video tag.
        linearVideoTag.setVisibility(goods.getIs_video() == 1 ? View.VISIBLE : View.GONE);
        tvGoodsName.setText(goods.getTitle());
        tvGoodsPrice.setText(NumUtils.trimTrailingZeros(goods.getPrice()));
        // The same rule applies to the price label: 1 picks the first label and anything else the
        // second.
        tvPriceOriginalRemind.setText(goods.getIs_tmall() == 1 ? "天猫价：" : "淘宝价：");
        tvPriceOriginal.setText(NumUtils.trimTrailingZeros(goods.getOriginal_price()));
        tvCouponValue.setText(NumUtils.trimTrailingZeros(goods.getCoupon_value()));
        tvSaleNum.setText(NumUtils.formatWanCount(goods.getSell_num()));
        updateCountdown(goods);
    }

    /**
     * 活动剩余时间（按服务器时间）
     */
    public void updateCountdown(DiscountGoodsData goods) {
        // Both times are treated as seconds. For example, 3725 left gives 1 hour, 2 minutes and 5
        // seconds; hours do not wrap at 24, so 90000 shows 25 hours.
        long left = goods.getActivity_end_time() - SysTimeUtil.getCorrectedTime();
        // Zero or a negative value means the end time has passed, and an end time of 0 also lands
        // here.
        if (left > 0) {
            int hours = (int) (left / 3600);
            int minutes = (int) (left % 3600 / 60);
            int seconds = (int) (left % 60);
            tvCountdown.setText("距结束 " + NumUtils.padTwoDigits(hours) + ":" + NumUtils.padTwoDigits(minutes) + ":" + NumUtils.padTwoDigits(seconds));
        } else {
            tvCountdown.setText("已结束");
        }
    }
}
