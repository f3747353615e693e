/*
 * Shows a list of half-fare goods in a RecyclerView, one row per HalfFareGoodsBean.
 * onCreateViewHolder inflates the same row layout for every view type and wraps it in a
 * HotGoodsListViewHolder, whose constructor binds the row's views. onBindViewHolder then fills the
 * row from the bean at its position and attaches a click handler that reports the row's position
 * at click time to the registered OnItemClickListener. The inner holder reads the adapter's
 * context for image loading and colours, so a context must be set before any row is bound.
 */
package com.brinolor.shoppingguide.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.model.HalfFareGoodsBean;
import com.brinolor.shoppingguide.util.format.PriceFormatter;
import com.brinolor.shoppingguide.util.picload.PicLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 半价商品列表适配器
 */

public class RecHalfFareGoodsListAdapterNewYear extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used by every holder for images, colours and resources; only the two-argument constructor
     * sets it.
     */
    private Context context;
    /**
     * Starts empty so the no-argument constructor yields zero rows; the two-argument constructor
     * replaces it with the caller's own list reference.
     */
    private List<HalfFareGoodsBean> items = new ArrayList<>();
    private OnItemClickListener listener;


    public RecHalfFareGoodsListAdapterNewYear() {
    }

    /**
     * Keeps the given list itself, not a copy, and may receive null, which getItemCount treats as
     * empty.
     */
    public RecHalfFareGoodsListAdapterNewYear(Context context, List<HalfFareGoodsBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows rather than failing.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Every holder made by onCreateViewHolder passes this check, so each row is filled here.
        if (holder instanceof HotGoodsListViewHolder) {

            HalfFareGoodsBean halfFareGoodsInfo = items.get(position);
            ((HotGoodsListViewHolder) holder).bind(halfFareGoodsInfo);
            // A new listener is set on every bind, replacing the one from the holder's previous
            // row.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens rather than captured at bind
                    // time, so a row that moved since binding still reports where it is now.
                    int pos = holder.getAdapterPosition();
                    // setOnItemClickListener must have been called before a row is clicked, since
                    // the listener is called directly.
                    listener.onItemClick(v, pos);
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, but onCreateViewHolder ignores the type, so all
        // types share one layout and one holder class.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing no parent means the layout's root is inflated without being attached.
        View view = View.inflate(parent.getContext(), R.layout.item_recycler_half_fare_goods_info, null);
        return new HotGoodsListViewHolder(view);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {

    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {

    }

    class HotGoodsListViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.item_img_half_fare_goods_pic)
        ImageView item_img_half_fare_goods_pic;
        @Bind(R.id.item_img_half_fare_goods_tag1)
        ImageView item_img_half_fare_goods_tag1;
        @Bind(R.id.item_tv_half_fare_goods_name)
        TextView item_tv_half_fare_goods_name;
        @Bind(R.id.item_linear_half_fare_goods_tag2)
        LinearLayout item_linear_half_fare_goods_tag2;
        @Bind(R.id.item_img_half_fare_goods_tag2)
        ImageView item_img_half_fare_goods_tag2;
        @Bind(R.id.item_tv_half_fare_goods_tag2)
        TextView item_tv_half_fare_goods_tag2;
        @Bind(R.id.item_linear_half_fare_goods_tag3)
        LinearLayout item_linear_half_fare_goods_tag3;
        @Bind(R.id.item_img_half_fare_goods_tag3)
        ImageView item_img_half_fare_goods_tag3;
        @Bind(R.id.item_tv_half_fare_goods_tag3)
        TextView item_tv_half_fare_goods_tag3;
        @Bind(R.id.item_tv_half_fare_goods_price)
        TextView item_tv_half_fare_goods_price;
        @Bind(R.id.item_tv_half_fare_goods_price_org)
        TextView item_tv_half_fare_goods_price_org;
        @Bind(R.id.item_linear_half_fare_goods_sold_volume)
        LinearLayout item_linear_half_fare_goods_sold_volume;
        @Bind(R.id.item_tv_half_fare_goods_sold_volume)
        TextView item_tv_half_fare_goods_sold_volume;
        @Bind(R.id.item_linear_half_fare_goods_status)
        LinearLayout item_linear_half_fare_goods_status;
        @Bind(R.id.item_tv_half_fare_goods_status)
        TextView item_tv_half_fare_goods_status;
        @Bind(R.id.item_img_half_fare_goods_status_ing)
        ImageView item_img_half_fare_goods_status_ing;

        /**
         * Binding runs in the constructor, so every field below is set before bind can be called.
         */
        public HotGoodsListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Fills each view from the bean. Every branch below sets its views both ways (shown or
         * hidden, one colour or the other) so a reused holder shows nothing from its earlier row,
         * except the status views when the status is not 0, 1 or 2.
         */
        public void bind(HalfFareGoodsBean halfFareGoodsInfo) {
            // 商品图片
            PicLoader.loadImage(context, halfFareGoodsInfo.getPic_url(), item_img_half_fare_goods_pic);
            // 商品名称
            item_tv_half_fare_goods_name.setText(halfFareGoodsInfo.getName());
            // 商品价格
            item_tv_half_fare_goods_price.setText(PriceFormatter.formatPrice(halfFareGoodsInfo.getSale_price()));

            // 销量
            item_tv_half_fare_goods_sold_volume.setText(halfFareGoodsInfo.getItem_sold_num());

            // 商品半价抢购状态，0表示已经开始，1表示即将开始，2表示现在抢
            int itemStatus = halfFareGoodsInfo.getItemStatus();
            // Each status sets the background, label, label colour, ongoing icon and sold-volume
            // row. For example, status 1 hides both the ongoing icon and the sales line. Any other
            // value leaves these views as they were.
            switch (itemStatus) {
                case 0: // 已经开始
                    item_linear_half_fare_goods_status.setBackgroundResource(R.drawable.shape_radius_every_started);
                    item_tv_half_fare_goods_status.setText("去购买");
                    item_tv_half_fare_goods_status.setTextColor(context.getResources().getColor(R.color.color_big_title));
                    // Status 0 hides the ongoing icon but keeps the sold-volume row visible,
                    // unlike status 1.
                    item_img_half_fare_goods_status_ing.setVisibility(View.GONE);
                    item_linear_half_fare_goods_sold_volume.setVisibility(View.VISIBLE);
                    break;
                case 1: // 即将开始
                    item_linear_half_fare_goods_status.setBackgroundResource(R.drawable.shape_radius_every_not_start);
                    item_tv_half_fare_goods_status.setText("即将开始");
                    item_tv_half_fare_goods_status.setTextColor(context.getResources().getColor(R.color.color_rush_hour_price));
                    item_img_half_fare_goods_status_ing.setVisibility(View.GONE);
                    item_linear_half_fare_goods_sold_volume.setVisibility(View.GONE);
                    break;
                case 2: // 现在抢
                    item_linear_half_fare_goods_status.setBackgroundResource(R.drawable.shape_radius_every_ing);
                    item_tv_half_fare_goods_status.setText("现在抢");
                    item_tv_half_fare_goods_status.setTextColor(context.getResources().getColor(R.color.color_white));
                    // Only status 2 shows the ongoing icon.
                    item_img_half_fare_goods_status_ing.setVisibility(View.VISIBLE);
                    item_linear_half_fare_goods_sold_volume.setVisibility(View.VISIBLE);
                    break;
            }

            // 活动类型标签
            if (halfFareGoodsInfo.getActivity_type().equals("2")) {
                // Activity type "2" shows icon_ju; the tag icon is made visible in every branch.
                item_img_half_fare_goods_tag1.setVisibility(View.VISIBLE);
                Glide.with(context).load(Integer.valueOf(R.drawable.icon_ju))
                        .into(item_img_half_fare_goods_tag1);
            }else
            if (halfFareGoodsInfo.getActivity_type().equals("3")) {
                item_img_half_fare_goods_tag1.setVisibility(View.VISIBLE);
                Glide.with(context).load(Integer.valueOf(R.drawable.icon_qiang))
                        .into(item_img_half_fare_goods_tag1);
            } else {
                // Any type other than "2" or "3" falls back to the same icon as "3", so the tag is
                // never hidden.
                item_img_half_fare_goods_tag1.setVisibility(View.VISIBLE);
                Glide.with(context).load(Integer.valueOf(R.drawable.icon_qiang))
                        .into(item_img_half_fare_goods_tag1);
            }

            // 标签文字颜色，1表示突出显示
            if (halfFareGoodsInfo.getRed() == 1) {
                // Only the exact value 1 takes the highlight colour; every other value, including
                // 0, gets the regular tag text colour.
                item_tv_half_fare_goods_tag2.setTextColor(context.getResources().getColor(R.color.color_rush_hour_price));
            } else {
                item_tv_half_fare_goods_tag2.setTextColor(context.getResources().getColor(R.color.color_every_item_tag_text));
            }

            // 一句话
            if (halfFareGoodsInfo.getYijuhua() != null && !halfFareGoodsInfo.getYijuhua().equals("") && !halfFareGoodsInfo.getYijuhua().equals("null"))  {
                // The one-line row is shown only when the text is not null, not empty and not the
                // literal string "null"; otherwise it is hidden below.
                item_linear_half_fare_goods_tag2.setVisibility(View.VISIBLE);
                Glide.with(context).load(Integer.valueOf(R.drawable.icon_every_rush_fireworks))
                        .into(item_img_half_fare_goods_tag2);
                item_tv_half_fare_goods_tag2.setText(halfFareGoodsInfo.getYijuhua());
            } else {
                item_linear_half_fare_goods_tag2.setVisibility(View.GONE);
            }

            // 现价立减
            if (halfFareGoodsInfo.getSubstract() != null && !halfFareGoodsInfo.getSubstract().equals("") && !halfFareGoodsInfo.getSubstract().equals("null")) {
                // The same three checks guard the price-cut row: a null, empty or "null" value
                // hides it.
                item_linear_half_fare_goods_tag3.setVisibility(View.VISIBLE);
                Glide.with(context).load(Integer.valueOf(R.drawable.icon_every_rush_golden_ingot))
                        .into(item_img_half_fare_goods_tag3);
                item_tv_half_fare_goods_tag3.setText(halfFareGoodsInfo.getSubstract());
            } else {
                item_linear_half_fare_goods_tag3.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Reads from the same list that backs the rows, so a position taken from onItemClick maps
     * straight to its bean.
     */
    public HalfFareGoodsBean getItem(int position) {
        return items.get(position);
    }

    /**
     * Receives the clicked row view and the position read at click time.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
