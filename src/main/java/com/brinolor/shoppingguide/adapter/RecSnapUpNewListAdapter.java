/*
 * Ranked list adapter with goods rows followed by one footer and no header, so row index equals
 * list index. Each goods row is bound with the curTime of the current list and its own position.
 * setGoodsList replaces both together and refreshes everything. There is no append, and a footer
 * change rebinds only the footer row.
 */
package com.brinolor.shoppingguide.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.adapter.holder.FooterViewHolder;
import com.brinolor.shoppingguide.adapter.holder.SnapUpNewListVH;
import com.brinolor.shoppingguide.model.SnapUpGoodsBean;

import java.util.List;

/**
 * 秒抢疯抢榜：排名商品 + 底部
 */
public class RecSnapUpNewListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private Context context;
    private List<SnapUpGoodsBean> goodsList;
    /**
     * -1 until setGoodsList supplies a value, and goods rows bound before then receive -1.
     */
    private int curTime = -1;
    private int footerState = 5;
    private OnItemClickListener itemClickListener;

    public RecSnapUpNewListAdapter(Activity activity, List<SnapUpGoodsBean> goodsList) {
        this.activity = activity;
        this.context = activity.getApplicationContext();
        this.goodsList = goodsList;
    }

    @Override
    public int getItemViewType(int position) {
        return position == goodsList.size() ? -2 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == -2) {
            View view = View.inflate(parent.getContext(), R.layout.layout_refresh_load_footer, null);
            return new FooterViewHolder(view, activity);
        }
        View view = View.inflate(parent.getContext(), R.layout.item_recycler_snap_up_new_list, null);
        return new SnapUpNewListVH(view, context, activity);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SnapUpNewListVH) {
            ((SnapUpNewListVH) holder).bindItem(curTime, position, goodsList.get(position));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            });
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).bindFooter(footerState, "");
        }
    }

    @Override
    public int getItemCount() {
        return goodsList.size() + 1;
    }

    /**
     * 榜单数据；curTime 为 -2 时是近24小时榜
     */
    public void setGoodsList(List<SnapUpGoodsBean> goodsList, int curTime) {
        this.goodsList = goodsList;
        this.curTime = curTime;
        // Full refresh is needed because curTime goes to every goods row when it is bound.
        notifyDataSetChanged();
    }

    public void setFooterState(int footerState) {
        this.footerState = footerState;
        // With 10 goods, the footer is row 10.
        notifyItemChanged(goodsList.size());
    }

    public SnapUpGoodsBean getItem(int position) {
        return goodsList.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
