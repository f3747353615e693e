/*
 * Shows search results as a header row, then the goods as grid cells or linear rows, then a load
 * footer, plus one filler holder at the end in grid mode with an odd goods count. Which goods are
 * shown depends on the primary list's size: 10 or more shows it, and fewer shows the second list;
 * the header receives both. The layout mode is read from RecyclerLayoutPrefs on every type, count
 * and span query, so setSortMode stores a new mode and rebinds everything. getItemViewType also
 * sets headerOffset and tailOffset, which getItem and the span lookup then use.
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
import com.brinolor.shoppingguide.config.RecyclerLayoutPrefs;
import com.brinolor.shoppingguide.model.GoodsNormalBean;

import java.util.List;

public class RecSearchGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * primaryList feeds the header, while displayList supplies the goods rows and is the list
     * appendGoods adds to.
     */
    private List<GoodsNormalBean> primaryList;
    private List<GoodsNormalBean> displayList;

    private Context context;

    private OnItemClickListener itemClickListener;

    private int headerOffset = 0;
    private int pageSize = 5;


    private Activity activity;


    private int tailOffset = 0;
    private int sortMode = 0;

    public RecSearchGoodsListAdapter() {
    }

    public RecSearchGoodsListAdapter(Activity activity, List<GoodsNormalBean> list, List<GoodsNormalBean> assetList) {
        this.activity = activity;
        context = activity.getApplicationContext();
        primaryList = list;
        // With 9 results assetList is shown, and with 10 the results themselves are. Either list
        // object is kept by reference.
        if (list.size() >= 10) {
            this.displayList = list;
        } else {
            this.displayList = assetList;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == -1) {
            View headView = View.inflate(parent.getContext(), R.layout.layout_search_result_head, null);
            viewHolder = new HeaderVHSearchGoods(headView, activity);
        } else if (viewType == -2) {
            View footerView = View.inflate(parent.getContext(), R.layout.layout_refresh_load_footer, null);
            viewHolder = new FooterViewHolder(footerView, activity);
        } else if (viewType == 0) {//0内容

            // The grid holder is used only when the stored mode equals 50002; any other stored
            // value gets the linear holder.
            if (RecyclerLayoutPrefs.getLayoutManagerModel(context) == 50002) {
                View item = View.inflate(parent.getContext(), R.layout.item_recycler_goods_list_grid, null);
                viewHolder = new GoodsListGridVH(item, context);
            } else {
                View item = View.inflate(parent.getContext(), R.layout.item_recycler_goods_list_linear, null);
                viewHolder = new GoodsListLinearVH(item, context);
            }


        } else {
            View footerView = View.inflate(parent.getContext(), R.layout.layout_refresh_load_footer, null);
            viewHolder = new FixFooterViewHolder(footerView, activity);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GoodsListGridVH) {
            final GoodsNormalBean goodsNormalBean = displayList.get(position - headerOffset);
            ((GoodsListGridVH) holder).setIsRecyclable(false);
            ((GoodsListGridVH) holder).bindData(goodsNormalBean);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The position passed includes the header row, so callers map it back with
                    // getItem, which subtracts headerOffset.
                    int pos = holder.getAdapterPosition();

                    itemClickListener.onItemClick(v, pos);

                }
            });
        } else if (holder instanceof HeaderVHSearchGoods) {

            ((HeaderVHSearchGoods) holder).setIsRecyclable(false);
            ((HeaderVHSearchGoods) holder).bindData(primaryList, displayList);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        } else if (holder instanceof GoodsListLinearVH) {
            final GoodsNormalBean goodsNormalBean = displayList.get(position - headerOffset);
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

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void appendGoods(List<GoodsNormalBean> newList) {
        // In the 50002 mode the whole list refreshes, because a parity change adds or removes the
        // filler after the footer. Otherwise each new bean lands at display index size, which is
        // adapter position size + 1 because of the header; with 4 goods shown, the next insert is
        // at position 5.
        if (RecyclerLayoutPrefs.getLayoutManagerModel(context) == 50002) {
            displayList.addAll(newList);
            notifyDataSetChanged();
            return;
        }
        for (GoodsNormalBean bean : newList) {
            int size = displayList.size();
            displayList.add(bean);
            notifyItemInserted(size + 1);
        }
    }

    public void updateData(List<GoodsNormalBean> listPrimary, List<GoodsNormalBean> listDisplay) {
        this.primaryList = listPrimary;
        // Same 10-item rule as the constructor: 9 primary results show listDisplay instead.
        if (primaryList.size() >= 10) {
            this.displayList = listPrimary;
        } else {
            this.displayList = listDisplay;
        }
        notifyDataSetChanged();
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
                    // In grid mode the header (position 0) and the footer (tailOffset + position
                    // == count) span 2, while goods and the filler span 1. Any other mode gives
                    // every row span 2.
                    if (RecyclerLayoutPrefs.getLayoutManagerModel(context) == 50002) {
                        if (tailOffset + position != getItemCount() && position != 0) {
                            return 1;
                        }
                    }

                    return 2;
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
    public int getItemViewType(int position) {
        // In grid mode with n goods, the header is at 0, goods at 1..n and the footer at n+1. The
        // count is n+2 when n is even and n+3 when odd, and position n+2 passes every test and
        // returns itself, the filler type; for n = 3 the count is 6, the footer 4 and the filler
        // 5. Other modes have count n+2, the footer at n+1 and no filler.
        if (RecyclerLayoutPrefs.getLayoutManagerModel(context) == 50002) {
            if (displayList.size() % 2 == 0) {
                tailOffset = 1;
                if (tailOffset + position == getItemCount()) {
                    return -2;
                } else if (position == 0) {
                    return -1;
                } else if (position > 0 && position <= displayList.size()) {
                    // headerOffset becomes 1 only once some goods position has been typed. Before
                    // that, getItem does not skip the header.
                    headerOffset = 1;
                    return 0;
                }
            } else {
                tailOffset = 2;
                if (tailOffset + position == getItemCount()) {
                    return -2;
                } else if (position == 0) {
                    return -1;
                } else if (position > 0 && position <= displayList.size()) {
                    headerOffset = 1;
                    return 0;
                }
            }
        } else {
            tailOffset = 1;
            if (tailOffset + position == getItemCount()) {
                return -2;
            } else if (position == 0) {
                return -1;
            } else if (position > 0 && position <= displayList.size()) {
                headerOffset = 1;
                return 0;
            }
        }

        return position;
    }

    public GoodsNormalBean getItem(int position) {
        return displayList.get(position - headerOffset);
    }

    @Override
    public int getItemCount() {
        if (RecyclerLayoutPrefs.getLayoutManagerModel(context) == 50002) {
            if (displayList.size() % 2 == 0) {
                return displayList.size() + 2;
            }
            return displayList.size() + 3;
        }
        return displayList.size() + 2;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
        // displayList.size() + 1 is the footer's position in every mode, so only the footer
        // rebinds with the new page size.
        notifyItemChanged(displayList.size() + 1);
    }

    public void setSortMode(int sortMode) {
        // Writes the mode to the shared preference first, because getItemCount, getItemViewType
        // and the span lookup read it back from there rather than from sortMode.
        RecyclerLayoutPrefs.setLayoutManagerModel(context, sortMode);
        this.sortMode = sortMode;
        notifyDataSetChanged();
    }


    public int getPageSize() {
        return pageSize;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int postion);
    }

}
