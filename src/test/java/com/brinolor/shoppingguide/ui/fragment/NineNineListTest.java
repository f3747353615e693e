/*
 * Checks the 9.9 goods grids in both places they appear: the 9.9 tab of IndexActivity, and
 * NineNieActivity. Both load their goods over the network from ShopApiServer, so the tests poll
 * with waitFor instead of asserting at once. page finds an OrderedGridViews page by its keyword
 * among a fragment manager's fragments. goods and titles read that page's grid adapter up to its
 * first non-goods cell, and waitForFirst polls those titles until the expected first title and
 * count appear. The tests then tap tabs, cells, the order bar, the float buttons and the error
 * view, and check the detail intent, the order of the loaded goods and what the views show.
 */
package com.brinolor.shoppingguide.ui.fragment;

import static com.brinolor.shoppingguide.ui.activity.TestSupport.clickChild;
import static com.brinolor.shoppingguide.ui.activity.TestSupport.detailOpened;
import static com.brinolor.shoppingguide.ui.activity.TestSupport.idle;
import static com.brinolor.shoppingguide.ui.activity.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brinolor.shoppingguide.adapter.RecNineNineListAdapter;
import com.brinolor.shoppingguide.model.GoodsNormalBean;
import com.brinolor.shoppingguide.model.IntentGoodsDetailBean;
import com.brinolor.shoppingguide.ui.activity.IndexActivity;
import com.brinolor.shoppingguide.ui.activity.NineNieActivity;
import com.brinolor.shoppingguide.ui.activity.TestSupport;
import com.brinolor.shoppingguide.ui.fragment.holder.OrderedGridViews;
import com.brinolor.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.dataoke.shoppingguide.app1279.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.shopapi.ShopApiServer;

/** 9.9 goods grids: tab 1 of IndexActivity (NineNineListFragment) and NineNieActivity (CommonCategoryListFragment). */
@RunWith(RobolectricTestRunner.class)
public class NineNineListTest {

    @Rule
    public final TestRule server = TestSupport.standInServer();

    /** the list page of the keyword among the fragments of a pager's manager */
    private static OrderedGridViews page(List<Fragment> fragments, String keyword) {
        // Fragments of other kinds, and pages with other keywords, are skipped. The first match
        // wins, and a missing page fails the test at once instead of returning null.
        for (Fragment f : fragments) {
            if (f instanceof OrderedGridViews && keyword.equals(((OrderedGridViews) f).getKeyword())) {
                return (OrderedGridViews) f;
            }
        }
        throw new AssertionError("no page " + keyword);
    }

    /** the goods the page's grid holds (the adapter adds a footer, and a blank cell after an odd count) */
    private static List<GoodsNormalBean> goods(OrderedGridViews page) {
        List<GoodsNormalBean> goods = new ArrayList<>();
        RecNineNineListAdapter adapter = (RecNineNineListAdapter) page.getRecyclerView().getAdapter();
        // A grid with no adapter yet gives an empty list, so waitForFirst keeps polling instead of
        // failing.
        if (adapter != null) {
            // Cells of view type 0 are goods, and the loop stops at the first cell of another
            // type. With 23 goods, for example, it reads positions 0 to 22 and stops at position
            // 23, whatever that cell is.
            for (int i = 0; i < adapter.getItemCount() && adapter.getItemViewType(i) == 0; i++) {
                goods.add(adapter.getItem(i));
            }
        }
        return goods;
    }

    private static List<String> titles(OrderedGridViews page) {
        List<String> titles = new ArrayList<>();
        for (GoodsNormalBean g : goods(page)) {
            titles.add(g.getTitle());
        }
        return titles;
    }

    private static void waitForFirst(final OrderedGridViews page, final String title, final int count) {
        waitFor("list starts with " + title, new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                List<String> titles = titles(page);
                // The size check comes first, so get(0) is never called on an empty list. Both
                // conditions are needed: a reload in another order keeps the count but changes the
                // first title, and a list that grew from 20 to 24 keeps the first title but
                // changes the count.
                return titles.size() == count && titles.get(0).equals(title);
            }
        });
    }

    private static NineNieActivity startNineNie() {
        // 首页头部"Nine"入口：不带参数启动
        return Robolectric.buildActivity(NineNieActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NineNieActivity.class)).setup().get();
    }

    private static void tapTab(View screen, String title) {
        // Child 0 of the tab strip is the row that holds one view per tab, and clickChild is given
        // that row together with the tab's title.
        clickChild((ViewGroup) ((ViewGroup) screen.findViewById(R.id.custom_smart_text_tab)).getChildAt(0), title);
    }

    @Test
    public void tabOneShowsEachSubTabsGoodsAndOpensTheDetail() throws Exception {
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // This clicks the bottom-bar button for the tab, and idle() runs before the fragment
        // manager is searched.
        index.findViewById(R.id.index_radio2).performClick();
        idle();
        IndexNineNineFragment tab = null;
        // The last matching fragment is kept. If none is attached, tab stays null and the next
        // line fails with a NullPointerException.
        for (Fragment f : index.getSupportFragmentManager().getFragments()) {
            if (f instanceof IndexNineNineFragment) {
                tab = (IndexNineNineFragment) f;
            }
        }
        // The sub-tab pages live in the tab fragment's child manager, not in the activity's
        // manager.
        List<Fragment> pages = tab.getChildFragmentManager().getFragments();
        OrderedGridViews chosen = page(pages, "精选");
        waitForFirst(chosen, "春季新款碎花连衣裙", 20);
        // Child 0 of the RecyclerView is the first cell laid out, so this checks the bound view as
        // well as the adapter's data.
        assertEquals("春季新款碎花连衣裙", ((TextView) chosen.getRecyclerView().getChildAt(0)
                .findViewById(R.id.item_normal_recycler_tv_goods_name)).getText().toString());

        tapTab(tab.getView(), "9块9");
        OrderedGridViews nine = page(pages, "9块9");
        waitForFirst(nine, "雪纺半身长裙", 4);
        for (GoodsNormalBean goods : goods(nine)) {
            // Every price on the 9块9 page is parsed as a number and must be at most 9.9.
            assertTrue(Double.parseDouble(goods.getPrice()) <= 9.9);
        }

        // Adapter position 1 is the second goods cell, and the detail bean must carry that goods'
        // id and the from-type value checked below.
        nine.getRecyclerView().findViewHolderForAdapterPosition(1).itemView.performClick();
        IntentGoodsDetailBean bean = detailOpened(index);
        assertEquals("1011", bean.getId());
        assertEquals(20009, bean.getFromType());
    }

    @Test
    public void nineNieActivityShowsEachSubTabsGoodsAndGoesBack() throws Exception {
        NineNieActivity activity = startNineNie();
        List<Fragment> pages = activity.getSupportFragmentManager().getFragments();
        waitForFirst(page(pages, "精选"), "春季新款碎花连衣裙", 20);

        tapTab(activity.getWindow().getDecorView(), "9块9");
        // Tapping the second tab moves the pager to item 1.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem());
        waitForFirst(page(pages, "9块9"), "雪纺半身长裙", 4);

        activity.findViewById(R.id.linear_left_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loadMoreAppendsTheNextPageThenCounterToTopAndRefreshFollow() throws Exception {
        NineNieActivity activity = startNineNie();
        final OrderedGridViews chosen = page(activity.getSupportFragmentManager().getFragments(), "精选");
        waitForFirst(chosen, "春季新款碎花连衣裙", 20);
        RecyclerView list = chosen.getRecyclerView();

        // 滑到底部的"加载更多"，停下后加载第 2 页
        list.smoothScrollToPosition(20);
        // Three seconds of main-looper time let the smooth scroll run to its end, so the list
        // comes to rest at the bottom.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Page 2 appends four goods, so the list grows from 20 to 24 while keeping the same first
        // title. The assertion message states how many goods the second page holds.
        waitForFirst(chosen, "春季新款碎花连衣裙", 24);
        assertEquals("剩余的 4 件", "香薰蜡烛礼盒", titles(chosen).get(23));
        list.smoothScrollToPosition(24);
        // A second scroll to the end finds no further page, so the footer shows its end-of-list
        // text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("没有更多了~", ((TextView) footer(list).findViewById(R.id.tv_footer_load_text)).getText().toString());

        // 悬浮按钮："当前/总数"，点"顶部"回到第一件
        assertEquals(View.VISIBLE, activity.findViewById(R.id.relative_float_btn).getVisibility());
        assertEquals("24", ((TextView) activity.findViewById(R.id.tv_float_btn_num_total)).getText().toString());
        // The current counter shows the grid manager's last visible position, not a count of
        // goods.
        assertEquals(String.valueOf(chosen.getGridLayoutManager().findLastVisibleItemPosition()),
                ((TextView) activity.findViewById(R.id.tv_float_btn_num_current)).getText().toString());
        activity.findViewById(R.id.linear_float_btn_to_top).performClick();
        idle();
        // idle() lets the to-top scroll settle before the first visible position is read as 0.
        assertEquals(0, chosen.getGridLayoutManager().findFirstVisibleItemPosition());

        // 下拉刷新：重新加载第 1 页
        chosen.getRefreshLayout().setRefreshing(true);
        // A refresh reloads only page 1, so this wait holds until the list drops from 24 back to
        // 20.
        waitForFirst(chosen, "春季新款碎花连衣裙", 20);
    }

    private static View footer(RecyclerView list) {
        // The footer is the adapter's last position. findViewHolderForAdapterPosition gives null
        // when that cell is not laid out, so callers scroll to the end first.
        return list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView;
    }

    @Test
    public void orderBarReloadsInTheChosenOrder() throws Exception {
        NineNieActivity activity = startNineNie();
        OrderedGridViews chosen = page(activity.getSupportFragmentManager().getFragments(), "精选");
        waitForFirst(chosen, "春季新款碎花连衣裙", 20);
        ViewGroup orderBar = chosen.getOrderByView();
        // The first button of the order bar is selected when the page loads.
        assertTrue(orderBar.getChildAt(0).isSelected());

        orderBar.getChildAt(1).performClick();
        // Choosing the sales order reloads 20 goods under a different first title, and selection
        // moves from button 0 to button 1. The loop then checks that each sales count is no larger
        // than the one before it.
        waitForFirst(chosen, "记忆棉枕头", 20);
        assertTrue(orderBar.getChildAt(1).isSelected() && !orderBar.getChildAt(0).isSelected());
        List<GoodsNormalBean> bySales = goods(chosen);
        for (int i = 1; i < bySales.size(); i++) {
            assertTrue(Integer.parseInt(bySales.get(i - 1).getSell_num()) >= Integer.parseInt(bySales.get(i).getSell_num()));
        }

        orderBar.getChildAt(2).performClick();
        // The price order is ascending, so each price must be no smaller than the one before it.
        waitForFirst(chosen, "雪纺半身长裙", 20);
        List<GoodsNormalBean> byPrice = goods(chosen);
        for (int i = 1; i < byPrice.size(); i++) {
            assertTrue(Double.parseDouble(byPrice.get(i - 1).getPrice()) <= Double.parseDouble(byPrice.get(i).getPrice()));
        }
    }

    @Test
    public void errorShowsTheReloadViewWhichLoadsTheGoods() throws Exception {
        // With the server stopped before the activity starts, the first load fails: the loading
        // layout is hidden and the error layout is shown. After the server restarts, tapping the
        // reload button loads page 1 and hides the error layout again.
        ShopApiServer.stop();
        NineNieActivity activity = startNineNie();
        final OrderedGridViews chosen = page(activity.getSupportFragmentManager().getFragments(), "精选");
        waitFor("error view", new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return chosen.getErrorLayout().getVisibility() == View.VISIBLE;
            }
        });
        assertEquals(View.GONE, chosen.getLoadingLayout().getVisibility());
        ShopApiServer.start();
        chosen.getErrorLayout().findViewById(R.id.btn_error_reload).performClick();
        waitForFirst(chosen, "春季新款碎花连衣裙", 20);
        assertEquals(View.GONE, chosen.getErrorLayout().getVisibility());
    }
}
