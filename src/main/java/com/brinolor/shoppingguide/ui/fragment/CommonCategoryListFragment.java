/*
 * Shows the goods for one category tag as a two-column pull-to-refresh grid with a sort bar, a
 * loading layout and an error view. Loading is handled by a CommonCategoryPresenterImpl that
 * reaches these views through the OrderedGridViews getters. newInstance stores the tag in the
 * arguments, inflateView reads it back, and ButterKnife fills the view fields in onCreateView.
 * initData sets up the grid and makes the first loadData call, which only fetches once the
 * fragment is visible and initialized. Visibility changes are reported to StatAgent, and lifecycle
 * steps are written to Logger with the tag.
 */
package com.brinolor.shoppingguide.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.presenter.fpresenter.CommonCategoryPresenterImpl;
import com.brinolor.shoppingguide.presenter.fpresenter.callback.SearchResultView;
import com.brinolor.shoppingguide.ui.activity.NineNieActivity;
import com.brinolor.shoppingguide.ui.fragment.holder.OrderedGridViews;
import com.brinolor.shoppingguide.ui.fragment.base.BaseFragment;
import com.brinolor.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.brinolor.shoppingguide.ui.widget.GoodsListOrderByView;
import com.brinolor.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.brinolor.shoppingguide.util.SpaceItemDecoration;
import com.brinolor.shoppingguide.util.log.Logger;
import com.xckj.stat.sdk.agent.StatAgent;

public class CommonCategoryListFragment extends BaseFragment implements OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener, OrderedGridViews {


    /**
     * Holds the simple class name, so the StatAgent page name stays "CommonCategoryListFragment"
     * even for a subclass.
     */
    private static String TAG = CommonCategoryListFragment.class.getSimpleName();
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
    @Bind(R.id.order_view_nine_nine_list)
    GoodsListOrderByView orderView;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    private GridLayoutManager layoutManager;
    private String categoryTag = "";
    private SearchResultView presenter;

    /**
     * The keyword goes under "category_tag", the same key inflateView reads, so a fragment built
     * here shows and reports that tag.
     */
    public static CommonCategoryListFragment newInstance(String keyword) {
        Bundle args = new Bundle();
        args.putString("category_tag", keyword);
        CommonCategoryListFragment fragment = new CommonCategoryListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onUserInvisible() {
        super.onUserInvisible();
        // Only a fragment that has been visible ends its StatAgent page, matching the onPageStart
        // in lazyLoad. The IndexNineNineFragment.visible flag is logged alongside for tracing.
        if (hasBeenVisible) {
            Logger.log("CommonCategoryListFragment_onInvisible--category_tag-->" + categoryTag);
            Logger.log("CommonCategoryListFragment_onInvisible--isVisible-->" + IndexNineNineFragment.visible);
            StatAgent.onPageEnd();
        }
    }


    /**
     * lazy load
     */
    @Override
    protected void loadData() {
        // Acts only when visible and initialized. The position is reset to 1 first. On the first
        // pass, with no adapter, initList prepares the presenter's list before loadGoods(70002), a
        // different code from the 70001 that onRefresh sends. Later passes only report the last
        // visible index, e.g. 9 when items up to 9 are shown.
        if (visibleToUser && initialized) {
            Logger.log("CommonCategoryListFragment_lazyLoad---->" + categoryTag);
            presenter.updatePosition(1);
            if (recyclerGoodsList.getAdapter() == null) {
                if (activity != null) {
                    presenter.initList();
                    presenter.loadGoods(70002);
                }
            } else {
                presenter.updatePosition(layoutManager.findLastVisibleItemPosition());
            }
        }
    }


    @Override
    protected void initData() {
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(),
                10004, 5));
        // Set right before loadData so an already visible fragment starts loading now rather than
        // at the next visibility change.
        initialized = true;
        loadData();
        // Pull-to-refresh is wired only after the first load is requested; each pull reaches
        // onRefresh.
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initViews() {
        presenter = new CommonCategoryPresenterImpl(this);
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_nine_nine_list, container, false);
        Bundle arguments = getArguments();
        // A null or empty tag keeps categoryTag at its empty default.
        String tempTag = arguments.getString("category_tag");
        if (!TextUtils.isEmpty(tempTag)) {
            categoryTag = tempTag;
        }
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public String getKeyword() {
        return categoryTag;
    }

    @Override
    public GoodsListOrderByView getOrderByView() {
        return orderView;
    }

    @Override
    public SwipeToLoadLayout getRefreshLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getGridLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        // The floating controls come from NineNieActivity's static getters rather than this
        // fragment's layout.
        return NineNieActivity.getFloatButtonLayout();
    }

    @Override
    public LinearLayout getFloatNumLayout() {
        return NineNieActivity.getFloatNumLayout();
    }

    @Override
    public TextView getCurrentNumText() {
        return NineNieActivity.getCurrentNumView();
    }

    @Override
    public TextView getTotalNumText() {
        return NineNieActivity.getTotalNumView();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind fields from the view that super.onCreateView returned, via
        // CommonCategoryListFragment$$ViewBinder.
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onItemClick(int orderType) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public LinearLayout getToTopLayout() {
        return NineNieActivity.getToTopLayout();
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getRetryButton() {
        return btnErrorReload;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        Logger.log("CommonCategoryListFragment_onVisible--category_tag-->" + categoryTag);
        Logger.log("CommonCategoryListFragment_onVisible--isVisible-->" + IndexNineNineFragment.visible);
        // The page name is, e.g., "CommonCategoryListFragment_categoryTag=shoes"; onPageEnd in
        // onUserInvisible closes it.
        StatAgent.onPageStart(TAG + "_categoryTag=" + categoryTag);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onRefresh() {
        // A pull reloads with code 70001, unlike the 70002 of the first load, and does not call
        // initList.
        presenter.loadGoods(70001);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the view fields are null until onCreateView binds them again.
        ButterKnife.unbind(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart, onPause and onResume only log the tag for tracing.
        Logger.log("CommonCategoryListFragment_onStart--category_tag-->" + categoryTag);
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.log("CommonCategoryListFragment_onPause--category_tag-->" + categoryTag);
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.log("CommonCategoryListFragment_onResume--category_tag-->" + categoryTag);
    }
}
