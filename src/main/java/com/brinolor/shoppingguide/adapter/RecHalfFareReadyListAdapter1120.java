/*
 * Shows a vertical list of rush rounds, each row holding the round title, an hour/minute/second
 * countdown and a nested list of that round's goods, with one load footer as the last row. Binding
 * records each round holder in viewHolders together with the data index it shows, so
 * refreshCountdowns can rewrite just the countdown digits from each bean's current getCountTime.
 * Which layout a row uses is chosen in bindData from the same count value. expireItem pushes the
 * previous round's value out of range, and refreshList rebinds so the change shows. Tapping a
 * goods item asks the server for a link for its id and opens it on the main thread.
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
import com.brinolor.shoppingguide.adapter.holder.FooterViewHolder;
import com.brinolor.shoppingguide.model.HalfFareDataBean;
import com.brinolor.shoppingguide.model.HalfFareGoodsBean;
import com.brinolor.shoppingguide.model.response.ResponseEveryRushIntentData;
import com.brinolor.shoppingguide.network.ApiClient;
import com.brinolor.shoppingguide.network.ApiParams;
import com.brinolor.shoppingguide.util.SpaceItemDecoration;
import com.brinolor.shoppingguide.util.format.PriceFormatter;
import com.brinolor.shoppingguide.util.log.Logger;
import com.brinolor.shoppingguide.util.navigation.TaobaoOpener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecHalfFareReadyListAdapter1120 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private Activity activity;
    /**
     * Every round holder bound so far, each held once. Holders are reused, so the list's size is
     * limited by how many were created, and each entry's position is updated on every bind.
     */
    public List<HalfFareViewHolder> viewHolders = new ArrayList<>();
    private List<HalfFareDataBean> dataList;

    /**
     * Both are set only inside getItemViewType. itemOffset is always 0 there, so adapter positions
     * map straight to dataList indices.
     */
    private int headerOffset = 0;
    private int itemOffset = 0;


    public RecHalfFareReadyListAdapter1120(Activity activity, List<HalfFareDataBean> list) {
        this.context = activity.getApplicationContext();
        this.activity = activity;
        this.dataList = list;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    }

    /**
     * 更新时分秒倒计时
     */
    private void updateCountdown(long time, LinearLayout hourLinear, TextView hourText, TextView minuteText, TextView secondText) {
        // time is in seconds. It is scaled to milliseconds and split by integer division: for 3725
        // s, ms = 3,725,000, hour = 1, minute = (3,725,000 − 3,600,000) / 60,000 = 2 and second =
        // 5. A negative input such as −30 gives hour 0, minute 0 and second −30, since Java
        // division truncates toward zero.
        long ms = time * 1000;
        long ss = 1000;
        long mi = ss * 60;
        long hh = mi * 60;

        int hour = (int) (ms / hh);
        int minute = (int) ((ms - hour * hh) / mi);
        int second = (int) ((ms - hour * hh - minute * mi) / ss);
        int milliSecond = (int) (ms - hour * hh - minute * mi - second * ss);

        // Below one hour the whole hour block is hidden, so 125 s shows only minute 2 and second
        // 5.
        if (hour == 0) {
            hourLinear.setVisibility(View.GONE);
        } else {
            hourLinear.setVisibility(View.VISIBLE);
        }

        hourText.setText(PriceFormatter.formatTimeUnit(hour));
        minuteText.setText(PriceFormatter.formatTimeUnit(minute));
        secondText.setText(PriceFormatter.formatTimeUnit(second));


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // -2 is the footer type from getItemViewType. Every other position reports its own index
        // as its type, so all those positions get a round holder.
        if (viewType == -2) {
            View footerView = View.inflate(parent.getContext(), R.layout.layout_refresh_load_footer, null);
            viewHolder = new FooterViewHolder(footerView, activity);
        } else {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_recycler_half_fare_1120, parent, false);
            viewHolder = new HalfFareViewHolder(itemView);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HalfFareViewHolder) {

            HalfFareViewHolder halfFareViewHolder = (HalfFareViewHolder) holder;
            // The holder keeps the data index it now shows. A reused holder is already in
            // viewHolders, so updating this field is what points refreshCountdowns at the new
            // round.
            halfFareViewHolder.setPosition(position - itemOffset);
            if (!viewHolders.contains(holder)) {
                viewHolders.add((HalfFareViewHolder) holder);
            }

            halfFareViewHolder.bindData(dataList.get(position - itemOffset));

        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).bindFooter(10, "");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.getAdapterPosition();
                }
            });
        }
    }

    public void setData(List<HalfFareDataBean> data) {
        this.dataList = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // 最后一位为底部加载视图
        headerOffset = 1;
        // The footer sits at the last position. With headerOffset 1 the test reduces to position
        // == dataList.size(), so 3 rounds give count 4 and position 3 is the footer.
        if (headerOffset + position == dataList.size() + 1) {
            return -2;
        }
        itemOffset = 0;
        return position;
    }

    @Override
    public int getItemCount() {
        return dataList.size() + 1;
    }

    /**
     * 刷新所有倒计时
     */
    public void refreshCountdowns() {
        try {
            // Only the digits change here; a row's layout branch stays as bound until refreshList.
            // Any throwable in the loop is caught, which stops the remaining holders from updating
            // in that pass.
            for (int i = 0; i < viewHolders.size(); i++) {
                updateCountdown(dataList.get(viewHolders.get(i).position).getCountTime(),
                        viewHolders.get(i).linearHour, viewHolders.get(i).tvHour, viewHolders.get(i).tvMinute, viewHolders.get(i).tvSecond);
            }
        } catch (Throwable throwable) {

        }
    }

    /**
     * 把上一场的倒计时设为 -3660 秒
     */
    public void expireItem(int index) {
        // Acts only when index ≥ 1 and there are at least two rounds. -3660 lies below the -3600
        // bound in bindData, so that round takes the first branch there (item status 0) once
        // refreshList rebinds; this call alone redraws nothing.
        if (dataList.size() > 1 && index > 0) {
            dataList.get(index - 1).setCountTime(-60 * 60 - 60L);
        }
    }

    // 倒计时结束后按新的状态重新绑定
    public void refreshList() {
        notifyDataSetChanged();
    }

    /**
     * 根据抢购id请求下一步连接
     */
    private void fetchIntentNext(String rId) {
        Map<String, String> map = new HashMap();
        map.put("r", ApiParams.encode("ddq/miu"));
        map.put("id", ApiParams.encode(rId + ""));

        Logger.log("RecHalfFareReadyListAdapter1120_getIntentNext--id-->" + rId);

        // The request runs on an IO thread and both callbacks run on the main thread, so the
        // returned url is opened from the UI thread.
        ApiClient.create("http://mapi.service.example/").getEveryRushIntent(ApiParams.sign(map, activity))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        new rx.functions.Action1<ResponseEveryRushIntentData>() {
                            @Override
                            public void call(ResponseEveryRushIntentData goodsDetailHelperBean) {
                                //请求成功后的回调
                                if (goodsDetailHelperBean != null && goodsDetailHelperBean.getStatus() == 0) {
                                    String url = goodsDetailHelperBean.getData().getUrl();


                                    TaobaoOpener.openTaobaoUrl(activity, url, 30000);
                                }
                            }
                        },
                        new rx.functions.Action1<Throwable>() {
                            @Override
                            public void call(Throwable e) {
                                e.printStackTrace();
                            }
                        });

    }

    /**
     * One round row. Its views are looked up once per holder and reused across binds, while the
     * nested goods adapter and layout manager are rebuilt on every bind.
     */
    class HalfFareViewHolder extends RecyclerView.ViewHolder {

        /**
         * Field initializers run after super(itemView), so itemView is already set when these
         * lookups run.
         */
        RelativeLayout relativeProgressBase = (RelativeLayout) itemView.findViewById(R.id.item_relative_half_fare_progress_base);
        LinearLayout linearTopNotIng = (LinearLayout) itemView.findViewById(R.id.item_half_fare_top_not_ing);
        TextView tvRoundTitle = (TextView) itemView.findViewById(R.id.item_tv_half_fare_round_title);
        LinearLayout linearCountdownBase = (LinearLayout) itemView.findViewById(R.id.item_linear_half_fare_countdown_base);
        LinearLayout linearHour = (LinearLayout) itemView.findViewById(R.id.item_linear_half_fare_countdown_hour);
        TextView tvHour = (TextView) itemView.findViewById(R.id.item_tv_half_fare_countdown_hour);
        LinearLayout linearMinute = (LinearLayout) itemView.findViewById(R.id.item_linear_half_fare_countdown_minute);
        TextView tvMinute = (TextView) itemView.findViewById(R.id.item_tv_half_fare_countdown_minute);
        LinearLayout linearSecond = (LinearLayout) itemView.findViewById(R.id.item_linear_half_fare_countdown_second);
        TextView tvSecond = (TextView) itemView.findViewById(R.id.item_tv_half_fare_countdown_second);
        LinearLayout linearTopIng = (LinearLayout) itemView.findViewById(R.id.item_half_fare_top_ing);
        TextView tvRoundTitleIng = (TextView) itemView.findViewById(R.id.item_tv_half_fare_round_title_ing);
        TextView tvRoundTag = (TextView) itemView.findViewById(R.id.item_tv_half_fare_round_tag);
        RecyclerView recyclerView = (RecyclerView) itemView.findViewById(R.id.item_recycle_half_fare_goods);
        RelativeLayout relativeDot = (RelativeLayout) itemView.findViewById(R.id.item_relative_half_fare_dot);

        private List<HalfFareGoodsBean> list;
        private List<HalfFareGoodsBean> goodsList;
        private RecHalfFareGoodsListAdapter1120 adapter;

        private LinearLayoutManager manager;

        private int position;//抢购的列表位置

        public HalfFareViewHolder(View itemView) {
            super(itemView);
            // Added once in the constructor, so rebinding the holder does not stack further
            // decorations.
            recyclerView.addItemDecoration(new SpaceItemDecoration(10017, 0));
        }

        private void setPosition(int position) {
            this.position = position;
        }

        public void bindData(HalfFareDataBean dataBean) {
            long time = dataBean.getCountTime();

            // Branch by remaining seconds. Below -3600 shows the not-running header without the
            // countdown and sets status 0; above 10 shows that header with the countdown and sets
            // status 1; -3600 through 10 shows the running header, hides the tag and sets status
            // 2. For example, 11 gives 1, 10 gives 2, -3600 gives 2 and -3601 gives 0.
            if (time < -60 * 60) {
                linearTopNotIng.setVisibility(View.VISIBLE);
                linearTopIng.setVisibility(View.GONE);
                linearCountdownBase.setVisibility(View.GONE);
                tvRoundTag.setVisibility(View.VISIBLE);

                list = new ArrayList<>();
                goodsList = new ArrayList<>();

                // The status set below is written onto the beans of dataBean's own list, which is
                // the same list the nested adapter is given later; goodsList only collects the
                // same objects.
                list = dataBean.getList();
                if (list != null) {
                    for (HalfFareGoodsBean bean : list) {
                        bean.setItemStatus(0);
                        goodsList.add(bean);
                    }
                }
            } else if (time > 10) {
                linearTopNotIng.setVisibility(View.VISIBLE);
                linearTopIng.setVisibility(View.GONE);
                linearCountdownBase.setVisibility(View.VISIBLE);
                tvRoundTag.setVisibility(View.VISIBLE);

                list = new ArrayList<>();
                goodsList = new ArrayList<>();

                list = dataBean.getList();
                if (list != null) {
                    for (HalfFareGoodsBean bean : list) {
                        bean.setItemStatus(1);
                        goodsList.add(bean);
                    }
                }

            } else {
                linearTopNotIng.setVisibility(View.GONE);
                linearTopIng.setVisibility(View.VISIBLE);

                tvRoundTag.setVisibility(View.GONE);

                list = new ArrayList<>();
                goodsList = new ArrayList<>();

                list = dataBean.getList();
                if (list != null) {
                    for (HalfFareGoodsBean bean : list) {
                        bean.setItemStatus(2);
                        goodsList.add(bean);
                    }
                }
            }

            tvRoundTitle.setText(dataBean.getTitle());
            tvRoundTitleIng.setText(dataBean.getTitle());

            // A fresh layout manager and adapter are built on each bind. The inner list has nested
            // scrolling turned off, so scrolling is handled by the outer list.
            manager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);

            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(manager);
            adapter = new RecHalfFareGoodsListAdapter1120(activity, list);
            adapter.setItemClickListener(new RecHalfFareGoodsListAdapter1120.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {

                    // position is the inner adapter's position. The listener reads the adapter
                    // field, which at click time holds the adapter from this holder's latest bind.
                    fetchIntentNext(adapter.getItem(position).getId());
                }
            });

            recyclerView.setAdapter(adapter);

        }
    }
}
