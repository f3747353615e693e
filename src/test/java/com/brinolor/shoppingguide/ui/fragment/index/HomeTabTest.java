/*
 * Drives IndexActivity's home tab under Robolectric with ShopApiServer running around each test,
 * reaching the tab's pages through the static IndexTodayNewsFragment.viewPager. startFeed builds
 * the activity and waits until the pager has its adapter and the first page's feed holds its
 * header, its first 20 goods and the title bar's hot word. Most tests start there, then click
 * views and read the intents, toasts or services that follow. Helpers scroll a position into view
 * before reading it, click banner pages by instantiating them, and drive pull-to-refresh and
 * flings. Some tests stop the server to reach error pages, and two set AppConfigPrefs' last time
 * or static UpdateConstants fields beforehand to steer the new-goods toast and the feed's update
 * check.
 */
package com.brinolor.shoppingguide.ui.fragment.index;

import static com.brinolor.shoppingguide.ui.activity.TestSupport.detailOpened;
import static com.brinolor.shoppingguide.ui.activity.TestSupport.idle;
import static com.brinolor.shoppingguide.ui.activity.TestSupport.letAnswersArrive;
import static com.brinolor.shoppingguide.ui.activity.TestSupport.started;
import static com.brinolor.shoppingguide.ui.activity.TestSupport.text;
import static com.brinolor.shoppingguide.ui.activity.TestSupport.toast;
import static com.brinolor.shoppingguide.ui.activity.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.brinolor.shoppingguide.aapush.bean.IntentDataBean;
import com.brinolor.shoppingguide.adapter.RecTodayNewsArrivalAdapter;
import com.brinolor.shoppingguide.config.AppConfigPrefs;
import com.brinolor.shoppingguide.model.GoodsNormalBean;
import com.brinolor.shoppingguide.model.IntentGoodsDetailBean;
import com.brinolor.shoppingguide.model.TodayNewNavigationBean;
import com.brinolor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.brinolor.shoppingguide.ui.activity.DiscountActivity;
import com.brinolor.shoppingguide.ui.activity.ForecastGoodsListActivity;
import com.brinolor.shoppingguide.ui.activity.GatherGoodsListActivity;
import com.brinolor.shoppingguide.ui.activity.GoodsDetailActivity;
import com.brinolor.shoppingguide.ui.activity.GoodsSearchResultActivity;
import com.brinolor.shoppingguide.ui.activity.IndexActivity;
import com.brinolor.shoppingguide.ui.activity.NineNieActivity;
import com.brinolor.shoppingguide.ui.activity.RushBuyActivity;
import com.brinolor.shoppingguide.ui.activity.SnapUpNewActivity;
import com.brinolor.shoppingguide.ui.activity.TestSupport;
import com.brinolor.shoppingguide.ui.activity.WebViewAdActivity;
import com.brinolor.shoppingguide.ui.activity.WebViewNativeActivity;
import com.brinolor.shoppingguide.ui.activity.mrbj.HalfFareNewActivity;
import com.brinolor.shoppingguide.ui.fragment.IndexTodayCategoryFragment;
import com.brinolor.shoppingguide.ui.fragment.IndexTodayNewsArrivalFragment;
import com.brinolor.shoppingguide.util.update.DownloadApkService;
import com.brinolor.shoppingguide.util.update.UpdateConstants;
import com.brinolor.shoppingguide.util.update.UpdateInfo;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1279.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.shopapi.ShopApiServer;

/**
 * The home tab (IndexActivity's first tab) against the stand-in server: the 精选 feed and its header, the title bar
 * (hot word, categories popup, search), the category pages, the "N new" toast and the feed's own update check.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    /**
     * The same rule as the other screen tests: the server is started again after each test,
     * including the tests that stop it.
     */
    @Rule
    public final TestRule server = TestSupport.standInServer();

    /**
     * Set by startFeed, or by a test that builds the activity itself; the helpers that read
     * started intents and toasts take it from here.
     */
    private IndexActivity activity;

    /** starts the app's main screen on its first tab and waits for the feed: header, first goods page, hot word */
    private RecyclerView startFeed() {
        // setup() runs the activity to resumed, which starts the requests that build the pager's
        // pages.
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // viewPager is static on IndexTodayNewsFragment and gets its adapter only once the
        // categories have arrived; page() cannot be used before then.
        waitFor("the home pages", () -> IndexTodayNewsFragment.viewPager.getAdapter() != null);
        final RecyclerView feed = ((IndexTodayNewsArrivalFragment) page(0)).getRecyclerView();
        // 22 items are the header, 20 goods and the footer. The title and header checks need
        // laid-out cards, which item() provides on each poll; the hot word comes from its own
        // answer, so it is waited for as well.
        waitFor("the feed", () -> feed.getAdapter().getItemCount() == 22 && goodsTitle(feed, 1).equals("春季新款碎花连衣裙")
                && headerLoaded(item(feed, 0)) && text(activity, R.id.tv_title_today_hot_search_desc).equals("零食"));
        return feed;
    }

    /** every part of the header has its data: banner, navigation, news flash, notice, hot row, poster, activity banner */
    private static boolean headerLoaded(View header) {
        RecyclerView hot = (RecyclerView) header.findViewById(R.id.header_news_arrival_recycler_hot);
        // Each part counts as loaded when its adapter is set, it has children, or its text is
        // non-empty; the hot row also needs at least one item.
        return banner(header, R.id.header_news_arrival_banner).getAdapter() != null
                && ((AdapterView<?>) header.findViewById(R.id.grid_news_arrival_navigation)).getAdapter() != null
                && ((ViewGroup) header.findViewById(R.id.header_news_arrival_newsflash)).getChildCount() > 0
                && text(header, R.id.tv_notice_2).length() > 0
                && hot.getAdapter() != null && hot.getAdapter().getItemCount() > 0
                && banner(header, R.id.header_news_arrival_banner_ad).getAdapter() != null
                && banner(header, R.id.header_news_arrival_banner_double_eleven).getAdapter() != null;
    }

    /** the pager of a ConvenientBanner */
    private static ViewPager banner(View header, int id) {
        // The view with the banner's id is a container whose first child is its ViewPager, and the
        // cast depends on that layout.
        return (ViewPager) ((ViewGroup) header.findViewById(id)).getChildAt(0);
    }

    private static Object page(int position) {
        // The tests read the returned fragment's view or list, so they rely on getItem giving the
        // fragment the pager holds.
        return ((FragmentStatePagerAdapter) IndexTodayNewsFragment.viewPager.getAdapter()).getItem(position);
    }

    /** the card at an adapter position, scrolled into view */
    private static View item(RecyclerView list, int position) {
        // The idle runs the layout that scrollToPosition requested; findViewByPosition still
        // returns null if the position is not laid out.
        list.scrollToPosition(position);
        idle();
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static String goodsTitle(RecyclerView list, int position) {
        View card = item(list, position);
        // Returning an empty title instead of failing lets waitFor keep polling while the card is
        // not yet laid out.
        return card == null ? "" : text(card, R.id.item_normal_recycler_tv_goods_name);
    }

    /** scrolls to the end the way a fling does, so the list's scroll listener sees the state go back to idle */
    private static void flingToEnd(RecyclerView list) {
        // Starting from the top gives the smooth scroll some distance to travel, so it passes
        // through settling before it becomes idle again.
        item(list, 0);
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        // Up to 400 steps of 20 ms, which is 8 simulated seconds, until the scroll state is idle
        // again; the load-more test relies on that idle transition.
        for (int i = 0; i < 400 && list.getScrollState() != RecyclerView.SCROLL_STATE_IDLE; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private static String footer(RecyclerView list) {
        // In these lists the footer sits at the last adapter position, so the footer is read there
        // after scrolling to it.
        return text(item(list, list.getAdapter().getItemCount() - 1), R.id.tv_footer_load_text);
    }

    private void refresh(RecyclerView feed) {
        // The SwipeToLoadLayout is looked up from the feed's parent, which keeps the search inside
        // this page instead of the whole activity.
        SwipeToLoadLayout refresh = (SwipeToLoadLayout) ((View) feed.getParent()).findViewById(R.id.swipeToLoadLayout);
        // The wait compares the object at position 1 by identity, so fresh objects from the reload
        // end it even when their data is the same.
        final Object firstGoods = ((RecTodayNewsArrivalAdapter) feed.getAdapter()).getGoodsItem(1);
        // setRefreshing(true) starts the refresh as a pull would.
        refresh.setRefreshing(true);
        waitFor("the refreshed goods", () ->
                ((RecTodayNewsArrivalAdapter) feed.getAdapter()).getGoodsItem(1) != firstGoods);
    }

    @Test
    public void feedShowsItsHeaderAndGoodsAndAGoodsTapOpensTheDetail() {
        RecyclerView feed = startFeed();
        View header = item(feed, 0);
        // The header counts follow the server's data: 5 banner pages, 11 navigation items, 6 hot
        // goods, and the total of 24 shown as text.
        assertEquals(5, banner(header, R.id.header_news_arrival_banner).getAdapter().getCount());
        assertEquals(11, ((AdapterView<?>) header.findViewById(R.id.grid_news_arrival_navigation)).getCount());
        assertEquals("坚果大礼包今日限时特价", text(((ViewGroup) header.findViewById(R.id.header_news_arrival_newsflash)).getChildAt(0), R.id.tv_content));
        assertEquals("新用户领券立减，快来看看吧", text(header, R.id.tv_notice_2));
        assertEquals(View.VISIBLE, header.findViewById(R.id.header_news_arrival_notice_base).getVisibility());
        assertEquals(6, ((RecyclerView) header.findViewById(R.id.header_news_arrival_recycler_hot)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, header.findViewById(R.id.header_news_arrival_banner_ad_base).getVisibility());
        assertEquals(View.VISIBLE, header.findViewById(R.id.header_news_arrival_banner_ad_eleven).getVisibility());
        assertEquals("24", text(header, R.id.header_news_arrival_tv_total));
        // the tabs: 精选 and one page per category
        assertEquals(5, IndexTodayNewsFragment.viewPager.getAdapter().getCount());

        // Position 3 is the third goods, because the header takes position 0.
        View card = item(feed, 3);
        assertEquals("百搭纯棉白T恤", text(card, R.id.item_normal_recycler_tv_goods_name));
        // one of the goods home/today-new counts as new: it shows 新
        assertEquals(View.VISIBLE, card.findViewById(R.id.item_normal_recycler_linear_new_flag).getVisibility());
        card.performClick();
        IntentGoodsDetailBean bean = detailOpened(activity);
        assertEquals("1003", bean.getId());
        assertEquals("百搭纯棉白T恤", bean.getGoodsName());
        // The feed passes 20009 as the bean's from-type.
        assertEquals(20009, bean.getFromType());
    }

    @Test
    public void loadMoreAppendsTheNextPageAndTheFooterEndsAtTheLastPage() {
        RecyclerView feed = startFeed();
        // The first fling reaches the footer and loads the second page; the header, 24 goods and
        // footer make 26.
        flingToEnd(feed);
        waitFor("the second page", () -> feed.getAdapter().getItemCount() == 26);
        assertEquals("香薰蜡烛礼盒", goodsTitle(feed, 24));
        // With all 24 goods shown, the footer still offers more. Only the second fling, whose
        // request adds no goods, turns it to the end text and leaves the count at 26.
        assertEquals("上拉加载更多", footer(feed));
        flingToEnd(feed);
        waitFor("the end of the list", () -> footer(feed).equals("没有更多了~"));
        assertEquals(26, feed.getAdapter().getItemCount());
        // the counter at the footer shows the last goods, not past the total
        assertEquals("24/24", IndexTodayNewsFragment.getTvFloatNumCurrent().getText() + "/" + IndexTodayNewsFragment.getTvFloatNumTotal().getText());

        // goods appended one at a time: the notices add up to the count, with the filler that an odd count adds
        RecTodayNewsArrivalAdapter adapter = (RecTodayNewsArrivalAdapter) feed.getAdapter();
        // Counting starts from the current 26; after each single append, the sum of the notices
        // must equal getItemCount.
        int[] notified = TestSupport.notifiedCount(adapter);
        List<GoodsNormalBean> one = new ArrayList<>();
        one.add(adapter.getGoodsItem(1));
        adapter.appendGoods(one, "24");
        assertEquals(adapter.getItemCount(), notified[0]);
        // Appending the same bean a second time covers the other parity of the goods count: 25
        // first, then 26.
        adapter.appendGoods(one, "24");
        assertEquals(adapter.getItemCount(), notified[0]);
        // Position 26 now shows one of the appended copies, carrying position 1's title.
        assertEquals("春季新款碎花连衣裙", goodsTitle(feed, 26));
    }

    @Test
    public void pullToRefreshKeepsThePagesAndAClosedNoticeStaysHidden() {
        RecyclerView feed = startFeed();
        PagerAdapter pages = IndexTodayNewsFragment.viewPager.getAdapter();
        // Closing the notice hides its base at once, before any refresh.
        item(feed, 0).findViewById(R.id.linear_notice_close).performClick();
        assertEquals(View.GONE, item(feed, 0).findViewById(R.id.header_news_arrival_notice_base).getVisibility());

        refresh(feed);
        // More refresh answers can arrive after position 1 has changed. Letting 500 ms pass gives
        // them the chance to show the notice again or rebuild the pages before the checks.
        letAnswersArrive(500);
        // The same adapter object shows that the refresh did not rebuild the category pages.
        assertSame(pages, IndexTodayNewsFragment.viewPager.getAdapter());
        assertEquals(22, feed.getAdapter().getItemCount());
        assertEquals(View.GONE, item(feed, 0).findViewById(R.id.header_news_arrival_notice_base).getVisibility());
    }

    @Test
    public void eachHeaderPartOpensItsTarget() {
        RecyclerView feed = startFeed();
        View header = item(feed, 0);
        // navigation: native pages (type 4), gather (3), goods (1), web (2), native web (5)
        AdapterView<?> navigation = (AdapterView<?>) header.findViewById(R.id.grid_news_arrival_navigation);
        // The expected screens follow the navigation items in order; the null at index 6 expects
        // no screen, only a toast.
        Class<?>[] targets = {NineNieActivity.class, RushBuyActivity.class, HalfFareNewActivity.class, SnapUpNewActivity.class,
                ForecastGoodsListActivity.class, DiscountActivity.class, null, GatherGoodsListActivity.class,
                GoodsDetailActivity.class, WebViewAdActivity.class, WebViewNativeActivity.class};
        for (int i = 0; i < targets.length; i++) {
            // performItemClick is given the child at i, so each item's own listener runs as a tap
            // would run it.
            navigation.performItemClick(navigation.getChildAt(i), i, i);
            if (targets[i] == null) {
                assertNull(shadowOf(activity).getNextStartedActivity());
                assertEquals("新版小编推荐即将上线", toast());
                continue;
            }
            Intent intent = started(activity, targets[i]);
            if (i >= 1 && i <= 5) { // the native lists open under the item's title (not its name)
                assertEquals(((TodayNewNavigationBean) navigation.getAdapter().getItem(i)).getTitle(), intent.getStringExtra("intent_title"));
            }
            // Only these targets have their extras checked beyond the screen class, and the
            // numbers are compared exactly as the code passes them.
            if (targets[i] == SnapUpNewActivity.class || targets[i] == DiscountActivity.class) {
                assertEquals(20002, intent.getIntExtra("intent_type", 0));
            } else if (targets[i] == ForecastGoodsListActivity.class) {
                assertEquals(20004, intent.getIntExtra("intent_type", 0));
            } else if (targets[i] == GatherGoodsListActivity.class) {
                assertEquals("居家", intent.getStringExtra("intent_tag"));
                assertEquals(3, intent.getIntExtra("intent_type", 0));
                assertEquals("居家好物", intent.getStringExtra("intent_title"));
            } else if (targets[i] == GoodsDetailActivity.class) {
                assertEquals("1013", ((IntentGoodsDetailBean) intent.getSerializableExtra("intentBean")).getId());
            } else if (targets[i] == WebViewAdActivity.class || targets[i] == WebViewNativeActivity.class) {
                // Index 9 is the web item and index 10 the native web one; each opens its own page
                // address and title.
                assertTrue(intent.getStringExtra("intent_webview_address").endsWith(i == 9 ? "/page/guide.html" : "/page/brand.html"));
                assertEquals(30000, intent.getIntExtra("intent_type", 0));
                assertEquals(i == 9 ? "领券攻略" : "品牌特卖", intent.getStringExtra("intent_title"));
            }
        }

        // banner: goods (1), page route (4), web (5), a category of the home tab (6), gather (7)
        ViewPager banner = banner(header, R.id.header_news_arrival_banner);
        // Banner page 0 opens goods 1001. Pages 1 and 3 start IndexActivity again, page 3 with the
        // push-start tag and category target 2 in an IntentDataBean.
        clickPage(banner, 0, R.id.img_new_banner);
        assertEquals("1001", detailOpened(activity).getId());
        clickPage(banner, 1, R.id.img_new_banner);
        started(activity, IndexActivity.class);
        clickPage(banner, 2, R.id.img_new_banner);
        assertTrue(started(activity, WebViewAdActivity.class).getStringExtra("intent_webview_address").endsWith("/page/spring.html"));
        clickPage(banner, 3, R.id.img_new_banner);
        Intent jump = started(activity, IndexActivity.class);
        assertEquals("intent_tag_push_start", jump.getStringExtra("INTENT_FROM_TYPE"));
        IntentDataBean target = (IntentDataBean) jump.getSerializableExtra("intentBean");
        assertEquals(6, target.getType());
        assertEquals("2", target.getUrl());
        clickPage(banner, 4, R.id.img_new_banner);
        Intent gather = started(activity, GatherGoodsListActivity.class);
        assertEquals("零食", gather.getStringExtra("intent_tag"));
        assertEquals(7, gather.getIntExtra("intent_type", 0));

        // news flash, poster, hot row, activity banner
        ((ViewGroup) header.findViewById(R.id.header_news_arrival_newsflash)).getChildAt(0).performClick();
        assertEquals("1013", detailOpened(activity).getId());
        ViewPager poster = banner(header, R.id.header_news_arrival_banner_ad);
        clickPage(poster, 0, R.id.img_new_ad_banner);
        assertTrue(started(activity, WebViewAdActivity.class).getStringExtra("intent_webview_address").endsWith("/page/home-festival.html"));
        clickPage(poster, 1, R.id.img_new_ad_banner);
        assertEquals("1020", detailOpened(activity).getId());
        RecyclerView hot = (RecyclerView) header.findViewById(R.id.header_news_arrival_recycler_hot);
        // The hot row's first card opens the detail of the goods whose name it shows.
        hot.getLayoutManager().findViewByPosition(0).performClick();
        assertEquals(text(hot.getLayoutManager().findViewByPosition(0), R.id.item_hot_goods_name),
                detailOpened(activity).getGoodsName());
        ViewPager activityBanner = banner(header, R.id.header_news_arrival_banner_double_eleven);
        clickPage(activityBanner, 0, R.id.img_new_double_eleven_banner);
        assertEquals("年货节", started(activity, GatherGoodsListActivity.class).getStringExtra("intent_title"));
    }

    /** clicks the picture of one page of a banner */
    private static void clickPage(ViewPager banner, int position, int imageId) {
        PagerAdapter pages = banner.getAdapter();
        // instantiateItem builds the page for a position directly, so a page that is off screen
        // can still be clicked; destroyItem afterwards removes that extra page from the pager
        // again.
        View page = (View) pages.instantiateItem(banner, position);
        page.findViewById(imageId).performClick();
        pages.destroyItem(banner, position, page);
    }

    @Test
    public void aCategoryPageShowsItsHeaderAndGoodsAndReloadsAfterAnError() {
        startFeed();
        // The server is stopped after the feed has loaded, so only the category page's request
        // fails.
        ShopApiServer.stop();
        // the tab of 男装 (cid 2)
        ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.custom_smart_text_tab)).getChildAt(0)).getChildAt(2).performClick();
        assertEquals(2, IndexTodayNewsFragment.viewPager.getCurrentItem());
        // The error page is looked up inside this fragment's own view, because every page has its
        // own error page.
        final View page = ((IndexTodayCategoryFragment) page(2)).getView();
        waitFor("the error page", () -> page.findViewById(R.id.linear_error_reload).getVisibility() == View.VISIBLE);
        ShopApiServer.start();
        // The fragment is fetched again after the restart, and its reload button resends the
        // page's request.
        final IndexTodayCategoryFragment category = (IndexTodayCategoryFragment) page(2);
        category.getView().findViewById(R.id.btn_error_reload).performClick();
        final RecyclerView list = category.getRecyclerView();
        // The 9 items are the header, 7 goods and the footer; goods start at position 2, and
        // position 3 opens goods 1008.
        waitFor("the goods of 男装", () -> list.getAdapter().getItemCount() == 9);
        assertEquals(View.GONE, category.getView().findViewById(R.id.linear_error_reload).getVisibility());
        // The header's second-level grid has 2 entries; the second one opens a web page.
        AdapterView<?> subClasses = (AdapterView<?>) item(list, 0).findViewById(R.id.grid_category_level_2);
        assertEquals(2, subClasses.getCount());
        subClasses.performItemClick(subClasses.getChildAt(1), 1, 1);
        assertTrue(started(activity, WebViewAdActivity.class).getStringExtra("intent_webview_address").endsWith("/page/sport.html"));
        assertEquals("男士商务休闲衬衫", goodsTitle(list, 2));
        assertEquals("没有更多了~", footer(list));
        item(list, 3).performClick();
        assertEquals("1008", detailOpened(activity).getId());
    }

    @Test
    public void aCategoryPageShownAgainAfterThePagerLetItGoShowsItsGoods() {
        startFeed();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.custom_smart_text_tab)).getChildAt(0);
        // 男装, 精选, 男装 again: the pager keeps only the neighbours of the page shown
        for (int tab : new int[]{2, 0, 2}) {
            // Idling after each click lets the pager add and drop fragments before the next tab is
            // chosen.
            tabs.getChildAt(tab).performClick();
            idle();
        }
        // page(2) is read only after the final switch, so the list belongs to the page shown now;
        // its adapter may still be unset, hence the null check in the wait.
        final RecyclerView list = ((IndexTodayCategoryFragment) page(2)).getRecyclerView();
        waitFor("the goods of 男装", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 9);
        assertEquals("男士商务休闲衬衫", goodsTitle(list, 2));
    }

    /** the home tab's own error page (the pages inside its pager hold one each too) */
    private static View shellErrorPage() {
        // Only the direct children of the pager's parent are searched. The pages inside the pager
        // each hold a view with the same id, and activity.findViewById could return one of those.
        ViewGroup shell = (ViewGroup) IndexTodayNewsFragment.viewPager.getParent();
        for (int i = 0; i < shell.getChildCount(); i++) {
            if (shell.getChildAt(i).getId() == R.id.linear_error_reload) {
                return shell.getChildAt(i);
            }
        }
        throw new AssertionError("no error page");
    }

    @Test
    public void withoutTheCategoriesTheShellShowsTheErrorPageAndItsReloadBuildsTheTabs() {
        // The server is stopped before the activity is built, so the category request fails and
        // the pager is left without an adapter.
        ShopApiServer.stop();
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        waitFor("the error page", () -> shellErrorPage().getVisibility() == View.VISIBLE);
        assertNull(IndexTodayNewsFragment.viewPager.getAdapter());
        ShopApiServer.start();
        shellErrorPage().findViewById(R.id.btn_error_reload).performClick();
        // The reload builds the tabs and fetches the hot word, so the test waits for both.
        waitFor("the tabs", () -> IndexTodayNewsFragment.viewPager.getAdapter() != null
                && text(activity, R.id.tv_title_today_hot_search_desc).equals("零食"));
        assertEquals(5, IndexTodayNewsFragment.viewPager.getAdapter().getCount());
        assertEquals(View.GONE, shellErrorPage().getVisibility());
    }

    @Test
    public void theCategoriesPopupSelectsAPageSearchCarriesTheHotWordAndTheFloatAdOpensItsPage() {
        startFeed();
        // The deploy button opens the categories popup, whose grid lists the same 5 pages as the
        // tabs.
        activity.findViewById(R.id.linear_today_deploy).performClick();
        View popup = activity.findViewById(R.id.layout_today_pop);
        assertEquals(View.VISIBLE, popup.getVisibility());
        AdapterView<?> grid = (AdapterView<?>) activity.findViewById(R.id.grid_today_deploy_pop);
        assertEquals(5, grid.getCount());
        assertEquals("美食", grid.getItemAtPosition(3));
        grid.performItemClick(grid.getChildAt(3), 3, 3);
        // One simulated second lets the pager's scroll and the hiding of the popup finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(3, IndexTodayNewsFragment.viewPager.getCurrentItem());
        assertEquals(View.GONE, popup.getVisibility());

        // Back closes an open popup instead of asking to press again to leave
        activity.findViewById(R.id.linear_today_deploy).performClick();
        // onKeyDown returning true means the Back press was consumed by closing the popup.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, popup.getVisibility());

        activity.findViewById(R.id.linear_title_search_rec).performClick();
        // The search button opens GoodsSearchResultActivity and passes the title bar's hot word as
        // a Goods_Search_Hot_New with assign 1.
        Goods_Search_Hot_New word = (Goods_Search_Hot_New) started(activity, GoodsSearchResultActivity.class).getSerializableExtra("intent_search_data_from");
        assertEquals("零食", word.getName());
        assertEquals(1, word.getAssign());

        // the float ad opens its page, and its close button hides it
        final View floatAd = activity.findViewById(R.id.image_float_index_ad);
        // The float ad's click listener appears only after its data arrives, so the wait checks
        // for the listener.
        waitFor("the float ad", floatAd::hasOnClickListeners);
        floatAd.performClick();
        assertTrue(started(activity, WebViewAdActivity.class).getStringExtra("intent_webview_address").endsWith("/page/guide.html"));
        activity.findViewById(R.id.linear_float_close).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.drag_float_view_index_ad).getVisibility());
    }

    @Test
    public void theNewGoodsToastShowsWhenTheLastRefreshWasADayBeforeTheServerTime() {
        // refreshed earlier today, and the time of an earlier check of this run
        long now = System.currentTimeMillis() / 1000;
        // These times are in seconds. The last refresh and serverTime are both set to one second
        // ago, so the start finds a refresh within the same day.
        AppConfigPrefs.setLastTime(RuntimeEnvironment.getApplication(), now - 1);
        UpdateConstants.serverTime = now - 1;
        RecyclerView feed = startFeed();
        // the update check of the start brings the server's time
        waitFor("the server time", () -> UpdateConstants.serverTime >= now);
        long serverTime = UpdateConstants.serverTime;

        // Putting the last refresh exactly 24 hours before the server time makes the next refresh
        // fall on a later day.
        AppConfigPrefs.setLastTime(activity, serverTime - 24 * 3600);
        ShadowToast.reset();
        refresh(feed);
        waitFor("the toast", () -> ShadowToast.getLatestToast() != null);
        // The toast reports 8 new goods, and the last time moves up to the server time, which is
        // why the second refresh shows no toast.
        assertEquals("8", text(ShadowToast.getLatestToast().getView(), R.id.tv_toast_arrival));
        assertEquals(serverTime, AppConfigPrefs.getLastTime(activity));

        // the same day again: no toast
        ShadowToast.reset();
        refresh(feed);
        // No toast is expected, so there is nothing to wait for; half a second of answers is let
        // through before the check.
        letAnswersArrive(500);
        assertNull(ShadowToast.getLatestToast());
    }

    /** the downloads started so far: the feed's own check starts them without the "update_info_bean" the start's check adds */
    private static int downloads(List<Intent> feedDownloads) {
        int all = 0;
        Intent service;
        // getNextStartedService takes each intent off the queue, so every call sees only the
        // services started since the previous call, and feedDownloads accumulates across calls.
        while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            // Skips intents with no component and any service other than DownloadApkService.
            if (service.getComponent() == null || !service.getComponent().getClassName().equals(DownloadApkService.class.getName())) {
                continue;
            }
            all++;
            if (!service.hasExtra("update_info_bean")) {
                feedDownloads.add(service);
            }
        }
        return all;
    }

    @Test
    public void theFeedChecksForAnUpdateOnlyWhileNoCheckIsDoneAndThenDownloadsSilently() {
        // checkUpdateState is static and is set before the start. At 60005 a refresh starts no
        // feed download; at 60004 it does, and the value returns to 60005.
        UpdateConstants.checkUpdateState = 60005;
        RecyclerView feed = startFeed();
        final List<Intent> feedDownloads = new ArrayList<>();
        // The start's own check downloads first; draining that download here keeps it from being
        // taken for the feed's.
        waitFor("the download of the start's check", () -> downloads(feedDownloads) > 0);
        refresh(feed);
        assertEquals(0, feedDownloads.size());

        UpdateConstants.checkUpdateState = 60004;
        refresh(feed);
        waitFor("the feed's download", () -> {
            downloads(feedDownloads);
            return !feedDownloads.isEmpty();
        });
        // The feed's check leaves the state at 60005.
        assertEquals(60005, UpdateConstants.checkUpdateState);
        assertEquals(1, feedDownloads.size());
        // The feed's download carries the update as download_task_bean: version code 2, the apk
        // address, and forced.
        UpdateInfo task = (UpdateInfo) feedDownloads.get(0).getSerializableExtra("download_task_bean");
        assertEquals(2, task.getVersionCode());
        assertTrue(task.getUrl().endsWith("/apk/shoppingguide_1.1.apk"));
        assertTrue(task.isForced());
    }
}
