/*
 * Feeds a RecyclerView with snap-up goods rows and no header, followed by a load-more footer and,
 * when the goods count is odd, a filler row after it. getItemViewType classifies each position and
 * sets extraCount and headerCount, which the grid span lookup and onBindViewHolder then read.
 * Goods rows are built as grid holders and forward clicks to the listener set through
 * setOnItemClickListener.
 */
package com.brinolor.shoppingguide.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.adapter.holder.FixFooterViewHolder;
import com.brinolor.shoppingguide.adapter.holder.FooterViewHolder;
import com.brinolor.shoppingguide.adapter.holder.SnapUpGoodsListGridVH;
import com.brinolor.shoppingguide.adapter.holder.SnapUpGoodsListLinearVH;
import com.brinolor.shoppingguide.model.GoodsNormalBean;

import java.util.List;

/**
 * 说明 商品列表适配器
 */
public class RecSnapUpGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static int defaultViewType = 50001;

    private Context context;

    // 商品数据
    private List<GoodsNormalBean> goods;

    // Header
    private int headerCount = 0;

    // Footer State
    private int footerState = 5;

    private int extraCount = 0;

    private Activity activity;

    public RecSnapUpGoodsListAdapter(Activity activity, List<GoodsNormalBean> goods) {
        this.activity = activity;
        this.context = activity.getApplicationContext();
        // The list is kept by reference, not copied.
        this.goods = goods;
    }

    @Override
    public int getItemCount() {

        // Goods plus footer, plus a filler row when the count is odd: 4 goods give 5 items, 5
        // goods give 7 (goods 0 to 4, footer 5, filler 6).
        return goods.size() % 2 == 0 ? goods.size() + 1 : goods.size() + 2;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof SnapUpGoodsListGridVH) {
            // With no header, headerCount is 0 and the adapter position is the goods index.
            GoodsNormalBean bean = goods.get(position - headerCount);
            SnapUpGoodsListGridVH goodsListGridVH = (SnapUpGoodsListGridVH) holder;
            goodsListGridVH.setIsRecyclable(false);
            // The holder also receives the adapter position, which here equals the goods index.
            goodsListGridVH.bindData(bean, position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position is read at click time; with no header it is also the goods index.
                    int position = holder.getAdapterPosition();
                    onItemClickListener.onItemClick(v, position);
                }
            });
        } else if (holder instanceof SnapUpGoodsListLinearVH) {
            final GoodsNormalBean bean = goods.get(position - headerCount);
            SnapUpGoodsListLinearVH goodsListLinearVH = (SnapUpGoodsListLinearVH) holder;
            goodsListLinearVH.setIsRecyclable(false);
            goodsListLinearVH.bindData(bean, position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition();
                    onItemClickListener.onItemClick(v, position);
                }
            });
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            footerViewHolder.bindFooter(footerState, "");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                // Only the footer spans 2 columns; the test needs extraCount already set by
                // getItemViewType for the current size.
                @Override
                public int getSpanSize(int position) {
                    // Footer 占两列
                    return ((extraCount + position == getItemCount())) ? 2 : 1;
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
    }

    /**
     * 说明 id标识物品列表项类型
     */
    @Override
    public int getItemViewType(int position) {
        // Defaults to the position itself; only the filler row keeps it, so onCreateViewHolder's
        // last branch builds a FixFooterViewHolder.
        int type = position;
        if (goods.size() % 2 == 0) {
            extraCount = 1;
            // The footer test runs first, so with an even count the last position, equal to
            // goods.size(), is not typed as goods.
            if (position + extraCount == getItemCount())
                type = -1;
            else if (position <= goods.size()) {
                headerCount = 0;
                type = 0;
            }
        } else {
            extraCount = 2;
            // With an odd count the footer is at goods.size() and the filler at goods.size() + 1,
            // which fails the goods test and keeps its position as type.
            if (position + extraCount == getItemCount())
                type = -1;
            else if (position <= goods.size()) {
                headerCount = 0;
                type = 0;
            }
        }
        return type;
    }

    /**
     * 说明 创建物品列表项
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        // -1 is the footer, 0 a grid goods row; any other value is the filler's position.
        if (viewType == -1) {
            View view = View.inflate(parent.getContext(), R.layout.layout_refresh_load_footer, null);
            vh = new FooterViewHolder(view, activity);
        } else if (viewType == 0) {
            View view = View.inflate(parent.getContext(), R.layout.item_recycler_snap_goods_list_grid, null);
            vh = new SnapUpGoodsListGridVH(view, context);
        } else {
            View view = View.inflate(parent.getContext(), R.layout.layout_refresh_load_footer, null);
            vh = new FixFooterViewHolder(view, activity);
        }
        return vh;
    }

    /**
     * Receives goods-row clicks with adapter positions, which equal goods indices here.
     */
    private SnapUpGoodsItemClickListener onItemClickListener;

    public void setOnItemClickListener(SnapUpGoodsItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface SnapUpGoodsItemClickListener {
        void onItemClick(View view, int position);
    }

}
