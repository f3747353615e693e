/*
 * Shows a paged app guide with a tab indicator and a skip button. initData inflates the indicator
 * into its frame and keeps a reference to the CustomTabLayout inside. It then asks an
 * AppGuidePresenter, created with this activity, to load the guide pages. The presenter gets the
 * pager and tabs through the PagerViews getters. The indicator is hidden while the last page is
 * selected.
 */
package com.brinolor.shoppingguide.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.presenter.apresenter.AppGuidePresenter;
import com.brinolor.shoppingguide.presenter.apresenter.contract.IAppGuidePresenter;
import com.brinolor.shoppingguide.ui.activity.base.BaseActivity;
import com.brinolor.shoppingguide.ui.activity.view.PagerViews;
import com.brinolor.shoppingguide.ui.widget.HackyViewPager;
import com.brinolor.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.brinolor.shoppingguide.util.navigation.PageRouter;

public class PersonalAppGuideActivity extends BaseActivity implements PagerViews {

    @Bind(R.id.relative_launcher_guide_base)
    RelativeLayout relativeLauncherGuideBase;

    @Bind(R.id.viewpager_launcher_guide)
    HackyViewPager viewpagerLauncherGuide;

    @Bind(R.id.tab_launcher_guide)
    FrameLayout tabLauncherGuide;

    @Bind(R.id.linear_launcher_guide_skip)
    LinearLayout linearLauncherGuideSkip;


    IAppGuidePresenter presenter;

    private CustomTabLayout tabLayout;




    @Override
    protected void preInit() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Inflating with attachToRoot false takes layout params from the frame but leaves the view
        // detached, so addView on the next line attaches it exactly once.
        View tabView = LayoutInflater.from(this).inflate(R.layout.layout_indicator_custom_launcher, tabLauncherGuide, false);
        tabLauncherGuide.addView(tabView);
        // tabLayout is assigned before loadGuidePages runs, so getTabs returns the inflated tab
        // layout, not null, if the presenter asks for it during that call.
        tabLayout = (CustomTabLayout) tabLauncherGuide.findViewById(R.id.custom_tab_viewpager_launcher);
        linearLauncherGuideSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PageRouter.openPage("ShangXin",PersonalAppGuideActivity.this);
                // finish removes the guide, so going back from the opened page does not return
                // here.
                finish();
            }
        });
        presenter.loadGuidePages();
        viewpagerLauncherGuide.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Requires the pager to have an adapter by the time a page is selected. With 4
                // pages, position 3 hides the indicator and positions 0 to 2 show it. GONE, unlike
                // INVISIBLE, frees the indicator's space.
                if (position == viewpagerLauncherGuide.getAdapter().getCount() - 1) {
                    tabLauncherGuide.setVisibility(View.GONE);
                } else {
                    tabLauncherGuide.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void initPresenter() {
        presenter = new AppGuidePresenter(this);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected void afterInit() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_app_guide;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields, including the pager and tab frame that initData and getPager
        // use.
        ButterKnife.bind(this);
    }

    @Override
    public HackyViewPager getPager() {
        return viewpagerLauncherGuide;
    }

    @Override
    public CustomTabLayout getTabs() {
        return tabLayout;
    }
}
