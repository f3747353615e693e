/*
 * Adapter for a category page. Row 0 shows the category header bound from the Today_Classify given
 * at construction, row 1 the sort bar, then the goods cells, and the last row is the footer. A
 * goods cell maps to list index position minus HEADER_COUNT. Every change here, including footer
 * changes and appends, refreshes the whole list rather than single rows.
 */
package com.brinolor.shoppingguide.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.adapter.holder.FooterViewHolder;
import com.brinolor.shoppingguide.adapter.holder.GoodsListGridVH;
import com.brinolor.shoppingguide.adapter.holder.TodayCategoryListHeader1VH;
import com.brinolor.shoppingguide.adapter.holder.TodayCategoryListHeader2VH;
import com.brinolor.shoppingguide.model.GoodsNormalBean;
import com.brinolor.shoppingguide.model.db.Today_Classify;

import java.util.List;

/**
 * 首页分类页列表：头部1（分类图与子分类）、头部2（排序栏）、商品宫格、底部加载状态
 */
public class RecTodayCategoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER1 = -1;
    private static final int TYPE_HEADER2 = -3;
    private static final int TYPE_FOOTER = -2;
    /**
     * Number of rows before the first goods cell; used both for the row count and to map positions
     * to list indices.
     */
    private static final int HEADER_COUNT = 2;

    private Activity activity;
    private Today_Classify classify;
    private List<GoodsNormalBean> goods;
    private int footerState = 3;
    private OnItemClickListener itemClickListener;

    public RecTodayCategoryListAdapter(Activity activity, Today_Classify classify, List<GoodsNormalBean> goods) {
        this.activity = activity;
        this.classify = classify;
        this.goods = goods;
    }

    @Override
    public int getItemCount() {
        // Two headers plus one footer: 0 goods give 3 rows and 5 goods give 8.
        return goods.size() + HEADER_COUNT + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER1;
        } else if (position == 1) {
            return TYPE_HEADER2;
        } else if (position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER1) {
            View view = View.inflate(parent.getContext(), R.layout.item_today_category_list_header1, null);
            return new TodayCategoryListHeader1VH(view, activity);
        } else if (viewType == TYPE_HEADER2) {
            View view = View.inflate(parent.getContext(), R.layout.item_today_category_list_header2, null);
            return new TodayCategoryListHeader2VH(view, activity);
        } else if (viewType == TYPE_FOOTER) {
            View view = View.inflate(parent.getContext(), R.layout.layout_refresh_load_footer, null);
            return new FooterViewHolder(view, activity);
        }
        View view = View.inflate(parent.getContext(), R.layout.item_recycler_goods_list_grid, null);
        return new GoodsListGridVH(view, activity.getApplicationContext());
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TodayCategoryListHeader1VH) {
            ((TodayCategoryListHeader1VH) holder).bindItem(classify);
        } else if (holder instanceof TodayCategoryListHeader2VH) {
            ((TodayCategoryListHeader2VH) holder).showOrderView();
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).bindFooter(footerState, "");
        } else if (holder instanceof GoodsListGridVH) {
            ((GoodsListGridVH) holder).bindData(goods.get(position - HEADER_COUNT));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The reported position includes both header rows; getGoodsItem takes it as it
                    // is.
                    itemClickListener.onItemClick(view, holder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            ((GridLayoutManager) manager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Headers and footer take two spans and each goods cell one; in a two-span
                    // grid that puts two goods on each line and gives the other rows the full
                    // width.
                    return getItemViewType(position) == 0 ? 1 : 2;
                }
            });
        }
    }

    public void setGoods(List<GoodsNormalBean> goods) {
        this.goods = goods;
        notifyDataSetChanged();
    }

    public void appendGoods(List<GoodsNormalBean> appendGoods) {
        // Adds into the list held by reference, then redraws every row, headers included.
        goods.addAll(appendGoods);
        notifyDataSetChanged();
    }

    public GoodsNormalBean getGoodsItem(int position) {
        // Takes an adapter position, so the first goods cell is position 2.
        return goods.get(position - HEADER_COUNT);
    }

    public int getFooterState() {
        return footerState;
    }

    public void setFooterState(int footerState) {
        this.footerState = footerState;
        // Rebinds all rows, not only the footer.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
