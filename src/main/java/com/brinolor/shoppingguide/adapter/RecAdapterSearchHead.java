/*
 * Shows a list of goods as grid cards in a RecyclerView. onCreateViewHolder inflates the grid item
 * layout for every position and wraps it in SearchHeadGridViewHolder, whose constructor works out
 * a square picture size from the screen width. onBindViewHolder copies one GoodsNormalBean into
 * the card and forwards taps to the registered listener. setGoodsList swaps the backing list and
 * redraws everything.
 */
package com.brinolor.shoppingguide.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.model.GoodsNormalBean;
import com.brinolor.shoppingguide.util.display.DensityUtil;
import com.brinolor.shoppingguide.util.common.NumUtils;
import com.brinolor.shoppingguide.util.picload.PicLoader;

import java.util.List;

public class RecAdapterSearchHead extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Offset subtracted from adapter positions before goodsList is indexed. It stays 0 here, so
     * adapter position 3 reads goodsList index 3.
     */
    private int headCount = 0;
    private List<GoodsNormalBean> goodsList;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public RecAdapterSearchHead() {
    }

    public RecAdapterSearchHead(Context context, List<GoodsNormalBean> goodsList) {
        this.context = context;
        this.goodsList = goodsList;
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SearchHeadGridViewHolder) {
            GoodsNormalBean bean = goodsList.get(position - headCount);
            ((SearchHeadGridViewHolder) holder).bindData(bean);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens, not at bind time, so it stays
                    // correct after items move. onItemClickListener must already be set through
                    // setOnItemClickListener when a tap arrives.
                    int layoutPosition = holder.getAdapterPosition();
                    onItemClickListener.onItemClick(v, layoutPosition);
                }
            });
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            ((GridLayoutManager) manager).setSpanSizeLookup(
                    new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            // Every item takes one span, so with a span count of 2 the goods fill
                            // two per row.
                            return 1;
                        }
                    }
            );
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public void setGoodsList(List<GoodsNormalBean> list) {
        this.goodsList = list;
        // The list reference is stored as given and the whole data set is marked changed, so every
        // visible card is rebound.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView keeps holders for different
        // positions in separate recycle pools, and positions 0 and 1 never share a holder.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Positions are never negative, so viewType is always 0 or more here and the grid branch
        // creates every holder.
        if (viewType == -1 || viewType == -2) {
            return null;
        } else {
            // Inflating without a parent drops the root element's layout_ attributes, so the
            // RecyclerView supplies the item's layout params.
            View view = View.inflate(parent.getContext(), R.layout.item_recycler_goods_list_grid, null);
            return new SearchHeadGridViewHolder(view);
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {

    }

    public GoodsNormalBean getItem(int position) {
        // Uses the same headCount offset as onBindViewHolder, so a position from the click
        // listener maps to the bean shown in that card.
        return goodsList.get(position - headCount);
    }


    class SearchHeadLinearViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_recycler_goods_pic)
        ImageView item_recycler_goods_pic;
        @Bind(R.id.item_recycler_goods_price_youhui)
        TextView item_recycler_goods_price_youhui;
        @Bind(R.id.item_recycler_goods_name)
        TextView item_recycler_goods_name;
        @Bind(R.id.item_normal_recycler_linear_video_tag)
        LinearLayout item_normal_recycler_linear_video_tag;
        @Bind(R.id.item_recycler_goods_price1)
        TextView item_recycler_goods_price1;
        @Bind(R.id.item_recycler_goods_volume)
        TextView item_recycler_goods_volume;
        @Bind(R.id.item_recycler_linear_new_flag)
        LinearLayout item_recycler_linear_new_flag;
        @Bind(R.id.item_recycler_linear_coupon_bac)
        LinearLayout item_recycler_linear_coupon_bac;

        protected SearchHeadLinearViewHolder() {
            super(null);
        }
    }

    class SearchHeadGridViewHolder extends RecyclerView.ViewHolder {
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

        private int itemSize;

        /**
         * An inner class, so it reads the adapter's context to size the picture. ButterKnife.bind
         * must run before bindData touches any field.
         */
        public SearchHeadGridViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            //动态方式设置Grid类型Item中图片View高宽相等
            int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            // Uses integer division. If the margin converts to 0 px, a 1080 px screen gives 540,
            // and a 1081 px screen also gives 540 because the odd pixel is dropped.
            itemSize = (screenWidth - DensityUtil.dip2px(context, 0.0)) / 2;
        }

        public void bindData(GoodsNormalBean bean) {
            // The cast needs the picture's parent in the grid layout to be a RelativeLayout.
            // Setting both height and width to itemSize keeps the picture square.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) item_normal_recycler_image_goods_pic.getLayoutParams();
            layoutParams.height = itemSize;
            layoutParams.width = itemSize;
            item_normal_recycler_image_goods_pic.setLayoutParams(layoutParams);
            PicLoader.loadImage(context, bean.getImage(), item_normal_recycler_image_goods_pic);

            String goods_tag_icon = bean.getGoods_tag_icon();
            // Both branches set visibility, so a rebound card never keeps the tag of the item it
            // showed before.
            if (!TextUtils.isEmpty(goods_tag_icon)) {
                item_normal_double_eleven_tag.setVisibility(View.VISIBLE);
                Glide.with(context).load(goods_tag_icon).into(item_normal_double_eleven_tag);
            } else {
                item_normal_double_eleven_tag.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(bean.getPrice_tag())) {
                item_normal_recycler_tv_goods_price_tag.setText(bean.getPrice_tag());
            } else {
                // Cleared explicitly for the same reason, so a null or empty price tag shows no
                // text.
                item_normal_recycler_tv_goods_price_tag.setText("");
            }
            item_normal_recycler_tv_goods_coupon.setText(NumUtils.trimTrailingZeros(bean.getCoupon_value()));
            // An is_new value of 0 shows the new flag and picks the coupon1 gradient. Any other
            // value hides the flag and uses the plain coupon gradient.
            if (bean.getIs_new() == 0) {
                item_normal_recycler_linear_new_flag.setVisibility(View.VISIBLE);
                item_recycler_gird_coupon_bac.setBackgroundResource(R.drawable.shape_gradient_goods_item_bac_coupon1);
            } else {
                item_normal_recycler_linear_new_flag.setVisibility(View.GONE);
                item_recycler_gird_coupon_bac.setBackgroundResource(R.drawable.shape_gradient_goods_item_bac_coupon);
            }
            if (bean.getIs_video() == 1) {
                item_normal_recycler_linear_video_tag.setVisibility(View.VISIBLE);
            } else {
                item_normal_recycler_linear_video_tag.setVisibility(View.GONE);
            }
            item_normal_recycler_tv_goods_name.setText(bean.getTitle());
            item_normal_recycler_tv_goods_price.setText(NumUtils.trimTrailingZeros(bean.getPrice()));
            // Concatenating with an empty string turns the sell count into text whatever its type.
            // An int passed straight to setText would be taken as a resource id.
            item_normal_recycler_tv_sale_num.setText("" + bean.getSell_num());
        }
    }
}
