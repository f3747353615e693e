/*
 * Feeds a RecyclerView with one header row, the goods rows, a load footer and, when the goods
 * count is odd, one extra filler row placed after the footer. getItemViewType decides each row's
 * type and also sets footerOffset and headerCount. Span sizing, binding and getGoodsItem read
 * those fields, so they hold the right values only after RecyclerView has asked for row types. The
 * header holder receives every header data set on each bind, and each setter for that data rebinds
 * the whole list. appendGoods grows the goods list with per-row insert and remove notifications,
 * while setGoods swaps in a new list and rebinds everything.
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
import com.brinolor.shoppingguide.adapter.holder.NewsArrivalHeaderVH;
import com.brinolor.shoppingguide.model.AdPopularizeInfoBean;
import com.brinolor.shoppingguide.model.AdPopularizeListBean;
import com.brinolor.shoppingguide.model.CommonDoubleElevenBean;
import com.brinolor.shoppingguide.model.GoodsNormalBean;
import com.brinolor.shoppingguide.model.TodayNewBannerBean;
import com.brinolor.shoppingguide.model.TodayNewNavigationBean;
import com.brinolor.shoppingguide.model.response.ResponseAdNewsFlash;
import com.brinolor.shoppingguide.model.response.ResponseToolsNotice;

import java.util.List;

/**
 * 今入新货
 */
public class RecTodayNewsArrivalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private Context context;
    private List<GoodsNormalBean> goods;
    /**
     * Rows before the first goods row; it stays 0 until getItemViewType types a goods position and
     * then becomes 1.
     */
    private int headerCount = 0;
    private OnItemClickListener itemClickListener;
    /**
     * Handed to the footer holder on every bind; setPageSize changes it and rebinds.
     */
    private int pageSize = 5;
    /**
     * Distance from the footer position to getItemCount: 2 when the goods count is odd (a filler
     * follows the footer), 1 when it is even; set in getItemViewType and read by the span lookup.
     */
    private int footerOffset = 0;
    private List<TodayNewBannerBean> banners;
    private List<TodayNewNavigationBean> navigations;
    private ResponseAdNewsFlash newsFlash;
    private ResponseToolsNotice.Notice notice;
    private List<GoodsNormalBean> recommendGoods;
    private List<AdPopularizeListBean> adverts;
    private AdPopularizeInfoBean advertInfo;
    private String keyword;
    private CommonDoubleElevenBean doubleElevenBean;
    /**
     * Banner page recorded when the header leaves the window and restored when it returns; it
     * starts at 0, so the first attach shows the first page.
     */
    private int savedBannerPosition = 0;

    /**
     * Leaves goods null, and getItemCount calls goods.size(), so setGoods must run before the
     * adapter is attached.
     */
    public RecTodayNewsArrivalAdapter() {
    }

    public RecTodayNewsArrivalAdapter(Activity activity,
                                      List<GoodsNormalBean> goods,
                                      List<TodayNewBannerBean> banners,
                                      List<TodayNewNavigationBean> navigations,
                                      ResponseAdNewsFlash newsFlash,
                                      ResponseToolsNotice.Notice notice,
                                      List<GoodsNormalBean> recommendGoods,
                                      List<AdPopularizeListBean> adverts,
                                      AdPopularizeInfoBean advertInfo,
                                      CommonDoubleElevenBean doubleElevenBean,
                                      String keyword) {
        this.activity = activity;
        this.goods = goods;
        this.banners = banners;
        this.navigations = navigations;
        this.newsFlash = newsFlash;
        this.recommendGoods = recommendGoods;
        this.adverts = adverts;
        this.advertInfo = advertInfo;
        this.keyword = keyword;
        this.notice = notice;
        this.doubleElevenBean = doubleElevenBean;
        // The application context is kept for the goods holders, while the Activity itself goes to
        // the header and footer holders.
        this.context = activity.getApplicationContext();
    }

    @Override
    public int getItemCount() {
        // Header plus goods plus footer, plus one filler when the count is odd: 5 goods give 8
        // rows, 4 goods give 6.
        return goods.size() % 2 != 0 ? goods.size() + 3 : goods.size() + 2;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GoodsListGridVH) {
            // headerCount is 1 by now because getItemViewType typed this position as a goods row,
            // so adapter position 3 maps to goods index 2.
            GoodsNormalBean goodsNormalBean = goods.get(position - headerCount);
            ((GoodsListGridVH) holder).bindData(goodsNormalBean);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int postion = holder.getAdapterPosition();
                    // The adapter position is passed, header included, so listeners use
                    // getGoodsItem to reach the bean; the listener is called without a null check
                    // and must be set before a goods row is clicked.
                    itemClickListener.onItemClick(view, postion);
                }
            });
        } else if (holder instanceof GoodsListLinearVH) {
            GoodsNormalBean goodsNormalBean = goods.get(position - headerCount);
            ((GoodsListLinearVH) holder).bindData(goodsNormalBean);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int postion = holder.getAdapterPosition();
                    itemClickListener.onItemClick(view, postion);
                }
            });
        } else if (holder instanceof NewsArrivalHeaderVH) {
            NewsArrivalHeaderVH newsArrivalHeaderVH = (NewsArrivalHeaderVH) holder;
            // The header is kept out of recycling and rebuilt from all header data each time it
            // binds.
            newsArrivalHeaderVH.setIsRecyclable(false);
            newsArrivalHeaderVH.bindData(keyword, banners, navigations, newsFlash, notice, recommendGoods, adverts, advertInfo, doubleElevenBean);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //只是占位用
                }
            });
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).bindFooter(pageSize, "");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //只是占位用
                }
            });
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Span sizes are overridden only for a GridLayoutManager; other managers keep their
        // default sizing.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The header and the footer take 2 spans and every other row 1. With 5 goods
                    // (8 rows, offset 2), position 6 is the 2-span footer and the filler at 7
                    // takes 1.
                    return (position == 0 || footerOffset + position == getItemCount()) ? 2 : 1;
                }
            });
        }
    }

    /**
     * item点击事件
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setDoubleElevenBean(CommonDoubleElevenBean doubleElevenBean) {
        this.doubleElevenBean = doubleElevenBean;
        notifyDataSetChanged();
    }

    public void setNewsFlash(ResponseAdNewsFlash newsFlash) {
        this.newsFlash = newsFlash;
        notifyDataSetChanged();
    }

    public void setNotice(ResponseToolsNotice.Notice notice) {
        this.notice = notice;
        notifyDataSetChanged();
    }

    public void setBanners(List<TodayNewBannerBean> banners) {
        this.banners = banners;
        notifyDataSetChanged();
    }

    public void setAdverts(List<AdPopularizeListBean> adverts, AdPopularizeInfoBean advertInfo) {
        this.adverts = adverts;
        this.advertInfo = advertInfo;
        notifyDataSetChanged();
    }

    public void appendGoods(List<GoodsNormalBean> appendGoods, String keyword) {
        this.keyword = keyword;
        for (GoodsNormalBean normalBean : appendGoods) {
            // The header shifts goods by one, so the new bean lands at adapter position size + 1.
            // With 5 goods it lands at 6, and since the size becomes 6, the old filler at 8 is
            // removed, leaving the 8 rows that 6 goods need.
            int lastPosition = goods.size() + 1;
            this.goods.add(normalBean);
            notifyItemInserted(lastPosition);
            // 补位项在底部之后：单数时加入，双数时去掉
            if (goods.size() % 2 != 0) {
                // With an odd size the filler comes back as the last row, two past the new goods
                // row and after the footer.
                notifyItemInserted(lastPosition + 2);
            } else {
                notifyItemRemoved(lastPosition + 2);
            }
        }
    }


    public int getPageSize() {
        return pageSize;
    }

    // -1 为头部，-2 为底部，0 为商品项
    @Override
    public int getItemViewType(int position) {
        // Odd and even counts share the same branch order; only footerOffset differs, which moves
        // the footer off the last row when a filler follows it. With 5 goods: 0 is the header, 1
        // to 5 are goods, 6 is the footer and 7 is the filler.
        if (this.goods.size() % 2 != 0) {
            footerOffset = 2;
            if (position == 0) {
                return -1;
            } else if ((footerOffset + position) == getItemCount()) {
                return -2;
            } else if (position <= this.goods.size()) {
                headerCount = 1;
                return 0;
            }
        } else {
            footerOffset = 1;
            if (position == 0) {
                return -1;
            } else if ((footerOffset + position) == getItemCount()) {
                return -2;
            } else if (position <= this.goods.size()) {
                headerCount = 1;
                return 0;
            }
        }
        // Only the filler reaches this line, and its position becomes its type, which
        // onCreateViewHolder maps to FixFooterViewHolder.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Type -1 is the header, -2 the load footer and 0 a grid goods row; any other type is the
        // filler, which reuses the footer layout.
        if (viewType == -1) {
            View view = View.inflate(parent.getContext(), R.layout.item_head1_news_arrival, null);
            holder = new NewsArrivalHeaderVH(view, activity);
        } else if (viewType == -2) {
            View view = View.inflate(parent.getContext(), R.layout.layout_refresh_load_footer, null);
            holder = new FooterViewHolder(view, activity);
        } else if (viewType == 0) {
            View view = View.inflate(parent.getContext(), R.layout.item_recycler_goods_list_grid, null);
            holder = new GoodsListGridVH(view, context);
        } else {
            View view = View.inflate(parent.getContext(), R.layout.layout_refresh_load_footer, null);
            holder = new FixFooterViewHolder(view, activity);
        }
        return holder;
    }

    public void setNavigations(List<TodayNewNavigationBean> navigations) {
        this.navigations = navigations;
        notifyDataSetChanged();
    }

    /**
     * 重置商品列表
     */
    public void setGoods(List<GoodsNormalBean> goods, String keyword) {
        this.keyword = keyword;
        // The passed list itself is kept, so later appendGoods calls add into the caller's list.
        this.goods = goods;
        notifyDataSetChanged();
    }

    // 头部附着时开始轮播并恢复位置，脱离时停止轮播并记录位置
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        if (holder instanceof NewsArrivalHeaderVH) {
            NewsArrivalHeaderVH banner = (NewsArrivalHeaderVH) holder;
            // Turning restarts before the saved page is restored.
            banner.bannerTop.startTurning(4000L);
            banner.bannerTop.setcurrentitem(savedBannerPosition);
        }
    }

    public void setRecommendGoods(List<GoodsNormalBean> recommendGoods) {
        this.recommendGoods = recommendGoods;
        notifyDataSetChanged();
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        if (holder instanceof NewsArrivalHeaderVH) {
            NewsArrivalHeaderVH banner = (NewsArrivalHeaderVH) holder;
            banner.bannerTop.stopTurning();
            // Read after turning stops, so the stored page is the one on screen when the header
            // left.
            savedBannerPosition = banner.bannerTop.getCurrentItem();
        }
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
        notifyDataSetChanged();
    }

    /**
     * 按列表位置取商品（扣除头部）
     *
     * @param position 列表中的位置
     */
    public GoodsNormalBean getGoodsItem(int position) {
        // Uses the same header offset as binding, so it matches positions handed to
        // OnItemClickListener once the goods rows have been typed.
        return goods.get(position - headerCount);
    }

}
