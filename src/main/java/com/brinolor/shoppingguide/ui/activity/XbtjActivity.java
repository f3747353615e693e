/*
 * Shows a pull-to-refresh vertical list of goods under the fixed title 小编推荐, with loading and
 * error views bound from the layout. The activity only wires views and forwards loading to a
 * ListPresenter, handing itself over as RefreshViews so the presenter can reach the list, its
 * layout manager and the swipe layout. initPresenter must run before afterInit or onRefresh, or
 * listPresenter is still null.
 */
package com.brinolor.shoppingguide.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.presenter.apresenter.ListPresenterImpl;
import com.brinolor.shoppingguide.presenter.apresenter.contract.ListPresenter;
import com.brinolor.shoppingguide.ui.activity.base.BaseActivity;
import com.brinolor.shoppingguide.ui.activity.view.RefreshViews;
import com.brinolor.shoppingguide.util.SpaceItemDecoration;

public class XbtjActivity extends BaseActivity implements OnRefreshListener, RefreshViews {

    @Bind(R.id.tv_xbtj_title)
    TextView tvTitleXbtj;
    @Bind(R.id.image_left_back)
    ImageView imageLeftBack;
    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;

    @Bind(R.id.swipe_target)
    RecyclerView recyclerGoodsList;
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
    @Bind(R.id.custom_dialog_progress_message)
    TextView tvLoadingMessage;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    /**
     * Set only in initPresenter. It is used for the first load in afterInit and for every
     * pull-down in onRefresh.
     */
    private ListPresenter listPresenter;
    /**
     * Stays null until initData creates it, so getLayoutManager returns null before then.
     */
    private LinearLayoutManager layoutManager;

    @Override
    protected void preInit() {
        // tagSuffix and intent come from BaseActivity. An intent_tag extra of "home" gives
        // "_home". A missing extra gives "_null", because string concatenation renders null as
        // "null".
        tagSuffix = "_" + intent.getStringExtra("intent_tag");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getApplicationContext(), 10006, 5));
        // Pull-down gestures on the swipe layout call onRefresh below.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // The activity itself is the click listener, so taps on the back area arrive in onClick.
        linearLeftBack.setOnClickListener(this);
        tvTitleXbtj.setText("小编推荐");
    }

    @Override
    public void onRefresh() {
        // Pull-down passes 70001, while the first load in afterInit passes 70002, so the two paths
        // reach loadData with different values. prepareList is not called here.
        listPresenter.loadData(70001);
    }

    @Override
    public void initPresenter() {
        // Passing this gives the presenter the RefreshViews getters of this class. Those getters
        // return bound views only after binding and initData have run.
        listPresenter = new ListPresenterImpl(this);

    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    @Override
    protected void afterInit() {
        // first load, only while the list has no adapter yet
        if (recyclerGoodsList.getAdapter() == null) {
            // prepareList is called only on this first-load path, and always before loadData.
            listPresenter.prepareList();
            listPresenter.loadData(70002);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_xbtj;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the back area is handled. Clicks with any other id fall through the switch and
            // do nothing.
            case R.id.linear_left_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Adds nothing beyond the superclass call; setup happens in the BaseActivity hooks
        // overridden above.
        super.onCreate(savedInstanceState);
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }
}
