/*
 * Shows an empty-state placeholder inside a staggered-grid list. When the given list is empty, the
 * item fills its parent and displays a message; otherwise it collapses to zero height so the row
 * takes no space.
 */
package com.brinolor.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1279.R;

import java.util.List;

public class EmptyNormalVH extends RecyclerView.ViewHolder {
    @Bind(R.id.relative_empty_base)
    RelativeLayout relative_empty_base;//内容为空
    @Bind(R.id.img_empty_reminder)
    ImageView img_empty_reminder;//空图
    @Bind(R.id.tv_empty_reminder)
    TextView tv_empty_reminder;

    private Context appContext;
    private Activity activity;

    public EmptyNormalVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        appContext = this.activity.getApplicationContext();
    }

    /**
     * The list must not be null. Only its size is read, so any element type works.
     */
    public void updateEmptyState(List<?> list, String message) {
        if (list.size() == 0) {
            relative_empty_base.setVisibility(View.VISIBLE);
            // New StaggeredGridLayoutManager.LayoutParams replace whatever params the item had, so
            // this holder assumes a staggered-grid layout manager. The MATCH_PARENT height lets
            // the placeholder take up the whole visible area.
            StaggeredGridLayoutManager.LayoutParams staggeredGridLayoutParams = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            itemView.setLayoutParams(staggeredGridLayoutParams);
            // The message is set only in this branch; when the placeholder is hidden, the old text
            // stays on the view.
            tv_empty_reminder.setText(message);
        } else {
            // collapse the item to zero height when the list has content
            StaggeredGridLayoutManager.LayoutParams staggeredGridLayoutParams = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
            itemView.setLayoutParams(staggeredGridLayoutParams);
            relative_empty_base.setVisibility(View.GONE);
        }
    }
}
