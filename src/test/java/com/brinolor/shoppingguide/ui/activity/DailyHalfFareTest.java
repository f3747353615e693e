/*
 * Tests the half-price screen HalfFareBuyActivity under Robolectric against ShopApiServer, with
 * three cases. One case checks the three-tab layout the default data gives. One serves a changed
 * copy of the data so the activity shows a single list. One drives RecHalfFareListAdapter1120
 * directly to check each round's status text against its countdown. The field dataCopy links two
 * methods: serveWithHalfActivity fills it and the @After method uses it to undo the change. Every
 * goods tap ends in assertOpensPageOf, which checks the web-view intent built from ShopApiServer's
 * answer.
 */
package com.brinolor.shoppingguide.ui.activity;

import static com.brinolor.shoppingguide.ui.activity.TestSupport.idle;
import static com.brinolor.shoppingguide.ui.activity.TestSupport.nextStarted;
import static com.brinolor.shoppingguide.ui.activity.TestSupport.row;
import static com.brinolor.shoppingguide.ui.activity.TestSupport.start;
import static com.brinolor.shoppingguide.ui.activity.TestSupport.text;
import static com.brinolor.shoppingguide.ui.activity.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.brinolor.shoppingguide.adapter.RecHalfFareListAdapter1120;
import com.brinolor.shoppingguide.model.EveryRushBannerBean;
import com.brinolor.shoppingguide.model.HalfFareDataBean;
import com.brinolor.shoppingguide.ui.fragment.every.EveryListFragment1120;
import com.brinolor.shoppingguide.ui.fragment.every.EveryListFragmentNewYear;
import com.brinolor.shoppingguide.ui.fragment.every.EveryRushFragment;
import com.dataoke.shoppingguide.app1279.R;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import standin.shopapi.ShopApiServer;

/**
 * 每日半价 (HalfFareBuyActivity, started by intent: nothing in the app links to it): home/index-init's half_activity picks
 * the three tabs (opening on 限时抢) or the single NewYear list; rounds show their state by their countdown; a goods tap
 * asks ddq/miu for its page and opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyHalfFareTest {

    /** a copy of the server's data, while a test serves from it */
    private Path dataCopy;

    /**
     * JUnit requires a rule field to be public; the rule comes from TestSupport and is shared by
     * every test class here.
     */
    @Rule
    public final TestRule server = TestSupport.standInServer();

    /** the server's rule starts it again, on its own data */
    @After
    public void serveTheUsualData() throws Exception {
        // dataCopy stays null unless a test called serveWithHalfActivity, so the other tests have
        // nothing to undo.
        if (dataCopy != null) {
            // The server is stopped before its data directory is removed, so it is no longer
            // serving from files that are being deleted.
            ShopApiServer.stop();
            // Removing the override means the next server start no longer points at the temporary
            // copy.
            System.clearProperty("shopapi.data");
            // Files.delete throws on a non-empty directory, so the files go first; one level is
            // enough because serveWithHalfActivity writes only plain files into the copy.
            try (DirectoryStream<Path> files = Files.newDirectoryStream(dataCopy)) {
                for (Path file : files) {
                    Files.delete(file);
                }
            }
            Files.delete(dataCopy);
        }
    }

    @Test
    public void tabsOpenOnTheRushAndGoodsOpenTheirPage() throws Exception {
        // The title extra comes back in the next assertions as the text of
        // tv_title_every_rush_list.
        final HalfFareBuyActivity activity = start(HalfFareBuyActivity.class, new Intent().putExtra("intent_title", "每日半价"));
        final ViewPager pager = (ViewPager) activity.findViewById(R.id.every_view_pager);
        // The pager's adapter arrives only after the server answers, so the test waits for it; a
        // count of 3 is the tab layout, as opposed to the single page of
        // halfActivityShowsTheNewYearListAlone.
        waitFor("tabs", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        assertEquals("每日半价", text(activity.findViewById(android.R.id.content), R.id.tv_title_every_rush_list));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.relative_layout_tab_every).getVisibility());
        // The pager opens on page 1, the middle tab, and radio button every_radio2 marks it.
        assertEquals(1, pager.getCurrentItem());
        assertTrue(((RadioButton) activity.findViewById(R.id.every_radio2)).isChecked());

        // 限时抢: the running goods, each with its countdown
        View rush = page(pager, 1, EveryRushFragment.class);
        // The running list sits on one of the inner pager's pages; runningList searches them
        // instead of assuming an index.
        final RecyclerView running = runningList((ViewGroup) rush.findViewById(R.id.vp_every_rushing));
        waitFor("running goods", () -> running.getChildCount() > 0
                && "加厚珊瑚绒毯子".equals(text(running.getChildAt(0), R.id.item_tv_every_rush_goods_name)));
        assertEquals("¥59.9", text(running.getChildAt(0), R.id.item_tv_every_rush_goods_price_org));
        // Tapping the first running item must end in the goods page for id 5001.
        running.getChildAt(0).performClick();
        assertOpensPageOf("5001", activity);
        // 即将开抢 shows the coming rounds' page
        rush.findViewById(R.id.linear_to_rush_base).performClick();
        // idle runs the work queued on the main looper, so the inner pager's page change is
        // finished before getCurrentItem is read.
        idle();
        assertEquals(1, ((ViewPager) rush.findViewById(R.id.vp_every_rushing)).getCurrentItem());

        // 半价秒杀: the day's rounds, each with its goods
        activity.findViewById(R.id.every_radio1).performClick();
        idle();
        // every_radio1 selects page 0 of the outer pager.
        assertEquals(0, pager.getCurrentItem());
        final RecyclerView rounds = (RecyclerView) page(pager, 0, EveryListFragment1120.class).findViewById(R.id.swipe_target);
        // The item count is six rounds plus two rows that are not rounds;
        // roundStateFollowsItsCountdown shows the rounds begin at row 1.
        waitFor("rounds", () -> rounds.getAdapter().getItemCount() == 6 + 2);
        // The wait goes on until a shown round's inner list has all three goods laid out, so
        // getChildAt(1) below is the second goods item.
        RecyclerView goods = firstGoodsOf(rounds, 3);
        assertEquals("不锈钢保温杯", text(goods.getChildAt(1), R.id.item_tv_half_fare_goods_name));
        goods.getChildAt(1).performClick();
        assertOpensPageOf("5002", activity);

        // 超值好货: the rounds and goods of its own type
        activity.findViewById(R.id.every_radio3).performClick();
        idle();
        // Page 2 uses the same fragment class as page 0 but loads different rounds: three here
        // against six there.
        final RecyclerView worth = (RecyclerView) page(pager, 2, EveryListFragment1120.class).findViewById(R.id.swipe_target);
        waitFor("rounds of 超值好货", () -> worth.getAdapter().getItemCount() == 3 + 2);
        assertEquals("智能电动牙刷", text(firstGoodsOf(worth, 2).getChildAt(0), R.id.item_tv_half_fare_goods_name));
    }

    @Test
    public void halfActivityShowsTheNewYearListAlone() throws Exception {
        // This has to run before the activity starts, so its first request already sees
        // half_activity set to 1.
        serveWithHalfActivity();
        HalfFareBuyActivity activity = start(HalfFareBuyActivity.class, new Intent().putExtra("intent_title", "每日半价"));
        final ViewPager pager = (ViewPager) activity.findViewById(R.id.every_view_pager);
        // With half_activity at 1, the pager holds one page and the tab bar at the next assertion
        // is GONE.
        waitFor("one page", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 1);
        assertEquals(View.GONE, activity.findViewById(R.id.relative_layout_tab_every).getVisibility());

        final RecyclerView rounds = (RecyclerView) page(pager, 0, EveryListFragmentNewYear.class).findViewById(R.id.swipe_target);
        waitFor("rounds", () -> rounds.getAdapter().getItemCount() == 6 + 2);
        RecyclerView goods = firstGoodsOf(rounds, 3);
        // Here getChildAt(2) is the third of the round's three goods, which maps to id 5003.
        assertEquals("坚果大礼包零食", text(goods.getChildAt(2), R.id.item_tv_half_fare_goods_name));
        goods.getChildAt(2).performClick();
        assertOpensPageOf("5003", activity);
    }

    @Test
    public void roundStateFollowsItsCountdown() throws Exception {
        // A bare host activity is enough because the adapter is fed beans built in memory, with no
        // server call.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        host.setContentView(list);
        List<HalfFareDataBean> rounds = new ArrayList<>();
        // The signed values probe the edges of each status: -3601 against -3600 is the one-hour
        // edge after the start, 10 against 11 is the 10-second edge before it, and 3725 is a
        // countdown over an hour.
        long[] countTimes = {-3601, -3600, 10, 11, 3725};
        for (long countTime : countTimes) {
            // Each round is parsed from JSON with one goods item, so every round row builds the
            // same way and only the countdown differs.
            HalfFareDataBean round = new Gson().fromJson("{\"title\":\"" + countTime + "\",\"list\":[{\"id\":\"5001\",\"name\":\"毯子\","
                    + "\"sale_price\":\"29.9\",\"item_sold_num\":\"326\",\"activity_type\":\"2\",\"hd_leixing\":\"1\",\"yijuhua\":\"\"}]}",
                    HalfFareDataBean.class);
            // The countdown is set after parsing, so the status depends only on these values.
            round.setCountTime(countTime);
            rounds.add(round);
        }
        // The banner list is empty, so only the leading row and the five rounds are laid out.
        RecHalfFareListAdapter1120 adapter = new RecHalfFareListAdapter1120(host, new ArrayList<EveryRushBannerBean>(), rounds);
        list.setAdapter(adapter);
        // idle lets the RecyclerView lay out its rows before they are read with row().
        idle();

        // over an hour since it started: 去购买; up to 10 s before and an hour after its start: 现在抢; later: 即将开始
        String[] states = {"去购买", "现在抢", "现在抢", "即将开始", "即将开始"};
        for (int i = 0; i < countTimes.length; i++) {
            // Row 0 comes before the rounds, so round i is row i + 1.
            View round = row(list, i + 1);
            // The countdown value is passed as the assertion message, so a failure names the case
            // that broke.
            assertEquals(String.valueOf(countTimes[i]), states[i], text(round, R.id.item_tv_half_fare_goods_status));
            boolean running = states[i].equals("现在抢");
            // The "running" marker shows only for 现在抢; for every other status it must be GONE.
            assertEquals(running ? View.VISIBLE : View.GONE, round.findViewById(R.id.item_half_fare_top_ing).getVisibility());
            // The countdown box is checked only for rounds that are not running: it shows for 即将开始
            // and is hidden for 去购买.
            if (!running) {
                assertEquals(states[i].equals("即将开始") ? View.VISIBLE : View.GONE,
                        round.findViewById(R.id.item_linear_half_fare_countdown_base).getVisibility());
            }
        }
        // The countdown text fields are read only after refreshCountdown has filled them.
        adapter.refreshCountdown();
        View soon = row(list, 4);
        // Round 4 has 11 s to go, under an hour, so the hour box is hidden and the seconds field
        // reads 11.
        assertEquals(View.GONE, soon.findViewById(R.id.item_linear_half_fare_countdown_hour).getVisibility());
        assertEquals("11", text(soon, R.id.item_tv_half_fare_countdown_second));
        View later = row(list, 5);
        assertEquals(View.VISIBLE, later.findViewById(R.id.item_linear_half_fare_countdown_hour).getVisibility());
        // 3725 s = 1 h (3600) + 2 min (120) + 5 s, so the three fields read 01, 02 and 05.
        assertEquals("01:02:05", text(later, R.id.item_tv_half_fare_countdown_hour) + ":"
                + text(later, R.id.item_tv_half_fare_countdown_minute) + ":" + text(later, R.id.item_tv_half_fare_countdown_second));
    }

    // ---- helpers

    /** the server answers from a copy of its data with home/index-init's half_activity = 1 */
    private void serveWithHalfActivity() throws Exception {
        // The directory is kept in dataCopy as well, so the @After method can delete it and
        // restore the server.
        Path dir = dataCopy = Files.createTempDirectory("shopapi-data");
        // The path is relative to the working directory, and only the *.json files are copied.
        try (DirectoryStream<Path> files = Files.newDirectoryStream(Paths.get("stubs/standin/shopapi/data"), "*.json")) {
            for (Path file : files) {
                String json = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
                // The replacement is exact text, including the single space after the colon; a
                // file laid out any other way is copied unchanged.
                Files.write(dir.resolve(file.getFileName()), json.replace("\"half_activity\": 0", "\"half_activity\": 1")
                        .getBytes(StandardCharsets.UTF_8));
            }
        }
        // The property is set between stop and start so the restarted server reads the copy rather
        // than its usual data.
        ShopApiServer.stop();
        System.setProperty("shopapi.data", dir.toString());
        ShopApiServer.start();
    }

    /** the view of the pager's page, once its fragment is created */
    private static View page(final ViewPager pager, final int index, Class<?> fragment) throws Exception {
        // This only works if getItem returns the fragment the pager actually attached; a freshly
        // built one would never get a view, and the wait would not succeed.
        final Fragment shown = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(index);
        waitFor("page " + index, () -> shown.getView() != null);
        // The class is checked after the view exists, which tells the tab and NewYear fragments
        // apart.
        assertEquals(fragment, shown.getClass());
        return shown.getView();
    }

    /** the running goods' page of 限时抢 (the other page holds the coming rounds) */
    private static RecyclerView runningList(final ViewGroup pages) throws Exception {
        // A one-element array lets the lambda store its result, since a lambda may only capture
        // effectively final locals.
        final RecyclerView[] list = new RecyclerView[1];
        waitFor("running page", () -> {
            // Every child page is scanned, and when more than one holds swipe_target the last one
            // wins.
            for (int i = 0; i < pages.getChildCount(); i++) {
                View found = pages.getChildAt(i).findViewById(R.id.swipe_target);
                if (found != null) {
                    list[0] = (RecyclerView) found;
                }
            }
            return list[0] != null;
        });
        return list[0];
    }

    /** the goods list of the first round row shown, once it shows its count of goods */
    private static RecyclerView firstGoodsOf(final RecyclerView rounds, int count) throws Exception {
        // The array carries the found list out of the lambda.
        final RecyclerView[] goods = new RecyclerView[1];
        waitFor("a round's goods", () -> {
            // Round rows are scanned in layout order, and the first whose goods list has exactly
            // count children is kept; a list still filling in is skipped until the next check.
            for (int i = 0; i < rounds.getChildCount(); i++) {
                goods[0] = (RecyclerView) rounds.getChildAt(i).findViewById(R.id.item_recycle_half_fare_goods);
                if (goods[0] != null && goods[0].getChildCount() == count) {
                    return true;
                }
            }
            return false;
        });
        return goods[0];
    }

    /** ddq/miu answers the goods' page, opened in the app's web view (no Taobao app here) */
    private static void assertOpensPageOf(String id, Activity activity) throws Exception {
        // nextStarted returns the intent the goods tap started from this activity.
        Intent opened = nextStarted(activity);
        assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
        // For id 5001 the address must end in /page/miu-5001.html.
        assertTrue(opened.getStringExtra("intent_webview_address").endsWith("/page/miu-" + id + ".html"));
        // getIntExtra falls back to 0 when the extra is missing, so a missing type fails against
        // 30000.
        assertEquals(30000, opened.getIntExtra("intent_type", 0));
    }
}
