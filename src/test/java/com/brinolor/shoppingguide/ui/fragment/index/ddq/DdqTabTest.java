/*
 * Checks the flash-sale tab reached through IndexActivity's fourth radio button: a round indicator
 * list and a ViewPager share positions, each page holding a fragment with that round's goods list.
 * rounds, read in setUp from TestSupport, is the expected list and marks the running round with
 * is_current 1. One test shifts the app clock through the static SysTimeUtil.timeDiff, which
 * tearDown sets back to 0 so later tests run on real time. The error test stops and restarts
 * ShopApiServer to force first the tab-level error view and then the list-level one.
 */
package com.brinolor.shoppingguide.ui.fragment.index.ddq;

import static com.brinolor.shoppingguide.ui.activity.TestSupport.detailOpened;
import static com.brinolor.shoppingguide.ui.activity.TestSupport.idle;
import static com.brinolor.shoppingguide.ui.activity.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brinolor.shoppingguide.model.IntentGoodsDetailBean;
import com.brinolor.shoppingguide.model.RushBuyRoundBean;
import com.brinolor.shoppingguide.ui.activity.IndexActivity;
import com.brinolor.shoppingguide.ui.activity.TestSupport;
import com.brinolor.shoppingguide.util.date.DateUtil;
import com.brinolor.shoppingguide.util.timer.SysTimeUtil;
import com.dataoke.shoppingguide.app1279.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.shopapi.ShopApiServer;

/** The flash-sale tab (IndexActivity tab 3): rounds, each round's goods, switching rounds, clicks, error and reload. */
@RunWith(RobolectricTestRunner.class)
public class DdqTabTest {

    @Rule
    public final TestRule server = TestSupport.standInServer();

    private IndexActivity activity;
    /**
     * Expected rounds, in the order the indicator and the pager show them.
     */
    private List<RushBuyRoundBean> rounds;

    @Before
    public void setUp() {
        rounds = TestSupport.rushRounds();
    }

    @After
    public void tearDown() {
        // timeDiff is static, so without this reset a shifted clock would carry into the next test
        // in the same process.
        SysTimeUtil.timeDiff = 0;
    }

    /** IndexActivity as the launcher starts it, on tab 3 through its bottom button */
    private void openTab() {
        // Idling between setup and the click lets startup work finish before the tab switch.
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        idle();
        activity.findViewById(R.id.index_radio4).performClick();
        idle();
    }

    private View ddqView() {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof IndexDdqNewFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no IndexDdqNewFragment");
    }

    private RecyclerView indicator() {
        return (RecyclerView) ddqView().findViewById(R.id.recycler_indicator_ddq);
    }

    private android.support.v4.view.ViewPager pager() {
        return (android.support.v4.view.ViewPager) ddqView().findViewById(R.id.viewpager);
    }

    /** the goods list of the round on the pager's current page */
    private RecyclerView currentList() {
        // Takes the fragment the adapter gives back for the current position; swipe_target is the
        // list inside that page's pull-to-refresh layout.
        Fragment page = (Fragment) pager().getAdapter().instantiateItem(pager(), pager().getCurrentItem());
        return (RecyclerView) page.getView().findViewById(R.id.swipe_target);
    }

    private Fragment currentPage() {
        return (Fragment) pager().getAdapter().instantiateItem(pager(), pager().getCurrentItem());
    }

    /** the goods rows' status texts (马上抢/即将开始) of the current round, once its goods are shown */
    private String goodsStatus() throws Exception {
        // The conditions are joined with &&, so each later lookup runs only once the one before it
        // holds; goodsRow requires a laid-out row that has a status text.
        waitFor("round goods", () -> pager().getAdapter() != null && currentList().getAdapter() != null && goodsRow(currentList()) != null);
        return ((TextView) goodsRow(currentList()).findViewById(R.id.tv_recycler_goods_status)).getText().toString();
    }

    /**
     * Returns the first laid-out row that has a status text, skipping rows without one, or null if
     * there is none.
     */
    private static View goodsRow(RecyclerView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.tv_recycler_goods_status) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private int currentRound() {
        for (int i = 0; i < rounds.size(); i++) {
            if (rounds.get(i).getIs_current() == 1) {
                return i;
            }
        }
        // Falls back to 0 when no round is marked current.
        return 0;
    }

    @Test
    public void roundsAppearWithTheRunningOneSelectedAndItsGoodsOnSale() throws Exception {
        openTab();
        waitFor("rounds", () -> indicator().getAdapter() != null && indicator().getAdapter().getItemCount() > 0);
        assertEquals(rounds.size(), indicator().getAdapter().getItemCount());
        // One pager page per round: both adapters must report rounds.size() items.
        assertEquals(rounds.size(), pager().getAdapter().getCount());
        int current = currentRound();
        assertEquals(current, pager().getCurrentItem());
        // The indicator binds its rows after the adapter is set, so this waits for the running
        // round's view holder before reading it.
        waitFor("indicator of the running round", () -> indicator().findViewHolderForAdapterPosition(pager().getCurrentItem()) != null);
        View tab = indicator().findViewHolderForAdapterPosition(current).itemView;
        assertEquals(rounds.get(current).getRound_show(), ((TextView) tab.findViewById(R.id.custom_tab_text)).getText().toString());
        // The running round's second label must read 已开抢.
        assertEquals("已开抢", ((TextView) tab.findViewById(R.id.custom_tab_text1)).getText().toString());
        assertEquals("马上抢", goodsStatus());
    }

    @Test
    public void changingRoundLoadsItsGoodsComingOrOnSaleByStartTime() throws Exception {
        // the app's clock between the second and the third round, whatever the time of day
        long started = DateUtil.toTimestamp(rounds.get(1).getRound());
        long coming = DateUtil.toTimestamp(rounds.get(2).getRound());
        SysTimeUtil.timeDiff = (started + coming) / 2 - System.currentTimeMillis() / 1000;
        openTab();
        waitFor("rounds", () -> pager().getAdapter() != null);
        // tap the third round's indicator
        indicator().scrollToPosition(2);
        waitFor("third indicator", () -> indicator().findViewHolderForAdapterPosition(2) != null);
        indicator().findViewHolderForAdapterPosition(2).itemView.performClick();
        idle();
        // Clicking an indicator moves the pager to the same position.
        assertEquals(2, pager().getCurrentItem());
        assertEquals("即将开始", goodsStatus());
        // swipe back to the second round
        pager().setCurrentItem(1);
        idle();
        assertEquals("马上抢", goodsStatus());
    }

    @Test
    public void goodsRowAndModuleItemOpenGoodsDetail() throws Exception {
        openTab();
        // Called only for its wait, so the first goods row exists before it is clicked.
        goodsStatus();
        goodsRow(currentList()).performClick();
        IntentGoodsDetailBean goods = detailBean();
        assertEquals(20009, goods.getFromType());
        // The detail intent must name the same goods as the clicked row.
        assertEquals(((TextView) goodsRow(currentList()).findViewById(R.id.item_recycler_goods_name)).getText().toString(), goods.getGoodsName());

        final RecyclerView list = currentList();
        // Scrolls to the second-to-last item. The check then reads the second-to-last laid-out
        // child, which is that item only once the list ends there after the scroll.
        list.scrollToPosition(list.getAdapter().getItemCount() - 2);
        waitFor("module rows", () -> {
            View module = list.getChildAt(list.getChildCount() - 2).findViewById(R.id.item_recycler_ddq_module);
            // The module's inner list binds separately, so this waits until it has at least one
            // child.
            return module != null && ((RecyclerView) module).getChildCount() > 0;
        });
        RecyclerView module = (RecyclerView) list.getChildAt(list.getChildCount() - 2).findViewById(R.id.item_recycler_ddq_module);
        module.getChildAt(0).performClick();
        IntentGoodsDetailBean item = detailBean();
        assertEquals(20009, item.getFromType());
        assertEquals(((TextView) module.getChildAt(0).findViewById(R.id.item_hot_new_goods_name)).getText().toString(), item.getGoodsName());
    }

    private IntentGoodsDetailBean detailBean() {
        // detailOpened returns the bean from the detail screen's intent; an empty id fails here.
        IntentGoodsDetailBean bean = detailOpened(activity);
        assertTrue(bean.getId().length() > 0);
        return bean;
    }

    @Test
    public void errorScreensThenReloadRecover() throws Exception {
        ShopApiServer.stop();
        openTab();
        // Held in a variable because the same view is checked again after the reload.
        final View tabError = ddqView().findViewById(R.id.linear_error_reload);
        waitFor("rounds error", () -> tabError.getVisibility() == View.VISIBLE);
        ShopApiServer.start();
        tabError.findViewById(R.id.btn_error_reload).performClick();
        // goodsStatus waits for the reloaded round's goods before the error view's visibility is
        // checked.
        assertEquals("马上抢", goodsStatus());
        assertEquals(View.GONE, tabError.getVisibility());

        // the round's list: pull to refresh fails, 重新加载 brings the goods back
        ShopApiServer.stop();
        // The round page has its own error view with the same id, separate from the tab-level one
        // above.
        final View listError = currentPage().getView().findViewById(R.id.linear_error_reload);
        ((SwipeToLoadLayout) currentPage().getView().findViewById(R.id.swipeToLoadLayout)).setRefreshing(true);
        waitFor("list error", () -> listError.getVisibility() == View.VISIBLE);
        ShopApiServer.start();
        listError.findViewById(R.id.btn_error_reload).performClick();
        // Waits for the list-level error view to hide before the goods status is read.
        waitFor("goods again", () -> listError.getVisibility() == View.GONE);
        assertEquals("马上抢", goodsStatus());
    }
}
