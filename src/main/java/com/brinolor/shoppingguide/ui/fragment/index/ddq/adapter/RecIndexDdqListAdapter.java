/*
 * Feeds a RecyclerView with three kinds of rows: position 0 is an empty-state row (type -3),
 * positions 1 to size hold one DdqNewListBean each, with the view type taken from the bean's
 * getType(), and the last position is a load-more footer (type -2). onCreateViewHolder maps each
 * type to a layout and holder, and onBindViewHolder chooses its work by holder class. Data rows
 * are read at position minus headerCount, which getItemViewType sets to 1 the first time it types
 * a data row. Only goods rows report taps to the registered OnItemClickListener.
 */
package com.brinolor.shoppingguide.ui.fragment.index.ddq.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.adapter.holder.EmptyNormalVH;
import com.brinolor.shoppingguide.adapter.holder.FooterViewHolder;
import com.brinolor.shoppingguide.model.DdqNewListBean;
import com.brinolor.shoppingguide.ui.fragment.index.ddq.adapter.vh.ModuleGoodsVH;
import com.brinolor.shoppingguide.ui.fragment.index.ddq.adapter.vh.ModuleHotVH;
import com.brinolor.shoppingguide.ui.fragment.index.ddq.adapter.vh.ModulesEmptyVH;
import com.brinolor.shoppingguide.util.log.Logger;

import java.util.List;

public class RecIndexDdqListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Count shown by the footer row; passed to FooterViewHolder.bindFooter on every footer bind
     * and replaced through setTotalCount.
     */
    private int totalCount = 5;
    /**
     * Offset between adapter positions and dataList indices; 0 until getItemViewType meets a data
     * row, 1 from then on.
     */
    private int headerCount = 0;
    private int extraCount = 0;
    private Context context;
    /**
     * Must be non-null before the adapter is attached, since getItemCount and getItemViewType read
     * its size; the no-argument constructor leaves it null until setDataList.
     */
    private List<DdqNewListBean> dataList;
    private Activity activity;
    private OnItemClickListener itemClickListener;

    public RecIndexDdqListAdapter() {
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
    }

    public RecIndexDdqListAdapter(Activity context, List<DdqNewListBean> list) {
        this.activity = context;
        // The application context is kept apart from the activity, which is what each view holder
        // receives.
        this.context = activity.getApplicationContext();
        this.dataList = list;
    }

    @Override
    public int getItemViewType(int position) {
        // Counts the single footer row for the footer test below.
        extraCount = 1;
        int type = position;
        // With 3 beans: position 0 gives -3, positions 1 to 3 give the bean types, and position 4
        // gives temp 5, which equals 3 + 1 + 1, so it gives -2.
        int temp = extraCount + position;
        if (position == 0) {
            type = -3;
        } else if (position > 0 && position < dataList.size() + 1) {
            headerCount = 1;
            // Position 1 maps to dataList index 0; types 0, 1 and 2 get their own holders in
            // onCreateViewHolder, and any other bean type falls to the module-empty row.
            type = dataList.get(position - headerCount).getType();
            Logger.log("RecIndexDdqListAdapter---->" + type);
        } else if (temp == dataList.size() + extraCount + 1) {
            type = -2;
        }
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Types 1 and 2 share ModuleHotVH and differ only in the inflated layout.
        if (viewType == 1) {
            // 推荐
            View view = View.inflate(viewGroup.getContext(), R.layout.item_recycler_ddq_new_recommend, null);
            viewHolder = new ModuleHotVH(view, activity);
        } else if (viewType == 2) {
            // 热销
            View view = View.inflate(viewGroup.getContext(), R.layout.item_recycler_ddq_new_trending, null);
            viewHolder = new ModuleHotVH(view, activity);
        } else if (viewType == 0) {
            // 商品列表
            View view = View.inflate(viewGroup.getContext(), R.layout.item_recycler_ddq_new_goods_list, null);
            viewHolder = new ModuleGoodsVH(view, activity);
        }else if (viewType == -2) {
            // 加载更多
            View view = View.inflate(viewGroup.getContext(), R.layout.layout_refresh_load_footer, null);
            viewHolder = new FooterViewHolder(view, activity);
        } else if (viewType == -3) {
            // 设置没有数据的状态
            View view = View.inflate(viewGroup.getContext(), R.layout.layout_status_empty_normal_goods_list, null);
            viewHolder = new EmptyNormalVH(view, activity);
        }else {
            // 默认空的
            View view = View.inflate(viewGroup.getContext(), R.layout.item_recycler_ddq_module_empty, null);
            viewHolder = new ModulesEmptyVH(view, activity);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // Branches go by holder class rather than view type, so types 1 and 2 both reach the
        // ModuleHotVH branch.
        if (holder instanceof ModuleGoodsVH) {
            DdqNewListBean ddqNewListBean = dataList.get(position - headerCount);
            ((ModuleGoodsVH) holder).bind(ddqNewListBean);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at tap time rather than captured at bind time, so it stays current
                    // after rows move; it still counts the header row, so callers should pass it
                    // to getItem rather than index dataList directly.
                    int position = holder.getAdapterPosition();
                    // A listener must be set before any goods row is tapped.
                    itemClickListener.onItemClick(v, position);
                }
            });
        } else if (holder instanceof ModuleHotVH) {
            DdqNewListBean ddqNewListBean = dataList.get(position - headerCount);
            ((ModuleHotVH) holder).bindData(ddqNewListBean);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.getAdapterPosition();
                }
            });
        } else if (holder instanceof EmptyNormalVH) {
            ((EmptyNormalVH) holder).updateEmptyState(dataList, "当场好货还在精心挑选中~(｡･∀･)ﾉ");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.getAdapterPosition();
                }
            });
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).bindFooter(totalCount, "");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.getAdapterPosition();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One header row plus one footer row around the data.
        return dataList.size() + 2;
    }

    public interface OnItemClickListener {

        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setDataList(List<DdqNewListBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }


    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
        notifyDataSetChanged();
        // The footer sits right after the last data row, at adapter position size + 1.
        notifyItemChanged(dataList.size() + 1);
    }

    public DdqNewListBean getItem(int position) {
        // Takes an adapter position: with headerCount 1, position 2 returns dataList index 1.
        return dataList.get(position - headerCount);
    }

}
