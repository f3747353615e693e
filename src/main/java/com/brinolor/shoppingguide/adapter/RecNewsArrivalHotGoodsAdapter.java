/*
 * Horizontal list adapter with exactly one row per goods item and no header or footer. Each row
 * shows the image, the title and the price with trailing zeros trimmed. A click reports the
 * adapter position, which getGoods maps straight back to the list.
 */
package com.brinolor.shoppingguide.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.model.GoodsNormalBean;
import com.brinolor.shoppingguide.util.common.NumUtils;
import com.brinolor.shoppingguide.util.picload.PicLoader;

import java.util.List;

/**
 * 首页头部：爆款推荐横向列表
 */
public class RecNewsArrivalHotGoodsAdapter extends RecyclerView.Adapter<RecNewsArrivalHotGoodsAdapter.HotGoodsViewHolder> {

    private Context context;
    /**
     * Replaced as a whole by updateData, which then refreshes every row; getItemCount reads it
     * directly, so it must not be null.
     */
    private List<GoodsNormalBean> goods;
    private OnItemClickListener onItemClickListener;

    public RecNewsArrivalHotGoodsAdapter(Context context, List<GoodsNormalBean> goods) {
        this.context = context;
        this.goods = goods;
    }

    public void updateData(List<GoodsNormalBean> goods) {
        this.goods = goods;
        notifyDataSetChanged();
    }

    public GoodsNormalBean getGoods(int position) {
        return goods.get(position);
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    @Override
    public HotGoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_recycler_news_arrival_hot_goods, null);
        return new HotGoodsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final HotGoodsViewHolder holder, int position) {
        GoodsNormalBean bean = goods.get(position);
        PicLoader.loadImage(context, bean.getImage(), holder.image);
        holder.name.setText(bean.getTitle());
        // Price text is the trimmed form of the price, so the row shows no trailing zeros.
        holder.price.setText(NumUtils.trimTrailingZeros(bean.getPrice()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Listener is read when the click happens and gets the row's current position,
                // which is also the index for getGoods.
                onItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Finds the three views once per inflated row, so binding does not search the view tree again.
     */
    static class HotGoodsViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        TextView name;
        TextView price;

        HotGoodsViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.item_hot_goods_pic);
            name = (TextView) itemView.findViewById(R.id.item_hot_goods_name);
            price = (TextView) itemView.findViewById(R.id.item_hot_goods_price);
        }
    }
}
