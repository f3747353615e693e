/*
 * Grid layout manager whose smooth scroll stops with the target item at the top of the list
 * instead of wherever it first becomes visible. Each smooth scroll creates a new
 * LinearSmoothScroller that takes its scroll direction from this manager and snaps to the start.
 */
package com.brinolor.shoppingguide.ui.fragment.index.category.manager;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;

/**
 * 平滑滚动时把目标项滚动置顶
 */
public class TopSnappedLayoutManager extends GridLayoutManager {

    public TopSnappedLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                // The scroller needs a direction to move toward targets that are not laid out yet;
                // the grid manager derives it from where the target lies relative to the first
                // child.
                return TopSnappedLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }

            @Override
            protected int getVerticalSnapPreference() {
                // SNAP_TO_START aligns the item's top with the list's top, while the default would
                // stop as soon as the item is fully visible.
                return SNAP_TO_START;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
