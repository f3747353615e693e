/*
 * Holds one row of a list that shows a title area above a three-column grid of goods taken from a
 * DdqNewListBean. The constructor binds the views and builds one spacing decoration. Each bindData
 * call stores the bean and its goods list, then bindHotGoods sets up the grid. The
 * RecHotNewAdapter is made on the first bind that has a non-empty list and is reused afterwards,
 * so later binds only hand it the new list. Tapping a grid item opens the goods detail screen for
 * that item.
 */
package com.brinolor.shoppingguide.ui.fragment.index.ddq.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.model.DdqNewListBean;
import com.brinolor.shoppingguide.model.IntentGoodsDetailBean;
import com.brinolor.shoppingguide.ui.fragment.index.ddq.adapter.RecHotNewAdapter;
import com.brinolor.shoppingguide.util.SpaceItemDecoration;
import com.brinolor.shoppingguide.util.log.Logger;
import com.brinolor.shoppingguide.util.navigation.GoodsDetailLauncher;

import java.util.List;

public final class ModuleHotVH extends RecyclerView.ViewHolder implements View.OnClickListener {
    @Bind(R.id.linear_recycler_module_title_base)
    LinearLayout linear_recycler_module_title_base;
    @Bind(R.id.img_recycler_module_title)
    ImageView img_recycler_module_title;
    @Bind(R.id.tv_recycler_module_title)
    TextView tv_recycler_module_title;
    @Bind(R.id.item_recycler_ddq_module)
    RecyclerView mRecyclerViewHot;

    private RecHotNewAdapter adapter;//产品列表适配器
    private Context context;
    private Activity activity;
    /**
     * Kept as one instance so bindHotGoods can remove it before adding it again; a new instance on
     * every bind would stack extra spacing each time the holder is reused.
     */
    private SpaceItemDecoration spaceDecoration;

    private DdqNewListBean listBean;
    private List<DdqNewListBean.ListBean> goodsList;
    private GridLayoutManager layoutManager;

    public ModuleHotVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // The application context goes to the adapter and the decoration, while the activity
        // itself is kept for the layout manager and for launching the detail screen.
        this.context = activity.getApplicationContext();
        this.activity = activity;
        spaceDecoration = new SpaceItemDecoration(context, 10017, 5);
    }

    private void bindHotGoods() {
        // An empty list leaves the grid as an earlier bind left it; goodsList must not be null
        // here, since size() is called on it directly.
        if (goodsList.size() > 0) {
            layoutManager = new GridLayoutManager(activity, 3);
            mRecyclerViewHot.setLayoutManager(layoutManager);
            mRecyclerViewHot.removeItemDecoration(spaceDecoration);//解决重复绑定问题
            mRecyclerViewHot.addItemDecoration(spaceDecoration);
            // When the adapter already exists it is only given the new list; setAdapter and
            // addScrollListener are not called again on this path.
            if (adapter != null) {
                Logger.log("HomeModuleHotNewVH_setHotNewData---->mHotGoodsAdapter!=null");
                adapter.setGoodsList(goodsList);
            } else {
                Logger.log("HomeModuleHotNewVH_setHotNewData---->mHotGoodsAdapter==null");
                // The bean's type is passed only when the adapter is created, so the adapter keeps
                // the type of the first bean bound with goods.
                adapter = new RecHotNewAdapter(context, listBean.getType(), goodsList);
                adapter.setOnItemClickListener(new RecHotNewAdapter.ItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        IntentGoodsDetailBean intentGoodsDetailBean = new IntentGoodsDetailBean();
                        // The item is read from the adapter at click time, so the id and title
                        // follow whatever list the adapter holds when tapped.
                        intentGoodsDetailBean.setId(adapter.getItem(position).getId());
                        intentGoodsDetailBean.setFromType(20009);
                        intentGoodsDetailBean.setGoodsName(adapter.getItem(position).getTitle());
                        GoodsDetailLauncher.openGoodsDetail(activity, intentGoodsDetailBean);
                    }
                });
                mRecyclerViewHot.setAdapter(adapter);
                addScrollListener();
            }
        }
    }

    private void initViews() {
    }

    public void bindData(DdqNewListBean listBean) {
        this.listBean = listBean;
        this.goodsList = listBean.getList();

        // With nested scrolling off, scroll gestures are left to the outer list instead of being
        // handled by this inner grid.
        mRecyclerViewHot.setNestedScrollingEnabled(false);
        initViews();
        bindHotGoods();
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * The added touch listener's onInterceptTouchEvent returns false, so touches are never taken
     * away from the grid's children.
     */
    public void addScrollListener() {
        mRecyclerViewHot.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
    }

}
