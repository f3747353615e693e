/*
 * Runs a paged goods list. initList wires the retry button and scroll listener, loadGoods fetches
 * page 1, and stopping at the bottom fetches page + 1 through the subclass's request. Requests run
 * on an IO thread and every reply is handled on the main thread, where page, totalCount and the
 * footer are updated. After each successful reply, totalCount is set first, then the subclass
 * fills the adapter, then the footer state is worked out from goods loaded versus totalCount.
 */
package com.brinolor.shoppingguide.presenter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brinolor.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.brinolor.shoppingguide.ui.widget.toast.ToastUtils;
import com.brinolor.shoppingguide.util.BrowseRecordUtil;
import com.brinolor.shoppingguide.util.log.Logger;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 分页商品列表（折扣、半价一场、商品集合 / 预告）的共同流程：重新加载按钮，加载第一页（70004 首次显示加载中，70001 下拉刷新），
 * 滚到底部加载下一页，底部"上拉加载更多 / 没有更多"，悬浮"位置/总数"与回到顶部，出错时没有列表显示重新加载、已有列表时提示。
 * 子类给出请求、回应的取值、第一页与下一页的显示（建或刷新适配器），页面给出各个视图（ListViews）
 *
 * @param <R> 回应
 * @param <A> 列表适配器
 */
public abstract class PagedGoodsListPresenter<R, A extends PagedGoodsListPresenter.PagedAdapter> {

    protected Activity activity;
    /**
     * The subclass creates this in showFirstPage. It stays null until the first page succeeds, and
     * showError uses that to choose between the full error view and a toast.
     */
    protected A adapter;
    private ListViews views;
    /**
     * The last page number shown. It is reset to 1 on each first-page load and advanced only after
     * a next page succeeds.
     */
    private int page = 1;
    /**
     * The total from the latest successful reply. It drives the footer state, the empty view and
     * the floating total label.
     */
    private int totalCount = 0;

    protected PagedGoodsListPresenter(Activity activity, ListViews views) {
        this.activity = activity;
        this.views = views;
    }

    /**
     * 第 pageNo 页的请求
     */
    protected abstract Observable<R> request(int pageNo);

    /**
     * 回应成功（status 为 0 且有数据）
     */
    protected abstract boolean isLoaded(R response);

    /**
     * The total number of goods from the reply, compared with the adapter's goods count to choose
     * the footer state.
     */
    protected abstract int totalOf(R response);

    /**
     * 显示第一页：没有适配器时建立并设给列表，否则换上新的商品
     */
    protected abstract void showFirstPage(R response);

    /**
     * 把下一页的商品接在列表后
     */
    protected abstract void appendPage(R response);

    /**
     * 首次加载前：重新加载按钮、滚动监听（加载下一页、悬浮按钮）
     */
    public void initList() {
        views.getRetryButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry uses the first-load mode, so the loading view shows again and the error
                // view is hidden.
                loadGoods(70004);
            }
        });
        views.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                BrowseRecordUtil.updateScrollState(newState, views.getFloatNumLayout(), views.getToTopLayout());
                // Loads more only when scrolling stops with the final row visible, for example
                // last visible position 20 with 21 items. The footer must also be in state 3 or 4,
                // so while state 1 is set by a running request, a second one cannot start.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && adapter != null
                        && views.getLayoutManager().findLastVisibleItemPosition() + 1 == adapter.getItemCount()
                        && (adapter.getFooterState() == 3 || adapter.getFooterState() == 4)) {
                    loadMoreGoods();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Runs on every scroll event with the last visible position, keeping the floating
                // position label current.
                updatePosition(views.getLayoutManager().findLastVisibleItemPosition());
            }
        });
    }

    /**
     * 加载第一页：70004 首次（显示加载中），70001 下拉刷新
     */
    public void loadGoods(int type) {
        // A pull refresh (70001) skips this branch, because the swipe layout already shows its own
        // indicator.
        if (type == 70004) {
            views.getLoadingLayout().setVisibility(View.VISIBLE);
            views.getErrorLayout().setVisibility(View.GONE);
        }
        request(1).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<R>() {
                    @Override
                    public void call(R response) {
                        // A null reply or one that isLoaded rejects is treated the same as a
                        // network error.
                        if (response != null && isLoaded(response)) {
                            showGoods(response);
                        } else {
                            showError();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.log(getClass().getSimpleName() + "_loadGoods--HTTP_ERROR-->" + throwable.getMessage());
                        showError();
                    }
                });
    }

    /**
     * 最后可见位置，更新悬浮的"位置/总数"与回到顶部
     */
    public void updatePosition(int position) {
        BrowseRecordUtil.updateBrowseCount(position, totalCount + "", 6, views.getFloatBtnLayout(),
                views.getCurrentNumText(), views.getTotalNumText(), views.getToTopLayout(), views.getRecyclerView());
    }

    private void showGoods(R response) {
        // totalCount is set before showFirstPage and updateFooter, because both the footer and the
        // empty view read it.
        totalCount = totalOf(response);
        // A refresh starts paging over, so the next load-more asks for page 2.
        page = 1;
        views.getLoadingLayout().setVisibility(View.GONE);
        views.getErrorLayout().setVisibility(View.GONE);
        views.getSwipeLayout().setRefreshing(false);
        showFirstPage(response);
        // This must follow showFirstPage, which creates the adapter on the first success; before
        // that, adapter is null.
        updateFooter();
        // The empty view depends on the reported total, not on the rows the adapter holds.
        views.getEmptyLayout().setVisibility(totalCount > 0 ? View.GONE : View.VISIBLE);
    }

    private void loadMoreGoods() {
        // State 1 marks a request in flight and makes the scroll check reject further loads until
        // the reply arrives.
        adapter.setFooterState(1);
        request(page + 1).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<R>() {
                    @Override
                    public void call(R response) {
                        if (response != null && isLoaded(response)) {
                            // page moves forward only on success, so a failed load leaves it
                            // unchanged and the next attempt asks for the same page.
                            page += 1;
                            totalCount = totalOf(response);
                            appendPage(response);
                            updateFooter();
                        } else {
                            // State 4 marks a failed load, and the scroll check accepts it, so the
                            // next stop at the bottom retries.
                            adapter.setFooterState(4);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.log(getClass().getSimpleName() + "_loadMoreGoods--HTTP_ERROR-->" + throwable.getMessage());
                        adapter.setFooterState(4);
                    }
                });
    }

    /**
     * 未加载完为"上拉加载更多"，否则"没有更多"；空列表不显示
     */
    private void updateFooter() {
        int loaded = adapter.getGoodsCount();
        // With 20 goods loaded of 45, the state is 3 and loading continues. With 45 of 45 it is 2.
        // With 0 loaded it is 12, whatever the total.
        adapter.setFooterState(loaded == 0 ? 12 : loaded < totalCount ? 3 : 2);
    }

    private void showError() {
        views.getLoadingLayout().setVisibility(View.GONE);
        views.getSwipeLayout().setRefreshing(false);
        // With no list yet, the full error view with its retry button replaces the content; an
        // existing list stays and only a toast appears.
        if (adapter == null) {
            views.getErrorLayout().setVisibility(View.VISIBLE);
        } else {
            ToastUtils.show("网络异常，请稍后重试");
        }
    }

    /**
     * 分页列表的视图（名称同半价一场的 HalfFareGoodsListView）
     */
    public interface ListViews {

        Button getRetryButton();

        BetterRecyclerView getRecyclerView();

        LinearLayoutManager getLayoutManager();

        SwipeToLoadLayout getSwipeLayout();

        LinearLayout getLoadingLayout();

        LinearLayout getErrorLayout();

        RelativeLayout getEmptyLayout();

        RelativeLayout getFloatBtnLayout();

        LinearLayout getFloatNumLayout();

        TextView getCurrentNumText();

        TextView getTotalNumText();

        LinearLayout getToTopLayout();
    }

    /**
     * 分页列表的适配器：商品行与底部（可另有横幅头）
     */
    public interface PagedAdapter {

        int getItemCount();

        /**
         * Counts goods rows only, unlike getItemCount, which also counts the footer and any
         * header. updateFooter compares this with totalCount.
         */
        int getGoodsCount();

        /**
         * States used here: 1 is set during a next-page request, 2 after all goods are loaded, 3
         * when more remain, 4 after a failed next page, and 12 for an empty list.
         */
        int getFooterState();

        void setFooterState(int footerState);
    }
}
