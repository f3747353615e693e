/*
 * One page of half-fare goods for a single rush-buy round, which arrives serialized in the
 * arguments from newInstance. inflateView creates the root view and reads the round, initViews
 * creates HalfFareGoodsListPresenterImpl, and initData sets up the list and calls loadData.
 * initViews must run before initData because loadData uses the presenter. The presenter reaches
 * the views through HalfFareGoodsListView, and the floating views come from the hosting
 * HalfFareNewActivity. StatAgent page start and page end mark when the page is shown and hidden.
 */
package com.brinolor.shoppingguide.ui.activity.mrbj;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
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
import com.brinolor.shoppingguide.model.RushBuyRoundBean;
import com.brinolor.shoppingguide.ui.activity.mrbj.presenter.HalfFareGoodsListPresenter;
import com.brinolor.shoppingguide.ui.activity.mrbj.presenter.HalfFareGoodsListPresenterImpl;
import com.brinolor.shoppingguide.ui.fragment.base.BaseFragment;
import com.brinolor.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.brinolor.shoppingguide.util.SpaceItemDecoration;
import com.brinolor.shoppingguide.util.log.Logger;
import com.xckj.stat.sdk.agent.StatAgent;

public class HalfFareNewGoodsListFragment extends BaseFragment  implements
        OnRefreshListener,
        OnItemClickListener, HalfFareGoodsListView
{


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
     * An empty bean until inflateView replaces it with the rushRound argument; getRoundBean and
     * the StatAgent page name both read it.
     */
    private RushBuyRoundBean roundBean = new RushBuyRoundBean();
    private int pageNo = 0;


    /**
     * The round travels in the arguments bundle under rushRound, so it is kept when the system
     * recreates the fragment, and inflateView reads it back.
     */
    public static HalfFareNewGoodsListFragment newInstance(RushBuyRoundBean roundBean) {
        Bundle args = new Bundle();
        args.putSerializable("rushRound", roundBean);
        HalfFareNewGoodsListFragment fragment = new HalfFareNewGoodsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onUserInvisible() {
        super.onUserInvisible();
        // Only a page that has been visible reports a StatAgent page end, matching the start that
        // lazyLoad sends.
        if (hasBeenVisible) {
            StatAgent.onPageEnd();
        }
    }

    @Override
    protected void loadData() {

        Logger.log("RushBuyGoodsListFragment_lazyLoad--isVisible-->" + visibleToUser);
        // All three conditions must hold: the inherited visibility flag, the initialized flag set
        // in initData, and a bound list. Otherwise the call does nothing, and loading waits for a
        // later call.
        if (visibleToUser && initialized && recyclerGoodsList != null) {

            // Position 1 is reported first on every pass; for a page that is already filled, the
            // value is replaced below by the last visible item.
            presenter.updatePosition(1);

            // A list without an adapter has not been filled yet, so the first qualifying pass
            // builds the list and fetches goods. The host check skips this while the fragment is
            // detached.
            if (recyclerGoodsList.getAdapter() == null) {
                if (getActivity() != null) {
                    presenter.initList();
                    // The first load passes 70004 to loadGoods, while pull to refresh passes
                    // 70001.
                    presenter.loadGoods(70004);
                }

            } else {
                // For an already filled page the presenter gets the last visible position, for
                // example 12 when the item at index 12 is the last one on screen.
                presenter.updatePosition(layoutManager.findLastVisibleItemPosition());
            }
        }
    }

    /**
     * 所有的初始化方法
     */
    @Override
    protected void initData() {

        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10016, 5));

        // initialized is set just before the loadData call, so that call can pass its guard when
        // the page is already visible.
        initialized = true;
        loadData();
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    /**
     * 初始化view
     */
    @Override
    public void initViews() {

        //初始化Present
        this.presenter = new HalfFareGoodsListPresenterImpl(this);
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
    public RushBuyRoundBean getRoundBean() {
        return this.roundBean;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return this.layoutManager;
    }

    @Override
    public RelativeLayout getEmptyLayout() {
        return relativeEmptyBase;
    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        // These getters, like getToTopLayout, cast the host to HalfFareNewActivity. The fragment
        // must be attached to that activity: another host throws ClassCastException, and a
        // detached fragment throws NullPointerException.
        return ((HalfFareNewActivity) getActivity()).getFloatBtnLayout();
    }

    @Override
    public LinearLayout getFloatNumLayout() {
        return ((HalfFareNewActivity) getActivity()).getFloatNumLayout();
    }

    @Override
    public TextView getCurrentNumText() {
        return ((HalfFareNewActivity) getActivity()).getCurrentNumText();
    }

    @Override
    public TextView getTotalNumText() {
        return ((HalfFareNewActivity) getActivity()).getTotalNumText();
    }

    /**
     * Static, so one value is shared by all instances: it is 1 after any instance pauses and 0
     * after any instance resumes.
     */
    public static int resumed = 0;

    //RecyclerView的LayoutManager
    private LinearLayoutManager layoutManager;
    private HalfFareGoodsListPresenter presenter;


    @Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        // The parent onCreateView supplies the root view, which is bound here so the annotated
        // fields are set before initData uses them.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        ButterKnife.bind(this, view);

        return view;
    }


    @Override
    public void onItemClick(int position) {


    }

    @Override
    public void onAttach(android.content.Context context) {
        super.onAttach(context);

    }

    @Override
    public LinearLayout getToTopLayout() {
        return ((HalfFareNewActivity) getActivity()).getToTopLayout();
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
    protected void lazyLoad() {
        super.lazyLoad();

        // The page name joins the class name and the round, for example
        // HalfFareNewGoodsListFragment_3 for a round of 3.
        StatAgent.onPageStart(this.getClass().getSimpleName() + "_" + roundBean.getRound());
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    /**
     * 布局
     *
     */

    @Override
    protected void inflateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_hafle_fare_list, container, false);
        // The fragment must be created through newInstance: with no arguments this line throws,
        // and a missing key leaves roundBean null.
        roundBean = (RushBuyRoundBean) this.getArguments().getSerializable("rushRound");
    }


    /**
     * 下拉刷新监听
     *
     */

    @Override
    public void onRefresh() {
        // Pull to refresh reloads through the presenter with 70001.
        presenter.loadGoods(70001);
    }






    @Override
    public void onDestroyView() {
        super.onDestroyView();


        // Unbinding sets recyclerGoodsList back to null, so the null check in loadData blocks
        // loads until the view is bound again.
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = 1;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = 0;
    }
}
