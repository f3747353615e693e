/*
 * Static helpers for a floating browse-position button over a list: one shows or hides it by
 * position and fills in the current and total counts, the other switches between the count view
 * and the back-to-top view by scroll state.
 */
package com.brinolor.shoppingguide.util;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 列表浏览位置悬浮按钮：浏览超过一定条数后显示"当前/总数"，停止滚动时显示"回到顶部"
 */
public class BrowseRecordUtil {

    /**
     * 更新浏览数
     *
     * @param lastVisible 最后可见的位置
     * @param total       商品总数
     * @param showAfter   超过该位置才显示悬浮按钮
     */
    public static void updateBrowseCount(int lastVisible, String total, int showAfter, RelativeLayout floatBtn,
                                         TextView tvCurrent, TextView tvTotal, LinearLayout toTop, final RecyclerView recyclerView) {
        // Strictly greater: with showAfter 10, position 10 still hides the button and 11 shows it.
        if (lastVisible > showAfter) {
            floatBtn.setVisibility(View.VISIBLE);
        } else {
            floatBtn.setVisibility(View.GONE);
        }
        //最后可见的是页脚时不超过总数
        if (total != null && total.matches("\\d+")) {
            lastVisible = Math.min(lastVisible, Integer.parseInt(total));
        }
        tvCurrent.setText(lastVisible + "");
        tvTotal.setText(total);
        toTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.scrollToPosition(0);
            }
        });
    }

    /**
     * 滚动中显示浏览数，停止时显示回到顶部
     */
    public static void updateScrollState(int state, LinearLayout numLayout, LinearLayout toTop) {
        // Idle shows back-to-top; dragging or settling shows the count.
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            numLayout.setVisibility(View.GONE);
            toTop.setVisibility(View.VISIBLE);
        } else {
            numLayout.setVisibility(View.VISIBLE);
            toTop.setVisibility(View.GONE);
        }
    }
}
