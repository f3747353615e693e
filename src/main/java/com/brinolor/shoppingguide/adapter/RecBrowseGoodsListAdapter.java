/*
 * Lays out a browsing history in one RecyclerView as valid items, then a clear-tip row, then
 * invalid items, then a footer row. getItemViewType maps each position to one of four view types
 * by comparing it with the two list sizes. onCreateViewHolder builds the matching holder, and
 * onBindViewHolder indexes the right list using the same boundaries. Both lists come from the
 * constructor or setData, and the footer state comes from updateFooter. The item, clear-tip and
 * invalid-item holders are marked non-recyclable when bound.
 */
package com.brinolor.shoppingguide.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.adapter.holder.BrowseGoodsListClearVH;
import com.brinolor.shoppingguide.adapter.holder.BrowseGoodsListFailureVH;
import com.brinolor.shoppingguide.adapter.holder.BrowseGoodsListVH;
import com.brinolor.shoppingguide.adapter.holder.FooterViewHolder;
import com.brinolor.shoppingguide.model.db.Foot_Goods_Local;
import com.brinolor.shoppingguide.util.log.Logger;

import java.util.List;

public class RecBrowseGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context appContext;
    private Activity activity;
    private List<Foot_Goods_Local> browseList;
    private List<Foot_Goods_Local> invalidList;
    private OnItemClickListener itemClickListener;
    private OnItemClickListener clearListener;
    /**
     * Passed unchanged to FooterViewHolder.bindFooter, which decides what it means. It starts at 5
     * until updateFooter changes it.
     */
    private int footerState = 5;
    private String footerText = "";
    /**
     * Subtracted from positions in getItem. getItemViewType only ever sets it to 0.
     */
    private int offset = 0;

    public RecBrowseGoodsListAdapter() {
    }

    public RecBrowseGoodsListAdapter(Activity activity, List<Foot_Goods_Local> browseList
            , List<Foot_Goods_Local> invalidList) {
        this.activity = activity;
        // Item holders receive this application context, while the footer and clear-tip holders
        // receive the activity itself.
        appContext = activity.getApplicationContext();
        this.browseList = browseList;
        this.invalidList = invalidList;
        Logger.debug("RecBrowseGoodsListAdapter_RecBrowseGoodsListAdapter--valid-->" + browseList.size());
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the clear tip and one for the footer to the two lists, so 3 valid and
        // 2 invalid items give 7 rows.
        return 1 + browseList.size() + 1 + invalidList.size();
    }

    public void updateFooter(int state, String msg) {
        footerState = state;
        // The full refresh rebinds the footer with the new footerState.
        notifyDataSetChanged();
        notifyItemChanged(invalidList.size() + 1);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof BrowseGoodsListVH) {
            // Guards the index so only positions inside browseList are bound. The click listener
            // sends the position captured at bind time to itemClickListener, which must be set
            // through setOnItemClickListener first.
            if (position < browseList.size()) {
                final Foot_Goods_Local item = browseList.get(position);
                ((BrowseGoodsListVH) holder).setIsRecyclable(false);
                ((BrowseGoodsListVH) holder).bindItem(item);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        holder.getAdapterPosition();
                        itemClickListener.onItemClick(v, position);
                    }
                });
            }
        } else if (holder instanceof BrowseGoodsListClearVH) {
            ((BrowseGoodsListClearVH) holder).setIsRecyclable(false);
            ((BrowseGoodsListClearVH) holder).updateClearView(invalidList, clearListener);
        } else if (holder instanceof BrowseGoodsListFailureVH) {
            // Invalid items start right after the clear tip. With 3 valid items, position 4 reads
            // invalidList index 0 and position 5 reads index 1.
            final Foot_Goods_Local item = invalidList.get(
                    position - browseList.size() - 1);
            ((BrowseGoodsListFailureVH) holder).setIsRecyclable(false);
            ((BrowseGoodsListFailureVH) holder).bindFailureItem(
                    item);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.getAdapterPosition();
                }
            });
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).bindFooter(footerState, footerText);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public void setData(List<Foot_Goods_Local> validList, List<Foot_Goods_Local> invalidList) {
        browseList = validList;
        this.invalidList = invalidList;
        notifyDataSetChanged();
    }

    public int getFooterState() {
        return footerState;
    }

    @Override
    public int getItemViewType(int position) {
        // any position not matched below is shown as the footer (-1)
        int viewType = -1;
        // The footer is the last row, at browseList.size() + invalidList.size() + 1. It falls
        // through every check below and keeps -1. With 3 valid and 2 invalid items, positions 0 to
        // 2 are type 0, 3 is type 1, 4 and 5 are type 2, and 6 is -1.
        if (position != browseList.size() + invalidList.size() + 2) {
            if (position < browseList.size()) {
                offset = 0;
                viewType = 0; // normal browse item
            } else if (position == browseList.size()) {
                viewType = 1; // clear tip
            } else if (browseList.size() < position
                    && position <= browseList.size() + invalidList.size()) {
                viewType = 2; // invalid browse item
            }
        }
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == -1) {        // 底部Footer
            View view = View.inflate(parent.getContext(),
                    R.layout.layout_refresh_load_footer, null);
            return new FooterViewHolder(view, activity);
        } else if (viewType == 0) {
            View view = View.inflate(parent.getContext(),
                    R.layout.item_recycler_browse_goods_list, null);
            return new BrowseGoodsListVH(view, appContext);
        } else if (viewType == 1) {
            View view = View.inflate(parent.getContext(),
                    R.layout.layout_browse_clear, null);
            return new BrowseGoodsListClearVH(view, activity);
        } else if (viewType == 2) {
            // Uses the same row layout as valid items, and BrowseGoodsListFailureVH decides how an
            // invalid item looks.
            View view = View.inflate(parent.getContext(),
                    R.layout.item_recycler_browse_goods_list, null);
            return new BrowseGoodsListFailureVH(view, appContext);
        } else  {
            View view = View.inflate(parent.getContext(),
                    R.layout.layout_browse_clear, null);
            return new BrowseGoodsListVH(view, appContext);
        }
    }

    public void setOnClearListener(OnItemClickListener clearListener) {
        // Passed to the clear-tip holder together with invalidList each time that row is bound.
        this.clearListener = clearListener;
    }

    public Foot_Goods_Local getItem(int position) {
        // Gives the right item only for valid-item positions, because offset is 0 and the index
        // goes straight into browseList.
        return browseList.get(position - offset);
    }
}
