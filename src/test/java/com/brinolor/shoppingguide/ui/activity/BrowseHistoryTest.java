/*
 * Tests BrowseGoodsActivity with rows written straight into the footprint table and the server the
 * rule runs. Each test seeds rows with viewed() and opens the page with open(), which waits until
 * the list adapter, the empty block or the error view appears. It then reads rows through row(),
 * name() and endedMark(). Whether a goods is still valid comes from the server, not from the
 * stored overdue flag.
 */
package com.brinolor.shoppingguide.ui.activity;

import static com.brinolor.shoppingguide.ui.activity.TestSupport.detailOpened;
import static com.brinolor.shoppingguide.ui.activity.TestSupport.idle;
import static com.brinolor.shoppingguide.ui.activity.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brinolor.shoppingguide.dao.FootGoodsDao;
import com.brinolor.shoppingguide.dao.FootGoodsDaoImpl;
import com.brinolor.shoppingguide.model.IntentGoodsDetailBean;
import com.brinolor.shoppingguide.model.db.Foot_Goods_Local;
import com.dataoke.shoppingguide.app1279.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.shopapi.ShopApiServer;

/** Browse history (我的足迹): viewed goods checked on the server, clearing, the empty state, the error view. */
@RunWith(RobolectricTestRunner.class)
public class BrowseHistoryTest {

    /**
     * The rule runs the server the page requests; the error test stops and restarts it through
     * ShopApiServer.
     */
    @Rule
    public final TestRule server = TestSupport.standInServer();

    private final FootGoodsDao footGoodsDao = new FootGoodsDaoImpl();
    /**
     * Set by open() and null until then.
     */
    private BrowseGoodsActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() {
        // Empties the footprint table so each test sees only the rows it inserts.
        footGoodsDao.delete("");
    }

    /** a row as goods detail writes it (GoodsDetailStoreImpl); overdue is what the page saw then */
    private void viewed(String id, long time, int overdue) {
        Foot_Goods_Local goods = new Foot_Goods_Local();
        // g_id is the id the server knows and goods_id a prefixed copy; a title of "seen" plus the
        // id shows whether a row's text came from the database or from the server.
        goods.setG_id(id);
        goods.setGoods_id("taobao" + id);
        goods.setTitle("seen " + id);
        goods.setPrice("1");
        goods.setCoupon_value("1");
        goods.setSell_num("1");
        goods.setBrowsing_time(time);
        goods.setOverdue(overdue);
        footGoodsDao.insert(goods);
    }

    private void open() throws Exception {
        activity = Robolectric.buildActivity(BrowseGoodsActivity.class).setup().get();
        list = (RecyclerView) activity.findViewById(R.id.swipe_target);
        // The first of three outcomes ends the wait: the adapter is set, the empty block is shown,
        // or the error view is shown.
        waitFor(() -> list.getAdapter() != null || activity.findViewById(R.id.relative_empty_base).isShown()
                || activity.findViewById(R.id.linear_error_reload).isShown());
    }

    private View row(int position) {
        // Only rows that are laid out have a holder; other positions give null here.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String name(int position) {
        return ((TextView) row(position).findViewById(R.id.item_recycler_goods_name)).getText().toString();
    }

    private boolean endedMark(int position) {
        return row(position).findViewById(R.id.item_linear_status_failure).getVisibility() == View.VISIBLE;
    }

    @Test
    public void validGoodsComeFirstThenTheClearRowThenEndedGoods() throws Exception {
        viewed("1001", 3000, 0);  // still on offer (the server decides)
        viewed("1012", 2000, 1);  // coupon ended
        viewed("no-such-goods", 1000, 1);
        open();

        // Positions 0 to 3 hold the valid goods, the clear row and the two ended goods; the count
        // of 5 includes one row beyond those.
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("春季新款碎花连衣裙", name(0));  // refreshed from the server
        assertFalse(endedMark(0));
        assertTrue(row(1).findViewById(R.id.item_browse_linear_clear_failure).isShown());
        assertEquals("seen 1012", name(2));
        assertTrue(endedMark(2));
        // An id the server does not know still shows, with its stored title and the ended mark.
        assertEquals("seen no-such-goods", name(3));
        assertTrue(endedMark(3));

        row(0).performClick();
        IntentGoodsDetailBean bean = detailOpened(activity);
        // The detail page receives g_id 1001, not the prefixed goods_id.
        assertEquals("1001", bean.getId());
        assertEquals(20005, bean.getFromType());

        row(1).findViewById(R.id.item_browse_btn_clear_failure).performClick();
        idle();
        // Clearing ended goods deletes both ended rows from the table, leaving one. The list drops
        // to three rows, and the clear block at position 1 is hidden.
        assertEquals(1, footGoodsDao.count());
        assertEquals(3, list.getAdapter().getItemCount());
        assertFalse(row(1).findViewById(R.id.item_browse_linear_clear_failure).isShown());

        // pull to refresh: a goods viewed meanwhile comes first
        viewed("1003", 4000, 1);
        ((SwipeToLoadLayout) activity.findViewById(R.id.swipeToLoadLayout)).setRefreshing(true);
        // Setting refreshing reloads from the table. 1003, with the latest time 4000, comes first
        // with its title taken from the server.
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("百搭纯棉白T恤", name(0));
        assertEquals("春季新款碎花连衣裙", name(1));
    }

    @Test
    public void clearAllAsksFirstThenShowsTheRecommendGrid() throws Exception {
        viewed("1001", 3000, 1);
        open();
        View clear = activity.findViewById(R.id.linear_foot_goods_clear);

        clear.performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("确定清空全部浏览记录吗？", ((TextView) ask.findViewById(R.id.custom_dialog_message)).getText().toString());
        // The first tap only asks for confirmation; the negative button leaves the table
        // untouched.
        ask.findViewById(R.id.custom_dialog_negative).performClick();
        assertEquals(1, footGoodsDao.count());

        clear.performClick();
        // Confirming deletes every row and swaps the list for the empty block.
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_positive).performClick();
        assertEquals(0, footGoodsDao.count());
        assertTrue(activity.findViewById(R.id.relative_empty_base).isShown());
        assertFalse(activity.findViewById(R.id.swipeToLoadLayout).isShown());
        final RecyclerView grid = (RecyclerView) activity.findViewById(R.id.recycler_empty_recommend);
        // The recommendation grid in the empty block loads on its own, so the test waits for its
        // adapter.
        waitFor(() -> grid.getAdapter() != null);
        assertTrue(grid.getAdapter().getItemCount() > 0);

        // The go-shopping button starts IndexActivity.
        activity.findViewById(R.id.btn_empty_to_shopping).performClick();
        assertEquals(IndexActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unreachableServerShowsTheErrorViewAndReloadLoadsTheList() throws Exception {
        viewed("1001", 3000, 1);
        // With the server stopped before the page opens, the error view shows instead of a list.
        ShopApiServer.stop();
        open();
        assertTrue(activity.findViewById(R.id.linear_error_reload).isShown());
        ShopApiServer.start();
        // Reloading after the restart fetches again and shows the list with the server's title.
        activity.findViewById(R.id.btn_error_reload).performClick();
        waitFor(() -> list.getAdapter() != null);
        assertEquals("春季新款碎花连衣裙", name(0));
        assertTrue(list.isShown());
    }
}
