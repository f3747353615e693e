/*
 * Loads a category's goods grid by adapting its GridListViews to the OrderedGridViews that
 * CommonCategoryPresenterImpl expects, and hands all the work to that presenter. The category
 * title becomes the search keyword. The order bar and loading layout are reported as null, so the
 * delegate skips sorting and the loading indicator. loadGoods sets up the delegate's listeners
 * once, then asks for a first load while no adapter is attached and for a refresh after that.
 */
package com.brinolor.shoppingguide.presenter.fpresenter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brinolor.shoppingguide.presenter.fpresenter.callback.LoadStateView;
import com.brinolor.shoppingguide.ui.fragment.holder.GridListViews;
import com.brinolor.shoppingguide.ui.fragment.holder.OrderedGridViews;
import com.brinolor.shoppingguide.ui.widget.GoodsListOrderByView;
import com.brinolor.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * 分类商品列表（CategoryFragment，无排序栏）：与九块九列表同一个加载逻辑。
 * loadGoods() 首次加载或刷新，updatePosition(position) 更新悬浮按钮。
 */
public class CategoryPresenterImpl implements LoadStateView {

    private final GridListViews view;
    private final CommonCategoryPresenterImpl listPresenter;
    /**
     * Guards initList so its listeners are attached only on the first loadGoods; repeated setup
     * would add duplicate scroll listeners.
     */
    private boolean started;

    public CategoryPresenterImpl(final GridListViews view) {
        this.view = view;
        this.listPresenter = new CommonCategoryPresenterImpl(new OrderedGridViews() {
            @Override
            public Activity getActivity() {
                return view.getActivity();
            }

            @Override
            public BetterRecyclerView getRecyclerView() {
                return view.getRecyclerView();
            }

            @Override
            public SwipeToLoadLayout getRefreshLayout() {
                return view.getRefreshLayout();
            }

            @Override
            public GridLayoutManager getGridLayoutManager() {
                return view.getGridLayoutManager();
            }

            @Override
            public String getKeyword() {
                // The category title is sent as the keyword parameter of every page request.
                return view.getTitle();
            }

            @Override
            public GoodsListOrderByView getOrderByView() {
                // Null makes initOrderView return early, so no sort listeners are set and sort
                // stays 0.
                return null;
            }

            @Override
            public RelativeLayout getFloatBtnLayout() {
                return view.getFloatBtnLayout();
            }

            @Override
            public LinearLayout getFloatNumLayout() {
                return view.getFloatNumLayout();
            }

            @Override
            public TextView getCurrentNumText() {
                return view.getCurrentNumText();
            }

            @Override
            public TextView getTotalNumText() {
                return view.getTotalNumText();
            }

            @Override
            public LinearLayout getToTopLayout() {
                return view.getToTopLayout();
            }

            @Override
            public LinearLayout getErrorLayout() {
                return view.getErrorLayout();
            }

            @Override
            public LinearLayout getLoadingLayout() {
                // Null turns showLoading into a no-op for this screen.
                return null;
            }

            @Override
            public Button getRetryButton() {
                return view.getRetryButton();
            }
        });
    }

    @Override
    public void loadGoods() {
        if (!started) {
            started = true;
            listPresenter.initList();
        }
        // The adapter is attached only after the first successful load, so a missing adapter picks
        // 70002 (loading state, error hidden) and an existing one picks 70001; e.g. a retry after
        // a failed first load still uses 70002.
        listPresenter.loadGoods(view.getRecyclerView().getAdapter() == null ? 70002 : 70001);
    }

    @Override
    public void updatePosition(int position) {
        listPresenter.updatePosition(position);
    }
}
