/*
 * Robolectric tests start each list activity the home header opens, using an intent built by
 * header(), and poll with waitFor until the server's answers fill the tab strip and the shown
 * list. They then assert on row texts, visibilities, item counts and the goods detail a row click
 * opens. shownList finds the single fragment that has its user-visible hint set and has a view, so
 * it has to be called again after every tab switch. The paging and scrolling tests advance the
 * main looper with settle or idle, so that scroll listeners and load callbacks run before the next
 * assertion.
 */
package com.brinolor.shoppingguide.ui.activity;

import static com.brinolor.shoppingguide.ui.activity.TestSupport.detailOpened;
import static com.brinolor.shoppingguide.ui.activity.TestSupport.idle;
import static com.brinolor.shoppingguide.ui.activity.TestSupport.start;
import static com.brinolor.shoppingguide.ui.activity.TestSupport.text;
import static com.brinolor.shoppingguide.ui.activity.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brinolor.shoppingguide.adapter.holder.RushBuyListVH;
import com.brinolor.shoppingguide.model.IntentGoodsDetailBean;
import com.brinolor.shoppingguide.model.RushBuyGoodsBean;
import com.brinolor.shoppingguide.model.RushBuyRoundBean;
import com.brinolor.shoppingguide.ui.activity.mrbj.HalfFareNewActivity;
import com.brinolor.shoppingguide.util.timer.SysTimeUtil;
import com.dataoke.shoppingguide.app1279.R;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.shopapi.ShopApiServer;

/**
 * The lists the home header opens (咚咚抢, 半价购, 秒抢, 预告, 折扣, goods sets): each started with the intent the header
 * builds, showing the stand-in server's rounds, categories and goods; paging, refresh, retry and the row rules.
 */
@RunWith(RobolectricTestRunner.class)
public class HeaderListsTest {

    /**
     * Rule from TestSupport that every test here depends on for the rounds, categories and goods
     * the pages load.
     */
    @Rule
    public final TestRule server = TestSupport.standInServer();

    @Test
    public void rushBuySelectsTheCurrentRoundAndOpensItsGoods() throws Exception {
        // Type -1 and a null tag keep intent_type and intent_tag off the intent, so
        // RushBuyActivity only receives intent_title.
        FragmentActivity activity = start(RushBuyActivity.class, header("咚咚抢", -1, null));
        assertEquals("咚咚抢", text(activity, R.id.tv_title));

        List<RushBuyRoundBean> rounds = TestSupport.rushRounds();
        // The tab widget's first child holds one view per round, so child i lines up with
        // rounds.get(i).
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.custom_smart_text_tab)).getChildAt(0);
        waitFor("round tabs", () -> tabs.getChildCount() == rounds.size());
        // If no round has is_current 1, current stays -1; getChildAt(-1) then returns null and the
        // selection check throws.
        int current = -1;
        for (int i = 0; i < rounds.size(); i++) {
            assertEquals(rounds.get(i).getRound_show(), ((TextView) tabs.getChildAt(i)).getText().toString());
            if (rounds.get(i).getIs_current() == 1) {
                current = i;
            }
        }
        assertTrue(tabs.getChildAt(current).isSelected());

        RecyclerView list = shownList(activity);
        // More than three children are required because rows 1 to 3 are read below.
        waitFor("rush goods", () -> list.getAdapter() != null && list.getChildCount() > 3);
        // Child 0 is the header row that carries the banner, so the goods rows start at position
        // 1.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.item_rush_buy_header_banner).getVisibility());
        // The count is five goods plus two items that are not goods, one of them the banner
        // header.
        assertEquals(5 + 2, list.getAdapter().getItemCount());
        // 当前场次已开始：有券马上抢，券抢光了已抢完
        assertRow(list.getChildAt(1), "雪纺半身长裙", "马上抢");
        assertRow(list.getChildAt(2), "坚果大礼包零食", "已抢完");
        assertRow(list.getChildAt(3), "不锈钢保温杯", "马上抢");

        // 下拉刷新重新取本场商品
        final TextView name = (TextView) list.getChildAt(1).findViewById(R.id.item_tv_rush_buy_goods_name);
        // Clearing the name first means the wait below passes only once the refresh has rebound
        // row 1.
        name.setText("");
        ((com.aspsine.swipetoloadlayout.SwipeToLoadLayout) ((View) list.getParent())).setRefreshing(true);
        waitFor("refreshed goods", () -> "雪纺半身长裙".equals(text(list.getChildAt(1), R.id.item_tv_rush_buy_goods_name)));

        // Row 2 is the sold-out goods; its detail carries id 1013 and from type 20012, while the
        // available row 1 opens with 20009.
        list.getChildAt(2).performClick();
        IntentGoodsDetailBean soldOut = detailOpened(activity);
        assertEquals("1013", soldOut.getId());
        assertEquals(20012, soldOut.getFromType());
        list.getChildAt(1).performClick();
        assertEquals(20009, detailOpened(activity).getFromType());
    }

    @Test
    public void rushRowIsComingUntilItsRoundStarts() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View row = View.inflate(activity, R.layout.item_recycler_rush_buy_goods, null);
        // start_time lies 60 past the corrected time later passed to bindData, so the goods' round
        // is still in the future when the row is bound.
        RushBuyGoodsBean goods = new Gson().fromJson(
                "{\"id\":\"1005\",\"title\":\"雪纺半身长裙\",\"price\":\"9.9\",\"sell_num\":\"23510\",\"quan_num\":320,\"start_time\":"
                        + (SysTimeUtil.getCorrectedTime() + 60) + "}", RushBuyGoodsBean.class);
        // The view holder is built directly on a bare Activity, so this checks the binding alone,
        // with no list or server involved.
        new RushBuyListVH(row, activity, activity).bindData(goods, SysTimeUtil.getCorrectedTime());
        assertEquals("即将开始", text(row, R.id.item_tv_rush_buy_goods_status));
        // A coming row hides its sold-volume block with INVISIBLE, which keeps the block's space
        // in the layout.
        assertEquals(View.INVISIBLE, row.findViewById(R.id.item_linear_rush_buy_goods_sold_volume).getVisibility());
    }

    @Test
    public void halfFareLoadsTheCurrentRoundPageByPage() throws Exception {
        FragmentActivity activity = start(HalfFareNewActivity.class, header("半价购", -1, "半价购"));
        assertEquals("半价购", text(activity, R.id.tv_title));
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.custom_smart_text_tab_half_fare)).getChildAt(0);
        // Three round tabs are expected, and the second is labelled 10:00.
        waitFor("round tabs", () -> tabs.getChildCount() == 3);
        assertEquals("10:00", ((TextView) tabs.getChildAt(1)).getText().toString());

        RecyclerView list = shownList(activity);
        waitFor("first page", () -> list.getAdapter() != null && list.getChildCount() > 1);
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.convenient_banner_half_fare).getVisibility());
        // The first page holds ten goods plus two items that are not goods.
        assertEquals(10 + 2, list.getAdapter().getItemCount());

        // Scrolling to the last item and letting the scroll settle triggers the next page, which
        // brings the count to 12 goods plus the two extra items.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        waitFor("second page", () -> list.getAdapter().getItemCount() == 12 + 2);
        // A second scroll to the end finds no further goods, so the footer shows its no-more text
        // and the float counter shows the total of 12.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        View footer = list.getChildAt(list.getChildCount() - 1);
        assertEquals("没有更多了~", text(footer, R.id.tv_footer_load_text));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.relative_float_btn).getVisibility());
        assertEquals("12", text(activity, R.id.tv_float_btn_num_total));
    }

    @Test
    public void snapUpRanksTheGoodsOfEachCategory() throws Exception {
        FragmentActivity activity = start(SnapUpNewActivity.class, header("秒抢", 20002, "秒抢"));
        assertEquals("秒抢", text(activity, R.id.tv_title));
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.custom_smart_text_tab)).getChildAt(0);
        waitFor("category tabs", () -> tabs.getChildCount() == 4);
        assertEquals("女装", ((TextView) tabs.getChildAt(0)).getText().toString());

        RecyclerView list = shownList(activity);
        waitFor("ranking", () -> list.getAdapter() != null && list.getChildCount() > 2);
        // Only the rank-1 row shows the no1 image; rank 2 has it GONE.
        View first = list.getChildAt(0);
        assertEquals("雪纺半身长裙", text(first, R.id.item_recycler_goods_name));
        assertEquals("1", text(first, R.id.tv_recycler_rank));
        assertEquals(View.VISIBLE, first.findViewById(R.id.img_recycler_rank_no1).getVisibility());
        assertEquals("2", text(list.getChildAt(1), R.id.tv_recycler_rank));
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.img_recycler_rank_no1).getVisibility());
        assertEquals("近2小时疯抢", text(first, R.id.tv_recycler_sale_num_remind));
        // 滚动时悬浮按钮取页面的浮层（SnapUpNewActivity 的静态 View）
        list.scrollBy(0, 300);
        idle();
        assertEquals("6", text(activity, R.id.tv_float_btn_num_total));

        // first was captured before the scroll and is clicked as captured; it still opens goods
        // 1005 with from type 20009.
        first.performClick();
        IntentGoodsDetailBean detail = detailOpened(activity);
        assertEquals("1005", detail.getId());
        assertEquals(20009, detail.getFromType());

        // 男装是 24 小时榜
        tabs.getChildAt(1).performClick();
        idle();
        // After the tab switch the pager shows another fragment, so the list is looked up again
        // instead of reusing list.
        RecyclerView men = shownList(activity);
        waitFor("men's ranking", () -> men.getAdapter() != null && men.getChildCount() > 0);
        assertEquals("纯棉休闲短裤", text(men.getChildAt(0), R.id.item_recycler_goods_name));
        assertEquals("近24小时疯抢", text(men.getChildAt(0), R.id.tv_recycler_sale_num_remind));
    }

    @Test
    public void discountCountsDownEachGoodsUnderTheCategoryBanner() throws Exception {
        FragmentActivity activity = start(DiscountActivity.class, header("折扣", 20002, "折扣"));
        assertEquals("折扣", text(activity, R.id.tv_title));
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.custom_smart_text_tab)).getChildAt(0);
        waitFor("category tabs", () -> tabs.getChildCount() == 4);

        RecyclerView list = shownList(activity);
        waitFor("discount goods", () -> list.getAdapter() != null && list.getChildCount() > 1);
        // The first category shows its banner in child 0, while the men's tab below has it GONE.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.linear_banner_discount_base).getVisibility());
        View row = list.getChildAt(1);
        assertEquals("春季新款碎花连衣裙", text(row, R.id.item_discount_tv_goods_name));
        assertEquals("59.8", text(row, R.id.item_discount_tv_price_original));
        // Each discount row spans the full width of the list.
        assertEquals(list.getWidth(), row.getWidth());
        String before = text(row, R.id.item_discount_tv_countdown);
        assertTrue(before, before.matches("距结束 \\d\\d:\\d\\d:\\d\\d"));
        Thread.sleep(1100); // the countdown reads the wall clock (SysTimeUtil)
        // Advancing the looper lets the countdown's tick rebind the text, which must then differ
        // from before.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertNotEquals(before, text(list.getChildAt(1), R.id.item_discount_tv_countdown));
        list.scrollBy(0, 300);
        idle();
        assertEquals("6", text(activity, R.id.tv_float_btn_num_total));

        // 男装没有分类横幅
        tabs.getChildAt(1).performClick();
        idle();
        RecyclerView men = shownList(activity);
        waitFor("men's discounts", () -> men.getAdapter() != null && men.getChildCount() > 1);
        assertEquals(View.GONE, men.getChildAt(0).findViewById(R.id.linear_banner_discount_base).getVisibility());
    }

    @Test
    public void forecastRetriesAfterAFailedLoad() throws Exception {
        // Stopping the server before the start makes the first load fail and show the error view;
        // restarting it before the reload click lets the retry succeed.
        ShopApiServer.stop();
        final Activity activity = start(ForecastGoodsListActivity.class, header("预告", 20004, "预告"));
        assertEquals("预告", text(activity, R.id.tv_title));
        waitFor("error view", () -> activity.findViewById(R.id.linear_error_reload).getVisibility() == View.VISIBLE);

        ShopApiServer.start();
        activity.findViewById(R.id.btn_error_reload).performClick();
        // This activity holds its list directly under swipe_target, with no pager, so shownList is
        // not used.
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.swipe_target);
        waitFor("forecast goods", () -> list.getAdapter() != null && list.getChildCount() > 1);
        assertEquals(View.GONE, activity.findViewById(R.id.linear_error_reload).getVisibility());
        // Eight goods plus one item that is not a goods row.
        assertEquals(8 + 1, list.getAdapter().getItemCount());
        assertEquals("针织开衫外套", text(list.getChildAt(0), R.id.item_forecast_recycler_tv_goods_name));
        assertEquals("纯棉休闲短裤", text(list.getChildAt(1), R.id.item_forecast_recycler_tv_goods_name));
        // Row 1 shows the coming-soon block that the first row's layout is checked against by its
        // name.
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.item_forecast_linear_coming_soon).getVisibility());
    }

    @Test
    public void gatherShowsTheGoodsOfItsTag() throws Exception {
        // Type 3 and tag 居家 are put on the intent, and the title 居家好物 becomes the page title.
        final Activity activity = start(GatherGoodsListActivity.class, header("居家好物", 3, "居家"));
        assertEquals("居家好物", text(activity, R.id.tv_title));
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.swipe_target);
        waitFor("gathered goods", () -> list.getAdapter() != null && list.getChildCount() > 1);
        assertEquals(6 + 1, list.getAdapter().getItemCount());
        assertEquals("加厚珊瑚绒毯子", text(list.getChildAt(0), R.id.item_normal_recycler_tv_goods_name));
        // The row layout used here has no coming-soon view at all, so findViewById returns null.
        assertNull(list.getChildAt(0).findViewById(R.id.item_forecast_linear_coming_soon));

        list.getChildAt(1).performClick();
        assertEquals("1020", detailOpened(activity).getId());
    }

    @Test
    public void roundAndCategoryPagesShowTheirGoodsWhenTappedAgain() throws Exception {
        // Both the round-tabbed and the category-tabbed activity are put through the same revisit.
        revisitThirdTab(start(RushBuyActivity.class, header("咚咚抢", -1, null)));
        revisitThirdTab(start(SnapUpNewActivity.class, header("秒抢", 20002, "秒抢")));
    }

    // ---- helpers

    /** the third tab, the first, the third again (the pager lets go of the pages away from the one shown): its goods show */
    private static void revisitThirdTab(FragmentActivity activity) throws Exception {
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.custom_smart_text_tab)).getChildAt(0);
        waitFor("tabs", () -> tabs.getChildCount() > 2);
        // Each click is followed by idle, so the pager finishes switching before the next click,
        // and the wait below fails if the rebuilt third page stays empty.
        for (int tab : new int[]{2, 0, 2}) {
            tabs.getChildAt(tab).performClick();
            idle();
        }
        RecyclerView list = shownList(activity);
        waitFor("the goods of the third tab", () -> list.getAdapter() != null && list.getChildCount() > 1);
    }

    /** the extras NewsArrivalHeaderVH puts on a navigation intent (type -1 / tag null: not put) */
    private static Intent header(String title, int type, String tag) {
        Intent intent = new Intent();
        // -1 is the sentinel for leaving intent_type off, so a real type of -1 cannot be sent
        // through this helper.
        if (type != -1) {
            intent.putExtra("intent_type", type);
        }
        intent.putExtra("intent_title", title);
        if (tag != null) {
            intent.putExtra("intent_tag", tag);
        }
        return intent;
    }

    /** the list of the page the pager shows */
    private static RecyclerView shownList(FragmentActivity activity) throws Exception {
        // The list is cleared on every poll, so matches from earlier polls do not count.
        final List<Fragment> shown = new ArrayList<>();
        waitFor("shown page", () -> {
            shown.clear();
            // A null result from getFragments() is replaced with an empty list.
            for (Fragment f : activity.getSupportFragmentManager().getFragments() == null
                    ? Collections.<Fragment>emptyList() : activity.getSupportFragmentManager().getFragments()) {
                // A page counts as shown only if it is non-null, has its user-visible hint set and
                // has a view; unless exactly one matches, waitFor keeps polling.
                if (f != null && f.getUserVisibleHint() && f.getView() != null) {
                    shown.add(f);
                }
            }
            return shown.size() == 1;
        });
        return (RecyclerView) shown.get(0).getView().findViewById(R.id.swipe_target);
    }

    private static void assertRow(View row, String name, String status) {
        assertEquals(name, text(row, R.id.item_tv_rush_buy_goods_name));
        assertEquals(status, text(row, R.id.item_tv_rush_buy_goods_status));
    }

    /** lets a scroll run to its end (the list's scroll listeners see it settle) */
    private static void settle() {
        // Two seconds of looper time run the pending scroll frames and the callbacks they post.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
