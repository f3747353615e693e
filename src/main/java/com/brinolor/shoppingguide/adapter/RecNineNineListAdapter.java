/*
 * Lays out a goods grid followed by a load footer, plus one filler holder after the footer when
 * the goods count is odd. getItemViewType decides each type from the list's parity and records
 * tailOffset. The span lookup installed in onAttachedToRecyclerView reuses tailOffset to make the
 * footer span 2. Item taps pass the adapter position to the registered listener, and getItem maps
 * that position back to a bean.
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
import com.brinolor.shoppingguide.model.GoodsNormalBean;

import java.util.List;

public class RecNineNineListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<GoodsNormalBean> goodsList;
    private Context context;

    private OnItemClickListener itemClickListener;

    private int headerOffset = 0;
    /**
     * Passed to the footer when it binds; setPageSize changes it and rebinds only the footer.
     */
    private int pageSize = 5;

    private Activity activity;

    private int tailOffset = 0;

    public RecNineNineListAdapter(Activity activity, List<GoodsNormalBean> goodsList) {
        this.activity = activity;
        this.context = activity.getApplicationContext();
        this.goodsList = goodsList;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            final GridLayoutManager glm = (GridLayoutManager) lm;
            glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Span 2 is used only where tailOffset + position equals the count, which is
                    // the footer. For 3 goods the count is 5 and tailOffset is 2, so position 3
                    // spans 2 and the filler at 4 spans 1. tailOffset is whatever getItemViewType
                    // last stored.
                    return ((tailOffset + position == getItemCount()) ? 2 : 1);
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

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;
        // -1 is the footer and 0 a goods cell. Any other type, which getItemViewType returns only
        // for the slot after the footer on odd counts, becomes the filler holder.
        if (viewType == -1) {
            View footerView = View.inflate(parent.getContext(), R.layout.layout_refresh_load_footer, null);
            viewHolder = new FooterViewHolder(footerView, activity);
        } else if (viewType == 0) {
            View item = View.inflate(parent.getContext(), R.layout.item_recycler_goods_list_grid, null);
            viewHolder = new GoodsListGridVH(item, context);
        } else {
            View footerView = View.inflate(parent.getContext(), R.layout.layout_refresh_load_footer, null);
            viewHolder = new FixFooterViewHolder(footerView, activity);
        }


        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GoodsListGridVH) {
            final GoodsNormalBean goodsNormalBean = goodsList.get(position - headerOffset);
            ((GoodsListGridVH) holder).bindData(goodsNormalBean);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Reports the adapter position at tap time rather than the bind-time position.
                    // The listener must already be set, since it is called without a null check.
                    int pos = holder.getAdapterPosition();

                    itemClickListener.onItemClick(v, pos);

                }
            });


        } else if (holder instanceof GoodsListLinearVH) {

            final GoodsNormalBean goodsNormalBean = goodsList.get(position - headerOffset);

            ((GoodsListLinearVH) holder).setIsRecyclable(false);
            ((GoodsListLinearVH) holder).bindData(goodsNormalBean);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    int pos = holder.getAdapterPosition();

                    itemClickListener.onItemClick(v, pos);

                }
            });
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).bindFooter(pageSize, "");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }

    }


    @Override
    public int getItemViewType(int position) {
        // For an even count n, the count is n+1, the footer is at n and goods are at 0..n-1. For
        // an odd n, the count is n+2, the footer is at n, and n+1 passes neither test and returns
        // n+1, the filler type. So 4 goods put the footer at 4, while 3 goods put the footer at 3
        // and the filler at 4.
        if (goodsList.size() % 2 == 0) {
            tailOffset = 1;
            if (tailOffset + position == getItemCount()) {
                return -1;
            } else if (position <= goodsList.size()) {
                headerOffset = 0;
                return 0;
            }
        } else {
            tailOffset = 2;
            if (tailOffset + position == getItemCount()) {
                return -1;
            } else if (position <= goodsList.size()) {
                headerOffset = 0;
                return 0;
            }
        }
        return position;
    }

    @Override
    public int getItemCount() {
        // There is always one footer, plus the filler when the count is odd: 0 goods give 1 and 5
        // goods give 7.
        if (goodsList.size() % 2 == 0) {
            return goodsList.size() + 1;
        }
        return goodsList.size() + 2;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public GoodsNormalBean getItem(int position) {
        return goodsList.get(position - headerOffset);
    }

    public void setGoodsList(List<GoodsNormalBean> goodsList) {
        this.goodsList = goodsList;
        notifyDataSetChanged();
    }

    public void appendGoods(List<GoodsNormalBean> newList) {
        // Adds to the list the caller passed in. A full refresh is used because a parity change
        // moves the footer and adds or removes the filler.
        goodsList.addAll(newList);
        notifyDataSetChanged();
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
        // goodsList.size() is the footer's position for both parities, so only the footer rebinds.
        notifyItemChanged(goodsList.size());
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int postion);
    }
}
