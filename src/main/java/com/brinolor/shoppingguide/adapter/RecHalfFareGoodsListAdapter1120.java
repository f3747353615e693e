/*
 * Shows half-fare goods in a RecyclerView, one row per HalfFareGoodsBean in the list given to the
 * constructor. onCreateViewHolder inflates the row layout and wraps it in a holder whose fields
 * ButterKnife fills. onBindViewHolder then calls bindData, which sets the image, name, price,
 * sales, status badge, activity icon, one-line tag and discount text, and also attaches a click
 * handler. bindData and the click handler read context and itemClickListener, so the two-argument
 * constructor and setItemClickListener must both be used before rows are shown or clicked.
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
 * 半价商品列表 RecyclerView Adapter
 */
public class RecHalfFareGoodsListAdapter1120 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts as an empty list, so the no-argument constructor yields zero rows. The two-argument
     * constructor stores the caller's list reference itself, so later changes the caller makes to
     * that list show up after a notify call.
     */
    private List<HalfFareGoodsBean> goodsList = new ArrayList<>();

    //半价商品 RecyclerView 的 item 中内容的 ViewHolder。
    class HotGoodsListViewHolder extends RecyclerView.ViewHolder {
        //View 宣告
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

        public HotGoodsListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Rewrites the visible state of the row each time it is called, since a holder can be
         * rebound. Branches that set a view in only some cases leave it as last set on this
         * holder.
         */
        public void bindData(final HalfFareGoodsBean halfFareGoodsBean) {
            // The image is loaded through the adapter's context, which is null unless the
            // two-argument constructor was used.
            PicLoader.loadImage(context, halfFareGoodsBean.getPic_url(), item_img_half_fare_goods_pic);

            item_tv_half_fare_goods_name.setText(halfFareGoodsBean.getName());

            //设置券后价
            item_tv_half_fare_goods_price.setText(PriceFormatter.formatPrice(halfFareGoodsBean.getSale_price()));

            //设置销量
            item_tv_half_fare_goods_sold_volume.setText(halfFareGoodsBean.getItem_sold_num());

            //判断特价时间点状态（0开始/1未开始/2进行中）,设置特价时间点状态
            switch (halfFareGoodsBean.getItemStatus()) {
                // Status codes other than 0, 1 and 2 match no case, so the badge background, text,
                // colours and both visibilities keep whatever this holder last showed.
                case 0:
                    item_linear_half_fare_goods_status.setBackgroundResource(R.drawable.shape_radius_every_started);
                    item_tv_half_fare_goods_status.setText("去购买");
                    item_tv_half_fare_goods_status.setTextColor(context.getResources().getColor(R.color.color_big_title));
                    item_img_half_fare_goods_status_ing.setVisibility(View.GONE);
                    item_linear_half_fare_goods_sold_volume.setVisibility(View.VISIBLE);
                    break;
                // "Not started" is the only state that hides the sold-volume group, because there
                // are no sales to show yet.
                case 1:
                    item_linear_half_fare_goods_status.setBackgroundResource(R.drawable.shape_radius_every_not_start);
                    item_tv_half_fare_goods_status.setText("即将开始");
                    item_tv_half_fare_goods_status.setTextColor(context.getResources().getColor(R.color.color_rush_hour_price));
                    item_img_half_fare_goods_status_ing.setVisibility(View.GONE);
                    item_linear_half_fare_goods_sold_volume.setVisibility(View.GONE);
                    break;
                case 2:
                    item_linear_half_fare_goods_status.setBackgroundResource(R.drawable.shape_radius_every_ing);
                    item_tv_half_fare_goods_status.setText("现在抢");
                    item_tv_half_fare_goods_status.setTextColor(context.getResources().getColor(R.color.color_white));
                    item_img_half_fare_goods_status_ing.setVisibility(View.VISIBLE);
                    item_linear_half_fare_goods_sold_volume.setVisibility(View.VISIBLE);
                    break;
            }

            //设置活动标签
            if (halfFareGoodsBean.getActivity_type().equals("2")) {
                // Every branch makes tag1 visible. Only activity type "2" gets icon_ju, while "3"
                // and every other value get icon_qiang.
                item_img_half_fare_goods_tag1.setVisibility(View.VISIBLE);
                Glide.with(context).load(R.drawable.icon_ju).into(item_img_half_fare_goods_tag1);
            } else if (halfFareGoodsBean.getActivity_type().equals("3")) {
                item_img_half_fare_goods_tag1.setVisibility(View.VISIBLE);
                Glide.with(context).load(R.drawable.icon_qiang).into(item_img_half_fare_goods_tag1);
            } else {
                item_img_half_fare_goods_tag1.setVisibility(View.VISIBLE);
                Glide.with(context).load(R.drawable.icon_qiang).into(item_img_half_fare_goods_tag1);
            }

            //设置一句话文字颜色
            if (halfFareGoodsBean.getRed() == 1) {
                // Only red == 1 selects the price colour, and any other value falls back to the
                // normal tag colour. The colour is set even when the tag2 group is hidden below.
                item_tv_half_fare_goods_tag2.setTextColor(context.getResources().getColor(R.color.color_rush_hour_price));
            } else {
                item_tv_half_fare_goods_tag2.setTextColor(context.getResources().getColor(R.color.color_every_item_tag_text));
            }

            //判断一句话 图片 文字
            if (halfFareGoodsBean.getYijuhua() == null || halfFareGoodsBean.getYijuhua().equals("") || halfFareGoodsBean.getYijuhua().equals("null")) {
                // The literal text "null" is treated like a missing value, so null, "", and "null"
                // all hide the one-line tag.
                item_linear_half_fare_goods_tag2.setVisibility(View.GONE);
            } else {

                // The icon depends on both hd_leixing and status. For "1" it is always the clock.
                // For "2" and "3" it is the cart or gift only when status is 2, and otherwise the
                // clock. For example, hd_leixing "3" with status 1 shows the clock. Any other
                // hd_leixing hides the group even though the text is present.
                if (halfFareGoodsBean.getHd_leixing().equals("1")) {
                    item_linear_half_fare_goods_tag2.setVisibility(View.VISIBLE);
                    Glide.with(context).load(R.drawable.icon_every_item_time).into(item_img_half_fare_goods_tag2);
                    item_tv_half_fare_goods_tag2.setText(halfFareGoodsBean.getYijuhua());
                } else if (halfFareGoodsBean.getHd_leixing().equals("2")) {
                    item_linear_half_fare_goods_tag2.setVisibility(View.VISIBLE);
                    item_tv_half_fare_goods_tag2.setText(halfFareGoodsBean.getYijuhua());

                    if (halfFareGoodsBean.getItemStatus() == 2) {
                        Glide.with(context).load(R.drawable.icon_every_item_cart).into(item_img_half_fare_goods_tag2);
                    } else {
                        Glide.with(context).load(R.drawable.icon_every_item_time).into(item_img_half_fare_goods_tag2);
                    }
                } else if (halfFareGoodsBean.getHd_leixing().equals("3")) {
                    item_linear_half_fare_goods_tag2.setVisibility(View.VISIBLE);

                    if (halfFareGoodsBean.getItemStatus() == 2) {
                        Glide.with(context).load(R.drawable.icon_every_item_gift).into(item_img_half_fare_goods_tag2);
                    } else {
                        Glide.with(context).load(R.drawable.icon_every_item_time).into(item_img_half_fare_goods_tag2);
                    }

                    item_tv_half_fare_goods_tag2.setText(halfFareGoodsBean.getYijuhua());
                } else {
                    item_linear_half_fare_goods_tag2.setVisibility(View.GONE);
                }
            }

            //判断满减
            if (halfFareGoodsBean.getSubstract() == null || halfFareGoodsBean.getSubstract().equals("") || halfFareGoodsBean.getSubstract().equals("null")) {
                // The same null, "", and "null" test as the one-line tag decides whether the
                // discount text is shown.
                item_linear_half_fare_goods_tag3.setVisibility(View.GONE);
            } else {
                item_linear_half_fare_goods_tag3.setVisibility(View.VISIBLE);
                item_tv_half_fare_goods_tag3.setText(halfFareGoodsBean.getSubstract());
            }
        }
    }

    /**
     * Null until setItemClickListener is called. The row click handler calls it without a null
     * check.
     */
    private OnItemClickListener itemClickListener;

    /*
    申明接口
     */
    public interface OnItemClickListener {
        /**
         * postion is the adapter position at click time, as read in onBindViewHolder's handler.
         */
        public void onItemClick(View view, int postion);
    }

    //设置 ItemClickListener 监听
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Used by bindData for image loading, Glide and colour lookups. Only the two-argument
     * constructor sets it.
     */
    private Context context;

    /**
     * Leaves context null and goodsList empty, so a list and context must be supplied some other
     * way before any row is bound.
     */
    public RecHalfFareGoodsListAdapter1120() {
    }

    public RecHalfFareGoodsListAdapter1120(Context context, List<HalfFareGoodsBean> list) {
        this.context = context;
        this.goodsList = list;
    }

    @Override
    public int getItemCount() {
        // Reports zero rows for a null list instead of throwing.
        return goodsList != null ? goodsList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type. RecyclerView reuses a holder only for the same
        // type, so a recycled holder is rebound only at the position it was created for.
        // onCreateViewHolder ignores the value because all rows use one layout.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root means the layout_ attributes on the row's root element are
        // not applied. RecyclerView supplies default layout params for the row instead.
        View view = View.inflate(parent.getContext(), R.layout.item_recycler_half_fare_goods_info, null);

        return new HotGoodsListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Always true here, because onCreateViewHolder creates only this holder type.
        if (holder instanceof HotGoodsListViewHolder) {
            HalfFareGoodsBean goodsBean = goodsList.get(position);
            ((HotGoodsListViewHolder) holder).bindData(goodsBean);

            // A new handler replaces the previous one on every bind, so each row holds exactly one
            // handler.
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Reads the position when clicked rather than capturing the bind-time
                    // position, so the reported position stays correct after insertions or moves.
                    // It is RecyclerView.NO_POSITION (-1) while the row is being removed.
                    int position = holder.getAdapterPosition();
                    itemClickListener.onItemClick(view, position);
                }
            });
        }
    }

    /**
     * Left empty, so attaching a row to the window changes nothing beyond what RecyclerView itself
     * does.
     */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {

    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {

    }

    /**
     * id is used as a list index with no range check, so it must lie between 0 and getItemCount()
     * - 1.
     */
    public HalfFareGoodsBean getItem(int id) {
        return goodsList.get(id);
    }

}
