/*
 * RecyclerView adapter with a banner header at row 0, one row per discount goods item, and a load
 * footer after the last item. The paged presenter drives it through getGoodsCount, appendGoods and
 * the footer-state methods. A goods row maps to list index position minus one: with 3 goods the
 * rows are header 0, goods 1 to 3 and footer 4, for 5 rows in all.
 */
package com.brinolor.shoppingguide.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.adapter.holder.DiscountGoodsListVH;
import com.brinolor.shoppingguide.adapter.holder.DiscountHeaderVH;
import com.brinolor.shoppingguide.adapter.holder.FooterViewHolder;
import com.brinolor.shoppingguide.model.DiscountGoodsData;
import com.brinolor.shoppingguide.model.RushBuyBannerBean;
import com.brinolor.shoppingguide.presenter.PagedGoodsListPresenter;

import java.util.List;

/**
 * 折扣商品列表：横幅头 + 折扣商品 + 底部
 */
public class RecDiscountGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements PagedGoodsListPresenter.PagedAdapter {

    private Activity activity;
    /**
     * Stored by reference, not copied; appendGoods adds into this same list, so the caller's list
     * grows too.
     */
    private List<DiscountGoodsData> goodsList;
    private List<RushBuyBannerBean> banners;
    private int footerState = 5;
    private OnItemClickListener itemClickListener;

    public RecDiscountGoodsListAdapter(Activity activity, List<DiscountGoodsData> goodsList, List<RushBuyBannerBean> banners) {
        this.activity = activity;
        this.goodsList = goodsList;
        this.banners = banners;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            // -3 marks the header, -2 the footer and 0 a goods row; onCreateViewHolder depends on
            // these exact values.
            return -3;
        } else if (position == goodsList.size() + 1) {
            return -2;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == -3) {
            View view = View.inflate(parent.getContext(), R.layout.item_head_discount, null);
            return new DiscountHeaderVH(view, activity);
        } else if (viewType == -2) {
            View view = View.inflate(parent.getContext(), R.layout.layout_refresh_load_footer, null);
            return new FooterViewHolder(view, activity);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_discount_goods, parent, false);
        return new DiscountGoodsListVH(view, activity);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DiscountGoodsListVH) {
            ((DiscountGoodsListVH) holder).bindData(goodsList.get(position - 1));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read when the click happens and receives the current adapter
                    // position, which still counts the header; getItem subtracts the one.
                    itemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            });
        } else if (holder instanceof DiscountHeaderVH) {
            ((DiscountHeaderVH) holder).bindBanners(banners);
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).bindFooter(footerState, "");
        }
    }

    @Override
    public int getItemCount() {
        return goodsList.size() + 2;
    }

    @Override
    public int getGoodsCount() {
        return goodsList.size();
    }

    public void setGoodsList(List<DiscountGoodsData> goodsList) {
        this.goodsList = goodsList;
        notifyDataSetChanged();
    }

    public void appendGoods(List<DiscountGoodsData> goods) {
        // Start row is taken before addAll: with 3 goods the new items begin at row 4, where the
        // footer was, and the footer moves down past them.
        int start = goodsList.size() + 1;
        goodsList.addAll(goods);
        notifyItemRangeInserted(start, goods.size());
    }

    /**
     * 刷新商品行的剩余时间（不重建横幅）
     */
    public void updateCountdown() {
        // Covers rows 1 to size only, so header and footer are not rebound; each rebound goods row
        // runs bindData and with it a new countdown.
        notifyItemRangeChanged(1, goodsList.size());
    }

    @Override
    public void setFooterState(int footerState) {
        this.footerState = footerState;
        // The footer sits at size plus one, so only that row is rebound.
        notifyItemChanged(goodsList.size() + 1);
    }

    @Override
    public int getFooterState() {
        return footerState;
    }

    public DiscountGoodsData getItem(int position) {
        // Takes an adapter position, not a list index; position 1 is the first goods item.
        return goodsList.get(position - 1);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
