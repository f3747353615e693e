/*
 * Base for RecyclerView adapters whose subclasses only create holders, bind them and optionally
 * choose view types. It keeps an untyped data list that is never null, and answers the item count
 * and getItem from that list through CollectionUtils. Every bind, full or partial, first gives the
 * holder the current click listener, so recycled holders always forward clicks to the latest
 * listener.
 */
package com.brinolor.shoppingguide.ui.fragment.index.category.base;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.brinolor.shoppingguide.ui.fragment.index.category.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类：数据列表、类型、点击监听；子类只创建和绑定列表项
 */
public abstract class ExRvAdapterBase extends RecyclerView.Adapter<ExRvItemViewHolderBase> {

    /**
     * Starts as an empty list, and setData swaps null for a new empty list, so the field never
     * holds null.
     */
    private List data = new ArrayList();
    private OnItemClickListener onItemClickListener;

    public abstract ExRvItemViewHolderBase onCreateHolder(ViewGroup parent, int type);

    public abstract void onBindHolder(ExRvItemViewHolderBase holder, int position);

    /**
     * 局部刷新（payloads 不为空时）；默认整项绑定
     */
    public void onBindHolderPayloads(ExRvItemViewHolderBase holder, int position, List payloads) {
        onBindHolder(holder, position);
    }

    public int getItemType(int position) {
        return 0;
    }

    public void setData(List data) {
        // Does not notify the RecyclerView; the caller must call a notify method afterwards, as
        // CategoryLevel2Fg does.
        this.data = data == null ? new ArrayList() : data;
    }

    public List getData() {
        return data;
    }

    public Object getItem(int position) {
        return CollectionUtils.getItem(data, position);
    }

    public int getDataCount() {
        return CollectionUtils.size(data);
    }

    public int getLastPosition() {
        // Returns -1 when the list is empty.
        return getDataCount() - 1;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        return getItemType(position);
    }

    @Override
    public ExRvItemViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ExRvItemViewHolderBase holder, int position) {
        // Set on every bind because holders are recycled and the listener may have been replaced
        // since the holder was created.
        holder.setOnItemClickListener(onItemClickListener);
        onBindHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(ExRvItemViewHolderBase holder, int position, List<Object> payloads) {
        // With no payloads this falls back to the full bind, which sets the listener itself;
        // otherwise only the partial bind runs.
        if (payloads == null || payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            holder.setOnItemClickListener(onItemClickListener);
            onBindHolderPayloads(holder, position, payloads);
        }
    }

    @Override
    public int getItemCount() {
        return getDataCount();
    }
}
