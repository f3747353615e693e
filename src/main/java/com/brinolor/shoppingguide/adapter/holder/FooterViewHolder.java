/*
 * Binds the list footer to a numeric loading state: bindFooter maps the state to a hint and a
 * spinner, and a caller's text can replace the hint. The two views are looked up once in the
 * constructor.
 */
package com.brinolor.shoppingguide.adapter.holder;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1279.R;

/**
 * 列表底部"加载更多"（layout_refresh_load_footer）
 */
public class FooterViewHolder extends RecyclerView.ViewHolder {

    private ProgressBar progressLoading;
    private TextView tvLoadText;

    public FooterViewHolder(View itemView, Activity activity) {
        super(itemView);
        progressLoading = (ProgressBar) itemView.findViewById(R.id.progress_footer_loading);
        tvLoadText = (TextView) itemView.findViewById(R.id.tv_footer_load_text);
    }

    /**
     * 底部状态：0、1 加载中，2 没有更多，3 上拉加载更多，4 加载失败，
     * 11 本页为空但未到总数；其他（5 初始、10、12 不分页的列表）不显示。
     * text 不为空时代替该状态的提示文字
     */
    public void bindFooter(int state, String text) {
        // Every state not listed falls to the empty hint, so state 5 with no text leaves the label
        // blank and the spinner hidden.
        String stateText;
        switch (state) {
            case 0:
            case 1:
                stateText = "正在加载...";
                break;
            case 2:
                stateText = "没有更多了~";
                break;
            case 3:
                stateText = "上拉加载更多";
                break;
            case 4:
                stateText = "加载失败，请上拉重试";
                break;
            case 11:
                stateText = "暂无更多，下拉刷新看看";
                break;
            default:
                stateText = "";
                break;
        }
        // The spinner shows for states 0 and 1 even when a custom text is given.
        progressLoading.setVisibility(state == 0 || state == 1 ? View.VISIBLE : View.GONE);
        tvLoadText.setText(text == null || text.isEmpty() ? stateText : text);
    }
}
