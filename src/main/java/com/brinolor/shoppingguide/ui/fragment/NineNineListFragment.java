/*
 * Lists goods for one category tag in a two-column grid with an order-by bar, loaded by a
 * CommonCategoryPresenterImpl. The tag comes from the arguments set by newInstance. It serves as
 * the presenter's keyword and as part of the statistics page names. The presenter reaches this
 * fragment's views through the OrderedGridViews getters, and reaches the floating buttons owned by
 * IndexNineNineFragment through that class's static getters. initViews creates the presenter and
 * initData prepares the grid before the first guarded load. The visibility callbacks start and end
 * page tracking.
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
import com.baidu.mobstat.StatService;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.presenter.fpresenter.CommonCategoryPresenterImpl;
import com.brinolor.shoppingguide.presenter.fpresenter.callback.SearchResultView;
import com.brinolor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.brinolor.shoppingguide.ui.fragment.holder.OrderedGridViews;
import com.brinolor.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.brinolor.shoppingguide.ui.widget.GoodsListOrderByView;
import com.brinolor.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.brinolor.shoppingguide.util.PageNameResolver;
import com.brinolor.shoppingguide.util.SpaceItemDecoration;
import com.brinolor.shoppingguide.util.log.Logger;
import com.xckj.stat.sdk.agent.StatAgent;

public class NineNineListFragment extends BaseChildFragment
        implements OnRefreshListener,
        OnItemClickListener,
        OrderedGridViews {
    private static String logTag = NineNineListFragment.class.getSimpleName();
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
    private SearchResultView presenter;
    /**
     * Stays "" when the argument is missing or empty, so getKeyword and the page names then use an
     * empty tag.
     */
    private String categoryTag = "";

    public NineNineListFragment() {
    }

    public static void onParentVisible() {
    }

    public static void onEveryRushVisible() {
    }

    /**
     * The key "category_tag" is the one inflateView reads back.
     */
    public static NineNineListFragment newInstance(String tag) {
        Bundle bundle = new Bundle();
        bundle.putString("category_tag", tag);
        NineNineListFragment fragment = new NineNineListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Acts only when the fragment is visible and initialized, and first tells the presenter
     * position 1. With no adapter yet, it starts the list and loads goods with the code 70002,
     * which differs from the 70001 that onRefresh passes. If activity is null at that point,
     * nothing loads and the adapter stays null, so the next loadData call tries again. Once an
     * adapter exists, only the last visible position is passed on.
     */
    @Override
    protected void loadData() {
        if (visibleToUser && initialized) {
            Logger.debug("NineNineListFragment_lazyLoad--category_tag-->" + categoryTag);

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

    /**
     * Sets initialized before loadData so its guard can pass. The refresh listener is added after
     * the first load request, and the presenter from initViews must already exist.
     */
    @Override
    protected void initData() {
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(),
                10004, 5));

        initialized = true;
        loadData();

        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    /**
     * The presenter uses the category tag as its search keyword.
     */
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

    /**
     * These floating views come from IndexNineNineFragment's static getters, not from this
     * fragment's layout.
     */
    @Override
    public RelativeLayout getFloatBtnLayout() {
        return IndexNineNineFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getFloatNumLayout() {
        return IndexNineNineFragment.getLinearFloatBtnNum();
    }

    @Override
    public LinearLayout getToTopLayout() {
        return IndexNineNineFragment.getLinearFloatBtnToTop();
    }

    @Override
    public TextView getCurrentNumText() {
        return IndexNineNineFragment.getTvFloatBtnNumCurrent();
    }

    @Override
    public TextView getTotalNumText() {
        return IndexNineNineFragment.getTvFloatBtnNumTotal();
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
    public void initViews() {
        presenter = new CommonCategoryPresenterImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Runs when the page becomes visible and starts page tracking under names built from the
     * category tag. The StatService name comes from PageNameResolver with "f_nine" and the tag,
     * and onUserInvisible builds the same name for the matching end.
     */
    @Override
    public void lazyLoad() {
        super.lazyLoad();

        Logger.debug("NineNineListFragment_onVisible--isVisible-->"
                + IndexNineNineFragment.visible
        );
        Logger.debug("NineNineListFragment_onVisible--category_tag-->" + categoryTag);
        StatAgent.onPageStart("九块九列表_" + categoryTag);
        if (activity != null) {
            StatService.onPageStart(activity
                    .getApplicationContext(), PageNameResolver.resolve("f_nine", categoryTag));
        }
    }

    @Override
    protected void onUserInvisible() {
        super.onUserInvisible();
        // Page end is sent only if the page has been visible, so an end is not reported without a
        // start.
        if (hasBeenVisible) {
            Logger.debug("NineNineListFragment_onInvisible--isVisible-->"
                    + IndexNineNineFragment.visible
            );
            Logger.debug("NineNineListFragment_onInvisible--category_tag-->" + categoryTag);
            StatAgent.onPageEnd();
            StatService.onPageEnd(activity
                    .getApplicationContext(), PageNameResolver.resolve("f_nine", categoryTag));
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);

    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container,
                               Bundle savedInstanceState) {
        // attachToRoot is false, so container supplies only the layout parameters.
        rootView = inflater.inflate(R.layout.fragment_nine_nine_list, container, false);
        // getArguments is expected to be set, as newInstance does; an empty tag leaves categoryTag
        // at its default.
        String tagTmp = getArguments().getString("category_tag");
        if (!TextUtils.isEmpty(tagTmp)) categoryTag = tagTmp;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads goods with the code 70001, without the initList call made on the
        // first load.
        presenter.loadGoods(70001);
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super and nulls the bound view fields through the ViewBinder.
        ButterKnife.unbind(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.debug("NineNineListFragment_onStart--category_tag-->" + categoryTag);
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.debug("NineNineListFragment_onPause--category_tag-->" + categoryTag);
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.debug("NineNineListFragment_onResume--category_tag-->" + categoryTag);
    }
}
