/*
 * Adapter for rush-buy and half-fare lists: row 0 is a banner header, rows 1 to n are goods and
 * row n+1 is the footer. Which header appears depends only on whether half-fare banners have been
 * set. Null gives the rush-buy header bound to rushBanners; non-null gives the half-fare header.
 * Goods rows get the corrected server time read at each bind, and the paged presenter drives
 * paging and the footer state.
 */
package com.brinolor.shoppingguide.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.adapter.holder.FooterViewHolder;
import com.brinolor.shoppingguide.adapter.holder.HalfFareHeaderVH;
import com.brinolor.shoppingguide.adapter.holder.RushBuyHeaderVH;
import com.brinolor.shoppingguide.adapter.holder.RushBuyListVH;
import com.brinolor.shoppingguide.model.HalfFareNewBannerBean;
import com.brinolor.shoppingguide.model.RushBuyBannerBean;
import com.brinolor.shoppingguide.model.RushBuyGoodsBean;
import com.brinolor.shoppingguide.presenter.PagedGoodsListPresenter;
import com.brinolor.shoppingguide.util.timer.SysTimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 团抢 / 半价的商品列表：横幅头（团抢 RushBuyHeaderVH，半价 HalfFareHeaderVH）+ 抢购商品 + 底部
 */
public class RecRushBuyGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements PagedGoodsListPresenter.PagedAdapter {

    private Activity activity;
    private Context context;
    private List<RushBuyGoodsBean> goodsList;
    /**
     * Starts as an empty list so the rush-buy header has something to bind before setRushBanners
     * is called.
     */
    private List<RushBuyBannerBean> rushBanners = new ArrayList<>();
    /**
     * Stays null until setHalfFareBanners is called; whether it is null alone selects the header
     * type for row 0.
     */
    private List<HalfFareNewBannerBean> halfFareBanners;
    private int footerState = 5;
    private OnItemClickListener itemClickListener;

    public RecRushBuyGoodsListAdapter(Activity activity, List<RushBuyGoodsBean> goodsList) {
        this.activity = activity;
        this.context = activity.getApplicationContext();
        this.goodsList = goodsList;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            // -4 is the half-fare header and -3 the rush-buy header, while -2 is the footer and 0
            // a goods row.
            return halfFareBanners != null ? -4 : -3;
        } else if (position == goodsList.size() + 1) {
            return -2;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == -4) {
            View view = View.inflate(parent.getContext(), R.layout.item_head_half_fare, null);
            return new HalfFareHeaderVH(view, activity);
        } else if (viewType == -3) {
            View view = View.inflate(parent.getContext(), R.layout.item_head_rush_buy, null);
            return new RushBuyHeaderVH(view, activity);
        } else if (viewType == -2) {
            View view = View.inflate(parent.getContext(), R.layout.layout_refresh_load_footer, null);
            return new FooterViewHolder(view, activity);
        }
        View view = View.inflate(parent.getContext(), R.layout.item_recycler_rush_buy_goods, null);
        return new RushBuyListVH(view, context, activity);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RushBuyListVH) {
            ((RushBuyListVH) holder).bindData(goodsList.get(position - 1), SysTimeUtil.getCorrectedTime());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position still counts the header; getItem subtracts one to reach the goods
                    // list.
                    itemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            });
        } else if (holder instanceof HalfFareHeaderVH) {
            ((HalfFareHeaderVH) holder).bindBanners(halfFareBanners);
        } else if (holder instanceof RushBuyHeaderVH) {
            ((RushBuyHeaderVH) holder).setBanners(rushBanners);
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

    public void setRushBanners(List<RushBuyBannerBean> banners) {
        this.rushBanners = banners;
        // Only row 0 is rebound; this is enough while halfFareBanners stays null and row 0 keeps
        // the rush-buy type.
        notifyItemChanged(0);
    }

    public void setHalfFareBanners(List<HalfFareNewBannerBean> banners) {
        this.halfFareBanners = banners;
        // Refreshes every row, because setting these banners can switch row 0 from the rush-buy
        // header type to the half-fare header type.
        notifyDataSetChanged();
    }

    public void setGoodsList(List<RushBuyGoodsBean> goodsList) {
        this.goodsList = goodsList;
        notifyDataSetChanged();
    }

    public void appendGoods(List<RushBuyGoodsBean> goods) {
        // Offset by one for the header: with 2 goods, the new rows start at 3, the old footer row.
        int start = goodsList.size() + 1;
        goodsList.addAll(goods);
        notifyItemRangeInserted(start, goods.size());
    }

    @Override
    public void setFooterState(int footerState) {
        this.footerState = footerState;
        notifyItemChanged(goodsList.size() + 1);
    }

    @Override
    public int getFooterState() {
        return footerState;
    }

    public RushBuyGoodsBean getItem(int position) {
        // Takes an adapter position: position 1 is list index 0.
        return goodsList.get(position - 1);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
