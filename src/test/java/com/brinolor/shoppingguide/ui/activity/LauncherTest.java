/*
 * Drives LauncherActivity and PersonalAppGuideActivity under Robolectric and checks what they
 * show, store and start. Each test builds the activity and uses TestSupport.waitFor to let
 * background work finish. It then reads the next started intent from the activity's shadow and,
 * where the hand-off matters, builds a fresh IndexActivity from that intent to follow it.
 * startSplash saves the current version name first, so the launcher takes the splash path; the
 * new-version test leaves that step out and gets the guide. Start-page ad counters are read back
 * through StartPageDaoImpl, so a second splash in the same test sees what the first one wrote.
 */
package com.brinolor.shoppingguide.ui.activity;

import static com.brinolor.shoppingguide.ui.activity.TestSupport.nextStarted;
import static com.brinolor.shoppingguide.ui.activity.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.brinolor.shoppingguide.adapter.BaseFragmentAdapter;
import com.brinolor.shoppingguide.config.AppConfigPrefs;
import com.brinolor.shoppingguide.config.PostAppInfoPrefs;
import com.brinolor.shoppingguide.config.PushInitPrefs;
import com.brinolor.shoppingguide.model.IntentGoodsDetailBean;
import com.brinolor.shoppingguide.model.db.Start_Page;
import com.brinolor.shoppingguide.model.db.Today_Classify;
import com.brinolor.shoppingguide.persistence.AppConfigDaoImpl;
import com.brinolor.shoppingguide.persistence.StartPageDaoImpl;
import com.brinolor.shoppingguide.persistence.TodayClassifyDaoImpl;
import com.brinolor.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.brinolor.shoppingguide.util.common.AppInfo;
import com.dataoke.shoppingguide.app1279.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import standin.shopapi.ShopApiServer;

/** The program's start: splash (countdown, skip, start-page ad), intro guide, the start-up syncs; the guide again from "about us". */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    /**
     * Every test runs under this TestSupport rule for the shop API; the offline test calls
     * ShopApiServer.stop() inside it to make requests fail.
     */
    @Rule
    public final TestRule server = TestSupport.standInServer();

    /**
     * Context for the preference helpers and for reading the "AppConfigFirst" preferences file
     * directly.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    /** a start at the version seen before: the splash */
    private LauncherActivity startSplash() {
        // Saving the current version name before the build makes this a repeat start, so the
        // launcher shows the splash rather than the guide; setup() takes the activity through
        // create, start and resume.
        AppConfigPrefs.setLauncherVersionName(app, AppInfo.getVersionName());
        return Robolectric.buildActivity(LauncherActivity.class).setup().get();
    }

    private static Start_Page startPage(int pageId) {
        // Reads the rows with this page_id ordered by id and takes the first; get(0) throws
        // IndexOutOfBoundsException when there is no such row, which fails the test.
        return new StartPageDaoImpl().query("page_id = " + pageId, "id").get(0);
    }

    @Test
    public void splashCountsDownIntoTheFirstTabAfterTheStartUpSyncs() throws Exception {
        LauncherActivity splash = startSplash();
        assertEquals(View.GONE, splash.findViewById(R.id.relative_launcher_guide_base).getVisibility());
        assertEquals(AppInfo.getAppName(), ((TextView) splash.findViewById(R.id.tv_launcher_app_name)).getText().toString());

        // The splash hands off to Index when its countdown ends; the display still reads "1", the
        // last value shown before the start.
        Intent index = nextStarted(splash);
        assertEquals("1", ((TextView) splash.findViewById(R.id.tv_launcher_display_second)).getText().toString());
        assertEquals(IndexActivity.class.getName(), index.getComponent().getClassName());
        // from_type 0 marks a plain start; an ad click in the next test sends 1 instead.
        assertEquals(0, index.getIntExtra("from_type", -1));
        assertTrue(splash.isFinishing());

        // syncs: app config, the home categories (with their prefs), the device report for this version
        waitFor(() -> PostAppInfoPrefs.getCurrentVersionCode(app) == AppInfo.getVersionCode());
        assertEquals(1, new AppConfigDaoImpl().count());
        // An app_config_status of 1 in the "AppConfigFirst" file records that the config sync has
        // run.
        assertEquals(1, app.getSharedPreferences("AppConfigFirst", Context.MODE_PRIVATE).getInt("app_config_status", 0));
        List<Today_Classify> classes = new TodayClassifyDaoImpl().query("", "id");
        assertEquals(4, classes.size());
        assertEquals("女装", classes.get(0).getTitle());
        assertEquals(1, PushInitPrefs.getTodayClassifyStatus(app));

        // The intent the splash started is fed into a new IndexActivity to check that it lands on
        // tab 0.
        IndexActivity home = Robolectric.buildActivity(IndexActivity.class, index).setup().get();
        assertEquals(0, home.getPager().getCurrentItem());
        Fragment tab = ((BaseFragmentAdapter) home.getPager().getAdapter()).getItem(0);
        // A true user-visible hint means the adapter marked the today-news fragment as the page on
        // screen.
        assertTrue(tab instanceof IndexTodayNewsFragment && tab.getUserVisibleHint());
    }

    @Test
    public void startPageAdIsCountedAndOpensItsPageThroughIndexUntilClicked() throws Exception {
        // the first page by priority, a web page (type 2): shown once, clicked -> Index opens the ad page
        LauncherActivity splash = startSplash();
        // The ad image gets its click listener only after the start page has loaded, so the test
        // waits for that before reading counters or clicking.
        View ad = splash.findViewById(R.id.image_launcher_goods);
        waitFor(ad::hasOnClickListeners);
        // Page 12 is the one chosen first; a single splash has raised its show count to 1.
        assertEquals(1, startPage(12).getShow_times());
        ad.performClick();
        Intent index = shadowOf(splash).getNextStartedActivity();
        // from_type 1 marks an ad click, and to_type 2 the web-page kind; Index reads both, along
        // with to_url, to decide what to open.
        assertEquals(1, index.getIntExtra("from_type", 0));
        assertEquals(2, index.getIntExtra("to_type", 0));
        assertEquals(1, startPage(12).getClick_times());
        IndexActivity home = Robolectric.buildActivity(IndexActivity.class, index).setup().get();
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewAdActivity.class.getName(), web.getComponent().getClassName());
        // Index passes the ad's to_url on as intent_webview_address, so the web page opened is the
        // one the ad named.
        assertEquals(index.getStringExtra("to_url"), web.getStringExtra("intent_webview_address"));
        assertEquals(30000, web.getIntExtra("intent_type", 0));

        // the same day a clicked web page is not shown again: the goods page (type 1) opens the goods detail
        splash = startSplash();
        View ad2 = splash.findViewById(R.id.image_launcher_goods);
        waitFor(ad2::hasOnClickListeners);
        ad2.performClick();
        index = shadowOf(splash).getNextStartedActivity();
        assertEquals(1, index.getIntExtra("to_type", 0));
        // For the goods kind, to_url carries the goods id, which Index wraps in an
        // IntentGoodsDetailBean.
        assertEquals("1003", index.getStringExtra("to_url"));
        home = Robolectric.buildActivity(IndexActivity.class, index).setup().get();
        IntentGoodsDetailBean goods = (IntentGoodsDetailBean) shadowOf(home).getNextStartedActivity().getSerializableExtra("intentBean");
        assertEquals("1003", goods.getId());
        assertEquals(20009, goods.getFromType());
    }

    @Test
    public void skipOpensIndexAtOnce() throws Exception {
        LauncherActivity splash = startSplash();
        splash.findViewById(R.id.linear_launcher_skip).performClick();
        Intent index = shadowOf(splash).getNextStartedActivity();
        assertEquals(0, index.getIntExtra("from_type", -1));
        assertTrue(splash.isFinishing());
        // Real sleep plus an idle lets the countdown run past its next tick.
        // getNextStartedActivity removes the intent it returns, so null here means the finished
        // splash did not start Index a second time.
        Thread.sleep(1200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void newVersionShowsTheGuideAndSavesTheVersion() throws Exception {
        // Built without startSplash, so no matching version name is saved yet; the launcher takes
        // the guide path and saves the current version.
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertEquals(AppInfo.getVersionName(), AppConfigPrefs.getLauncherVersionName(app));
        assertEquals(View.VISIBLE, launcher.findViewById(R.id.relative_launcher_guide_base).getVisibility());
        ViewPager pager = (ViewPager) launcher.findViewById(R.id.viewpager_launcher_guide);
        // The guide adapter is set after an asynchronous load, so the page count can be read only
        // once it exists.
        waitFor(() -> pager.getAdapter() != null);
        assertEquals(4, pager.getAdapter().getCount());

        // the dots go on the last page, whose image leads home
        View dots = launcher.findViewById(R.id.tab_launcher_guide);
        assertEquals(View.VISIBLE, dots.getVisibility());
        // Moving to index 3, the last of the four pages, hides the dots.
        pager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, dots.getVisibility());
        lastPage(pager).performClick();
        Intent home = shadowOf(launcher).getNextStartedActivity();
        assertEquals(IndexActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(launcher.isFinishing());
        // The countdown text stays empty on the guide path.
        assertEquals("", ((TextView) launcher.findViewById(R.id.tv_launcher_display_second)).getText().toString());
    }

    /** the picture of the pager's last page (the one with a click) */
    private static View lastPage(ViewPager pager) {
        // Scans only the pages the ViewPager has attached as children; after setCurrentItem(3) the
        // last page is among them. It returns the first picture with a click listener and fails
        // with an AssertionError when none has one.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View pic = pager.getChildAt(i).findViewById(R.id.iv_pager_guide_pic);
            if (pic.hasOnClickListeners()) {
                return pic;
            }
        }
        throw new AssertionError("no page leads on");
    }

    @Test
    public void guideFromAboutUsFallsBackToTheAppImagesOfflineAndSkipsHome() throws Exception {
        // Stopping the server before the build makes the image request fail, so the four pages
        // must come from the app's own images.
        ShopApiServer.stop();
        PersonalAppGuideActivity guide = Robolectric.buildActivity(PersonalAppGuideActivity.class).setup().get();
        ViewPager pager = (ViewPager) guide.findViewById(R.id.viewpager_launcher_guide);
        waitFor(() -> pager.getAdapter() != null);
        assertEquals(4, pager.getAdapter().getCount());
        guide.findViewById(R.id.linear_launcher_guide_skip).performClick();
        assertEquals(IndexActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}
