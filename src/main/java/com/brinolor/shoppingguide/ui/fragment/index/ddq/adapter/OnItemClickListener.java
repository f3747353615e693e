/*
 * Callback that carries only the clicked item's position.
 */
package com.brinolor.shoppingguide.ui.fragment.index.ddq.adapter;

/**
 * 咚咚抢列表项点击
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
