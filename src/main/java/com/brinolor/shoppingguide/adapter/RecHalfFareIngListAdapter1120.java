/*
 * Feeds a RecyclerView of timed half-price goods: one row per item plus a trailing load footer,
 * each item row with a live countdown and progress bar. getItemViewType marks the last position as
 * the footer (-2) and gives every other row its own position as view type. onCreateViewHolder
 * inflates the matching layout, and the three-argument onBindViewHolder fills item rows through
 * HalfFareIngViewHolder.bind. Each bound item holder is remembered in holders, which
 * refreshCountdowns walks to redraw time and progress through updateCountdown. setGoodsList swaps
 * the data and clears holders, and the full rebind that follows fills the list again.
 */
package com.brinolor.shoppingguide.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.adapter.holder.EveryRushListHeaderVH;
import com.brinolor.shoppingguide.adapter.holder.FooterViewHolder;
import com.brinolor.shoppingguide.model.EveryRushGoodsBean;
import com.brinolor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.brinolor.shoppingguide.util.display.DensityUtil;
import com.brinolor.shoppingguide.util.log.Logger;
import com.brinolor.shoppingguide.util.format.PriceFormatter;
import com.brinolor.shoppingguide.util.picload.PicLoader;

import java.util.ArrayList;
import java.util.List;

public class RecHalfFareIngListAdapter1120
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Item holders seen by the three-argument bind, kept without duplicates. refreshCountdowns
     * reads each holder's data index from here, and setGoodsList replaces the list.
     */
    public List<HalfFareIngViewHolder> holders = new ArrayList<>();
    /**
     * Backing data. It must be non-null, since getItemCount and getItemViewType read its size
     * without a check.
     */
    private List<EveryRushGoodsBean> goodsList;
    private OnItemClickListener onItemClickListener;
    private Context context;
    private BaseChildFragment fragment;
    private Activity activity;
    /**
     * Set to 1 on every getItemViewType call; the footer test there depends on it.
     */
    private int hasFooter = 0;
    /**
     * Subtracted from adapter positions to get data indexes. It stays 0 in this class, so a row's
     * position and its data index are the same.
     */
    private int headerOffset = 0;

    public RecHalfFareIngListAdapter1120(BaseChildFragment fragment, Activity activity, List<EveryRushGoodsBean>
            goodsList) {
        // Goods rows are inflated with the application context rather than the activity; only the
        // header and footer holders receive the activity.
        context = activity.getApplicationContext();
        this.fragment = fragment;
        this.activity = activity;
        this.goodsList = goodsList;
    }

    /**
     * -1 and -2 are the header and footer view types. Any other value, which getItemViewType sets
     * to the row's position, inflates the goods row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == -1) {
            View headerView = View.inflate(viewGroup.getContext(),
                    R.layout.item_head_every_list, null);
            holder = new EveryRushListHeaderVH(headerView, activity);
        } else if (viewType == -2) {
            View headerView = View.inflate(viewGroup.getContext(),
                    R.layout.layout_refresh_load_footer, null);
            holder = new FooterViewHolder(headerView, activity);
        } else {
            // Inflating against viewGroup with attachToRoot false gives the row RecyclerView
            // layout params without adding it to the parent, which RecyclerView does itself.
            View view = LayoutInflater.from(context).inflate(
                    R.layout.item_recycler_half_fare_ing_1120, viewGroup, false);
            holder = new HalfFareIngViewHolder(view);
        }
        return holder;
    }

    /**
     * Redraws one row's countdown from CountTime, the remaining seconds. Under a minute, the
     * progress bar's width is CountTime/60 of the screen width less 20dp. At zero or below, the
     * whole row collapses to a 1px line and the bar is hidden. In every case the remaining time is
     * then split into hours, minutes and seconds for the three digit fields.
     */
    private void updateCountdown(long CountTime, float plan_rate, RelativeLayout item_relative_every_rush_base,
                                 TextView item_every_rush_progress_bac1, LinearLayout item_linear_countdown_hour,
                                 TextView item_countdown_view_tv_hour, TextView item_countdown_view_tv_minute,
                                 TextView item_countdown_view_tv_second
    ) {
        if (CountTime > 0 && CountTime < 60) {
            Logger.log("every_rush-ing--progressViewTop-->" + item_every_rush_progress_bac1.isLayoutRequested());

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) item_every_rush_progress_bac1
                    .getLayoutParams();
            layoutParams.height = DensityUtil.dip2px(context, 30.0);

            // Example: CountTime 30 on a 1080px-wide screen where 20dp is 60px gives 30/60 × 1020
            // = 510px.
            layoutParams.width = PriceFormatter.toInt(CountTime / 60.0f * (DensityUtil.getScreenWidth
                    (context) - DensityUtil.dip2px(context, 20.0)));

            item_every_rush_progress_bac1.setText("");
            item_every_rush_progress_bac1.setLayoutParams(layoutParams);
        } else if (CountTime <= 0) {
            // The fragment's root view is asked to lay out again so the collapsed height takes
            // effect in the list.
            refreshFragmentLayout();
            // Collapse the finished item to a 1px row
            ViewGroup.LayoutParams layoutParams1 = item_relative_every_rush_base.getLayoutParams();
            layoutParams1.height = 1;
            // -1 is MATCH_PARENT, so the collapsed row stays full width.
            layoutParams1.width = -1;
            item_relative_every_rush_base.setLayoutParams(layoutParams1);
            item_every_rush_progress_bac1.setVisibility(View.GONE);
        }
        // Seconds become milliseconds before the split. Example: 3725 s is 3,725,000 ms, giving 1
        // hour; the 125,000 ms remainder gives 2 minutes, and the 5,000 ms left after that gives 5
        // seconds.
        CountTime *= 1000;
        int hour = (int) (CountTime / (60 * 60 * 1000));

        // 剩余的小时外的毫秒数 （用于计算剩余分钟）
        long resHourMillSec = CountTime % (60 * 60 * 1000);

        int minute = (int) (resHourMillSec / (60 * 1000));

        // 剩余的分钟外的毫秒数 （用于计算剩余秒钟）
        long resMinuteMillSec = resHourMillSec % (60 * 1000);

        int second = (int) (resMinuteMillSec / 1000);

        // 剩余的秒钟外的毫秒数 （用于计算剩余毫秒钟）
        long resSecondMillSec = resMinuteMillSec % 1000;

        int millSecond = (int) (resSecondMillSec);

        // The hour group disappears under one hour, so 59:59 shows only minutes and seconds; this
        // method never hides the minute or second groups.
        if (hour == 0) {
            item_linear_countdown_hour.setVisibility(View.GONE);
        } else {
            item_linear_countdown_hour.setVisibility(View.VISIBLE);
        }
        item_countdown_view_tv_hour.setText(PriceFormatter.formatTimeUnit(hour));
        item_countdown_view_tv_minute.setText(PriceFormatter.formatTimeUnit(minute));
        item_countdown_view_tv_second.setText(PriceFormatter.formatTimeUnit(second));
    }

    /**
     * The check is needed because a fragment has no view before its view is created or after it is
     * destroyed.
     */
    private void refreshFragmentLayout() {
        if (fragment.getView() != null) {
            fragment.getView().requestLayout();
        }
    }


    @Override
    public int getItemCount() {
        // One row per goods item plus the footer, so an empty list still shows one row.
        return goodsList.size() + 1;
    }

    /**
     * RecyclerView binds through the three-argument overload below; its super call reaches this
     * empty method, so no binding happens here.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder,
                                 final int position) {
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder,
                                 final int position, List<Object> payloads) {
        // The base implementation forwards to the empty two-argument overload, so payloads are
        // ignored and every bind repaints the whole row.
        super.onBindViewHolder(viewHolder, position, payloads);
        if (viewHolder instanceof HalfFareIngViewHolder) {
            HalfFareIngViewHolder holder = (HalfFareIngViewHolder) viewHolder;
            // Stores the data index so refreshCountdowns can find this row's goods item later.
            holder.setPosition(position - headerOffset);
            // contains stops a rebound holder from being listed twice; holders leave the list only
            // when setGoodsList replaces it.
            if (!holders.contains(viewHolder))
                holders.add(holder);
            holder.bind(goodsList.get(position - headerOffset));

            // A new listener is attached on every bind. It reads getAdapterPosition at click time,
            // so a row that has moved reports its current position. onItemClickListener must be
            // set before the first click.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = viewHolder.getAdapterPosition();
                    onItemClickListener.onItemClick(v, position);
                }
            });
        } else if (viewHolder instanceof FooterViewHolder) {
            FooterViewHolder holder = (FooterViewHolder) viewHolder;
            // The footer is filled with fixed arguments.
            holder.bindFooter(10, "");
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = viewHolder.getAdapterPosition();
                }
            });
        }
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Must receive a non-null list, since its size is logged straight away. Clearing holders first
     * drops rows bound to the old data; notifyDataSetChanged then rebinds the visible rows, which
     * adds their holders back.
     */
    public void setGoodsList(List<EveryRushGoodsBean> goodsList) {
        holders = new ArrayList<>();
        this.goodsList = goodsList;
        Logger.log("every_rushing-adapter-1120-goodsList.size()-->" + this.goodsList.size());
        notifyDataSetChanged();
    }

    // The last position is the load footer (-2); other items use their position as view type
    @Override
    public int getItemViewType(int position) {
        // With hasFooter at 1, the test below amounts to position == goodsList.size(). Example: 5
        // goods give item rows at positions 0–4 and the footer at 5.
        hasFooter = 1;

        if (position + hasFooter == goodsList.size() + 1) {
            return -2;
        }
        headerOffset = 0;
        // Returning the position gives every row its own view type, so RecyclerView reuses a
        // cached holder only for a row with the same position.
        return position;
    }

    /**
     * Walks holders in the order they were first bound and updates each row whose goods item has a
     * rush round tag that is neither empty nor the text "null". Items are looked up by each
     * holder's stored data index, so the holders must come from the current list, which
     * setGoodsList ensures by clearing them.
     */
    public void refreshCountdowns() {
        refreshFragmentLayout();
        for (int i = 0; i < holders.size(); i++) {
            String time = null;
            if (i < goodsList.size()) {
                time = goodsList.get(holders.get(i).position).getRushRoundTag();
            }

            if (time != null && !time.equals("") && !time.equals("null")) {
                updateCountdown(goodsList.get(holders.get(i).position).getCountTime(), 0.0f,
                        holders.get(i).item_relative_every_rush_base, holders.get(i).item_every_rush_progress_bac1,
                        holders.get(i).item_linear_countdown_hour, holders.get(i).item_countdown_view_tv_hour,
                        holders.get(i).item_countdown_view_tv_minute, holders.get(i).item_countdown_view_tv_second);
            }

        }
    }



    // 倒计时结束后按新的状态重新绑定
    public void onCountdownFinished() {
        // A full rebind makes bind collapse rows whose count time has gone negative and restore
        // the other rows to their base height.
        notifyDataSetChanged();
    }

    /**
     * Receives the clicked row view and its adapter position at click time.
     */
    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    /**
     * Valid only for item positions 0 to size−1; the footer position equals the list size and is
     * out of range.
     */
    public EveryRushGoodsBean getGoodsAt(int position) {
        return goodsList.get(position - headerOffset);
    }

    class HalfFareIngViewHolder
            extends RecyclerView.ViewHolder {

        @Bind(R.id.item_relative_every_rush_base)
        RelativeLayout item_relative_every_rush_base;
        @Bind(R.id.item_every_rush_progress_bac)
        TextView item_every_rush_progress_bac;
        @Bind(R.id.item_every_rush_progress_bac1)
        TextView item_every_rush_progress_bac1;

        @Bind(R.id.item_linear_countdown_hour)
        LinearLayout item_linear_countdown_hour;
        @Bind(R.id.item_countdown_view_tv_hour)
        TextView item_countdown_view_tv_hour;
        @Bind(R.id.item_linear_countdown_minute)
        LinearLayout item_linear_countdown_minute;
        @Bind(R.id.item_countdown_view_tv_minute)
        TextView item_countdown_view_tv_minute;
        @Bind(R.id.item_linear_countdown_second)
        LinearLayout item_linear_countdown_second;
        @Bind(R.id.item_countdown_view_tv_second)
        TextView item_countdown_view_tv_second;


        @Bind(R.id.item_relative_half_fare_dot)
        RelativeLayout item_relative_half_fare_dot;
        @Bind(R.id.item_img_every_rush_goods_pic)
        ImageView item_img_every_rush_goods_pic;

        @Bind(R.id.item_linear_every_rush_video_tag)
        LinearLayout item_linear_every_rush_video_tag;
        @Bind(R.id.item_img_every_rush_goods_tag1)
        ImageView item_img_every_rush_goods_tag1;
        @Bind(R.id.item_tv_every_rush_goods_name)
        TextView item_tv_every_rush_goods_name;
        @Bind(R.id.item_linear_every_rush_goods_tag2)
        LinearLayout item_linear_every_rush_goods_tag2;
        @Bind(R.id.item_img_every_rush_goods_tag2)
        ImageView item_img_every_rush_goods_tag2;
        @Bind(R.id.item_tv_every_rush_goods_tag2)
        TextView item_tv_every_rush_goods_tag2;
        @Bind(R.id.item_linear_every_rush_goods_tag3)
        LinearLayout item_linear_every_rush_goods_tag3;
        @Bind(R.id.item_tv_every_rush_goods_tag3)
        TextView item_tv_every_rush_goods_tag3;
        @Bind(R.id.item_tv_every_rush_goods_price)
        TextView item_tv_every_rush_goods_price;
        @Bind(R.id.item_tv_every_rush_goods_price_org)
        TextView item_tv_every_rush_goods_price_org;
        @Bind(R.id.item_tv_every_rush_goods_sold_volume)
        TextView item_tv_every_rush_goods_sold_volume;

        /**
         * Data index into goodsList, set on each bind.
         */
        private int position;
        /**
         * Height of the row container as given in the item layout, read right after binding; bind
         * restores it after a collapse.
         */
        private int baseHeight;

        public HalfFareIngViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Needs the fields already bound, so it must come after ButterKnife.bind.
            baseHeight = item_relative_every_rush_base.getLayoutParams().height;
        }

        private void setPosition(int position) {
            this.position = position;
        }

        /**
         * Fills the row from one goods item. A negative count time collapses the row to 1px, while
         * zero or more restores baseHeight if the height has changed, so rebound rows recover.
         * Both progress bars are then shown again and reset to full width, undoing any shrinking
         * or hiding done by updateCountdown.
         */
        public void bind(EveryRushGoodsBean bean) {
            if (bean.getCountTime() < 0) {
                ViewGroup.LayoutParams layoutParams1 = item_relative_every_rush_base.getLayoutParams();
                layoutParams1.height = 1;
                layoutParams1.width = -1;
                item_relative_every_rush_base.setLayoutParams(layoutParams1);
            } else if (item_relative_every_rush_base.getLayoutParams().height != baseHeight) {
                ViewGroup.LayoutParams layoutParams1 = item_relative_every_rush_base.getLayoutParams();
                layoutParams1.height = baseHeight;
                item_relative_every_rush_base.setLayoutParams(layoutParams1);
            }

            item_every_rush_progress_bac.setVisibility(View.VISIBLE);
            item_every_rush_progress_bac1.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) item_every_rush_progress_bac1
                    .getLayoutParams();
            layoutParams.height = DensityUtil.dip2px(context, 30.0);
            // A factor of 1.0 means full width: the screen width minus 20dp, the same span that
            // updateCountdown scales.
            layoutParams.width = PriceFormatter.toInt(1.0f * (DensityUtil.getScreenWidth
                    (context) - DensityUtil.dip2px(context, 20.0)));
            item_every_rush_progress_bac1.setLayoutParams(layoutParams);

            PicLoader.loadImage(context, bean.getPic_url(), item_img_every_rush_goods_pic);

            // getActivity_type must be non-null, since equals is called on it. "2" and "3" load
            // different tag icons; any other value keeps the tag visible without loading a
            // drawable.
            if (bean.getActivity_type().equals("2")) {
                item_img_every_rush_goods_tag1.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(R.drawable.icon_ju)
                        .into(item_img_every_rush_goods_tag1);
            } else if (bean.getActivity_type().equals("3")) {
                item_img_every_rush_goods_tag1.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(R.drawable.icon_qiang)
                        .into(item_img_every_rush_goods_tag1);
            } else {
                item_img_every_rush_goods_tag1.setVisibility(View.VISIBLE);
            }

            item_tv_every_rush_goods_name.setText(bean.getName());
            // red == 1 switches the second tag's text to the price colour; any other value uses
            // the normal tag colour.
            if (bean.getRed() == 1) {
                item_tv_every_rush_goods_tag2.setTextColor(context.getResources().getColor(R.color.color_rush_hour_price));
            } else {
                item_tv_every_rush_goods_tag2.setTextColor(context.getResources().getColor(R.color.color_every_item_tag_text));
            }

            // The tag text counts as empty when it is null, the empty string or the literal
            // "null". When it is present, hd_leixing "1", "2" or "3" picks the icon and any other
            // value hides the tag; hd_leixing must then be non-null.
            if (bean.getYijuhua() == null || bean.getYijuhua().equals("") || bean.getYijuhua().equals("null")) {
                item_linear_every_rush_goods_tag2.setVisibility(View.GONE);
            } else {
                if (bean.getHd_leixing().equals("1")) {
                    item_linear_every_rush_goods_tag2.setVisibility(View.VISIBLE);
                    Glide.with(context)
                            .load(R.drawable.icon_every_item_time)
                            .into(item_img_every_rush_goods_tag2);
                    item_tv_every_rush_goods_tag2.setText(bean.getYijuhua());
                } else if (bean.getHd_leixing().equals("2")) {
                    item_linear_every_rush_goods_tag2.setVisibility(View.VISIBLE);
                    Glide.with(context)
                            .load(R.drawable.icon_every_item_cart)
                            .into(item_img_every_rush_goods_tag2);
                    item_tv_every_rush_goods_tag2.setText(bean.getYijuhua());
                } else if (bean.getHd_leixing().equals("3")) {
                    item_linear_every_rush_goods_tag2.setVisibility(View.VISIBLE);
                    Glide.with(context)
                            .load(R.drawable.icon_every_item_gift)
                            .into(item_img_every_rush_goods_tag2);
                    item_tv_every_rush_goods_tag2.setText(bean.getYijuhua());
                } else {
                    item_linear_every_rush_goods_tag2.setVisibility(View.GONE);
                }
            }

            // The same empty test is applied to the reduction text, which has no icon.
            if (bean.getSubstract() == null || bean.getSubstract().equals("") || bean.getSubstract().equals("null")) {
                item_linear_every_rush_goods_tag3.setVisibility(View.GONE);
            } else {
                item_linear_every_rush_goods_tag3.setVisibility(View.VISIBLE);
                item_tv_every_rush_goods_tag3.setText(bean.getSubstract());
            }
            item_tv_every_rush_goods_price.setText(PriceFormatter.formatPrice(bean.getSale_price()));
            item_tv_every_rush_goods_price_org.setText("\u00A5" + PriceFormatter.formatPrice(bean.getPrice() + ""));
            // setFlags replaces the paint's whole flag set with strike-through rather than adding
            // it to the existing flags.
            item_tv_every_rush_goods_price_org.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // The sold count goes through the same formatter as the prices.
            item_tv_every_rush_goods_sold_volume.setText(PriceFormatter.formatPrice(bean.getItem_sold_num()));

        }
    }


}
