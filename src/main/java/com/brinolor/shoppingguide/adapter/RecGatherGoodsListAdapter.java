/*
 * Grid adapter for goods rows followed by a footer as the last row, with no header. Adapter
 * positions are therefore the same as list indices. The forecast flag, fixed at construction,
 * picks the holder type that every goods row uses. The paged presenter uses getGoodsCount,
 * appendGoods and the footer methods to page it.
 */
package com.brinolor.shoppingguide.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.adapter.holder.FooterViewHolder;
import com.brinolor.shoppingguide.adapter.holder.ForecastGoodsListGridVH;
import com.brinolor.shoppingguide.adapter.holder.GoodsListGridVH;
import com.brinolor.shoppingguide.model.GoodsNormalBean;
import com.brinolor.shoppingguide.presenter.PagedGoodsListPresenter;

import java.util.List;

/**
 * 商品集合 / 预告的两列商品网格 + 底部（预告用 ForecastGoodsListGridVH，带"即将上线"蒙层）
 */
public class RecGatherGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements PagedGoodsListPresenter.PagedAdapter {

    private Activity activity;
    /**
     * Application context goes to the goods holders, while the footer holder gets the activity.
     */
    private Context context;
    private List<GoodsNormalBean> goodsList;
    /**
     * Read only in onCreateViewHolder and never changed, so all goods rows of one adapter use the
     * same holder type.
     */
    private boolean forecast;
    private int footerState = 5;
    private OnItemClickListener itemClickListener;

    public RecGatherGoodsListAdapter(Activity activity, List<GoodsNormalBean> goodsList, boolean forecast) {
        this.activity = activity;
        this.context = activity.getApplicationContext();
        this.goodsList = goodsList;
        this.forecast = forecast;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only a GridLayoutManager gets a span lookup; with any other layout manager the layout is
        // left as it is.
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // 底部占满一行
                    return getItemViewType(position) == -2 ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 4 goods, rows 0 to 3 are goods and row 4 is the footer.
        return position == goodsList.size() ? -2 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == -2) {
            View view = View.inflate(parent.getContext(), R.layout.layout_refresh_load_footer, null);
            return new FooterViewHolder(view, activity);
        } else if (forecast) {
            View view = View.inflate(parent.getContext(), R.layout.item_recycler_forecast_goods_list_grid, null);
            return new ForecastGoodsListGridVH(view, context);
        }
        View view = View.inflate(parent.getContext(), R.layout.item_recycler_goods_list_grid, null);
        return new GoodsListGridVH(view, context);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).bindFooter(footerState, "");
            // The early return means the footer row never gets a click listener.
            return;
        }
        // The else branch casts to GoodsListGridVH; this holds because onCreateViewHolder creates
        // that type only when forecast is false.
        if (holder instanceof ForecastGoodsListGridVH) {
            ((ForecastGoodsListGridVH) holder).bindData(goodsList.get(position));
        } else {
            ((GoodsListGridVH) holder).bindData(goodsList.get(position));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Listener is read at click time, so one set after binding still receives clicks.
                itemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return goodsList.size() + 1;
    }

    @Override
    public int getGoodsCount() {
        return goodsList.size();
    }

    public void setGoodsList(List<GoodsNormalBean> goodsList) {
        this.goodsList = goodsList;
        notifyDataSetChanged();
    }

    public void appendGoods(List<GoodsNormalBean> goods) {
        // No header offset: new items start at the old size, which was the footer's row.
        int start = goodsList.size();
        goodsList.addAll(goods);
        notifyItemRangeInserted(start, goods.size());
    }

    @Override
    public void setFooterState(int footerState) {
        this.footerState = footerState;
        // The footer is at index size, so only that row is rebound.
        notifyItemChanged(goodsList.size());
    }

    @Override
    public int getFooterState() {
        return footerState;
    }

    public GoodsNormalBean getItem(int position) {
        return goodsList.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
