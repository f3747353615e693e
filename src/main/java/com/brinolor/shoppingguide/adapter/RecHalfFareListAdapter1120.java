/*
 * Shows the half-fare rounds as a vertical list: a banner header first, one row per round, and a
 * footer last. Each round row sorts its round by remaining seconds into started, counting down or
 * in progress. It writes that status onto every goods bean of the round and fills a nested goods
 * list. A click on a goods item asks the server for a link and opens it. Bound round holders are
 * kept in holders so refreshCountdown can redraw their countdown digits. invalidateCountTime
 * followed by refreshData moves a round into the started state and rebinds every row.
 */
package com.brinolor.shoppingguide.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.brinolor.shoppingguide.util.format.PriceFormatter;
import com.brinolor.shoppingguide.util.SpaceItemDecoration;
import com.brinolor.shoppingguide.util.navigation.TaobaoOpener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecHalfFareListAdapter1120 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Replaced as a whole by setData; round rows, refreshCountdown and invalidateCountTime all
     * index straight into whichever list is current.
     */
    private List<HalfFareDataBean> dataList; // 数据列表
    private Context context; // 上下文
    private Activity activity;
    private List<EveryRushBannerBean> bannerList = new ArrayList<>(); // 轮播图数据列表
    /**
     * Every RoundViewHolder bound so far, each added once on its first bind; refreshCountdown
     * walks this list, and nothing here ever clears it, not even setData.
     */
    public List<RoundViewHolder> holders = new ArrayList<>();

    /**
     * Set to 1 on every getItemViewType call just before it is used, so the footer test there
     * always adds 1.
     */
    private int loadFlag = 0;
    /**
     * Starts at 0 and becomes 1 the first time getItemViewType sees a round row; onBindViewHolder
     * subtracts it to turn an adapter position into a dataList index. RecyclerView asks for a view
     * type before binding, so a round row binds with the value 1.
     */
    private int headerOffset = 0;
    /**
     * Holds the most recently inflated header view.
     */
    View headerView;

    // 构造方法，传入数据列表
    public RecHalfFareListAdapter1120(Activity activity, List<EveryRushBannerBean> bannerList, List<HalfFareDataBean> dataList) {
        // The application context is used only to inflate round rows; the activity itself goes to
        // the holders, the goods adapter and the network request.
        context = activity.getApplicationContext();
        this.activity = activity;
        this.bannerList = bannerList;
        this.dataList = dataList;
    }

    /**
     * Turns a count of seconds into hour, minute and second digits for one row. Example: 3725 s
     * becomes 3725000 ms, giving hour 1, minute (3725000 % 3600000) / 60000 = 2 and second
     * (3725000 % 60000) / 1000 = 5, each formatted by PriceFormatter.formatTimeUnit.
     */
    private void updateCountdown(long timer, LinearLayout hourBase, TextView hourText, TextView minuteText, TextView secondText) {
        timer = timer * 1000; // 毫秒，即将要显示的结果
        int hour = 0;
        int minute = 0;
        int second = 0;
        int ms = 0;

        hour = (int) (timer / (60 * 60 * 1000));
        minute = (int) ((timer % (60 * 60 * 1000)) / (60 * 1000));
        second = (int) ((timer % (60 * 1000)) / 1000);
        ms = (int) (timer % 1000);

        // With less than a full hour left, the hour box is hidden and only minutes and seconds
        // show.
        if (hour == 0) {
            hourBase.setVisibility(View.GONE);
        } else {
            hourBase.setVisibility(View.VISIBLE);
        }
        hourText.setText(PriceFormatter.formatTimeUnit(hour));
        minuteText.setText(PriceFormatter.formatTimeUnit(minute));
        secondText.setText(PriceFormatter.formatTimeUnit(second));
    }

    // 点击请求接口，获取意图Url
    private void requestIntentNext(String id) {
        // The parameters are a fixed route value and the goods id, each passed through
        // ApiParams.encode, then signed together with the activity before the call.
        Map<String, String> map = new HashMap<>();
        map.put("r", ApiParams.encode("ddq/miu"));
        map.put("id", ApiParams.encode("" + id));
        Logger.log("RecHalfFareListAdapter1120_getIntentNext--id-->" + id);
        // The request runs on the RxJava io scheduler and its result is delivered on the Android
        // main thread, so the callback can open the link directly.
        ApiClient.create("http://mapi.shopguide.example/")
                .getEveryRushIntent(ApiParams.sign(map, activity))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<ResponseEveryRushIntentData>() {
                    @Override
                    public void call(ResponseEveryRushIntentData responseEveryRushIntentData) {

                        // Only a non-null response with status 0 opens the returned link; any
                        // other status is dropped with no feedback.
                        if (responseEveryRushIntentData != null && responseEveryRushIntentData.getStatus() == 0) {

                            String url = responseEveryRushIntentData.getData().getUrl();
                            TaobaoOpener.openTaobaoUrl(activity, url, 30000);

                        }

                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Network or parsing failures are only printed, so the click then has no
                        // visible effect.
                        throwable.printStackTrace();
                    }
                });
    }

    @Override
    public int getItemCount() {
        // One header row and one footer row surround the rounds, so an empty dataList still yields
        // two rows.
        return dataList.size() + 2;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        //数据绑定viewHolder对应方法
        if (holder instanceof RoundViewHolder) {
            final RoundViewHolder roundViewHolder = (RoundViewHolder) holder;
            // Example: with headerOffset 1, adapter position 1 binds dataList index 0 and position
            // 3 binds index 2.
            roundViewHolder.setPosition(position - headerOffset);
            // Round view types equal their position, so a holder is reused only for the same
            // position and its stored index stays in step with dataList while the list keeps its
            // size.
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
            footerHolder.bindFooter(10, "");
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
        // Swaps the list reference and rebinds every row; the positions stored in holders are not
        // reset, so refreshCountdown reads the new list at those same indexes.
        dataList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // A round row returns its own position as its view type, so each round row has its own
        // holder pool; only the header (-1) and footer (-2) use fixed types.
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
            // Round rows are inflated against parent with attachToRoot false, so the RecyclerView
            // attaches them itself.
            View view = LayoutInflater.from(context).inflate(R.layout.item_recycler_half_fare_1120, parent, false);
            viewHolder = new RoundViewHolder(view);
        }
        return viewHolder;
    }

    // 轮次ViewHolder
    class RoundViewHolder extends RecyclerView.ViewHolder {

        /**
         * These lookups run as field initializers after super(itemView) has set itemView, so every
         * view is found before the constructor body runs.
         */
        RelativeLayout progressBase = (RelativeLayout) itemView.findViewById(R.id.item_relative_half_fare_progress_base);
        LinearLayout topNotIng = (LinearLayout) itemView.findViewById(R.id.item_half_fare_top_not_ing);
        TextView roundTitle = (TextView) itemView.findViewById(R.id.item_tv_half_fare_round_title);
        LinearLayout countdownBase = (LinearLayout) itemView.findViewById(R.id.item_linear_half_fare_countdown_base);
        LinearLayout hourBox = (LinearLayout) itemView.findViewById(R.id.item_linear_half_fare_countdown_hour);
        TextView hourText = (TextView) itemView.findViewById(R.id.item_tv_half_fare_countdown_hour);
        LinearLayout minuteBox = (LinearLayout) itemView.findViewById(R.id.item_linear_half_fare_countdown_minute);
        TextView minuteText = (TextView) itemView.findViewById(R.id.item_tv_half_fare_countdown_minute);
        LinearLayout secondBox = (LinearLayout) itemView.findViewById(R.id.item_linear_half_fare_countdown_second);
        TextView secondText = (TextView) itemView.findViewById(R.id.item_tv_half_fare_countdown_second);
        LinearLayout topIng = (LinearLayout) itemView.findViewById(R.id.item_half_fare_top_ing);
        TextView roundTitleIng = (TextView) itemView.findViewById(R.id.item_tv_half_fare_round_title_ing);
        TextView roundTag = (TextView) itemView.findViewById(R.id.item_tv_half_fare_round_tag);
        RecyclerView goodsRecycler = (RecyclerView) itemView.findViewById(R.id.item_recycle_half_fare_goods);
        RelativeLayout dotBase = (RelativeLayout) itemView.findViewById(R.id.item_relative_half_fare_dot);

        private int position;
        private List<HalfFareGoodsBean> goodsList;
        private List<HalfFareGoodsBean> goodsWithStatus;
        private RecHalfFareGoodsListAdapter1120 goodsAdapter;
        private LinearLayoutManager layoutManager;

        public RoundViewHolder(View itemView) {
            super(itemView);
            // Added once per holder here and not in bind; bind runs again on every rebind and
            // would otherwise stack one more spacing decoration each time.
            goodsRecycler.addItemDecoration(new SpaceItemDecoration(10017, 0));
        }

        private void setPosition(int position) {
            this.position = position;
        }

        public void bind(HalfFareDataBean bean) {
            // The remaining seconds pick the state. Below -3600 gives status 0 (started), above 10
            // gives status 1 with the countdown box shown, and -3600 to 10 inclusive gives status
            // 2 (in progress). Example: 600 gives 1, 0 gives 2 and -3660 gives 0.
            long countTime = bean.getCountTime(); // 倒计时（秒）
            // 根据轮次时间设置商品不同状态
            if (countTime < -3600) {
                // 已开始
                topNotIng.setVisibility(View.VISIBLE);
                topIng.setVisibility(View.GONE);
                countdownBase.setVisibility(View.GONE);
                roundTag.setVisibility(View.VISIBLE);

                // goodsList ends up pointing at the bean's own list, so setItemStatus changes
                // those beans in place and the goods adapter sees the new status; goodsWithStatus
                // collects the same objects. A null list leaves goodsWithStatus empty and hands
                // null to the goods adapter.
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
                topNotIng.setVisibility(View.VISIBLE);
                topIng.setVisibility(View.GONE);
                // Only this state shows the countdown box that refreshCountdown fills.
                countdownBase.setVisibility(View.VISIBLE);
                roundTag.setVisibility(View.VISIBLE);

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
                topNotIng.setVisibility(View.GONE);
                topIng.setVisibility(View.VISIBLE);
                roundTag.setVisibility(View.GONE);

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

            // The title is written to both header variants, so whichever one is visible shows it.
            roundTitle.setText(bean.getTitle());
            roundTitleIng.setText(bean.getTitle());

            // 商品列表适配器
            layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
            // Nested scrolling is turned off so the inner goods list does not take part in nested
            // scrolling with the outer list.
            goodsRecycler.setNestedScrollingEnabled(false);
            goodsRecycler.setLayoutManager(layoutManager);
            goodsAdapter = new RecHalfFareGoodsListAdapter1120(activity, goodsList); // 商品数据
            goodsAdapter.setItemClickListener(new RecHalfFareGoodsListAdapter1120.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The position is within the goods adapter's own list; the id of the clicked
                    // goods item is sent to requestIntentNext.
                    requestIntentNext(goodsAdapter.getItem(position).getId());
                }
            });
            goodsRecycler.setAdapter(goodsAdapter);
        }
    }

    /**
     * Recomputes each remembered holder's digits from its round's current countTime. It only reads
     * countTime, so the digits move only when those values change.
     */
    public void refreshCountdown() {
        // 更新三处时间显示
        try {
            for (int i = 0; i < holders.size(); i++) {
                updateCountdown(dataList.get(holders.get(i).position).getCountTime(), holders.get(i).hourBox, holders.get(i).hourText, holders.get(i).minuteText, holders.get(i).secondText);
            }
        } catch (Throwable throwable){
            // 忽略刷新异常
        }
    }

    // 纠正倒计时时长
    public void invalidateCountTime(int timer) {
        // Needs more than one round and a positive timer. The round at index timer - 1 gets -3660,
        // which is below -3600, so its next bind shows it as started. Example: timer 2 changes
        // dataList index 1. Rows are redrawn only after refreshData.
        if (dataList.size() > 1 && timer > 0) {
            dataList.get(timer - 1).setCountTime(-3660);
        }
    }

    // 倒计时结束后按新的状态重新绑定
    public void refreshData() {
        // Rebinds every row so each bind re-reads countTime and moves rounds between states.
        notifyDataSetChanged();
    }

}
