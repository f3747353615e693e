/*
 * Drives GoodsSearchActivity under Robolectric against ShopApiServer, which the rule starts around
 * each test. open builds the activity from the keyword and type extras, then waits for the loading
 * layout to go; each test then reads views, clicks them and waits again on the main looper. Server
 * answers come on real threads, so await alternates simulated looper time with real sleeps until a
 * condition holds. holder and settle make the RecyclerView and the filter drawer lay out before
 * they are read. The tests cover paging, the few-result header, the empty-result recommendations,
 * sorting and filtering, the list/grid choice carried into a new activity, the type 2 grid adapter
 * and the error-and-retry path.
 */
package com.brinolor.shoppingguide.ui.activity;

import static com.brinolor.shoppingguide.ui.activity.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.brinolor.shoppingguide.adapter.RecSearchDtkGoodsListAdapter;
import com.brinolor.shoppingguide.adapter.holder.GoodsListGridVH;
import com.brinolor.shoppingguide.adapter.holder.GoodsListLinearVH;
import com.brinolor.shoppingguide.config.RecyclerLayoutPrefs;
import com.brinolor.shoppingguide.dao.GoodsSearchDaoImpl;
import com.brinolor.shoppingguide.model.IntentGoodsDetailBean;
import com.dataoke.shoppingguide.app1279.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.Callable;

import standin.shopapi.ShopApiServer;

/** The search results page (GoodsSearchActivity + SearchResultPresenter) opened as the search tabs open it. */
@RunWith(RobolectricTestRunner.class)
public class SearchResultTest {

    /**
     * Starts ShopApiServer before each test and starts it again afterwards, so a test that stops
     * it still leaves the next test a running server.
     */
    @Rule
    public final TestRule server = TestSupport.standInServer();

    /** runs the main looper until the condition holds (requests run on real threads) */
    static void await(Callable<Boolean> condition) throws Exception {
        // The 10 s deadline is wall-clock time, because the server work it waits for runs on real
        // threads; the looper's simulated clock would not bound that work.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Each pass advances the main looper by 50 ms of simulated time, which runs the
            // callbacks posted meanwhile, such as delivered answers and animation frames.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // The real sleep gives the request threads time to deliver before the next idle;
            // without it the loop would spend its deadline giving them few chances.
            Thread.sleep(20);
        }
    }

    /**
     * The type is passed through the intent unchanged; these tests use 1 for the searched list and
     * 2 for the grid-only results.
     */
    static GoodsSearchActivity open(String keyword, int type) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsSearchActivity.class);
        intent.putExtra("intent_search_keyword", keyword);
        intent.putExtra("intent_search_type", type);
        // setup() takes the activity through create, start and resume; the wait below then covers
        // the first search answer.
        final GoodsSearchActivity activity = Robolectric.buildActivity(GoodsSearchActivity.class, intent).setup().get();
        // The loading layout turning GONE marks that the first answer has been shown, whether it
        // succeeded or failed; the error test opens through here too.
        await(() -> activity.findViewById(R.id.linear_loading).getVisibility() == View.GONE);
        return activity;
    }

    /** clicks the child of a bar or tag layout that shows this label */
    static void clickChild(Activity activity, int parentId, String label) {
        // Looks only at the direct TextView children of the view with parentId and needs the whole
        // label to match; it clicks, idles once, and fails if nothing matches.
        TestSupport.clickChild((ViewGroup) activity.findViewById(parentId), label);
    }

    /** lets the drawer slide: it moves as the window is drawn */
    static void settle(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // The bitmap is as large as the decor view, so each draw covers the whole window.
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        // 20 rounds of 50 ms give the drawer one simulated second of frames to finish opening or
        // closing before isDrawerOpen is read.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            decor.draw(canvas);
        }
    }

    /** the holder at a position, scrolled into view */
    static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        // scrollToPosition only requests a layout; the 50 ms idle lets that layout run, so a
        // holder exists for the position, and the lookup returns null if the position is still not
        // laid out.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void keywordShowsCountAndGoodsAndLoadsTheNextPage() throws Exception {
        // The keyword text and the count come from the first page's answer: 24 goods in all, 20 of
        // them in that first page.
        GoodsSearchActivity activity = open("全部", 1);
        assertEquals("全部", text(activity, R.id.tv_search_keyword));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linear_result_remind).getVisibility());
        assertEquals("共24件", text(activity, R.id.tv_search_result_num));
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.swipe_target);
        assertEquals(20 + 2, list.getAdapter().getItemCount());   // header, 20 goods, footer
        // Position 1 is the first goods, because the header takes position 0.
        View first = holder(list, 1).itemView;
        assertEquals("春季新款碎花连衣裙", text(first, R.id.item_recycler_goods_name));
        first.performClick();
        // The click starts GoodsDetailActivity at once, so the started intent can be read without
        // waiting; id 1001 belongs to the first goods.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1001", ((IntentGoodsDetailBean) detail.getSerializableExtra("intentBean")).getId());

        // Scrolling to the footer at position 21 asks for the next page; the remaining 4 goods
        // make 24, plus header and footer, so 26.
        list.smoothScrollToPosition(21);
        await(() -> list.getAdapter().getItemCount() == 24 + 2);
        assertEquals("香薰蜡烛礼盒", text(holder(list, 24).itemView, R.id.item_recycler_goods_name));
        // With all 24 goods loaded, the footer at 25 shows its end-of-list text.
        assertEquals("没有更多了~", text(holder(list, 25).itemView, R.id.tv_footer_load_text));
    }

    @Test
    public void fewResultsShowAHeaderAndNoneTheRecommendList() throws Exception {
        // This keyword matches one goods. The count reads 1 and that goods appears in the header's
        // own list, while the main list is filled with 20 recommended goods.
        final GoodsSearchActivity activity = open("咖啡", 1);
        assertEquals("共1件", text(activity, R.id.tv_search_result_num));
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.swipe_target);
        // The adapter can be set after the count text appears, so the test waits for it before
        // reading holders.
        await(() -> list.getAdapter() != null);
        View header = holder(list, 0).itemView;
        assertEquals(View.VISIBLE, header.findViewById(R.id.linear_search_head_base).getVisibility());
        assertEquals(View.VISIBLE, header.findViewById(R.id.tv_search_head_recommend).getVisibility());
        RecyclerView headGoods = (RecyclerView) header.findViewById(R.id.recycler_search_head);
        assertEquals(1, headGoods.getAdapter().getItemCount());
        assertEquals("云南小粒咖啡豆", text(holder(headGoods, 0).itemView, R.id.item_normal_recycler_tv_goods_name));
        assertEquals(20 + 2, list.getAdapter().getItemCount());   // the recommended goods below
        // The footer at 21 already shows the end text, so the recommendation list offers no
        // further page.
        assertEquals("没有更多了~", text(holder(list, 21).itemView, R.id.tv_footer_load_text));

        // tap the keyword to edit it: an empty word is refused, another word searched on this page
        activity.findViewById(R.id.linear_search_keyword_and_result_click).performClick();
        TextView edit = (TextView) activity.findViewById(R.id.edt_search_keyword);
        assertEquals(View.VISIBLE, edit.getVisibility());
        assertEquals("咖啡", edit.getText().toString());
        // A keyword of a single space is refused with the same toast, which is read back through
        // TestSupport.toast.
        edit.setText(" ");
        activity.findViewById(R.id.linear_right_search).performClick();
        assertEquals("请输入搜索关键词", TestSupport.toast());
        edit.setText("没有这件");
        activity.findViewById(R.id.linear_right_search).performClick();
        final RecyclerView recommend = (RecyclerView) activity.findViewById(R.id.recycler_view_search_recommend);
        // A zero-result search swaps the result list for the recommend layout; that layout's
        // RecyclerView gets an adapter only when the recommendations arrive, which is what the
        // test waits for.
        await(() -> recommend.getAdapter() != null);
        assertEquals("没有这件", text(activity, R.id.tv_search_keyword));
        assertEquals("共0件", text(activity, R.id.tv_search_result_num));
        assertEquals(View.GONE, activity.findViewById(R.id.layout_search_result_list).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_search_result_recommend).getVisibility());
        assertEquals(20, recommend.getAdapter().getItemCount());
        // Two history rows with status=1 are stored, matching the two keywords this test searched.
        assertEquals(2, new GoodsSearchDaoImpl().queryHistory("status=1").size());
    }

    @Test
    public void sortAndFilterChangeTheResults() throws Exception {
        final GoodsSearchActivity activity = open("全部", 1);
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.swipe_target);
        // Each sort or filter change sends a new request; waiting on the loading layout again
        // covers its answer.
        clickChild(activity, R.id.order_view_search_result_list, "价格");
        await(() -> activity.findViewById(R.id.linear_loading).getVisibility() == View.GONE);
        // After the price sort the first goods costs 9.9; after the volume sort it shows a volume
        // of 23510.
        assertEquals("9.9", text(holder(list, 1).itemView, R.id.item_recycler_goods_price1));
        clickChild(activity, R.id.order_view_search_result_list, "销量");
        await(() -> activity.findViewById(R.id.linear_loading).getVisibility() == View.GONE);
        assertEquals("23510", text(holder(list, 1).itemView, R.id.item_recycler_goods_volume));

        // filter drawer: Tmall goods of 10-30 yuan
        clickChild(activity, R.id.order_view_search_result_list, "筛选");
        // The drawer moves only as frames are drawn, so settle must run before isDrawerOpen is
        // asserted.
        settle(activity);
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_search_filter);
        assertTrue(drawer.isDrawerOpen(Gravity.RIGHT));
        clickChild(activity, R.id.flowlayout_filter_price, "10-30元");
        clickChild(activity, R.id.flowlayout_filter_source, "天猫");
        activity.findViewById(R.id.linear_filter_confirm).performClick();
        // A price of 10-30 together with the Tmall source leaves 8 of the 24 goods; confirm sends
        // the filtered search and closes the drawer.
        await(() -> text(activity, R.id.tv_search_result_num).equals("共8件"));
        settle(activity);
        assertFalse(drawer.isDrawerOpen(Gravity.RIGHT));
        // reset clears the choice
        activity.findViewById(R.id.linear_filter_reset).performClick();
        activity.findViewById(R.id.linear_filter_confirm).performClick();
        // Reset followed by confirm searches without filters, so the count returns to 24.
        await(() -> text(activity, R.id.tv_search_result_num).equals("共24件"));
    }

    @Test
    public void listGridToggleIsKeptForTheNextSearch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        GoodsSearchActivity activity = open("全部", 1);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.swipe_target);
        ToggleButton toggle = (ToggleButton) activity.findViewById(R.id.tbtn_list_gird);
        // The toggle starts unchecked, meaning the list layout, so the rows are linear holders.
        assertFalse(toggle.isChecked());
        assertTrue(holder(list, 1) instanceof GoodsListLinearVH);
        toggle.performClick();
        // A full idle lets the toggle's handler swap the layout manager and save the choice before
        // the preference is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The choice reaches RecyclerLayoutPrefs at the click and not at finish, because this read
        // happens before finish.
        assertEquals(50002, RecyclerLayoutPrefs.getLayoutManagerModel(context));
        assertTrue(holder(list, 1) instanceof GoodsListGridVH);
        activity.finish();

        // A fresh activity for the same search reads the saved value, so its toggle starts checked
        // and its rows are grid holders.
        GoodsSearchActivity again = open("全部", 1);
        assertTrue(((ToggleButton) again.findViewById(R.id.tbtn_list_gird)).isChecked());
        assertTrue(holder((RecyclerView) again.findViewById(R.id.swipe_target), 1) instanceof GoodsListGridVH);
    }

    @Test
    public void wholeNetResultsAreAGridWithoutToggleOrHistory() throws Exception {
        GoodsSearchActivity activity = open("全部", 2);
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.swipe_target);
        // Type 2 switches the list to RecSearchDtkGoodsListAdapter, which lays the goods out as a
        // grid here.
        assertTrue(list.getAdapter() instanceof RecSearchDtkGoodsListAdapter);
        assertTrue(holder(list, 1) instanceof GoodsListGridVH);
        // The list/grid switch is hidden for this type, and the history query with an empty
        // condition finds no rows.
        assertEquals(View.GONE, activity.findViewById(R.id.linear_list_gird).getVisibility());
        assertEquals(0, new GoodsSearchDaoImpl().queryHistory("").size());
        final RecSearchDtkGoodsListAdapter adapter = (RecSearchDtkGoodsListAdapter) list.getAdapter();
        list.smoothScrollToPosition(21);
        // Paging works as for type 1: reaching position 21 loads the last 4 goods.
        await(() -> adapter.getItemCount() == 24 + 2);
        assertEquals("香薰蜡烛礼盒", text(holder(list, 24).itemView, R.id.item_normal_recycler_tv_goods_name));
        // goods appended one at a time: the notices add up to the count, with the filler that an odd count adds
        int[] notified = TestSupport.notifiedCount(adapter);
        // Counting starts from 26. The two single appends take the goods count from 24 to 25 and
        // then to 26, so both the odd and the even case are checked against getItemCount.
        adapter.appendGoods(Collections.singletonList(adapter.getItem(1)));
        assertEquals(adapter.getItemCount(), notified[0]);
        adapter.appendGoods(Collections.singletonList(adapter.getItem(1)));
        assertEquals(adapter.getItemCount(), notified[0]);
    }

    @Test
    public void failedSearchShowsTheErrorLayoutAndRetryLoads() throws Exception {
        // The server is stopped before open, so the first request fails; the rule starts the
        // server again after the test in any case.
        ShopApiServer.stop();
        final GoodsSearchActivity activity = open("全部", 1);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linear_error_reload).getVisibility());
        assertEquals("网络异常，请稍后重试", text(activity, R.id.tv_error_reminder));
        // With the server back, the error layout's reload button resends the search; success hides
        // the error layout and shows the count of 24.
        ShopApiServer.start();
        activity.findViewById(R.id.btn_error_reload).performClick();
        await(() -> text(activity, R.id.tv_search_result_num).equals("共24件"));
        assertEquals(View.GONE, activity.findViewById(R.id.linear_error_reload).getVisibility());
    }
}
