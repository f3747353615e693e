/*
 * Feeds a RecyclerView with search results laid out as one header row, the goods rows, a load-more
 * footer and, when the goods count is odd, one filler row after the footer. The constructor and
 * updateGoods choose the displayed list: the first list when it holds at least 10 items, otherwise
 * the second. getItemViewType classifies each position and, as a side effect, sets headerCount and
 * extraCount, which onBindViewHolder, getItem and the grid span lookup then read. appendGoods
 * grows the displayed list in place and keeps the filler row in step with the count's parity,
 * while setFooterState redraws only the footer row.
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
import com.brinolor.shoppingguide.adapter.holder.GoodsListGridVH;
import com.brinolor.shoppingguide.adapter.holder.GoodsListLinearVH;
import com.brinolor.shoppingguide.adapter.holder.HeaderVHSearchGoods;
import com.brinolor.shoppingguide.model.GoodsNormalBean;

import java.util.List;

/**
 * 说明 商品列表适配器
 */
public class RecSearchDtkGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    // 商品数据
    private List<GoodsNormalBean> goods;
    /**
     * Full result list; it is always handed to the header and doubles as the displayed list once
     * it holds 10 or more items.
     */
    private List<GoodsNormalBean> sourceGoods;

    // Header
    private int headerCount = 0;

    // Footer State
    private int footerState = 5;

    /**
     * 1 when the goods count is even, 2 when odd: the gap between the footer position and the item
     * count, set in getItemViewType.
     */
    private int extraCount = 0;

    private Activity activity;

    private int loadedPages = 0;

    public RecSearchDtkGoodsListAdapter() {
        super();
    }

    /**
     * Both lists are kept by reference, so appendGoods adds to whichever caller list was chosen;
     * with 12 source items goods is sourceGoods itself, with 4 it is the second list.
     */
    public RecSearchDtkGoodsListAdapter(Activity activity, List<GoodsNormalBean> sourceGoods, List<GoodsNormalBean> goods) {
        this.activity = activity;
        this.context = this.activity.getApplicationContext();
        this.sourceGoods = sourceGoods;
        if (sourceGoods.size() >= 10) {
            this.goods = sourceGoods;
        } else {
            this.goods = goods;
        }
    }

    @Override
    public int getItemCount() {

        // Header plus footer, plus a filler row when the count is odd: 4 goods give 6 items, 3
        // goods also give 6 (header, 3 goods, footer, filler).
        return goods.size() % 2 == 0 ? goods.size() + 2 : goods.size() + 3;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof GoodsListGridVH) {
            // getItemViewType has already typed this position as a goods row and set headerCount
            // to 1, so position 1 maps to goods index 0.
            final GoodsNormalBean bean = goods.get(position - headerCount);
            GoodsListGridVH goodsListGridVH = (GoodsListGridVH) holder;
            // Keeps RecyclerView from recycling this holder while the flag is false.
            goodsListGridVH.setIsRecyclable(false);
            goodsListGridVH.bindData(bean);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position is read at click time, so a row shifted by later inserts reports
                    // its current adapter position; that position still counts the header, which
                    // getItem subtracts.
                    int position = holder.getAdapterPosition();
                    onItemClickListener.onItemClick(v, position);
                }
            });
        } else if (holder instanceof HeaderVHSearchGoods) {
            HeaderVHSearchGoods headerVHSearchGoods = (HeaderVHSearchGoods) holder;
            headerVHSearchGoods.setIsRecyclable(false);
            // The header receives both lists, which are the same object once the source list holds
            // 10 or more items.
            headerVHSearchGoods.bindData(sourceGoods, goods);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        } else if (holder instanceof GoodsListLinearVH) {
            final GoodsNormalBean bean = goods.get(position - headerCount);
            GoodsListLinearVH goodsListLinearVH = (GoodsListLinearVH) holder;
            goodsListLinearVH.setIsRecyclable(false);
            goodsListLinearVH.bindData(bean);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition();
                    onItemClickListener.onItemClick(v, position);
                }
            });
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            // The footer is drawn from footerState with empty text.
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
        // The span lookup is installed only for a GridLayoutManager; other layout managers keep
        // their own sizing.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                // Header (position 0) and footer take 2 spans; the footer test needs extraCount
                // already set by getItemViewType for the current size, e.g. 3 goods: count 6,
                // extraCount 2, footer at 4 spans 2, filler at 5 spans 1.
                @Override
                public int getSpanSize(int position) {
                    // Header 与 Footer 占两列
                    return ((extraCount + position == getItemCount()) ||
                            position == 0) ? 2 : 1;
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
        // Defaults to the position itself; only the filler row keeps that value, so
        // onCreateViewHolder's last branch builds a FixFooterViewHolder for it.
        int type = position;
        if (goods.size() % 2 == 0) {
            extraCount = 1;
            // With an even count the footer is the last position, e.g. 4 goods: count 6, footer at
            // 5.
            if (position + extraCount == getItemCount())
                type = -2;
            else if (position == 0) {
                type = -1;
            } else if (position > 0 && position <= goods.size()) {
                headerCount = 1;
                type = 0;
            }
        } else {
            extraCount = 2;
            // With an odd count the footer is second to last and the last position falls through
            // as filler, e.g. 3 goods: count 6, footer 4, filler 5.
            if (position + extraCount == getItemCount())
                type = -2;
            else if (position == 0) {
                type = -1;
            } else if (position > 0 && position <= goods.size()) {
                headerCount = 1;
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
        // -2 is the footer, 0 a grid goods row, -1 the header; any other value is the filler's
        // position.
        if (viewType == -2) {
            View view = View.inflate(parent.getContext(), R.layout.layout_refresh_load_footer, null);
            vh = new FooterViewHolder(view, activity);
        } else if (viewType == 0) {
            View view = View.inflate(parent.getContext(), R.layout.item_recycler_goods_list_grid, null);
            vh = new GoodsListGridVH(view, context);
        } else if (viewType == -1) {
            View view = View.inflate(parent.getContext(), R.layout.layout_search_result_head, null);
            vh = new HeaderVHSearchGoods(view, activity);
        } else {
            View view = View.inflate(parent.getContext(), R.layout.layout_refresh_load_footer, null);
            vh = new FixFooterViewHolder(view, activity);
        }
        return vh;
    }

    /**
     * Receives goods-row clicks with adapter positions that include the header.
     */
    private DtkGoodsItemClickListener onItemClickListener;

    public void setOnItemClickListener(DtkGoodsItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface DtkGoodsItemClickListener {
        void onItemClick(View view, int position);
    }

    /***
     * 说明 追加商品
     */
    public void appendGoods(List<GoodsNormalBean> goods) {
        for (GoodsNormalBean goods1 : goods) {
            // Goods index of the new item; its adapter position is one more because of the header.
            int newPositionIndex = this.goods.size();
            this.goods.add(goods1);
            notifyItemInserted(newPositionIndex + 1);
            // 补位项在 Footer 之后：单数时加入，双数时去掉
            if (this.goods.size() % 2 != 0) {
                // Example: 2 goods, add one: index 2 inserted at 3, size 3 is odd, so the filler
                // appears at 5, after the footer at 4; adding a fourth removes it again.
                notifyItemInserted(newPositionIndex + 3);
            } else {
                notifyItemRemoved(newPositionIndex + 3);
            }
        }
    }

    /***
     * 说明 更新商品
     */
    public void updateGoods(List<GoodsNormalBean> sourceGoods, List<GoodsNormalBean> goods) {
        this.sourceGoods = sourceGoods;

        // Same list choice as the constructor.
        if (this.sourceGoods.size() >= 10) {
            this.goods = sourceGoods;
        } else {
            this.goods = goods;
        }
        // Full refresh, since the displayed list may have been swapped for a different object.
        notifyDataSetChanged();
    }

    /**
     * 说明 获取商品
     */
    public GoodsNormalBean getItem(int position) {
        // Turns an adapter position, such as the one passed to the click listener, into a goods
        // index; headerCount stays 0 until getItemViewType has typed a goods row.
        return goods.get(position - headerCount);
    }

    /**
     * 说明 设置Footer状态
     */
    public void setFooterState(int footerState) {
        this.footerState = footerState;
        // The footer sits at goods.size() + 1 for either parity: after the header and every goods
        // row, before any filler.
        notifyItemChanged(goods.size() + 1);
    }

    /**
     * 说明 获取Footer状态
     */
    public int getFooterState() {
        return footerState;
    }

}
