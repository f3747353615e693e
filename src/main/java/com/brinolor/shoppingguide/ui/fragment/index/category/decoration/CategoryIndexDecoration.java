/*
 * Adds spacing in the second-level category list, chosen by the item's view type. Any mode other
 * than 1 adds no spacing at all. Margins are given in dp and converted to pixels through
 * DensityUtils.
 */
package com.brinolor.shoppingguide.ui.fragment.index.category.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brinolor.shoppingguide.ui.fragment.index.category.util.DensityUtils;

/**
 * 分类列表间距：0 一级分类（无间距），1 二级分类（标题、图标、横幅各自的边距）
 */
public class CategoryIndexDecoration extends RecyclerView.ItemDecoration {

    private int mode;

    public CategoryIndexDecoration(int mode) {
        this.mode = mode;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With any other mode outRect is left as RecyclerView passed it, which adds nothing.
        if (mode != 1) {
            return;
        }
        int position = parent.getChildAdapterPosition(view);
        // The position is NO_POSITION for a view that is being removed; such a view, or a list
        // with no adapter, gets no spacing.
        if (position == RecyclerView.NO_POSITION || parent.getAdapter() == null) {
            return;
        }
        switch (parent.getAdapter().getItemViewType(position)) {
            // Titles get 14dp on each side and 20dp on top, icons only 15dp on top, and banners
            // 10dp on each side and 19dp on top; any other type, such as the blank type 4, gets
            // none.
            case 0:
                outRect.set(DensityUtils.dp2px(14), DensityUtils.dp2px(20), DensityUtils.dp2px(14), 0);
                break;
            case 1:
                outRect.set(0, DensityUtils.dp2px(15), 0, 0);
                break;
            case 2:
                outRect.set(DensityUtils.dp2px(10), DensityUtils.dp2px(19), DensityUtils.dp2px(10), 0);
                break;
            default:
                break;
        }
    }
}
