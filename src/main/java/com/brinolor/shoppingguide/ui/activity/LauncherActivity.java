/*
 * Start screen that either shows a swipeable guide on the first launch of a new app version or
 * goes straight to the splash flow driven by a presenter. onCreate opens the LitePal database,
 * binds the views and starts push setup. initData then compares the running version name with the
 * saved one to choose the branch. The presenter reaches the views only through the TitleViews
 * getters at the end, so initPresenter must have run before initData, since both branches call
 * launcherPresenter.
 */
package com.brinolor.shoppingguide.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.aapush.PushInitializer;
import com.brinolor.shoppingguide.config.AppConfigPrefs;
import com.brinolor.shoppingguide.presenter.apresenter.LauncherPresenter;
import com.brinolor.shoppingguide.presenter.apresenter.contract.LauncherContract;
import com.brinolor.shoppingguide.ui.activity.base.BaseActivity;
import com.brinolor.shoppingguide.ui.activity.view.TitleViews;
import com.brinolor.shoppingguide.ui.widget.HackyViewPager;
import com.brinolor.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.brinolor.shoppingguide.util.common.AppInfo;
import com.brinolor.shoppingguide.util.picload.glide.RoundedCornersTransform;
import com.hanks.htextview.HTextView;

import org.litepal.tablemanager.Connector;

public class LauncherActivity extends BaseActivity implements TitleViews {

    @Bind(R.id.relative_launcher_ad_base)
    RelativeLayout relativeLauncherAdBase;
    @Bind(R.id.linear_launcher_skip)
    LinearLayout linearLauncherSkip;
    @Bind(R.id.tv_launcher_display_second)
    TextView tvLauncherDisplaySecond;
    @Bind(R.id.image_launcher_goods)
    ImageView imageLauncherGoods;
    @Bind(R.id.image_launcher_app_icon)
    ImageView imageLauncherAppIcon;
    @Bind(R.id.tv_launcher_app_name)
    TextView tvLauncherAppName;
    @Bind(R.id.tv_launcher_slog)
    TextView tvLauncherSlog;
    @Bind(R.id.htv_app_name)
    HTextView htvAppName;
    @Bind(R.id.relative_launcher_guide_base)
    RelativeLayout relativeLauncherGuideBase;
    @Bind(R.id.linear_launcher_guide_skip)
    LinearLayout linearLauncherGuideSkip;
    @Bind(R.id.viewpager_launcher_guide)
    HackyViewPager viewpagerLauncherGuide;
    @Bind(R.id.tab_launcher_guide)
    FrameLayout tabLauncherGuide;

    private String appVersion;
    private String savedVersion;
    private CustomTabLayout tabLayout;

    private SQLiteDatabase database;
    private LauncherContract launcherPresenter;

    private void initDatabase() {
        // LitePal's Connector creates or upgrades its tables when the database is first obtained;
        // the handle is kept for the activity's lifetime.
        database = Connector.getDatabase();
        database.getVersion();
    }

    @Override
    protected void preInit() {

    }

    @Override
    public void initData(Bundle bundle) {
        // The application context ties this load to the app's lifetime rather than the activity's;
        // the icon is drawn with corners rounded by a radius of 4.
        Glide.with(getApplicationContext()).load(R.mipmap.icon)
                .asBitmap()
                .transform(new RoundedCornersTransform(getApplicationContext(), 4))
                .into(imageLauncherAppIcon);

        appVersion = AppInfo.getVersionName();
        // The saved name is written only in the new-version branch below, so it trails the running
        // version until a guide has been shown once.
        savedVersion = AppConfigPrefs.getLauncherVersionName(getApplicationContext());

        /*
         * 引导页
         */
        tabLauncherGuide.addView(LayoutInflater.from(this)
                .inflate(R.layout.layout_indicator_custom_launcher, tabLauncherGuide, false));
        // The custom tab layout sits inside the indicator just inflated, so it can only be found
        // after addView; getGuideTabs hands it to the presenter.
        tabLayout = (CustomTabLayout) tabLauncherGuide.findViewById(R.id.custom_tab_viewpager_launcher);

        linearLauncherGuideSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skipping the guide opens the index screen with from_type 0 and finishes this
                // one, so Back does not return to the launcher.
                Intent intent = new Intent(LauncherActivity.this, IndexActivity.class);
                intent.putExtra("from_type", 0);
                startActivity(intent);
                finish();
            }
        });

        // Example: saved "1.1" and running "1.2" takes the else branch and stores "1.2", so the
        // next launch with "1.2" goes to the splash.
        if (appVersion.equals(savedVersion)) {
            // 版本未变，不显示引导页
            relativeLauncherGuideBase.setVisibility(View.GONE);

            //启动页
            launcherPresenter.init();
            launcherPresenter.startSplash();

        } else {
            // 如果是新版本，先显示引导页
            relativeLauncherGuideBase.setVisibility(View.VISIBLE);

            // init runs in both branches before the mode-specific call.
            launcherPresenter.init();
            launcherPresenter.initGuide();

            viewpagerLauncherGuide.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int position) {

                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // The indicator is hidden only on the last page: with 4 pages, selecting index
                    // 3 hides it and going back to index 2 shows it again. The pager needs an
                    // adapter by the time a page is selected.
                    if (position == viewpagerLauncherGuide.getAdapter().getCount() - 1) {
                        tabLauncherGuide.setVisibility(View.GONE);
                    } else {
                        tabLauncherGuide.setVisibility(View.VISIBLE);
                    }
                }
            });

            // The version is stored as soon as the guide appears, so quitting midway still skips
            // the guide next time.
            AppConfigPrefs.setLauncherVersionName(getApplicationContext(), appVersion);
        }
    }

    @Override
    public void initPresenter() {

        // The presenter gets this activity as its TitleViews.
        launcherPresenter = new LauncherPresenter(this);

    }

    @Override
    protected void afterInit() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    public void onClick(View view) {
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //initialize database connector
        initDatabase();
        // Views are bound only after super.onCreate, and every getter below returns null until
        // this line has run.
        ButterKnife.bind(this);
        //init push
        PushInitializer.INSTANCE.init(getApplicationContext());
    }

    @Override
    public TextView getCountdownText() {
        // The presenter reads the countdown, skip, image and text views through these getters
        // instead of holding the fields.
        return tvLauncherDisplaySecond;
    }

    @Override
    public LinearLayout getSkipLayout() {
        return linearLauncherSkip;
    }

    @Override
    public ImageView getSplashImage() {
        return imageLauncherGoods;
    }

    @Override
    public TextView getAppNameText() {
        return tvLauncherAppName;
    }

    @Override
    public HTextView getAnimatedText() {
        return htvAppName;
    }

    @Override
    public HackyViewPager getGuidePager() {
        return viewpagerLauncherGuide;
    }

    @Override
    public CustomTabLayout getGuideTabs() {
        // Unlike the bound views, this layout is set only in initData.
        return tabLayout;
    }

    @Override
    public Activity getActivity() {
        // Gives the presenter an Activity for work that needs one.
        return this;
    }
}
