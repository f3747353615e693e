/*
 * Adds nothing to RecyclerView; both constructors pass straight through, so it behaves exactly
 * like RecyclerView wherever a layout uses it.
 */
package com.brinolor.shoppingguide.ui.widget.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 页面中的 RecyclerView（布局中使用）
 */
public class BetterRecyclerView extends RecyclerView {

    public BetterRecyclerView(Context context) {
        super(context);
    }

    public BetterRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
