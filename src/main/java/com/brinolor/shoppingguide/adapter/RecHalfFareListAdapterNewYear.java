/*
 * Shows the half-fare rounds as a list: a banner header first, one row per round, and a footer
 * last, in a layout without countdown digits. Each round row uses the round's remaining seconds to
 * choose between a started, an upcoming and an in-progress title block. It stamps a matching
 * status onto every goods bean and fills a nested goods list. A click on a goods item fetches a
 * link from the server and opens it. Row positions are shifted by one for the header.
 * invalidateCountTime followed by refreshList moves a round into the started state and rebinds
 * every row.
 */
package com.brinolor.shoppingguide.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.adapter.holder.EveryRushListHeaderVH;
import com.brinolor.shoppingguide.adapter.holder.FooterViewHolder;
import com.brinolor.shoppingguide.network.ApiClient;
import com.brinolor.shoppingguide.network.ApiParams;
import com.brinolor.shoppingguide.model.EveryRushBannerBean;
import com.brinolor.shoppingguide.model.HalfFareDataBean;
import com.brinolor.shoppingguide.model.HalfFareGoodsBean;
import com.brinolor.shoppingguide.model.response.ResponseEveryRushIntentData;
import com.brinolor.shoppingguide.util.log.Logger;
import com.brinolor.shoppingguide.util.SpaceItemDecoration;
import com.brinolor.shoppingguide.util.navigation.TaobaoOpener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecHalfFareListAdapterNewYear extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Replaced by setData; each round row binds the element at its adapter position minus one, and
     * invalidateCountTime writes into it.
     */
    private List<HalfFareDataBean> dataList; // 数据列表
    private Context context; // 上下文
    private Activity activity;
    private List<EveryRushBannerBean> bannerList = new ArrayList<>(); // 轮播图数据列表
    /**
     * Each NewYearRoundViewHolder is added once on its first bind, and the list is never cleared.
     */
    public List<NewYearRoundViewHolder> holders = new ArrayList<>();

    /**
     * Becomes 1 inside getItemViewType before the footer comparison uses it.
     */
    private int loadFlag = 0;
    /**
     * Becomes 1 once getItemViewType has seen a round row. The view type is always requested
     * before a bind, so round rows bind with position minus 1.
     */
    private int headerOffset = 0;
    View headerView;

    public RecHalfFareListAdapterNewYear(Activity activity, List<EveryRushBannerBean> bannerList, List<HalfFareDataBean> dataList) {
        // Only round-row inflation uses the application context; the activity goes to holders, the
        // goods adapter and the request.
        context = activity.getApplicationContext();
        this.activity = activity;
        this.bannerList = bannerList;
        this.dataList = dataList;
    }

    // 点击请求接口，获取意图Url
    private void requestIntentNext(String id) {
        // A fixed route value and the goods id, each encoded, are signed with the activity to form
        // the request parameters.
        Map<String, String> map = new HashMap<>();
        map.put("r", ApiParams.encode("ddq/miu"));
        map.put("id", ApiParams.encode("" + id));
        Logger.log("RecHalfFareListAdapterNewYear_getIntentNext---id->" + id);
        // The request is made on the io scheduler and answered on the main thread, where opening
        // the link is done.
        ApiClient.create("http://mapi.shopguide.example/")
                .getEveryRushIntent(ApiParams.sign(map, activity))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<ResponseEveryRushIntentData>() {
                    @Override
                    public void call(ResponseEveryRushIntentData responseEveryRushIntentData) {

                        // A link is opened only for a non-null response with status 0; other
                        // responses are ignored.
                        if (responseEveryRushIntentData != null && responseEveryRushIntentData.getStatus() == 0) {
                            String url = responseEveryRushIntentData.getData().getUrl();
                            TaobaoOpener.openTaobaoUrl(activity, url, 30000);
                        }

                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Failures are printed and nothing else happens for that click.
                        throwable.printStackTrace();
                    }
                });
    }

    @Override
    public int getItemCount() {
        // The header and footer add two rows, so even an empty list shows two rows.
        return dataList.size() + 2;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NewYearRoundViewHolder) {
            final NewYearRoundViewHolder roundViewHolder = (NewYearRoundViewHolder) holder;
            // Example: with two rounds there are four rows; positions 1 and 2 bind dataList
            // indexes 0 and 1.
            roundViewHolder.setPosition(position - headerOffset);
            // A holder is only reused for the same position, since round view types equal
            // positions, so each holder is added once.
            if (!holders.contains(holder)) {
                holders.add(roundViewHolder);
            }
            roundViewHolder.bind(dataList.get(position - headerOffset));
        } else if (holder instanceof EveryRushListHeaderVH) {//header
            ((EveryRushListHeaderVH) holder).setShowMore(false);

            ((EveryRushListHeaderVH) holder).setBannerList(bannerList);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.getAdapterPosition();
                }
            });
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerHolder = (FooterViewHolder) holder;
            footerHolder.bindFooter(12, "");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.getAdapterPosition();
                }
            });
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    }

    // 刷新适配器数据
    public void setData(List<HalfFareDataBean> list) {
        // Replaces the list reference and redraws all rows against the new list.
        dataList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Each round row uses its position as its own view type, so holders are never shared
        // between rounds; the header uses -1 and the footer -2.
        int viewType = position;
        loadFlag = 1;
        if (position == 0) {
            viewType = -1;
        } else if (position + loadFlag == dataList.size() + 2) {
            viewType = -2;
        } else {
            headerOffset = 1;
        }
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == -1) {
            headerView = View.inflate(parent.getContext(), R.layout.item_head_every_list, null);
            viewHolder = new EveryRushListHeaderVH(headerView, activity);
        } else if (viewType == -2) {
            View view = View.inflate(parent.getContext(), R.layout.layout_refresh_load_footer, null);
            viewHolder = new FooterViewHolder(view, activity);
        } else {
            // Inflated against parent with attachToRoot false, so the RecyclerView adds the row
            // itself.
            View view = LayoutInflater.from(context).inflate(R.layout.item_recycler_half_fare_new_year, parent, false);
            viewHolder = new NewYearRoundViewHolder(view);
        }
        return viewHolder;
    }

    // 轮次ViewHolder
    class NewYearRoundViewHolder extends RecyclerView.ViewHolder {

        /**
         * Field initializers run after super(itemView), so these lookups find their views before
         * the constructor body.
         */
        RelativeLayout titleBaseIng = (RelativeLayout) itemView.findViewById(R.id.item_relative_half_fare_title_base_ing);
        TextView roundTitleIng = (TextView) itemView.findViewById(R.id.item_tv_half_fare_round_title_ing);
        TextView roundIng = (TextView) itemView.findViewById(R.id.item_tv_half_fare_round_ing);

        RelativeLayout titleBaseNo = (RelativeLayout) itemView.findViewById(R.id.item_relative_half_fare_title_base_no);
        TextView roundTitleNo = (TextView) itemView.findViewById(R.id.item_tv_half_fare_round_title_no);
        TextView roundTagNo = (TextView) itemView.findViewById(R.id.item_tv_half_fare_round_tag_no);
        TextView roundNo = (TextView) itemView.findViewById(R.id.item_tv_half_fare_round_no);

        RecyclerView goodsRecycler = (RecyclerView) itemView.findViewById(R.id.item_recycle_half_fare_goods);
        RelativeLayout dotBase = (RelativeLayout) itemView.findViewById(R.id.item_relative_half_fare_dot);

        private int position;
        private List<HalfFareGoodsBean> goodsList;
        private List<HalfFareGoodsBean> goodsWithStatus;
        private RecHalfFareGoodsListAdapterNewYear goodsAdapter;
        private LinearLayoutManager layoutManager;

        public NewYearRoundViewHolder(View itemView) {
            super(itemView);
            // The spacing decoration is added here, once per holder; adding it in bind would stack
            // another decoration on every rebind.
            goodsRecycler.addItemDecoration(new SpaceItemDecoration(10017, 0));
        }

        private void setPosition(int position) {
            this.position = position;
        }

        public void bind(HalfFareDataBean bean) {
            // Below -3600 seconds the round is started (status 0), above 10 it is upcoming (status
            // 1), and -3600 to 10 inclusive is in progress (status 2). Example: 30 gives 1, -100
            // gives 2 and -3660 gives 0.
            long countTime = bean.getCountTime(); // 倒计时（秒）
            // 根据轮次时间设置商品不同状态
            if (countTime < -3600) {
                // 已开始
                titleBaseIng.setVisibility(View.GONE);
                titleBaseNo.setVisibility(View.VISIBLE);
                // The status label text is set only in the started and upcoming states; in
                // progress shows the other title block, whose label is not changed here.
                roundNo.setText("已开始");

                // Statuses are written onto the bean's own goods objects, and those same objects
                // reach the goods adapter; a null list passes null to it.
                goodsList = new ArrayList<>();
                goodsWithStatus = new ArrayList<>();
                goodsList = bean.getList();
                if (goodsList != null) {
                    for (HalfFareGoodsBean good : goodsList) {
                        good.setItemStatus(0);
                        goodsWithStatus.add(good);
                    }
                }
            } else if (countTime > 10) {
                // 未开始(倒计时)
                titleBaseNo.setVisibility(View.VISIBLE);
                titleBaseIng.setVisibility(View.GONE);
                roundNo.setText("即将开始");

                goodsList = new ArrayList<>();
                goodsWithStatus = new ArrayList<>();
                goodsList = bean.getList();
                if (goodsList != null) {
                    for (HalfFareGoodsBean good : goodsList) {
                        good.setItemStatus(1);
                        goodsWithStatus.add(good);
                    }
                }
            } else {
                // 进行中
                titleBaseIng.setVisibility(View.VISIBLE);
                titleBaseNo.setVisibility(View.GONE);

                goodsList = new ArrayList<>();
                goodsWithStatus = new ArrayList<>();
                goodsList = bean.getList();
                if (goodsList != null) {
                    for (HalfFareGoodsBean good : goodsList) {
                        good.setItemStatus(2);
                        goodsWithStatus.add(good);
                    }
                }
            }

            // Both title blocks get the title, so either visible block shows it.
            roundTitleNo.setText(bean.getTitle());
            roundTitleIng.setText(bean.getTitle());

            // 商品列表适配器
            layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
            // Keeps the inner goods list out of nested scrolling with the outer list.
            goodsRecycler.setNestedScrollingEnabled(false);
            goodsRecycler.setLayoutManager(layoutManager);
            goodsAdapter = new RecHalfFareGoodsListAdapterNewYear(activity, goodsList); // 商品数据
            goodsAdapter.setOnItemClickListener(new RecHalfFareGoodsListAdapterNewYear.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Looks up the clicked goods item in the goods adapter and sends its id to
                    // requestIntentNext.
                    requestIntentNext(goodsAdapter.getItem(position).getId());
                }
            });
            goodsRecycler.setAdapter(goodsAdapter);
        }
    }

    /**
     * Does nothing; this row layout has no countdown digits to redraw.
     */
    public void refreshCountdown() {
        // 该样式没有倒计时显示
    }

    // 纠正倒计时时长
    public void invalidateCountTime(int timer) {
        // Requires more than one round and a positive timer. Index timer - 1 is set to -3660,
        // below -3600, so that round binds as started next time. Example: timer 1 changes index 0.
        // Rows redraw only after refreshList.
        if (dataList.size() > 1 && timer > 0) {
            dataList.get(timer - 1).setCountTime(-3660);
        }
    }

    // 倒计时结束后按新的状态重新绑定
    public void refreshList() {
        // Rebinds every row so each round's state is chosen again from its current countTime.
        notifyDataSetChanged();
    }

}
