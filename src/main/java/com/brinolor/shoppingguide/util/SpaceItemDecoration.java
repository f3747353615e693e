/*
 * ItemDecoration that turns a dp gap into per-item offsets chosen by layout manager type: split
 * column gaps plus bottom gaps in grids, right gaps in horizontal linear lists, and bottom gaps
 * otherwise.
 */
package com.brinolor.shoppingguide.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brinolor.shoppingguide.util.display.DensityUtil;

/**
 * 列表项间隔（dp）。宫格：列间平分间隔、行下留间隔，占满一行的项（头部、底部）不留；
 * 横向列表：项右侧留间隔；纵向列表：项下方留间隔。
 * type 为调用处的列表类型（10001 首页宫格 … 10010 横向商品条 …），间隔按 LayoutManager 取
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public SpaceItemDecoration(Context context, int type, int space) {
        this.space = DensityUtil.dip2px(context, space);
    }

    public SpaceItemDecoration(int type, int space) {
        // Same dp-to-px rounding as DensityUtil.dip2px, but it uses the system display metrics
        // instead of a context.
        this.space = (int) (space * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
            GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            // Items spanning every column get no offsets at all.
            if (params.getSpanSize() == spanCount) {
                return;
            }
            int column = params.getSpanIndex();
            // Column offsets share the gap evenly: space 12 with 3 columns gives left/right of
            // 0/8, 4/4 and 8/0, so every item loses 8 px and each gap between neighbours totals
            // 12.
            outRect.left = column * space / spanCount;
            outRect.right = space - (column + 1) * space / spanCount;
            outRect.bottom = space;
        } else if (layoutManager instanceof LinearLayoutManager
                && ((LinearLayoutManager) layoutManager).getOrientation() == LinearLayoutManager.HORIZONTAL) {
            outRect.right = space;
        } else {
            outRect.bottom = space;
        }
    }
}
