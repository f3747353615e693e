/*
 * LinearLayoutManager whose smoothScrollToPosition runs a LinearSmoothScroller that snaps the
 * target item's start edge to the list start in either orientation, at a fixed speed scaled by
 * screen density.
 */
package com.brinolor.shoppingguide.ui.widget.recycler;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

/**
 * 平滑滚动的 LinearLayoutManager：smoothScrollToPosition 把目标项滚到内边距之后的起始位置
 * （场次指示器左右各留半屏减半项宽的内边距，目标项即停在正中）
 */
public class SmoothScrollLayoutManager extends LinearLayoutManager {

    // 每像素滚动耗时（毫秒/dpi）
    private static final float MILLISECONDS_PER_INCH = 50f;

    public SmoothScrollLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                // Delegates the direction to LinearLayoutManager, which takes reverseLayout into
                // account.
                return SmoothScrollLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }

            @Override
            protected int getHorizontalSnapPreference() {
                return SNAP_TO_START;
            }

            @Override
            protected int getVerticalSnapPreference() {
                return SNAP_TO_START;
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Milliseconds per pixel is 50 / densityDpi, so one inch of travel takes 50 ms on
                // any screen; at 480 dpi, one pixel takes about 0.104 ms.
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
            }
        };
        // The target is set before startSmoothScroll, which begins scrolling toward it.
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
