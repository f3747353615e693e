/*
 * Builds the footer row of a goods list that offers to load yesterday's recommendations. The
 * constructor stores the row's views in static fields, so they are shared by the whole class and
 * each new footer replaces the previous references. bindLoadListener then wires the button to the
 * presenter's static loader.
 */
package com.brinolor.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.presenter.apresenter.ListPresenterImpl;

public class XbtjFooterVH extends RecyclerView.ViewHolder {

    private Context context;
    private Activity activity;

    /**
     * emptyTipView is assigned the same object as yesterdayLayout, so changing visibility through
     * either name affects one view.
     */
    public static LinearLayout yesterdayLayout;
    public static Button loadButton;
    public static View emptyTipView;//未加载昨日推荐时的加载按钮区域
    public static View loadedView;//加载了昨日推荐后的提示

    public XbtjFooterVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        context = this.activity.getApplicationContext();
        // The footer uses StaggeredGridLayoutManager's params type with full width and content
        // height, the params type that a staggered-grid list works with for its children.
        ViewGroup.LayoutParams lp = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemView.setLayoutParams(lp);

        yesterdayLayout = (LinearLayout) itemView.findViewById(R.id.item_xbtj_linear_yesterday);
        loadButton = (Button) itemView.findViewById(R.id.item_xbtj_btn_load_yesterday);
        emptyTipView = yesterdayLayout;
        loadedView = itemView.findViewById(R.id.item_xbtj_tv_yesterday_loaded);
    }

    /**
     * This must run after the constructor, because it reads the static loadButton assigned by the
     * most recently created footer.
     */
    public void bindLoadListener() {
        loadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ListPresenterImpl.loadYesterdayGoods();
            }
        });
    }

}
