/*
 * Shows one category's goods as a two-column pull-to-refresh grid, leaving fetching and list
 * handling to a CategoryPresenterImpl that reaches this fragment's views through the GridListViews
 * getters. The tag is read from the arguments while the layout is inflated, ButterKnife fills the
 * view fields in onCreateView, and initData sets up the grid and makes the first loadData call.
 * loadData only acts once the fragment is both visible and initialized. Page start and end go to
 * StatAgent as visibility changes.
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
import com.brinolor.shoppingguide.presenter.fpresenter.CategoryPresenterImpl;
import com.brinolor.shoppingguide.presenter.fpresenter.callback.LoadStateView;
import com.brinolor.shoppingguide.ui.activity.NineNieActivity;
import com.brinolor.shoppingguide.ui.fragment.base.BaseFragment;
import com.brinolor.shoppingguide.ui.fragment.holder.GridListViews;
import com.brinolor.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.brinolor.shoppingguide.util.SpaceItemDecoration;
import com.xckj.stat.sdk.agent.StatAgent;

public class CategoryFragment extends BaseFragment implements OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener, GridListViews {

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
    private GridLayoutManager layoutManager;
    private String categoryTag = "";
    private LoadStateView presenter;

    @Override
    protected void onUserInvisible() {
        super.onUserInvisible();
        // The hasBeenVisible guard keeps onPageEnd from firing for a fragment that was never
        // shown, pairing it with the onPageStart in lazyLoad.
        if (hasBeenVisible) {
            StatAgent.onPageEnd();
        }
    }


    @Override
    protected void loadData() {
        // Nothing runs until both flags are set, since layoutManager only exists after initData.
        // The position is reset to 1 first. With no adapter yet the goods are fetched; otherwise
        // the presenter gets the last visible grid index, e.g. 13 when items 0 to 13 are on
        // screen.
        if (visibleToUser && initialized) {
            presenter.updatePosition(1);
            if (recyclerGoodsList.getAdapter() == null) {
                if (activity != null) {
                    presenter.loadGoods();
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
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10004, 5));
        // The flag is set just before loadData so a fragment that is already visible starts its
        // first load here instead of waiting for the next visibility change.
        initialized = true;
        loadData();
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initViews() {
        presenter = new CategoryPresenterImpl(this);
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_category, container, false);
        Bundle arguments = getArguments();
        // Reads the key "categoryTag", not the "category_tag" used by CommonCategoryListFragment.
        // A null or empty value leaves categoryTag at its empty default.
        String tempTag = arguments.getString("categoryTag");
        if (!TextUtils.isEmpty(tempTag)) {
            categoryTag = tempTag;
        }
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public String getTitle() {
        return categoryTag;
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
        // The floating controls belong to NineNieActivity and come from its static getters, not
        // from this fragment's layout.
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
    public LinearLayout getToTopLayout() {
        return NineNieActivity.getToTopLayout();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding after super.onCreateView fills the @Bind fields from the returned view through
        // CategoryFragment$$ViewBinder.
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
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getRetryButton() {
        return btnErrorReload;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The page name is the class's simple name plus the tag, e.g.
        // "CategoryFragment_categoryTag=shoes"; onUserInvisible ends it with StatAgent.onPageEnd.
        StatAgent.onPageStart(getClass().getSimpleName() + "_categoryTag=" + categoryTag);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onRefresh() {
        presenter.loadGoods();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the view fields and the getters that return them are null until
        // onCreateView binds again.
        ButterKnife.unbind(this);
    }

}
