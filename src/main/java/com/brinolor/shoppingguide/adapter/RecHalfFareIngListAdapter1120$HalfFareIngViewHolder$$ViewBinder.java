/*
 * Wires each annotated view field of the adapter's goods-row holder to the matching view in a row
 * layout, and clears those fields again. ButterKnife.bind(this, itemView) in the holder's
 * constructor passes the row view as source and the holder as target. For each id, Finder looks
 * the view up and casts it to the field's declared widget type. The bind method sets all
 * twenty-two fields in one pass, and unbind clears the same fields in the same order. Binding must
 * finish before the holder reads any field, which is why the holder records its base height only
 * after ButterKnife.bind returns.
 */
package com.brinolor.shoppingguide.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1279.R;

/**
 * ButterKnife finds this binder by appending $$ViewBinder to the target's binary class name,
 * RecHalfFareIngListAdapter1120$HalfFareIngViewHolder, so renaming or moving the holder class
 * without renaming this one leaves its fields unbound. The bound on T limits the target to that
 * holder or a subclass of it.
 */
public class RecHalfFareIngListAdapter1120$HalfFareIngViewHolder$$ViewBinder<T extends RecHalfFareIngListAdapter1120.HalfFareIngViewHolder>
        implements ButterKnife.ViewBinder<T> {
    /**
     * source is the row view passed to ButterKnife.bind, and every lookup searches inside it, so
     * each id must exist in the inflated item layout. findRequiredView fails when an id is absent,
     * and castView fails when the view is not the declared type. Both put the quoted field
     * description in their error message, so a layout change shows up as an error that names the
     * field instead of a later null.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Outer row container: the holder records its starting height from it, and the adapter
        // shrinks it to one pixel once an item's countdown has run out.
        target.item_relative_every_rush_base = (RelativeLayout) finder
                .castView((View) finder.findRequiredView(source, R.id.item_relative_every_rush_base,
                        "field 'item_relative_every_rush_base'"), R.id.item_relative_every_rush_base,
                        "field 'item_relative_every_rush_base'");
        // Two progress TextViews. The adapter only makes this one visible, while the next one is
        // resized to act as the countdown bar.
        target.item_every_rush_progress_bac = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.item_every_rush_progress_bac,
                        "field 'item_every_rush_progress_bac'"), R.id.item_every_rush_progress_bac,
                        "field 'item_every_rush_progress_bac'");
        target.item_every_rush_progress_bac1 = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.item_every_rush_progress_bac1,
                        "field 'item_every_rush_progress_bac1'"), R.id.item_every_rush_progress_bac1,
                        "field 'item_every_rush_progress_bac1'");
        // Hour, minute and second each have a LinearLayout wrapper plus a TextView for the digits;
        // of the wrappers, only the hour one is ever hidden, when the remaining hour count is
        // zero.
        target.item_linear_countdown_hour = (LinearLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.item_linear_countdown_hour,
                        "field 'item_linear_countdown_hour'"), R.id.item_linear_countdown_hour,
                        "field 'item_linear_countdown_hour'");
        target.item_countdown_view_tv_hour = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.item_countdown_view_tv_hour,
                        "field 'item_countdown_view_tv_hour'"), R.id.item_countdown_view_tv_hour,
                        "field 'item_countdown_view_tv_hour'");
        target.item_linear_countdown_minute = (LinearLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.item_linear_countdown_minute,
                        "field 'item_linear_countdown_minute'"), R.id.item_linear_countdown_minute,
                        "field 'item_linear_countdown_minute'");
        target.item_countdown_view_tv_minute = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.item_countdown_view_tv_minute,
                        "field 'item_countdown_view_tv_minute'"), R.id.item_countdown_view_tv_minute,
                        "field 'item_countdown_view_tv_minute'");
        target.item_linear_countdown_second = (LinearLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.item_linear_countdown_second,
                        "field 'item_linear_countdown_second'"), R.id.item_linear_countdown_second,
                        "field 'item_linear_countdown_second'");
        target.item_countdown_view_tv_second = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.item_countdown_view_tv_second,
                        "field 'item_countdown_view_tv_second'"), R.id.item_countdown_view_tv_second,
                        "field 'item_countdown_view_tv_second'");
        target.item_relative_half_fare_dot = (RelativeLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.item_relative_half_fare_dot,
                        "field 'item_relative_half_fare_dot'"), R.id.item_relative_half_fare_dot,
                        "field 'item_relative_half_fare_dot'");
        // Goods picture, loaded through PicLoader on every bind of the row.
        target.item_img_every_rush_goods_pic = (ImageView) finder.castView(
                (View) finder.findRequiredView(source, R.id.item_img_every_rush_goods_pic,
                        "field 'item_img_every_rush_goods_pic'"), R.id.item_img_every_rush_goods_pic,
                        "field 'item_img_every_rush_goods_pic'");
        target.item_linear_every_rush_video_tag = (LinearLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.item_linear_every_rush_video_tag,
                        "field 'item_linear_every_rush_video_tag'"), R.id.item_linear_every_rush_video_tag,
                        "field 'item_linear_every_rush_video_tag'");
        // First tag image: the holder always makes it visible, but gives it a drawable only for
        // activity types "2" and "3".
        target.item_img_every_rush_goods_tag1 = (ImageView) finder.castView(
                (View) finder.findRequiredView(source, R.id.item_img_every_rush_goods_tag1,
                        "field 'item_img_every_rush_goods_tag1'"), R.id.item_img_every_rush_goods_tag1,
                        "field 'item_img_every_rush_goods_tag1'");
        target.item_tv_every_rush_goods_name = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.item_tv_every_rush_goods_name,
                        "field 'item_tv_every_rush_goods_name'"), R.id.item_tv_every_rush_goods_name,
                        "field 'item_tv_every_rush_goods_name'");
        // The second tag is a wrapper, icon and text trio, while the third has only a wrapper and
        // text; each wrapper is hidden when its text is empty.
        target.item_linear_every_rush_goods_tag2 = (LinearLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.item_linear_every_rush_goods_tag2,
                        "field 'item_linear_every_rush_goods_tag2'"), R.id.item_linear_every_rush_goods_tag2,
                        "field 'item_linear_every_rush_goods_tag2'");
        target.item_img_every_rush_goods_tag2 = (ImageView) finder.castView(
                (View) finder.findRequiredView(source, R.id.item_img_every_rush_goods_tag2,
                        "field 'item_img_every_rush_goods_tag2'"), R.id.item_img_every_rush_goods_tag2,
                        "field 'item_img_every_rush_goods_tag2'");
        target.item_tv_every_rush_goods_tag2 = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.item_tv_every_rush_goods_tag2,
                        "field 'item_tv_every_rush_goods_tag2'"), R.id.item_tv_every_rush_goods_tag2,
                        "field 'item_tv_every_rush_goods_tag2'");
        target.item_linear_every_rush_goods_tag3 = (LinearLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.item_linear_every_rush_goods_tag3,
                        "field 'item_linear_every_rush_goods_tag3'"), R.id.item_linear_every_rush_goods_tag3,
                        "field 'item_linear_every_rush_goods_tag3'");
        target.item_tv_every_rush_goods_tag3 = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.item_tv_every_rush_goods_tag3,
                        "field 'item_tv_every_rush_goods_tag3'"), R.id.item_tv_every_rush_goods_tag3,
                        "field 'item_tv_every_rush_goods_tag3'");
        // Sale price, struck-through original price and sold count, all set as formatted text by
        // the holder.
        target.item_tv_every_rush_goods_price = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.item_tv_every_rush_goods_price,
                        "field 'item_tv_every_rush_goods_price'"), R.id.item_tv_every_rush_goods_price,
                        "field 'item_tv_every_rush_goods_price'");
        target.item_tv_every_rush_goods_price_org = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.item_tv_every_rush_goods_price_org,
                        "field 'item_tv_every_rush_goods_price_org'"), R.id.item_tv_every_rush_goods_price_org,
                        "field 'item_tv_every_rush_goods_price_org'");
        target.item_tv_every_rush_goods_sold_volume = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.item_tv_every_rush_goods_sold_volume,
                        "field 'item_tv_every_rush_goods_sold_volume'"), R.id.item_tv_every_rush_goods_sold_volume,
                        "field 'item_tv_every_rush_goods_sold_volume'");
    }

    /**
     * Reverses bind by clearing every field it set, dropping the holder's references to the row's
     * views. After this, holder code that touches these fields, such as the adapter's countdown
     * refresh, would hit null.
     */
    @Override
    public void unbind(final T target) {
        target.item_relative_every_rush_base = null;
        target.item_every_rush_progress_bac = null;
        target.item_every_rush_progress_bac1 = null;
        target.item_linear_countdown_hour = null;
        target.item_countdown_view_tv_hour = null;
        target.item_linear_countdown_minute = null;
        target.item_countdown_view_tv_minute = null;
        target.item_linear_countdown_second = null;
        target.item_countdown_view_tv_second = null;
        target.item_relative_half_fare_dot = null;
        target.item_img_every_rush_goods_pic = null;
        target.item_linear_every_rush_video_tag = null;
        target.item_img_every_rush_goods_tag1 = null;
        target.item_tv_every_rush_goods_name = null;
        target.item_linear_every_rush_goods_tag2 = null;
        target.item_img_every_rush_goods_tag2 = null;
        target.item_tv_every_rush_goods_tag2 = null;
        target.item_linear_every_rush_goods_tag3 = null;
        target.item_tv_every_rush_goods_tag3 = null;
        target.item_tv_every_rush_goods_price = null;
        target.item_tv_every_rush_goods_price_org = null;
        target.item_tv_every_rush_goods_sold_volume = null;
    }
}
