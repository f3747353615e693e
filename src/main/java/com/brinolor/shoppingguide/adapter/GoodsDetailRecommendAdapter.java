/*
 * Shows recommended goods as grid rows with square images in a RecyclerView and reports taps
 * through a listener. The constructor measures half the screen width once. onCreateViewHolder
 * inflates the grid row, and onBindViewHolder maps the adapter position to a bean and hands it to
 * GoodsListViewHolder.bindData, which fills the image, tags, coupon, name, price and sales text.
 * headerCount is only ever 0, so positions map straight to list indexes. The goods list is held,
 * not copied, and setData refills it in place.
 */
package com.brinolor.shoppingguide.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.model.GoodsNormalBean;
import com.brinolor.shoppingguide.util.display.DensityUtil;
import com.brinolor.shoppingguide.util.common.NumUtils;
import com.brinolor.shoppingguide.util.picload.PicLoader;

import java.util.List;

public class GoodsDetailRecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<GoodsNormalBean> goods;
    private GoodsNormalBean selectedBean;
    private Activity activity;
    private Context context;
    private OnItemClickListener onItemClickListener;
    /**
     * Offset subtracted from adapter positions to get list indexes. getItemViewType resets it to
     * 0.
     */
    private int headerCount = 0;
    private int itemWidth;

    public GoodsDetailRecommendAdapter() {
    }

    public GoodsDetailRecommendAdapter(Activity activity, List<GoodsNormalBean> goods) {
        this.activity = activity;
        this.goods = goods;
        context = activity.getApplicationContext();
        // Half the screen width in pixels, used as both width and height of each row image. The
        // dip2px margin is taken off before halving, so a 1080-pixel screen with a zero margin
        // gives 540.
        itemWidth = (context.getResources().getDisplayMetrics().widthPixels - DensityUtil.dip2px(context,
                0.0)) / 2;

        System.out.println(goods.size());
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof GoodsListViewHolder) {
            // Also stores the bean in selectedBean, so that field holds whichever row was bound
            // last, not the tapped one.
            selectedBean = goods.get(position - headerCount);
            final GoodsListViewHolder viewHolder = (GoodsListViewHolder) holder;
            // A holder marked non-recyclable is not reused by RecyclerView for another position
            // while the flag stays false.
            viewHolder.setIsRecyclable(false);
            viewHolder.bindData(selectedBean);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewHolder.getAdapterPosition();
                    // Reports the position captured at bind time, not getAdapterPosition.
                    // setOnItemClickListener must have been called before the first tap, because
                    // the listener is invoked directly.
                    onItemClickListener.onItemClick(v, position);
                }
            });
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Only view types other than -1 and -2 inflate the grid row. getItemViewType returns the
        // position, which starts at 0, so every real row takes this branch.
        if (viewType != -1 && viewType != -2) {
            // With a null parent, the inflater does not apply the root's layout attributes from
            // XML.
            View view = View.inflate(parent.getContext(),
                    R.layout.item_recycler_goods_list_grid, null);
            holder = new GoodsListViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {

    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {

    }

    /**
     * Each position is its own view type, so holders are not shared between positions. Resetting
     * headerCount here keeps getItem and onBindViewHolder on a zero offset.
     */
    @Override
    public int getItemViewType(int position) {
        headerCount = 0;
        return position;
    }

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class GoodsListViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.item_normal_recycler_image_goods_pic)
        ImageView item_normal_recycler_image_goods_pic;
        @Bind(R.id.item_normal_double_eleven_tag)
        ImageView item_normal_double_eleven_tag;
        @Bind(R.id.item_normal_recycler_tv_goods_coupon)
        TextView item_normal_recycler_tv_goods_coupon;
        @Bind(R.id.item_normal_recycler_linear_new_flag)
        LinearLayout item_normal_recycler_linear_new_flag;
        @Bind(R.id.item_recycler_gird_coupon_bac)
        LinearLayout item_recycler_gird_coupon_bac;
        @Bind(R.id.item_normal_recycler_linear_video_tag)
        LinearLayout item_normal_recycler_linear_video_tag;
        @Bind(R.id.item_normal_recycler_tv_goods_name)
        TextView item_normal_recycler_tv_goods_name;
        @Bind(R.id.item_normal_recycler_tv_goods_price)
        TextView item_normal_recycler_tv_goods_price;
        @Bind(R.id.item_normal_recycler_tv_goods_price_tag)
        TextView item_normal_recycler_tv_goods_price_tag;
        @Bind(R.id.item_normal_recycler_tv_sale_num)
        TextView item_normal_recycler_tv_sale_num;

        public GoodsListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Sets the picture to an itemWidth square before loading, so the cell height does not
         * depend on the downloaded image. The layout params are cast to RelativeLayout params, so
         * the picture must sit directly in a RelativeLayout in the row layout.
         */
        public void bindData(GoodsNormalBean goodsBean) {
            RelativeLayout.LayoutParams picParams = (RelativeLayout.LayoutParams) item_normal_recycler_image_goods_pic.getLayoutParams();
            picParams.height = itemWidth;
            picParams.width = itemWidth;
            item_normal_recycler_image_goods_pic.setLayoutParams(picParams);
            PicLoader.loadImage(context, goodsBean.getImage(), item_normal_recycler_image_goods_pic);
            // An is_new value of 0 shows the new flag and uses the coupon1 background. Any other
            // value hides the flag and uses the plain coupon background.
            if (goodsBean.getIs_new() == 0) {
                item_normal_recycler_linear_new_flag.setVisibility(View.VISIBLE);
                item_recycler_gird_coupon_bac.setBackgroundResource(R.drawable.shape_gradient_goods_item_bac_coupon1);
            } else {
                item_normal_recycler_linear_new_flag.setVisibility(View.GONE);
                item_recycler_gird_coupon_bac.setBackgroundResource(R.drawable.shape_gradient_goods_item_bac_coupon);
            }
            // Only an is_video value of 1 shows the video tag.
            if (goodsBean.getIs_video() == 1) {
                item_normal_recycler_linear_video_tag.setVisibility(View.VISIBLE);
            } else {
                item_normal_recycler_linear_video_tag.setVisibility(View.GONE);
            }
            // The coupon value and price pass through trimTrailingZeros before display, and
            // surrounding whitespace is trimmed from the title.
            item_normal_recycler_tv_goods_coupon.setText((NumUtils.trimTrailingZeros(goodsBean.getCoupon_value())));
            item_normal_recycler_tv_goods_name.setText(goodsBean.getTitle().trim());
            item_normal_recycler_tv_goods_price.setText(NumUtils.trimTrailingZeros(goodsBean.getPrice()));
            item_normal_recycler_tv_sale_num.setText(goodsBean.getSell_num());

            // huodong_type 4 shows the extra tag image and labels the price 到手. Any other type
            // hides that image and labels the price 券后.
            if (goodsBean.getHuodong_type() == 4) {
                item_normal_double_eleven_tag.setVisibility(View.VISIBLE);
                item_normal_recycler_tv_goods_price_tag.setText("到手");
            } else {
                item_normal_recycler_tv_goods_price_tag.setText("券后");
                item_normal_double_eleven_tag.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Maps an adapter position to a list item with the same headerCount offset as
     * onBindViewHolder.
     */
    public GoodsNormalBean getItem(int index) {
        return goods.get(index - headerCount);
    }

    /**
     * Empties and refills the list passed to the constructor instead of replacing the reference,
     * so the caller's list changes too, then redraws all rows.
     */
    public void setData(List<GoodsNormalBean> goodsList) {
        this.goods.clear();
        this.goods.addAll(goodsList);
        notifyDataSetChanged();
    }

}
