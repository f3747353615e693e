/*
 * Shows the second-level categories of one first-level category in a three-column grid and opens
 * what a tapped item points to. newInstance puts a CategoryLevel2Base in the arguments; initData
 * reads it back and fills the adapter, so it depends on initViews having created the adapter
 * first. Icons take one column each and every other item type takes a full row. A tap looks up the
 * item, and its jump_type chooses between the goods detail, a category, a web page, the index
 * activity or a gather list.
 */
package com.brinolor.shoppingguide.ui.fragment.index.category1;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.aapush.bean.IntentDataBean;
import com.brinolor.shoppingguide.model.IntentGoodsDetailBean;
import com.brinolor.shoppingguide.ui.activity.GatherGoodsListActivity;
import com.brinolor.shoppingguide.ui.activity.IndexActivity;
import com.brinolor.shoppingguide.ui.activity.WebViewAdActivity;
import com.brinolor.shoppingguide.ui.fragment.base.BaseFragment;
import com.brinolor.shoppingguide.ui.fragment.index.category.adapter.CategoryLevel2Adapter;
import com.brinolor.shoppingguide.ui.fragment.index.category.base.OnItemClickListener;
import com.brinolor.shoppingguide.ui.fragment.index.category.bean.CategoryLevel2;
import com.brinolor.shoppingguide.ui.fragment.index.category.decoration.CategoryIndexDecoration;
import com.brinolor.shoppingguide.ui.fragment.index.category1.bean.CategoryLevel2Base;
import com.brinolor.shoppingguide.util.navigation.GoodsDetailLauncher;
import com.brinolor.shoppingguide.util.navigation.PageRouter;

/**
 * 二级分类页：空白、横幅、图标三列网格，点击按跳转类型打开
 */
public class CategoryLevel2Fg extends BaseFragment {

    private RecyclerView recyclerLevel2;
    private CategoryLevel2Adapter level2Adapter;

    public static CategoryLevel2Fg newInstance(CategoryLevel2Base level2Base) {
        Bundle args = new Bundle();
        // The key must match the one initData reads back.
        args.putSerializable("category_level2", level2Base);
        CategoryLevel2Fg fragment = new CategoryLevel2Fg();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_category_level2, container, false);
        recyclerLevel2 = (RecyclerView) rootView.findViewById(R.id.recycler_category_level2);
    }

    @Override
    protected void initViews() {
        level2Adapter = new CategoryLevel2Adapter();
        level2Adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                openLevel2Item(position);
            }
        });
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        // Each position's span count is asked of this lookup; an icon (type 1) takes 1 of the 3
        // spans, so three icons share a row, while titles, banners and blanks take all 3.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 图标三列，其余整行
                return level2Adapter.getItemViewType(position) == 1 ? 1 : 3;
            }
        });
        recyclerLevel2.setLayoutManager(layoutManager);
        // Mode 1 applies the per-type margins of the second-level list.
        recyclerLevel2.addItemDecoration(new CategoryIndexDecoration(1));
        recyclerLevel2.setAdapter(level2Adapter);
    }

    @Override
    protected void initData() {
        CategoryLevel2Base level2Base = (CategoryLevel2Base) getArguments().getSerializable("category_level2");
        // A null list becomes an empty one inside setData, so the grid then shows nothing.
        level2Adapter.setData(level2Base.getCategoryLevel2());
        // Needed because setData itself does not notify the RecyclerView.
        level2Adapter.notifyDataSetChanged();
    }

    @Override
    protected void loadData() {
    }

    private void openLevel2Item(int position) {
        Object obj = level2Adapter.getItem(position);
        // Anything that is not a CategoryLevel2 is ignored, so a tap on it does nothing.
        if (!(obj instanceof CategoryLevel2)) {
            return;
        }
        CategoryLevel2 bean = (CategoryLevel2) obj;
        switch (bean.getJump_type()) {
            case 1:
                // 单品
                IntentGoodsDetailBean goodsBean = new IntentGoodsDetailBean();
                // For jump type 1, jump_value is used as the goods id, and the from-type is always
                // 20009 here.
                goodsBean.setId(bean.getJump_value());
                goodsBean.setFromType(20009);
                GoodsDetailLauncher.openGoodsDetail(getActivity(), goodsBean);
                break;
            case 4:
                // 品类
                PageRouter.openCategory(bean.getJump_value(), getActivity());
                break;
            case 5:
                // html
                Intent htmlIntent = new Intent(getActivity(), WebViewAdActivity.class);
                htmlIntent.putExtra("intent_webview_address", bean.getJump_value());
                // The web page gets jump_value as its address and a fixed type of 30000.
                htmlIntent.putExtra("intent_type", 30000);
                startActivity(htmlIntent);
                break;
            case 6:
                // 首页分类
                IntentDataBean tabBean = new IntentDataBean();
                // Always 6 in this branch, since the switch has already matched it; jump_value
                // goes in as the url.
                tabBean.setType(bean.getJump_type());
                tabBean.setUrl(bean.getJump_value());
                Intent tabIntent = new Intent(getActivity(), IndexActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("intentBean", tabBean);
                tabIntent.putExtras(bundle);
                tabIntent.putExtra("INTENT_FROM_TYPE", "intent_tag_push_start");
                startActivity(tabIntent);
                break;
            case 7:
                // 原子集合
                Intent gatherIntent = new Intent(getActivity(), GatherGoodsListActivity.class);
                gatherIntent.putExtra("intent_tag", bean.getJump_value());
                // The gather list receives jump_value as its tag, a fixed type of 7, and the
                // item's title as its page title.
                gatherIntent.putExtra("intent_type", 7);
                gatherIntent.putExtra("intent_title", bean.getTitle());
                startActivity(gatherIntent);
                break;
            // Jump types other than 1, 4, 5, 6 and 7 are ignored.
            default:
                break;
        }
    }
}
