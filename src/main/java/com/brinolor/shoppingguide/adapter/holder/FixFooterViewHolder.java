/*
 * Reuses the footer layout as a blank filler cell: bindFooter is overridden to do nothing, so no
 * hint or spinner ever changes.
 */
package com.brinolor.shoppingguide.adapter.holder;

import android.app.Activity;
import android.view.View;

/**
 * 宫格商品数为奇数时补在底部的空格子（用底部布局，不显示状态）
 */
public class FixFooterViewHolder extends FooterViewHolder {

    public FixFooterViewHolder(View itemView, Activity activity) {
        super(itemView, activity);
    }

    @Override
    public void bindFooter(int state, String text) {
    }
}
