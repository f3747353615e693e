/*
 * Exercises the two-level category tab reached through IndexActivity's third radio button. The
 * level-1 tab strip and a vertically paging ViewPager must stay on the same position whether the
 * user swipes the pager or taps a tab; each level-2 page lists the items served for its level-1
 * name; the search bar passes its hot word to the search screen; and each level-2 item opens the
 * screen its jump type selects. Views are found through the support FragmentManager: categoryView
 * takes the IndexCategoryPro1Fg root, and page matches a CategoryLevel2Fg by the c_name in its
 * serialized argument. Helpers read the index field, so the activity is built first in every test.
 */
package com.brinolor.shoppingguide.ui.fragment.index.category1;

import static com.brinolor.shoppingguide.ui.activity.TestSupport.idle;
import static com.brinolor.shoppingguide.ui.activity.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brinolor.shoppingguide.aapush.bean.IntentDataBean;
import com.brinolor.shoppingguide.model.IntentGoodsDetailBean;
import com.brinolor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.brinolor.shoppingguide.presenter.fpresenter.GoodsSearchPresenter;
import com.brinolor.shoppingguide.ui.activity.GatherGoodsListActivity;
import com.brinolor.shoppingguide.ui.activity.GoodsDetailActivity;
import com.brinolor.shoppingguide.ui.activity.GoodsSearchResultActivity;
import com.brinolor.shoppingguide.ui.activity.IndexActivity;
import com.brinolor.shoppingguide.ui.activity.TestSupport;
import com.brinolor.shoppingguide.ui.activity.WebViewAdActivity;
import com.brinolor.shoppingguide.ui.fragment.index.category1.bean.CategoryLevel2Base;
import com.dataoke.shoppingguide.app1279.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.shopapi.ShopApiServer;

/** Tab 2 of IndexActivity (IndexCategoryPro1Fg): level-1 tabs, level-2 pages, the search bar and the level-2 click-through. */
@RunWith(RobolectricTestRunner.class)
public class CategoryTabTest {

    /**
     * Around every test; the error test stops and restarts ShopApiServer inside it to make the
     * category request fail and then succeed.
     */
    @Rule
    public final TestRule server = TestSupport.standInServer();

    /**
     * Set by openCategoryTab, or built by hand in the error test so the server can be stopped
     * first.
     */
    private IndexActivity index;

    /** IndexActivity on the category tab, its categories loaded */
    private void openCategoryTab() {
        // waitFor rather than idle alone because the categories arrive after the tab opens; four
        // is the number of level-1 names the server returns, as asserted in the first test.
        index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        index.findViewById(R.id.index_radio3).performClick();
        idle();
        waitFor("level-1 tabs", new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return tabNames().size() == 4;
            }
        });
    }

    /** the category tab's own view (other tabs have error and loading views with the same ids) */
    private View categoryView() {
        // Returns the first IndexCategoryPro1Fg found; its view can be null if the fragment has
        // not created one yet.
        for (Fragment f : index.getSupportFragmentManager().getFragments()) {
            if (f instanceof IndexCategoryPro1Fg) {
                return f.getView();
            }
        }
        throw new AssertionError("no category tab");
    }

    private ViewGroup tabs() {
        // The tab layout's first child is the strip holding one view per tab, so tab positions are
        // that strip's child indexes; tabNames casts each one to TextView.
        return (ViewGroup) ((ViewGroup) index.findViewById(R.id.tab_layout_category_level1)).getChildAt(0);
    }

    private List<String> tabNames() {
        List<String> names = new ArrayList<>();
        // tabs() is looked up again on every pass, and names come out in strip order so they can
        // be compared with the server's order.
        for (int i = 0; i < tabs().getChildCount(); i++) {
            names.add(((TextView) tabs().getChildAt(i)).getText().toString());
        }
        return names;
    }

    private ViewPager pager() {
        return (ViewPager) index.findViewById(R.id.vertical_viewpager_category_level1);
    }

    /** the list of the level-2 page of a level-1 name */
    private RecyclerView page(String level1) {
        // Fragments without a view are skipped, so only pages that currently exist can match; if
        // two fragments carry the same c_name, the first one found wins.
        for (Fragment f : index.getSupportFragmentManager().getFragments()) {
            if (f instanceof CategoryLevel2Fg && f.getView() != null && level1.equals(
                    ((CategoryLevel2Base) f.getArguments().getSerializable("category_level2")).getC_name())) {
                return (RecyclerView) f.getView().findViewById(R.id.recycler_category_level2);
            }
        }
        throw new AssertionError("no page " + level1);
    }

    private static List<String> itemNames(RecyclerView page) {
        List<String> names = new ArrayList<>();
        // Reads only rows currently laid out, so items scrolled out of view are missed; rows
        // without a tvName view are left out.
        for (int i = 0; i < page.getChildCount(); i++) {
            TextView name = (TextView) page.getChildAt(i).findViewById(R.id.tvName);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    private Intent tapItem(String level1, String name) {
        RecyclerView page = page(level1);
        // Clicks the first laid-out row whose name matches and reads the started intent straight
        // after, with no idle in between.
        for (int i = 0; i < page.getChildCount(); i++) {
            TextView tv = (TextView) page.getChildAt(i).findViewById(R.id.tvName);
            if (tv != null && tv.getText().toString().equals(name)) {
                page.getChildAt(i).performClick();
                return shadowOf(index).getNextStartedActivity();
            }
        }
        throw new AssertionError("no item " + name);
    }

    private void tapTab(int position) {
        tabs().getChildAt(position).performClick();
        idle();
    }

    /** a finger swipe up over the pager (it pages vertically) */
    private void swipeUp() {
        ViewPager pager = pager();
        // Drags down the pager's middle column from 90% to 10% of its height. The eight MOVE
        // events, 10 ms apart, step 10% each, so i = 1 gives 0.8 and i = 8 gives 0.1. UP comes at
        // 0.1 after 90 ms, making a fast upward drag across most of the page.
        float x = pager.getWidth() / 2f;
        long t = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, pager.getHeight() * 0.9f, 0));
        for (int i = 1; i <= 8; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, pager.getHeight() * (0.9f - i * 0.1f), 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 90, MotionEvent.ACTION_UP, x, pager.getHeight() * 0.1f, 0));
        // Advancing the looper clock by one second lets the paging scroll settle before
        // getCurrentItem is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void tabShowsTheServersCategoriesKeepsTabAndPageInStepAndSearches() throws Exception {
        openCategoryTab();
        assertEquals(Arrays.asList("女装", "男装", "美食", "居家"), tabNames());
        // On opening, the first tab is the selected one.
        assertTrue(tabs().getChildAt(0).isSelected());
        assertEquals(Arrays.asList("连衣裙", "T恤", "外套"), itemNames(page("女装")));

        swipeUp();
        // Pager-to-tab direction: the swipe moves the pager to page 1 and the selection follows to
        // tab 1.
        assertEquals(1, pager().getCurrentItem());
        assertTrue(tabs().getChildAt(1).isSelected() && !tabs().getChildAt(0).isSelected());
        assertEquals(Arrays.asList("衬衫", "运动鞋"), itemNames(page("男装")));

        // Tab-to-pager direction: tapping tab 2 moves the pager to page 2.
        tapTab(2);
        assertEquals(2, pager().getCurrentItem());
        assertTrue(tabs().getChildAt(2).isSelected() && !tabs().getChildAt(1).isSelected());
        assertEquals(Arrays.asList("零食", "咖啡", "茶饮"), itemNames(page("美食")));

        // 搜索栏：热搜词，点击打开搜索
        waitFor("hot words", new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                // Polls the presenter's static hot-word list, which is filled after the tab loads,
                // before reading the keyword view.
                return !GoodsSearchPresenter.hotSearchList.isEmpty();
            }
        });
        String word = ((TextView) index.findViewById(R.id.tv_search_keyword)).getText().toString();
        index.findViewById(R.id.relative_search_keyword_bac).performClick();
        Intent search = shadowOf(index).getNextStartedActivity();
        assertEquals(GoodsSearchResultActivity.class.getName(), search.getComponent().getClassName());
        // An empty keyword view must send the default name 搜索; otherwise the shown hot word itself
        // goes to GoodsSearchResultActivity.
        assertEquals(word.isEmpty() ? "搜索" : word,
                ((Goods_Search_Hot_New) search.getSerializableExtra("intent_search_data_from")).getName());
    }

    @Test
    public void levelTwoItemsOpenTheirTargetByJumpType() throws Exception {
        openCategoryTab();
        // 1 单品
        Intent detail = tapItem("女装", "外套");
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        IntentGoodsDetailBean goods = (IntentGoodsDetailBean) detail.getSerializableExtra("intentBean");
        // The 外套 item must reach GoodsDetailActivity with goods id 1004 and from-type 20009.
        assertEquals("1004", goods.getId());
        assertEquals(20009, goods.getFromType());
        // 7 原子集合
        Intent gather = tapItem("女装", "连衣裙");
        assertEquals(GatherGoodsListActivity.class.getName(), gather.getComponent().getClassName());
        assertEquals("连衣裙", gather.getStringExtra("intent_tag"));
        // The item name is passed both as the tag and as the title, together with intent_type 7.
        assertEquals(7, gather.getIntExtra("intent_type", 0));
        assertEquals("连衣裙", gather.getStringExtra("intent_title"));
        // 5 网页
        Intent web = tapItem("男装", "运动鞋");
        assertEquals(WebViewAdActivity.class.getName(), web.getComponent().getClassName());
        // Only the path suffix is checked, since the host part depends on the server's address.
        assertTrue(web.getStringExtra("intent_webview_address").endsWith("/page/sport.html"));
        assertEquals(30000, web.getIntExtra("intent_type", 0));
        // 4 品类：美食的横幅 → 页面路由 "Nine"：回首页的 9.9 标签
        tapTab(2);
        // Position 1 of the 美食 page is clicked by adapter position because tapItem can only match
        // rows by name; idle lets the route run before the intent and the home pager are read.
        page("美食").findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        Intent nine = shadowOf(index).getNextStartedActivity();
        assertEquals(IndexActivity.class.getName(), nine.getComponent().getClassName());
        // The route also switches IndexActivity's own pager to page 1.
        assertEquals(1, ((ViewPager) index.findViewById(R.id.index_view_pager)).getCurrentItem());
        // 6 首页分类
        index.findViewById(R.id.index_radio3).performClick();
        tapTab(3);
        Intent home = tapItem("居家", "床品");
        assertEquals(IndexActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("intent_tag_push_start", home.getStringExtra("INTENT_FROM_TYPE"));
        IntentDataBean bean = (IntentDataBean) home.getSerializableExtra("intentBean");
        assertEquals(6, bean.getType());
        // The pushed bean carries type 6 and url "1" into a new IndexActivity.
        assertEquals("1", bean.getUrl());
    }

    @Test
    public void errorShowsTheReloadViewWhichLoadsTheCategories() throws Exception {
        // Stopped before the activity is built so the very first category request fails.
        ShopApiServer.stop();
        index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        index.findViewById(R.id.index_radio3).performClick();
        idle();
        waitFor("error view", new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return categoryView().findViewById(R.id.linear_error_reload).getVisibility() == View.VISIBLE;
            }
        });
        // While the error view is shown, the loading view is gone.
        assertEquals(View.GONE, categoryView().findViewById(R.id.linear_loading).getVisibility());
        // Restarted before the reload click so the retry can succeed.
        ShopApiServer.start();
        categoryView().findViewById(R.id.btn_error_reload).performClick();
        waitFor("level-1 tabs", new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return tabNames().size() == 4;
            }
        });
        // After reload the error view is hidden again and the first page is filled as in a normal
        // load.
        assertEquals(View.GONE, categoryView().findViewById(R.id.linear_error_reload).getVisibility());
        assertEquals(Arrays.asList("连衣裙", "T恤", "外套"), itemNames(page("女装")));
    }
}
