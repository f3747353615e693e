/*
 * Fills one goods row of the list from a DdqNewListBean. The constructor binds the annotated view
 * fields through ButterKnife and keeps the application context for image loading, dp conversion
 * and color lookup. bind sets picture, video badge, title and intro margins, coupon value,
 * activity badge, sold count and price, then picks one of two color schemes by comparing the
 * bean's start time with SysTimeUtil.getCorrectedTime(). Each visibility, margin and color is set
 * in both branches of its test, so a recycled holder keeps none of these from the bean it showed
 * before.
 */
package com.brinolor.shoppingguide.ui.fragment.index.ddq.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.model.DdqNewListBean;
import com.brinolor.shoppingguide.util.display.DensityUtil;
import com.brinolor.shoppingguide.util.common.NumUtils;
import com.brinolor.shoppingguide.util.picload.PicLoader;
import com.brinolor.shoppingguide.util.timer.SysTimeUtil;

public class ModuleGoodsVH extends RecyclerView.ViewHolder {

    /**
     * Fields are package-private so ModuleGoodsVH$$ViewBinder can assign them; they stay null
     * until ButterKnife.bind runs in the constructor.
     */
    @Bind(R.id.item_recycler_goods_pic)
    ImageView item_recycler_goods_pic;
    //视频推广
    @Bind(R.id.item_normal_recycler_linear_video_tag)
    LinearLayout item_normal_recycler_linear_video_tag;

    //活动标签
    @Bind(R.id.linear_recycler_tag1_base)
    LinearLayout linear_recycler_tag1_base;

    @Bind(R.id.tv_recycler_tag1)
    TextView tv_recycler_tag1;
    @Bind(R.id.item_recycler_goods_name)
    TextView item_recycler_goods_name;
    @Bind(R.id.item_tv_recycler_goods_intro)
    TextView item_tv_recycler_goods_intro;

    @Bind(R.id.linear_recycler_goods_coupon_base)
    LinearLayout linear_recycler_goods_coupon_base;
    @Bind(R.id.tv_recycler_goods_coupon_value)
    TextView tv_recycler_goods_coupon_value;
    @Bind(R.id.tv_recycler_coupon)
    TextView tv_recycler_coupon;

    @Bind(R.id.linear_recycler_sold_volume_base)
    LinearLayout linear_recycler_sold_volume_base;
    @Bind(R.id.tv_recycler_sold_volume)
    TextView tv_recycler_sold_volume;

    @Bind(R.id.tv_recycler_money_flag)
    TextView tv_recycler_money_flag;
    @Bind(R.id.tv_recycler_goods_price_1)
    TextView tv_recycler_goods_price_1;

    @Bind(R.id.tv_recycler_goods_price_tag)
    TextView tv_recycler_goods_price_tag;

    @Bind(R.id.linear_recycler_goods_status)
    LinearLayout linear_recycler_goods_status;
    @Bind(R.id.tv_recycler_goods_status)
    TextView tv_recycler_goods_status;

    //商品状态标识
    @Bind(R.id.img_recycler_goods_status_ing)
    ImageView img_recycler_goods_status_ing;


    private Context context;

    private Activity activity;

    /**
     * activity must be non-null, since its application context is taken at once, and bind() relies
     * on the fields ButterKnife fills here.
     */
    public ModuleGoodsVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        context = activity.getApplicationContext();
    }

    public void bind(DdqNewListBean bean) {

        // Loaded with the application context rather than the activity.
        PicLoader.loadImage(context, bean.getImage(), item_recycler_goods_pic);
        // Only the value 1 shows the video badge; any other value hides it.
        if (bean.getIs_video() == 1) {
            item_normal_recycler_linear_video_tag.setVisibility(View.VISIBLE);
        } else {
            item_normal_recycler_linear_video_tag.setVisibility(View.GONE);
        }

        String title = bean.getTitle();
        item_recycler_goods_name.setText(title);
        // A title opening with the 【 bracket gets a 17 dp left margin instead of 20 dp, both
        // converted through DensityUtil.dip2px; the new RelativeLayout params copy width and
        // height from the current ones and set the other margins to 0. The title must be non-null.
        if (title.startsWith("【")) {
            RelativeLayout.LayoutParams linearParams =
                    new RelativeLayout.LayoutParams(item_recycler_goods_name.getLayoutParams());
            linearParams.setMargins(DensityUtil.dip2px(context, 17.0), 0, 0, 0);
            item_recycler_goods_name.setLayoutParams(linearParams);
        } else {
            RelativeLayout.LayoutParams linearParams =
                    new RelativeLayout.LayoutParams(item_recycler_goods_name.getLayoutParams());
            linearParams.setMargins(DensityUtil.dip2px(context, 20.0), 0, 0, 0);
            item_recycler_goods_name.setLayoutParams(linearParams);
        }
        String new_words = bean.getNew_words();

        // Removes every ASCII space, since replaceAll treats the argument as a one-space pattern:
        // "A B C" becomes "ABC". new_words must be non-null.
        new_words = new_words.replaceAll(" ", "");

        // Same rule as the title, but 18 dp against 20 dp, and with LinearLayout params.
        if (new_words.startsWith("【")) {
            LinearLayout.LayoutParams linearParams =
                    new LinearLayout.LayoutParams(item_tv_recycler_goods_intro.getLayoutParams());
            linearParams.setMargins(DensityUtil.dip2px(context, 18.0), 0, 0, 0);
            item_tv_recycler_goods_intro.setLayoutParams(linearParams);
            item_tv_recycler_goods_intro.setText(new_words);
            // The horizontal text scale is reset to 1 only in this branch.
            item_tv_recycler_goods_intro.setTextScaleX(1);
        } else {
            LinearLayout.LayoutParams linearParams =
                    new LinearLayout.LayoutParams(item_tv_recycler_goods_intro.getLayoutParams());
            linearParams.setMargins(DensityUtil.dip2px(context, 20.0), 0, 0, 0);
            item_tv_recycler_goods_intro.setLayoutParams(linearParams);
            item_tv_recycler_goods_intro.setText(new_words);
        }

        // Coupon value and price both pass through NumUtils.trimTrailingZeros before display.
        tv_recycler_goods_coupon_value.setText(NumUtils.trimTrailingZeros(bean.getCoupon_value()));

        // Codes 1, 2 and 4 use the tag2 gradient and code 3 uses tag1; any other code, 0 included,
        // hides the badge and leaves its text as it was.
        if (bean.getTag() == 1) {
            linear_recycler_tag1_base.setBackgroundResource(R.drawable.shape_gradient_radius_ddq_tag2);
            linear_recycler_tag1_base.setVisibility(View.VISIBLE);
            tv_recycler_tag1.setText("折上折");
        } else if (bean.getTag() == 2) {
            linear_recycler_tag1_base.setBackgroundResource(R.drawable.shape_gradient_radius_ddq_tag2);
            linear_recycler_tag1_base.setVisibility(View.VISIBLE);
            tv_recycler_tag1.setText("精选年货");
        } else if (bean.getTag() == 3) {
            linear_recycler_tag1_base.setBackgroundResource(R.drawable.shape_gradient_radius_ddq_tag1);
            linear_recycler_tag1_base.setVisibility(View.VISIBLE);
            tv_recycler_tag1.setText("品牌抢购");
        } else if (bean.getTag() == 4) {
            linear_recycler_tag1_base.setBackgroundResource(R.drawable.shape_gradient_radius_ddq_tag2);
            linear_recycler_tag1_base.setVisibility(View.VISIBLE);
            tv_recycler_tag1.setText("本场爆款");
        } else {
            linear_recycler_tag1_base.setVisibility(View.GONE);
        }

        tv_recycler_sold_volume.setText(bean.getSell_num());
        tv_recycler_goods_price_1.setText(NumUtils.trimTrailingZeros(bean.getPrice()));


        // Only a start time strictly later than the corrected current time counts as not started;
        // an equal start time already takes the ongoing scheme.
        if (bean.getStart_time() > SysTimeUtil.getCorrectedTime()) {

            item_tv_recycler_goods_intro.setTextColor(context.
                    getResources().getColor(R.color.color_every_item_tag_text));

            linear_recycler_goods_coupon_base.setBackgroundResource(R.drawable.coupon_bac_half_fare_not_start);
            tv_recycler_goods_coupon_value.setTextColor(context.
                    getResources().getColor(R.color.color_half_fare_tag1_text_not_start));
            tv_recycler_coupon.setTextColor(context.
                    getResources().getColor(R.color.color_half_fare_tag1_text_not_start));
            // INVISIBLE rather than GONE keeps the sold-count space, so the row layout does not
            // shift between the two states.
            linear_recycler_sold_volume_base.setVisibility(View.INVISIBLE);

            tv_recycler_goods_price_tag.setTextColor(context.
                    getResources().getColor(R.color.color_half_fare_tag1_text_not_start));
            tv_recycler_money_flag.setTextColor(context.
                    getResources().getColor(R.color.color_half_fare_tag1_text_not_start));
            tv_recycler_goods_price_1.setTextColor(context.
                    getResources().getColor(R.color.color_half_fare_tag1_text_not_start));
            linear_recycler_goods_status.setBackgroundResource(R.drawable.shape_gradient_radius_buy_bac_not_start);
            // Both branches set the status background and text, so recycled rows never keep the
            // other state's label.
            tv_recycler_goods_status.setText("即将开始");

        } else {

            item_tv_recycler_goods_intro.setTextColor(context.
                    getResources().getColor(R.color.color_ddq_tag_tv));

            linear_recycler_goods_coupon_base.setBackgroundResource(R.drawable.coupon_bac_ddq_ing);
            tv_recycler_goods_coupon_value.setTextColor(context.
                    getResources().getColor(R.color.color_sale_list_goods_sale_tag));
            tv_recycler_coupon.setTextColor(context.
                    getResources().getColor(R.color.color_sale_list_goods_sale_tag));
            // Shown again here because a recycled holder may have hidden it in the not-started
            // branch.
            linear_recycler_sold_volume_base.setVisibility(View.VISIBLE);

            //抢购中
            tv_recycler_goods_price_tag.setTextColor(context.
                    getResources().getColor(R.color.color_half_fare_tag1_text_ing));
            tv_recycler_money_flag.setTextColor(context.
                    getResources().getColor(R.color.color_half_fare_tag1_text_ing));
            tv_recycler_goods_price_1.setTextColor(context.
                    getResources().getColor(R.color.color_half_fare_tag1_text_ing));
            linear_recycler_goods_status.setBackgroundResource(R.drawable.icon_ddq_buy_bac);
            tv_recycler_goods_status.setText("马上抢");

        }


    }
}
