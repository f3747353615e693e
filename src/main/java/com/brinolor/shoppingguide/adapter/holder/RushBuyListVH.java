/*
 * Shows one rush-buy goods item in a RecyclerView list. The constructor binds the layout's views
 * through ButterKnife and keeps the context. bindData then writes the image, texts and prices and
 * sets tag visibility. It chooses one of three status styles by comparing the item's start time
 * with the given current time and by checking its remaining count. The colours and backgrounds
 * depend on the layout theme read from ViewThemesPrefs, which bindData reads afresh for each
 * branch.
 */
package com.brinolor.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.config.ViewThemesPrefs;
import com.brinolor.shoppingguide.model.RushBuyGoodsBean;
import com.brinolor.shoppingguide.util.common.NumUtils;
import com.brinolor.shoppingguide.util.picload.PicLoader;

/**
 * 抢购商品列表项
 */

public class RushBuyListVH extends RecyclerView.ViewHolder
{
    /**
     * These fields are package-private so the matching ViewBinder can assign them. They are null
     * until the constructor's ButterKnife.bind call and after an unbind.
     */
    @Bind(R.id.item_img_rush_buy_goods_pic)
    ImageView item_img_rush_buy_goods_pic;               //商品配图
    @Bind(R.id.item_linear_rush_buy_video_tag)
    LinearLayout item_linear_rush_buy_video_tag;         //视频商品Tag
    @Bind(R.id.item_linear_rush_buy_goods_tag1)
    LinearLayout item_linear_rush_buy_goods_tag1;        //活动类型标识
    @Bind(R.id.item_img_rush_buy_goods_tag1)
    ImageView item_img_rush_buy_goods_tag1;              //活动类型标识
    @Bind(R.id.item_tv_rush_buy_goods_name)
    TextView item_tv_rush_buy_goods_name;              //商品名称
    @Bind(R.id.item_tv_rush_buy_goods_intro)
    TextView item_tv_rush_buy_goods_intro;              //商品简介
    @Bind(R.id.item_tv_rush_buy_coupon_value)
    TextView item_tv_rush_buy_coupon_value;             //优惠券金额
    @Bind(R.id.item_linear_rush_buy_goods_tag2)
    LinearLayout item_linear_rush_buy_goods_tag2;        //商品标签
    @Bind(R.id.item_tv_rush_buy_goods_tag2)
    TextView item_tv_rush_buy_goods_tag2;
    @Bind(R.id.item_linear_rush_buy_goods_sold_volume)
    LinearLayout item_linear_rush_buy_goods_sold_volume;
    @Bind(R.id.item_tv_rush_buy_goods_sold_volume)
    TextView item_tv_rush_buy_goods_sold_volume;        //商品销量
    @Bind(R.id.item_tv_rush_buy_goods_price)
    TextView item_tv_rush_buy_goods_price;              //商品售价
    @Bind(R.id.item_linear_rush_buy_goods_status)
    LinearLayout item_linear_rush_buy_goods_status;
    @Bind(R.id.item_tv_rush_buy_goods_status)
    TextView item_tv_rush_buy_goods_status;             //抢购状态
    @Bind(R.id.item_img_rush_buy_goods_status_ing)
    ImageView item_img_rush_buy_goods_status_ing;


    /**
     * The context is used by bindData for image loading, theme lookup and colour resources, so it
     * must outlive the holder's use.
     */
    private Context context;
    private Activity activity;

    public RushBuyListVH(View itemView, Context context, Activity activity)
    {
        super(itemView);
        // ButterKnife.bind must run before any field is used. It fails straight away if the item
        // layout lacks one of the bound ids.
        ButterKnife.bind(this, itemView);
        this.context = context;
        this.activity = activity;
    }

    /**
     * 绑定数据
     *
     * @param rushBuyGoodsBean 抢购商品
     * @param timeNow 当前时间
     */

    public void bindData(RushBuyGoodsBean rushBuyGoodsBean, long timeNow)
    {

        // The image is handed to PicLoader with the stored context. Each later step sets
        // visibility explicitly in every branch, so a recycled holder does not keep the previous
        // item's tag state.
        PicLoader.loadImage(context, rushBuyGoodsBean.getImage(), item_img_rush_buy_goods_pic);

        //视频商品Tag
        if (rushBuyGoodsBean.getIs_video() == 1)
        {
            item_linear_rush_buy_video_tag.setVisibility(View.VISIBLE);
        } else
        {
            item_linear_rush_buy_video_tag.setVisibility(View.GONE);
        }

        //活动类型标识
        if (rushBuyGoodsBean.getHuodong_type() == 2)
        {
            item_linear_rush_buy_goods_tag1.setVisibility(View.GONE);
        } else if (rushBuyGoodsBean.getHuodong_type() == 3)
        {
            item_linear_rush_buy_goods_tag1.setVisibility(View.GONE);
        } else
        {
            item_linear_rush_buy_goods_tag1.setVisibility(View.GONE);
        }

        //商品名称
        item_tv_rush_buy_goods_name.setText(rushBuyGoodsBean.getTitle());
        //商品简介
        item_tv_rush_buy_goods_intro.setText(rushBuyGoodsBean.getNew_words());

        //优惠券金额
        item_tv_rush_buy_coupon_value.setText(NumUtils.trimTrailingZeros(rushBuyGoodsBean.getCoupon_value()));

        //商品标签
        if (rushBuyGoodsBean.getTag() == 1)
        {
            item_linear_rush_buy_goods_tag2.setVisibility(View.GONE);
            item_tv_rush_buy_goods_tag2.setText("折上折");

        } else if (rushBuyGoodsBean.getTag() == 2)
        {
            item_linear_rush_buy_goods_tag2.setVisibility(View.VISIBLE);
            item_tv_rush_buy_goods_tag2.setText("精选年货");
        } else
        {
            item_linear_rush_buy_goods_tag2.setVisibility(View.GONE);
        }

        //商品销量
        if (ViewThemesPrefs.getLayoutDdqThemes(context) == 1)
        {
            item_tv_rush_buy_goods_sold_volume.setTextColor(context.getResources().getColor(R.color.color_rush_hour_price));
        } else if (ViewThemesPrefs.getLayoutDdqThemes(context) == 2)
        {
            item_tv_rush_buy_goods_sold_volume.setTextColor(context.getResources().getColor(R.color.color_rush_hour_price));
        } else
        {
            item_tv_rush_buy_goods_sold_volume.setTextColor(context.getResources().getColor(R.color.color_rush_hour_coupon_bac));
        }
        item_tv_rush_buy_goods_sold_volume.setText(rushBuyGoodsBean.getSell_num());

        //商品售价
        item_tv_rush_buy_goods_price.setText(NumUtils.trimTrailingZeros(rushBuyGoodsBean.getPrice()));

        //抢购状态
        if (rushBuyGoodsBean.getStart_time() > timeNow)
        {

            //即将开始样式
            item_linear_rush_buy_goods_sold_volume.setVisibility(View.INVISIBLE);

            if (ViewThemesPrefs.getLayoutDdqThemes(context) == 1 || ViewThemesPrefs.getLayoutDdqThemes(context) == 2)
            {
                item_linear_rush_buy_goods_status.setBackgroundResource(R.drawable.shape_radius_rush_hour_bac_new_year_not_start);
            } else
            {
                item_linear_rush_buy_goods_status.setBackgroundResource(R.drawable.shape_radius_rush_hour_bac_normal_not_start);
            }

            item_tv_rush_buy_goods_status.setText("即将开始");
            item_tv_rush_buy_goods_status.setTextColor(context.getResources().getColor(R.color.color_rush_hour_price));
            item_img_rush_buy_goods_status_ing.setVisibility(View.GONE);

        } else
        {

            //已抢完|马上抢判断
            if (rushBuyGoodsBean.getQuan_num() <= 0)
            {
                //已抢完样式
                item_linear_rush_buy_goods_sold_volume.setVisibility(View.VISIBLE);

                if (ViewThemesPrefs.getLayoutDdqThemes(context) == 1 || ViewThemesPrefs.getLayoutDdqThemes(context) == 2)
                {
                    item_linear_rush_buy_goods_status.setBackgroundResource(R.drawable.shape_radius_rush_hour_bac_new_year_over);
                } else
                {
                    item_linear_rush_buy_goods_status.setBackgroundResource(R.drawable.shape_radius_rush_hour_bac_normal_over);
                }

                item_tv_rush_buy_goods_status.setText("已抢完");

                // Sold-out and buy-now both use white status text. Only the not-started style uses
                // the price colour.
                item_tv_rush_buy_goods_status.setTextColor(context.getResources().getColor(R.color.color_white));
                item_img_rush_buy_goods_status_ing.setVisibility(View.GONE);

            } else
            {
                //马上抢样式
                item_linear_rush_buy_goods_sold_volume.setVisibility(View.VISIBLE);

                //抢购进行中样式
                if (ViewThemesPrefs.getLayoutDdqThemes(context) == 1 || ViewThemesPrefs.getLayoutDdqThemes(context) == 2)
                {
                    item_linear_rush_buy_goods_status.setBackgroundResource(R.drawable.shape_radius_rush_hour_bac_new_year_ing);
                } else
                {
                    item_linear_rush_buy_goods_status.setBackgroundResource(R.drawable.shape_radius_rush_hour_bac_normal_ing);
                }

                item_tv_rush_buy_goods_status.setText("马上抢");
                item_tv_rush_buy_goods_status.setTextColor(context.getResources().getColor(R.color.color_white));
                // The in-progress image shows only in the buy-now style. Both other branches hide
                // it, so a recycled holder cannot keep showing it.
                item_img_rush_buy_goods_status_ing.setVisibility(View.VISIBLE);
            }
        }
    }
}
