/*
 * Shows up to nine search hits as a two-column grid inside a list header, with a label above the
 * recommended goods that fill the outer list. The grid adapter is made on the first bind and
 * reused after that. A tap on a cell opens the goods detail page with a summary bean built from
 * that cell's goods.
 */
package com.brinolor.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.adapter.RecAdapterSearchHead;
import com.brinolor.shoppingguide.model.GoodsNormalBean;
import com.brinolor.shoppingguide.model.IntentGoodsDetailBean;
import com.brinolor.shoppingguide.util.SpaceItemDecoration;
import com.brinolor.shoppingguide.util.navigation.GoodsDetailLauncher;

import java.util.List;

/**
 * 搜索结果头部（layout_search_result_head）：搜索结果不足10件时，结果以宫格显示在头部，下面的列表为推荐商品
 */
public class HeaderVHSearchGoods extends RecyclerView.ViewHolder {

    private LinearLayout linearSearchHeadBase;
    private RecyclerView recyclerSearchHead;
    private TextView tvSearchHeadRecommend;

    /**
     * The activity is kept for launching the detail page; the application context serves the
     * adapter, the layout manager and the decoration.
     */
    private Activity activity;
    private Context context;
    private RecAdapterSearchHead headAdapter;

    public HeaderVHSearchGoods(View itemView, Activity activity) {
        super(itemView);
        this.activity = activity;
        this.context = activity.getApplicationContext();
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        linearSearchHeadBase = (LinearLayout) itemView.findViewById(R.id.linear_search_head_base);
        recyclerSearchHead = (RecyclerView) itemView.findViewById(R.id.recycler_search_head);
        tvSearchHeadRecommend = (TextView) itemView.findViewById(R.id.tv_search_head_recommend);
        // Vertical scrolling is turned off so the grid does not scroll on its own; the outer list
        // does the scrolling.
        recyclerSearchHead.setLayoutManager(new GridLayoutManager(context, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerSearchHead.addItemDecoration(new SpaceItemDecoration(context, 10003, 5));
    }

    /**
     * @param source 搜索到的商品
     * @param shown  列表中显示的商品（结果不足10件时为推荐商品）
     */
    public void bindData(List<GoodsNormalBean> source, List<GoodsNormalBean> shown) {
        // There is nothing to show for no hits or for ten or more. For example, 3 hits show the
        // header and 10 hide it.
        if (source == null || source.size() == 0 || source.size() >= 10) {
            linearSearchHeadBase.setVisibility(View.GONE);
            return;
        }
        linearSearchHeadBase.setVisibility(View.VISIBLE);
        // The recommend label appears only when the outer list has goods to show.
        tvSearchHeadRecommend.setVisibility(shown != null && shown.size() > 0 ? View.VISIBLE : View.GONE);
        if (headAdapter == null) {
            // On the first bind the adapter takes source. The click listener reads the tapped item
            // from the adapter, so it follows later list swaps.
            headAdapter = new RecAdapterSearchHead(context, source);
            headAdapter.setOnItemClickListener(new RecAdapterSearchHead.OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    GoodsNormalBean goods = headAdapter.getItem(position);
                    IntentGoodsDetailBean detailBean = new IntentGoodsDetailBean();
                    detailBean.setId(goods.getId());
                    detailBean.setImage(goods.getImage());
                    // Records 20009 as the source in fromType.
                    detailBean.setFromType(20009);
                    detailBean.setGoodsName(goods.getTitle());
                    detailBean.setPrice(goods.getPrice());
                    detailBean.setCoupon_value(goods.getCoupon_value());
                    detailBean.setSell_num(goods.getSell_num());
                    GoodsDetailLauncher.openGoodsDetail(activity, detailBean);
                }
            });
            recyclerSearchHead.setAdapter(headAdapter);
        } else {
            // Later binds only swap the list in the existing adapter.
            headAdapter.setGoodsList(source);
        }
    }
}
