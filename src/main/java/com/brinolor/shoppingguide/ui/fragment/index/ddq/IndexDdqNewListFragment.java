/*
 * Shows the goods of one flash-sale round in a pull-to-refresh list and exposes its views to
 * DdqListPresenter through DdqListView. initViews creates the presenter, onCreateView binds the
 * views, and initData sets up the recycler, marks the page initialized and calls loadData. On the
 * first visible pass loadData starts the presenter and loads the first page; on later passes it
 * only scrolls. Pull-to-refresh reloads through the presenter, and a touch listener expands the
 * parent's app bar before it allows a refresh.
 */
package com.brinolor.shoppingguide.ui.fragment.index.ddq;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brinolor.shoppingguide.ui.fragment.index.ddq.adapter.OnItemClickListener;
import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.model.RushBuyRoundBean;
import com.brinolor.shoppingguide.ui.fragment.base.BaseFragment;
import com.brinolor.shoppingguide.ui.fragment.index.ddq.presenter.DdqListPresenter;
import com.brinolor.shoppingguide.ui.fragment.index.ddq.presenter.DdqListPresenterView;
import com.brinolor.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.brinolor.shoppingguide.util.SpaceItemDecoration;
import com.brinolor.shoppingguide.util.log.Logger;

/**
 * 首页-新限时抢购页-商品列表页面
 */

public class IndexDdqNewListFragment extends BaseFragment
        implements OnRefreshListener, DdqListView, OnItemClickListener {

    /**
     * 页面显示
     */
    public static int pageVisible = 0;

    /**
     * Created in initData before the first loadData; the presenter reads it through
     * getLayoutManager.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Set in initViews; loadData and onRefresh call it, so neither may run before initViews.
     */
    private DdqListPresenterView presenter;

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.relative_empty_base)

    RelativeLayout relativeEmptyBase;

    /**
     * Replaced in inflateView by the round passed to newInstance; the empty bean only covers the
     * time before that.
     */
    private RushBuyRoundBean rushBuyRound = new RushBuyRoundBean();
    private int roundIndex = 0;

    /**
     * Creates the page with its round: inflateView reads the round back under the same
     * "rushBuyRound" key, so it depends on these arguments being present.
     */
    public static IndexDdqNewListFragment newInstance(RushBuyRoundBean rushBuyRound) {
        Bundle args = new Bundle();
        args.putSerializable("rushBuyRound", rushBuyRound);
        IndexDdqNewListFragment fragment = new IndexDdqNewListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getEmptyView() {
        return relativeEmptyBase;
    }

    @Override
    public LinearLayout getLoadingView() {
        return linearLoading;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }

    @Override
    protected void onUserInvisible() {
        super.onUserInvisible();
        if (hasBeenVisible) {
            if (rushBuyRound.getRound_show() != null) {
            }
        }
    }

    @Override
    protected void loadData() {
        // Runs only when the page is both visible and initialized, so a call before initData or
        // while hidden does nothing.
        if (visibleToUser && initialized) {
            presenter.scrollToPosition(1);
            // No adapter yet means the list has never loaded: the presenter is started and asked
            // for the first page with type 70004. Later visits keep the data and only scroll to
            // the last visible item.
            if (recyclerGoodsList.getAdapter() == null) {
                if (activity != null) {
                    presenter.start();
                    presenter.loadPage(70004);
                }
            } else {
                presenter.scrollToPosition(layoutManager.findLastVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initData() {
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10018, 15));
        // Must be set before loadData, whose guard checks it; otherwise this first call would skip
        // loading.
        initialized = true;
        loadData();

        mSwipeToLoadLayout.setOnRefreshListener(this);

        //手指下滑时，若AppBar未完全展开，则先展开AppBar并暂停下拉刷新
        mSwipeToLoadLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int x = (int) event.getRawX();
                int y = (int) event.getRawY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastTouchX = x;
                        lastTouchY = y;
                        break;
                    case MotionEvent.ACTION_UP:
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Offsets are per-event deltas because the last position is updated on
                        // every move; e.g. a press at y=500 followed by a move to y=520 gives
                        // offsetY=20, a downward drag.
                        int offsetX = x - lastTouchX;
                        int offsetY = y - lastTouchY;
                        lastTouchX = x;
                        lastTouchY = y;
                        if (offsetY > 0) {
                            // A negative parent app bar offset means the bar is not fully
                            // expanded: it is expanded with animation and refresh is disabled for
                            // this drag, so the pull opens the header instead of refreshing. Once
                            // the bar is fully expanded, refresh is enabled again.
                            if (IndexDdqNewFragment.appBarOffset < 0) {
                                IndexDdqNewFragment.appBarLayout.setExpanded(true, true);
                                mSwipeToLoadLayout.setRefreshEnabled(false);
                            } else {
                                mSwipeToLoadLayout.setRefreshEnabled(true);
                            }
                        }
                        Logger.debug("IndexDdqNewListFragment--mSwipeToLoadLayout-offsetY-->" + offsetY);
                        break;
                }
                // Returning false leaves the event unconsumed, so the swipe layout still handles
                // it as usual.
                return false;
            }
        });

    }

    /**
     * Last raw touch position seen by the swipe layout's touch listener.
     */
    int lastTouchX = 0;
    int lastTouchY = 0;


    @Override
    public void initViews() {
        presenter = new DdqListPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind fields through the generated binder; they stay null until this runs, and
        // onDestroyView clears them again.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public Activity getHostActivity() {
        return this.activity;
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        rootView = inflater.inflate(R.layout.fragment_ddq_goods_list, container, false);
        rushBuyRound = (RushBuyRoundBean) getArguments().getSerializable("rushBuyRound");
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public RushBuyRoundBean getRushBuyRound() {
        return rushBuyRound;
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh reloads through the presenter with type 70001, a different code from
        // the first load's 70004.
        presenter.loadPage(70001);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public CoordinatorLayout getCoordinatorLayout() {
        // Both layouts come from static accessors on IndexDdqNewFragment, so every round page
        // shares the parent's coordinator and app bar.
        return IndexDdqNewFragment.getCoordinatorLayout();
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return IndexDdqNewFragment.getAppBarLayout();
    }

    @Override
    public void onPause() {
        super.onPause();
        // pageVisible is static and shared by all instances: it becomes 1 after any page pauses
        // and 0 after any page resumes, so it reflects whichever instance changed last.
        pageVisible = 1;
    }

    @Override
    public void onResume() {
        super.onResume();
        pageVisible = 0;
    }
}
