/*
 * Shows the snap-up goods list for one category id, loaded when the fragment is visible, through a
 * presenter that reaches views via the OrderedLinearViews getters. newInstance stores the id, and
 * inflateView inflates the layout and reads the id back. initViews creates the presenter, and
 * initData sets up the recycler, marks the fragment initialized and calls loadData. loadData acts
 * only while the fragment is visible and initialized. It starts the first load when no adapter
 * exists and otherwise reports the last visible row. Pull-to-refresh is wired but switched off.
 * onDestroyView clears initialized so no load runs against unbound views.
 */
package com.brinolor.shoppingguide.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.presenter.fpresenter.SnapUpGoodsListPresenterImpl;
import com.brinolor.shoppingguide.presenter.fpresenter.callback.ScrollView2;
import com.brinolor.shoppingguide.ui.activity.SnapUpNewActivity;
import com.brinolor.shoppingguide.ui.fragment.base.BaseFragment;
import com.brinolor.shoppingguide.ui.fragment.holder.OrderedLinearViews;
import com.brinolor.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.brinolor.shoppingguide.util.SpaceItemDecoration;
import com.brinolor.shoppingguide.util.log.Logger;

/**
 * 功能描述:抢购列表
 */
public class SnapUpListFragment extends BaseFragment implements OnRefreshListener
        , OnItemClickListener
        , OrderedLinearViews {

    /**
     * Static and shared by all instances, apart from the field of the same name in
     * RushBuyGoodsListFragment. It is 1 after the last pause and 0 after the last resume.
     */
    public static int resumed = 0;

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
     * Set in initViews; loadData and onRefresh depend on it.
     */
    private ScrollView2 presenter;

    /**
     * Stays -1 until inflateView reads the argument, so getCategoryId returns -1 before that.
     */
    private int cid = -1;

    /**
     * Created with new when this fragment is constructed. The float-button, count and to-top
     * getters return whatever this instance returns.
     */
    SnapUpNewActivity snapUpActivity = new SnapUpNewActivity();

    private int page = 0;

    /**
     * The int is boxed to an Integer, which Bundle.getInt in inflateView reads back. For example,
     * newInstance(3) gives cid 3, while a Bundle without the key would give 0.
     */
    public static SnapUpListFragment newInstance(int cid) {
        Bundle args = new Bundle();
        args.putSerializable("cid", cid);
        SnapUpListFragment fragment = new SnapUpListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private LinearLayoutManager layoutManager;

    /**
     * 当前非可见状态的操作
     */
    @Override
    protected void onUserInvisible() {
        super.onUserInvisible();
        if (hasBeenVisible) {
        }
    }

    @Override
    protected void loadData() {
        Logger.debug("IndexDdqListFragment_lazyLoad--isVisible-->" + visibleToUser);
        if (visibleToUser && initialized) {
            // Sends position 1 first. When an adapter already exists, the last visible row then
            // follows, for example 1 and then 8.
            presenter.updatePosition(1);
            // 检测当前列表缓存
            if (recyclerGoodsList.getAdapter() == null) {
                // Without an attached activity nothing loads and the adapter stays null, so the
                // next call retries.
                if (activity != null) {
                    presenter.initList();
                    presenter.loadGoods(70004);
                }
            } else {
                presenter.updatePosition(layoutManager.findLastVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initData() {
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity, OrientationHelper.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10014, 5));
        // Marked initialized before loadData so that a visible fragment loads right away.
        initialized = true;
        loadData();
        // 设置下拉刷新监听
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // The listener is registered but pull-to-refresh is disabled, so a pull gesture does not
        // reach onRefresh.
        mSwipeToLoadLayout.setRefreshEnabled(false);//禁止下拉操作
    }

    @Override
    public void initViews() {
        presenter = new SnapUpGoodsListPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public int getCategoryId() {
        return cid;
    }

    @Override
    public SwipeToLoadLayout getRefreshLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLinearLayoutManager() {
        return layoutManager;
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
    public RelativeLayout getEmptyLayout() {
        return relativeEmptyBase;
    }
    @Override
    public RelativeLayout getFloatBtnLayout() {
        return snapUpActivity.getFloatBtnLayout();
    }
    @Override
    public LinearLayout getFloatNumLayout() {
        return snapUpActivity.getFloatNumLayout();
    }

    @Override
    public TextView getCurrentNumText() {
        return snapUpActivity.getCurrentNumText() ;
    }

    @Override
    public TextView getTotalNumText() {
        return snapUpActivity.getTotalNumText() ;
    }

    @Override
    public LinearLayout getToTopLayout() {
        return snapUpActivity.getToTopLayout();
    }
    @Override
    public Button getRetryButton() {
        return btnErrorReload;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the fields to the root view that super.onCreateView returns.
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
    protected void lazyLoad() {
        super.lazyLoad();
        // Logs the category id only after the fragment has been visible.
        if (hasBeenVisible) {
            Logger.debug("SnapUpListFragment_onVisible---->" + cid);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_ddq_goods_list, container, false);
        // Requires the Bundle from newInstance, because getArguments is used without a null check.
        cid = getArguments().getInt("cid");
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Passes refresh code 70001, while the first load uses 70004.
        presenter.loadGoods(70001);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared before unbinding so that a later loadData does nothing until initData runs for a
        // new view, instead of using the nulled recycler.
        initialized = false;
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Records a pause in the shared static flag; onResume resets it to 0.
        resumed = 1;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = 0;
    }

}
