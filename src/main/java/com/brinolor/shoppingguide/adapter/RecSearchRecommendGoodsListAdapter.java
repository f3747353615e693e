/*
 * Shows a flat list of recommended goods, one grid cell per entry, with no header or footer. Each
 * position reports itself as its view type, so onCreateViewHolder inflates a new grid cell for
 * every position. onBindViewHolder fills it through GoodsListViewHolder.bindData, which sizes the
 * picture as a square from the screen width computed in the constructor and sets tags and texts
 * from the bean. Clicks are forwarded to the listener set through setOnItemClickListener.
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
import com.brinolor.shoppingguide.util.common.NumUtils;
import com.brinolor.shoppingguide.util.display.DensityUtil;
import com.brinolor.shoppingguide.util.picload.PicLoader;

import java.util.List;

/**
 * 说明 商品列表适配器
 */
public class RecSearchRecommendGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    // 商品数据
    private List<GoodsNormalBean> goods;

    // Header
    private int headerCount = 0;

    /**
     * The last bean bound; it is overwritten on every bind and shared by all holders.
     */
    private GoodsNormalBean bean;

    /**
     * Side length in pixels of each goods picture, set once in the constructor.
     */
    private int itemImageSize;

    private Activity activity;

    public RecSearchRecommendGoodsListAdapter() {
        super();
    }

    public RecSearchRecommendGoodsListAdapter(Activity activity, List<GoodsNormalBean> goods) {
        this.activity = activity;
        this.goods = goods;
        context = activity.getApplicationContext();
        // Half the screen width after subtracting what DensityUtil returns for 0 dp. For example,
        // a 1080 px screen with that term at 0 gives 540 px.
        itemImageSize = (context.getResources().getDisplayMetrics().widthPixels - DensityUtil.dip2px(context, 0.0)) / 2;
        // Prints the list size to standard output when the adapter is created.
        System.out.println(goods.size());
    }

    @Override
    public int getItemCount() {

        // There are no extra positions, so the adapter position equals the list index.
        return goods.size();
    }

    /**
     * 说明 构建GoodsListViewHolder的容纳数据
     */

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

        public GoodsListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


        public void bindData(GoodsNormalBean bean) {
            // The cast relies on the picture's parent in item_recycler_goods_list_grid being a
            // RelativeLayout.
            RelativeLayout.LayoutParams filter_image_goods_params = (RelativeLayout.LayoutParams) item_normal_recycler_image_goods_pic.getLayoutParams();
            // Width and height both get itemImageSize, making the picture a square half a screen
            // wide.
            filter_image_goods_params.height = itemImageSize;
            filter_image_goods_params.width = itemImageSize;
            item_normal_recycler_image_goods_pic.setLayoutParams(filter_image_goods_params);
            PicLoader.loadImage(context, bean.getImage(), item_normal_recycler_image_goods_pic);

            // An is_new value of 0 shows the new flag and the coupon1 background; any other value
            // hides the flag and uses the plain coupon background.
            if (bean.getIs_new() == 0) {
                item_normal_recycler_linear_new_flag.setVisibility(View.VISIBLE);
                item_recycler_gird_coupon_bac.setBackgroundResource(R.drawable.shape_gradient_goods_item_bac_coupon1);
            } else {
                item_normal_recycler_linear_new_flag.setVisibility(View.GONE);
                item_recycler_gird_coupon_bac.setBackgroundResource(R.drawable.shape_gradient_goods_item_bac_coupon);
            }

            // Only an is_video value of 1 shows the video tag.
            if (bean.getIs_video() == 1) {
                item_normal_recycler_linear_video_tag.setVisibility(View.VISIBLE);
            } else {
                item_normal_recycler_linear_video_tag.setVisibility(View.GONE);
            }


            // The coupon value and the price both go through NumUtils.trimTrailingZeros before
            // display.
            item_normal_recycler_tv_goods_coupon.setText(NumUtils.trimTrailingZeros(bean.getCoupon_value()));
            item_normal_recycler_tv_goods_name.setText(bean.getTitle().trim());
            item_normal_recycler_tv_goods_price.setText(NumUtils.trimTrailingZeros(bean.getPrice()));
            item_normal_recycler_tv_sale_num.setText(bean.getSell_num());

            // huodong_type 4 shows the extra tag and labels the price 到手; other values hide the
            // tag and use 券后. Both branches set both views, so the tag and the label always agree.
            if (bean.getHuodong_type() == 4) {
                item_normal_double_eleven_tag.setVisibility(View.VISIBLE);
                item_normal_recycler_tv_goods_price_tag.setText("到手");
            } else {
                item_normal_recycler_tv_goods_price_tag.setText("券后");
                item_normal_double_eleven_tag.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof GoodsListViewHolder) {
            // getItemViewType resets headerCount to 0, so the list index is the position itself.
            bean = goods.get(position - headerCount);
            GoodsListViewHolder goodsListViewHolder = (GoodsListViewHolder) viewHolder;
            goodsListViewHolder.setIsRecyclable(false);
            goodsListViewHolder.bindData(bean);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewHolder.getAdapterPosition();
                    // Reports the position captured when this holder was bound.
                    onItemClickListener.onItemClick(v, position);
                }
            });
        }
    }

    private RecommendGoodsItemClickListener onItemClickListener;

    public void setOnItemClickListener(RecommendGoodsItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface RecommendGoodsItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * 说明 id标识物品列表项类型
     */
    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, which keeps RecyclerView from sharing a holder
        // between positions.
        headerCount = 0;
        return position;
    }

    /**
     * 说明 创建物品列表项
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        // Positions are never negative, so every type from getItemViewType takes the inflate
        // branch.
        if (viewType == -1 || viewType == -2) {

        } else {
            View view = View.inflate(parent.getContext(), R.layout.item_recycler_goods_list_grid, null);
            vh = new GoodsListViewHolder(view);
        }
        return vh;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
    }


    /**
     * 说明 获取商品
     */
    public GoodsNormalBean getItem(int position) {
        // With headerCount at 0, this is goods.get(position).
        return goods.get(position - headerCount);
    }
}
