/*
 * Attaches the views of a rush-buy goods list item to the fifteen @Bind fields of a RushBuyListVH,
 * and clears them again. For each field, bind looks up a view id in the source through the
 * ButterKnife Finder and casts it to the field's type. unbind nulls the same fields. RushBuyListVH
 * reaches this through ButterKnife.bind in its constructor, so every field is set before bindData
 * runs.
 */
package com.brinolor.shoppingguide.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1279.R;

/**
 * The type parameter lets the binder fill these package-visible fields on RushBuyListVH or any
 * subclass.
 */
public class RushBuyListVH$$ViewBinder<T extends RushBuyListVH> implements ButterKnife.ViewBinder<T>
{
	@Override
	public void bind(ButterKnife.Finder finder, T target, Object source)
	{
		// A single local carries each looked-up view into its cast and is then overwritten by the
		// next lookup.
		View view;
		view = finder.findRequiredView(source, R.id.item_img_rush_buy_goods_pic, "field 'item_img_rush_buy_goods_pic'");
		target.item_img_rush_buy_goods_pic = (ImageView) finder.castView(view, R.id.item_img_rush_buy_goods_pic, "field 'item_img_rush_buy_goods_pic'");
		view = finder.findRequiredView(source, R.id.item_linear_rush_buy_video_tag, "field 'item_linear_rush_buy_video_tag'");
		target.item_linear_rush_buy_video_tag = (LinearLayout) finder.castView(view, R.id.item_linear_rush_buy_video_tag, "field 'item_linear_rush_buy_video_tag'");
		// Tag one is bound twice over: as its LinearLayout container and as the ImageView inside
		// it. bindData only toggles the container.
		view = finder.findRequiredView(source, R.id.item_linear_rush_buy_goods_tag1, "field 'item_linear_rush_buy_goods_tag1'");
		target.item_linear_rush_buy_goods_tag1 = (LinearLayout) finder.castView(view, R.id.item_linear_rush_buy_goods_tag1, "field 'item_linear_rush_buy_goods_tag1'");
		view = finder.findRequiredView(source, R.id.item_img_rush_buy_goods_tag1, "field 'item_img_rush_buy_goods_tag1'");
		target.item_img_rush_buy_goods_tag1 = (ImageView) finder.castView(view, R.id.item_img_rush_buy_goods_tag1, "field 'item_img_rush_buy_goods_tag1'");
		view = finder.findRequiredView(source, R.id.item_tv_rush_buy_goods_name, "field 'item_tv_rush_buy_goods_name'");
		target.item_tv_rush_buy_goods_name = (TextView) finder.castView(view, R.id.item_tv_rush_buy_goods_name, "field 'item_tv_rush_buy_goods_name'");
		view = finder.findRequiredView(source, R.id.item_tv_rush_buy_goods_intro, "field 'item_tv_rush_buy_goods_intro'");
		target.item_tv_rush_buy_goods_intro = (TextView) finder.castView(view, R.id.item_tv_rush_buy_goods_intro, "field 'item_tv_rush_buy_goods_intro'");
		view = finder.findRequiredView(source, R.id.item_tv_rush_buy_coupon_value, "field 'item_tv_rush_buy_coupon_value'");
		target.item_tv_rush_buy_coupon_value = (TextView) finder.castView(view, R.id.item_tv_rush_buy_coupon_value, "field 'item_tv_rush_buy_coupon_value'");
		// The tag-two container and its TextView are both bound. bindData shows or hides the
		// container and writes the label into the text view.
		view = finder.findRequiredView(source, R.id.item_linear_rush_buy_goods_tag2, "field 'item_linear_rush_buy_goods_tag2'");
		target.item_linear_rush_buy_goods_tag2 = (LinearLayout) finder.castView(view, R.id.item_linear_rush_buy_goods_tag2, "field 'item_linear_rush_buy_goods_tag2'");
		view = finder.findRequiredView(source, R.id.item_tv_rush_buy_goods_tag2, "field 'item_tv_rush_buy_goods_tag2'");
		target.item_tv_rush_buy_goods_tag2 = (TextView) finder.castView(view, R.id.item_tv_rush_buy_goods_tag2, "field 'item_tv_rush_buy_goods_tag2'");
		// The sold-volume container and its text are bound separately, because bindData hides the
		// container for items not yet started but always writes the text.
		view = finder.findRequiredView(source, R.id.item_linear_rush_buy_goods_sold_volume, "field 'item_linear_rush_buy_goods_sold_volume'");
		target.item_linear_rush_buy_goods_sold_volume = (LinearLayout) finder.castView(view, R.id.item_linear_rush_buy_goods_sold_volume, "field 'item_linear_rush_buy_goods_sold_volume'");
		view = finder.findRequiredView(source, R.id.item_tv_rush_buy_goods_sold_volume, "field 'item_tv_rush_buy_goods_sold_volume'");
		target.item_tv_rush_buy_goods_sold_volume = (TextView) finder.castView(view, R.id.item_tv_rush_buy_goods_sold_volume, "field 'item_tv_rush_buy_goods_sold_volume'");
		view = finder.findRequiredView(source, R.id.item_tv_rush_buy_goods_price, "field 'item_tv_rush_buy_goods_price'");
		target.item_tv_rush_buy_goods_price = (TextView) finder.castView(view, R.id.item_tv_rush_buy_goods_price, "field 'item_tv_rush_buy_goods_price'");
		// The status container, text and in-progress image are bound together. bindData changes
		// the container background, the text and colour, and the image visibility for each status.
		view = finder.findRequiredView(source, R.id.item_linear_rush_buy_goods_status, "field 'item_linear_rush_buy_goods_status'");
		target.item_linear_rush_buy_goods_status = (LinearLayout) finder.castView(view, R.id.item_linear_rush_buy_goods_status, "field 'item_linear_rush_buy_goods_status'");
		view = finder.findRequiredView(source, R.id.item_tv_rush_buy_goods_status, "field 'item_tv_rush_buy_goods_status'");
		target.item_tv_rush_buy_goods_status = (TextView) finder.castView(view, R.id.item_tv_rush_buy_goods_status, "field 'item_tv_rush_buy_goods_status'");
		view = finder.findRequiredView(source, R.id.item_img_rush_buy_goods_status_ing, "field 'item_img_rush_buy_goods_status_ing'");
		target.item_img_rush_buy_goods_status_ing = (ImageView) finder.castView(view, R.id.item_img_rush_buy_goods_status_ing, "field 'item_img_rush_buy_goods_status_ing'");
	}

	@Override
	public void unbind(T target)
	{
		target.item_img_rush_buy_goods_pic = null;
		target.item_linear_rush_buy_video_tag = null;
		target.item_linear_rush_buy_goods_tag1 = null;
		target.item_img_rush_buy_goods_tag1 = null;
		target.item_tv_rush_buy_goods_name = null;
		target.item_tv_rush_buy_goods_intro = null;
		target.item_tv_rush_buy_coupon_value = null;
		target.item_linear_rush_buy_goods_tag2 = null;
		target.item_tv_rush_buy_goods_tag2 = null;
		target.item_linear_rush_buy_goods_sold_volume = null;
		target.item_tv_rush_buy_goods_sold_volume = null;
		target.item_tv_rush_buy_goods_price = null;
		target.item_linear_rush_buy_goods_status = null;
		target.item_tv_rush_buy_goods_status = null;
		target.item_img_rush_buy_goods_status_ing = null;
	}
}
