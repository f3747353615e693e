/*
 * Hosts a tabbed ViewPager of rush-buy rounds, with loading and error views, and leaves data
 * loading to a RushPresenter. initViews gives the pager an empty DdqFragmentAdapter and asks the
 * presenter for data. The static methods updateRushRounds and setTabItems let code without an
 * instance push in rounds and tab titles, which is why the pager, tab container, tab layout and
 * adapter are static. Selecting a page asks the presenter to load that round. onDestroyView sets
 * the statics to null so that later static calls skip their view work, and the page's start and
 * end are reported to StatService.
 */
package com.brinolor.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.adapter.DdqFragmentAdapter;
import com.brinolor.shoppingguide.model.RushBuyRoundBean;
import com.brinolor.shoppingguide.presenter.fpresenter.RushPresenterImpl;
import com.brinolor.shoppingguide.presenter.fpresenter.contract.RushPresenter;
import com.brinolor.shoppingguide.ui.fragment.view.TabFragmentView;
import com.brinolor.shoppingguide.ui.fragment.base.BaseFragment;
import com.brinolor.shoppingguide.ui.widget.HackyViewPager;
import com.brinolor.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.brinolor.shoppingguide.ui.widget.tablayout.TabItem;

import java.util.ArrayList;
import java.util.List;

public class IndexDdqFragment extends BaseFragment implements TabFragmentView {
    static HackyViewPager viewPager;

    @Bind(R.id.relative_tab_bac)
    RelativeLayout relativeTabBac;
    @Bind(R.id.tv_title_rush_buy)
    TextView tvTitleRushBuy;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    private RushPresenter presenter;
    static FrameLayout tabContainer;
    static CustomTabLayout tabLayout;
    private String title = "Title";
    static DdqFragmentAdapter adapter;
    /**
     * Kept even when no view exists, so onPageSelected can look up titles; it must hold at least
     * as many items as the pager has pages.
     */
    public static List<TabItem> tabItems = new ArrayList<>();

    public static HackyViewPager getViewPager() {
        return viewPager;
    }


    /**
     * The list is stored first so it survives while the view is gone; the tab layout is looked up
     * again on each call and bound to the current pager.
     */
    public static void setTabItems(List<TabItem> smartItems) {
        tabItems = smartItems;
        if (tabContainer == null) {
            return;
        }
        tabLayout = (CustomTabLayout) tabContainer.findViewById(R.id.custom_smart_text_tab_rush_hour);
        tabLayout.setViewPager(viewPager, smartItems);
    }

    public static void updateRushRounds(List<RushBuyRoundBean> rounds, List<TabItem> smartItems) {
        // With no adapter, before initViews or after onDestroyView, both the rounds and the tab
        // items are dropped and tabItems keeps its old value.
        if (adapter != null) {
            adapter.setRounds(rounds);
            setTabItems(smartItems);
        }
    }

    /**
     * 判断是否不是返回键
     */
    public static boolean isNotBackKey(final int keyCode, KeyEvent event) {
        // Only the key code is checked; the event is ignored.
        return (keyCode != KeyEvent.KEYCODE_BACK);
    }


    public static IndexDdqFragment newInstance(String title) {
        Bundle args = new Bundle();
        args.putString("tag", title);
        IndexDdqFragment fragment = new IndexDdqFragment();
        fragment.setArguments(args);
        return fragment;

    }


    @Override
    protected void onUserInvisible() {
        super.onUserInvisible();
        if (hasBeenVisible) {
            // Uses the same page name as lazyLoad, so StatService can pair the start and end of
            // this page.
            StatService.onPageEnd(activity.getApplicationContext(), "咚咚抢");
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {
        createPresenter();
        title = "整点限时抢-咚咚抢";
        tvTitleRushBuy.setText(title);

        // The pager starts with an empty adapter, and updateRushRounds can fill it only once this
        // adapter is set; viewPager must already have been assigned by inflateView.
        ArrayList<RushBuyRoundBean> rounds = new ArrayList<>();
        adapter = new DdqFragmentAdapter(getChildFragmentManager(), rounds);
        viewPager.setAdapter(adapter);
        presenter.loadData();

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int index) {
            }

            @Override
            public void onPageSelected(int position) {
                // tabItems must already hold an item at position, because its title is passed with
                // the index to the presenter.
                presenter.loadRound(position, tabItems.get(position).getTitle());

            }
        });


    }

    @Override
    public void createPresenter() {
        presenter = new RushPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        return view;

    }


    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        StatService.onPageStart(activity.getApplicationContext(), "咚咚抢");
    }


    @Override
    public LinearLayout getLoadingView() {
        return linearLoading;
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_index_ddq, container, false);
        // setTabItems, getViewPager and initViews use these static references, and onDestroyView
        // sets them back to null.
        viewPager = (HackyViewPager) rootView.findViewById(R.id.viewpager);
        tabContainer = (FrameLayout) rootView.findViewById(R.id.tab);


    }

    @Override
    protected void initData() {
    }

    @Override
    public FrameLayout getTabContainer() {
        return tabContainer;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public RelativeLayout getTabBackground() {
        return relativeTabBac;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Clearing the statics lets the destroyed views be collected and makes updateRushRounds
        // and setTabItems skip their view work until a new view is built.
        viewPager = null;
        tabContainer = null;
        tabLayout = null;
        adapter = null;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }


}
