/*
 * Binds and releases the views of an XbtjListVH holder for ButterKnife. bind looks up each view by
 * resource id in source, casts it to the field's type and stores it on the target, and unbind sets
 * the same 22 fields back to null. Because the fields are written directly, XbtjListVH must
 * declare them with at least package access and with types that match the casts here. bind must
 * run before the holder reads any field, and after unbind every field stays null until bind runs
 * again.
 */
package com.brinolor.shoppingguide.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.ui.widget.AvatarCircleImageView;
import com.brinolor.shoppingguide.ui.widget.richtext.XcRichText;
import com.xckj.video.JCVideoPlayer;

import im.delight.android.webview.AdvancedWebView;

public class XbtjListVH$$ViewBinder<T extends XbtjListVH> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required. If an id is missing from source, or its view has another type,
     * ButterKnife throws with the quoted field text in the message. A layout change that removes
     * or retypes one of these views therefore fails here at bind time, not later when the field is
     * used.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.item_xbtj_linear_header_name_time = ((LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.item_xbtj_linear_header_name_time, "field 'item_xbtj_linear_header_name_time'"), R.id.item_xbtj_linear_header_name_time, "field 'item_xbtj_linear_header_name_time'"));
        // This field is read from the id item_xbtj_circle_image_xb_avatar, whose name differs from
        // the field, so searching by the field name will not find the id. The cast requires the
        // layout to declare an AvatarCircleImageView there.
        target.img_xb_avatar = ((AvatarCircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.item_xbtj_circle_image_xb_avatar, "field 'img_xb_avatar'"), R.id.item_xbtj_circle_image_xb_avatar, "field 'img_xb_avatar'"));
        target.item_xbtj_tv_xb_name = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_xbtj_tv_xb_name, "field 'item_xbtj_tv_xb_name'"), R.id.item_xbtj_tv_xb_name, "field 'item_xbtj_tv_xb_name'"));
        target.item_xbtj_tv_recommend_time = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_xbtj_tv_recommend_time, "field 'item_xbtj_tv_recommend_time'"), R.id.item_xbtj_tv_recommend_time, "field 'item_xbtj_tv_recommend_time'"));
        target.item_xbtj_linear_title = ((LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.item_xbtj_linear_title, "field 'item_xbtj_linear_title'"), R.id.item_xbtj_linear_title, "field 'item_xbtj_linear_title'"));
        target.item_xbtj_linear_web_base = ((LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.item_xbtj_linear_web_base, "field 'item_xbtj_linear_web_base'"), R.id.item_xbtj_linear_web_base, "field 'item_xbtj_linear_web_base'"));
        // The web, rich text and plain text content views are all required, so the item layout
        // must contain all three ids.
        target.item_xbtj_web_main = ((AdvancedWebView) finder.castView((View) finder.findRequiredView(source, R.id.item_xbtj_web_main, "field 'item_xbtj_web_main'"), R.id.item_xbtj_web_main, "field 'item_xbtj_web_main'"));
        target.item_xbtj_richtv_content = ((XcRichText) finder.castView((View) finder.findRequiredView(source, R.id.item_xbtj_richtv_content, "field 'item_xbtj_richtv_content'"), R.id.item_xbtj_richtv_content, "field 'item_xbtj_richtv_content'"));
        target.item_xbtj_tv_content = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_xbtj_tv_content, "field 'item_xbtj_tv_content'"), R.id.item_xbtj_tv_content, "field 'item_xbtj_tv_content'"));
        target.item_xbtj_linear_recommend_detail = ((LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.item_xbtj_linear_recommend_detail, "field 'item_xbtj_linear_recommend_detail'"), R.id.item_xbtj_linear_recommend_detail, "field 'item_xbtj_linear_recommend_detail'"));
        target.item_xbtj_img_cover = ((ImageView) finder.castView((View) finder.findRequiredView(source, R.id.item_xbtj_img_cover, "field 'item_xbtj_img_cover'"), R.id.item_xbtj_img_cover, "field 'item_xbtj_img_cover'"));
        target.item_xbtj_linear_recycler_goods_pic_base = ((RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.item_xbtj_linear_recycler_goods_pic_base, "field 'item_xbtj_linear_recycler_goods_pic_base'"), R.id.item_xbtj_linear_recycler_goods_pic_base, "field 'item_xbtj_linear_recycler_goods_pic_base'"));
        // The cast is to the support-library RecyclerView, so the layout must declare that class
        // there.
        target.item_xbtj_recycler_goods_pic = ((RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.item_xbtj_recycler_goods_pic, "field 'item_xbtj_recycler_goods_pic'"), R.id.item_xbtj_recycler_goods_pic, "field 'item_xbtj_recycler_goods_pic'"));
        target.item_xbtj_linear_goods_detail = ((LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.item_xbtj_linear_goods_detail, "field 'item_xbtj_linear_goods_detail'"), R.id.item_xbtj_linear_goods_detail, "field 'item_xbtj_linear_goods_detail'"));
        // The goods name, sales volume, price and coupon views are cast to TextView, so a TextView
        // subclass in the layout also passes.
        target.item_xbtj_tv_goods_name = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_xbtj_tv_goods_name, "field 'item_xbtj_tv_goods_name'"), R.id.item_xbtj_tv_goods_name, "field 'item_xbtj_tv_goods_name'"));
        target.item_xbtj_tv_sales_volume = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_xbtj_tv_sales_volume, "field 'item_xbtj_tv_sales_volume'"), R.id.item_xbtj_tv_sales_volume, "field 'item_xbtj_tv_sales_volume'"));
        target.item_xbtj_tv_goods_price = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_xbtj_tv_goods_price, "field 'item_xbtj_tv_goods_price'"), R.id.item_xbtj_tv_goods_price, "field 'item_xbtj_tv_goods_price'"));
        target.item_xbtj_tv_goods_coupon = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_xbtj_tv_goods_coupon, "field 'item_xbtj_tv_goods_coupon'"), R.id.item_xbtj_tv_goods_coupon, "field 'item_xbtj_tv_goods_coupon'"));
        // The video player is required as well, so the layout must include item_xbtj_video_player
        // declared as a JCVideoPlayer.
        target.item_xbtj_video_player = ((JCVideoPlayer) finder.castView((View) finder.findRequiredView(source, R.id.item_xbtj_video_player, "field 'item_xbtj_video_player'"), R.id.item_xbtj_video_player, "field 'item_xbtj_video_player'"));
        // The praise row, icon and count are the last views bound, and unbind clears them in the
        // same order.
        target.item_xbtj_linear_praise = ((LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.item_xbtj_linear_praise, "field 'item_xbtj_linear_praise'"), R.id.item_xbtj_linear_praise, "field 'item_xbtj_linear_praise'"));
        target.item_xbtj_img_praise = ((ImageView) finder.castView((View) finder.findRequiredView(source, R.id.item_xbtj_img_praise, "field 'item_xbtj_img_praise'"), R.id.item_xbtj_img_praise, "field 'item_xbtj_img_praise'"));
        target.item_xbtj_tv_praise_num = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_xbtj_tv_praise_num, "field 'item_xbtj_tv_praise_num'"), R.id.item_xbtj_tv_praise_num, "field 'item_xbtj_tv_praise_num'"));
    }

    @Override
    public void unbind(T target) {
        target.item_xbtj_linear_header_name_time = null;
        target.img_xb_avatar = null;
        target.item_xbtj_tv_xb_name = null;
        target.item_xbtj_tv_recommend_time = null;
        target.item_xbtj_linear_title = null;
        target.item_xbtj_linear_web_base = null;
        target.item_xbtj_web_main = null;
        target.item_xbtj_richtv_content = null;
        target.item_xbtj_tv_content = null;
        target.item_xbtj_linear_recommend_detail = null;
        target.item_xbtj_img_cover = null;
        target.item_xbtj_linear_recycler_goods_pic_base = null;
        target.item_xbtj_recycler_goods_pic = null;
        target.item_xbtj_linear_goods_detail = null;
        target.item_xbtj_tv_goods_name = null;
        target.item_xbtj_tv_sales_volume = null;
        target.item_xbtj_tv_goods_price = null;
        target.item_xbtj_tv_goods_coupon = null;
        target.item_xbtj_video_player = null;
        target.item_xbtj_linear_praise = null;
        target.item_xbtj_img_praise = null;
        target.item_xbtj_tv_praise_num = null;
    }
}
