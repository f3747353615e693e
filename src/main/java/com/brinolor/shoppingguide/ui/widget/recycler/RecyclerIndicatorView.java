/*
 * Pass-through RecyclerView subclass with the two standard constructors and no behaviour of its
 * own, so any padding or centring comes from how callers configure it.
 */
package com.brinolor.shoppingguide.ui.widget.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 咚咚抢场次指示器：横向 RecyclerView，左右留半屏内边距（DdqPresenter 设置），选中的场次停在正中
 */
public class RecyclerIndicatorView extends RecyclerView {

    public RecyclerIndicatorView(Context context) {
        super(context);
    }

    public RecyclerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
