/*
 * Binds a list of goods into RecyclerView cells that show an image, a title and a price, and
 * passes taps to an optional ItemClickListener. setGoodsList replaces the whole list and refreshes
 * every cell, and getItem lets a click handler map a position back to its goods entry.
 */
package com.brinolor.shoppingguide.ui.fragment.index.ddq.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.model.DdqNewListBean;
import com.brinolor.shoppingguide.util.common.NumUtils;
import com.brinolor.shoppingguide.util.picload.PicLoader;

import java.util.List;

/**
 * 咚咚抢列表中"推荐"(type 1)、"热销"(type 2)模块的三列商品
 */
public class RecHotNewAdapter extends RecyclerView.Adapter<RecHotNewAdapter.HotGoodsViewHolder> {

    /**
     * Used for image loading; the inflater uses the parent's context instead.
     */
    private Context context;
    private int type;//模块类型：1 推荐，2 热销
    /**
     * Must not be null: getItemCount and binding call into it directly.
     */
    private List<DdqNewListBean.ListBean> goodsList;
    private ItemClickListener itemClickListener;

    public RecHotNewAdapter(Context context, int type, List<DdqNewListBean.ListBean> goodsList) {
        this.context = context;
        this.type = type;
        this.goodsList = goodsList;
    }

    @Override
    public HotGoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_ddq_hot_new_goods, parent, false);
        return new HotGoodsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final HotGoodsViewHolder holder, int position) {
        DdqNewListBean.ListBean bean = goodsList.get(position);
        PicLoader.loadImage(context, bean.getImage(), holder.pic);
        holder.name.setText(bean.getTitle());
        // Puts the yuan sign in front of the price string returned by NumUtils.trimTrailingZeros.
        holder.price.setText("¥" + NumUtils.trimTrailingZeros(bean.getPrice()));
        // A new listener is set on every bind. holder.getAdapterPosition is read at click time, so
        // it gives the current position even if items moved after binding. The listener is checked
        // at click time, so it can be set after cells are bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    public void setGoodsList(List<DdqNewListBean.ListBean> goodsList) {
        this.goodsList = goodsList;
        notifyDataSetChanged();
    }

    public DdqNewListBean.ListBean getItem(int position) {
        return goodsList.get(position);
    }

    /**
     * Receives the tapped cell view and its adapter position, which can be
     * RecyclerView.NO_POSITION (-1) if the item was removed before the click was handled.
     */
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Holds the three child views, looked up once for each inflated cell.
     */
    static class HotGoodsViewHolder extends RecyclerView.ViewHolder {
        final ImageView pic;
        final TextView name;
        final TextView price;

        HotGoodsViewHolder(View view) {
            super(view);
            pic = (ImageView) view.findViewById(R.id.item_hot_new_goods_pic);
            name = (TextView) view.findViewById(R.id.item_hot_new_goods_name);
            price = (TextView) view.findViewById(R.id.item_hot_new_goods_price);
        }
    }
}
