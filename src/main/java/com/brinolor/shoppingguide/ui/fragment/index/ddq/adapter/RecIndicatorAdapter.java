/*
 * Shows a row of tab indicators, one per TabItem, each inflated at a fixed width and filled with
 * the item's title and subtitle. A tap passes the holder's current adapter position to the
 * registered OnItemClickListener, and setTabs swaps the list and redraws every item.
 */
package com.brinolor.shoppingguide.ui.fragment.index.ddq.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.ui.widget.tablayout.TabItem;

import java.util.List;

public class RecIndicatorAdapter extends RecyclerView.Adapter {

    private List<TabItem> tabs;
    private OnItemClickListener itemClickListener;
    /**
     * Written straight into each item's layout params, so it is a width in pixels.
     */
    private int itemWidth;

    public RecIndicatorAdapter(List<TabItem> list, int itemWidth) {
        this.tabs = list;
        this.itemWidth = itemWidth;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createIndicatorHolder(parent, viewType);
    }

    public IndicatorViewHolder createIndicatorHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching gives the view layout params, which the
        // next line needs to be non-null.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_tab_ddq_new, parent, false);
        view.getLayoutParams().width = itemWidth;
        return new IndicatorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from createIndicatorHolder, so the cast holds.
        IndicatorViewHolder viewHolder = (IndicatorViewHolder) holder;
        bindIndicator(viewHolder, position);
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void bindIndicator(final IndicatorViewHolder holder, int position) {
        TabItem item = tabs.get(position);
        holder.title.setText(item.getTitle());
        holder.subtitle.setText(item.getSubtitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time so the position is current even after items move.
                int position = holder.getAdapterPosition();
                // A listener must be set before any tab is tapped.
                itemClickListener.onItemClick(v,position);
            }
        });
    }

    public void setTabs(List<TabItem> tabs) {
        this.tabs = tabs;
        notifyDataSetChanged();
    }

    static class IndicatorViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView subtitle;

        IndicatorViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.custom_tab_text);
            subtitle = (TextView) view.findViewById(R.id.custom_tab_text1);
        }
    }
}
