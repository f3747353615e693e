/*
 * Base holder that inflates its layout into the parent without attaching it, then calls
 * initRootView from the constructor. Because initRootView runs inside the base constructor, a
 * subclass's own field initializers have not run yet at that point. The holder's onClick does
 * something only if initRootView registers the holder as a click listener, and it forwards the
 * click to the listener that ExRvAdapterBase sets on each bind.
 */
package com.brinolor.shoppingguide.ui.fragment.index.category.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 列表项基类：由布局创建，根视图点击交给适配器的 OnItemClickListener
 */
public abstract class ExRvItemViewHolderBase extends RecyclerView.ViewHolder implements View.OnClickListener {

    private OnItemClickListener onItemClickListener;

    public ExRvItemViewHolderBase(ViewGroup parent, int layoutRes) {
        this(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }

    public ExRvItemViewHolderBase(View itemView) {
        super(itemView);
        initRootView(itemView);
    }

    /**
     * 根视图初始化（设置点击监听等）
     */
    protected abstract void initRootView(View root);

    /**
     * Package-private, so only code in this package, such as ExRvAdapterBase on each bind, sets
     * it.
     */
    void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View v) {
        int position = getAdapterPosition();
        // NO_POSITION occurs while the item is being removed or laid out; such clicks, and clicks
        // before any listener is set, are dropped.
        if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
            onItemClickListener.onItemClick(v, position);
        }
    }
}
