/*
 * Drives GoodsSearchResultActivity, which shows DtkSearchFragment and AllSearchFragment as
 * ViewPager pages, and checks what each tab does with hot words, categories, history, suggestions,
 * the clipboard and typed text. openHost builds the host with a default search word and waits
 * until the hot words have loaded. tab finds a fragment's view, and tags joins a flow layout's
 * labels. nextSearch reduces the next started intent to "keyword/type", or returns null when
 * nothing was started. The history test pauses the host, runs a real results page, then resumes
 * it, so the history that page records is in place when the tab redraws.
 */
package com.brinolor.shoppingguide.ui.activity;

import static com.brinolor.shoppingguide.ui.activity.SearchResultTest.await;
import static com.brinolor.shoppingguide.ui.activity.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.brinolor.shoppingguide.config.AppConfigPrefs;
import com.brinolor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.brinolor.shoppingguide.persistence.TodayClassifyDaoImpl;
import com.brinolor.shoppingguide.ui.fragment.search.AllSearchFragment;
import com.brinolor.shoppingguide.ui.fragment.search.DtkSearchFragment;
import com.dataoke.shoppingguide.app1279.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The search host (GoodsSearchResultActivity) with its in-app tab (DtkSearchFragment) and whole-net tab (AllSearchFragment). */
@RunWith(RobolectricTestRunner.class)
public class SearchTabsTest {

    /**
     * Every test runs under this TestSupport rule for the shop API, which serves the hot words,
     * categories and results.
     */
    @Rule
    public final TestRule server = TestSupport.standInServer();

    /** the host as the category tab's search bar opens it: its default word "搜索" has no act */
    static ActivityController<GoodsSearchResultActivity> openHost() throws Exception {
        Goods_Search_Hot_New word = new Goods_Search_Hot_New();
        word.setName("搜索");
        word.setDescribe("搜索");
        word.setAssign(1);
        Bundle bundle = new Bundle();
        // The host reads its default word from this extra; the empty-search refusal in the history
        // test depends on the values set above.
        bundle.putSerializable("intent_search_data_from", word);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsSearchResultActivity.class).putExtras(bundle);
        ActivityController<GoodsSearchResultActivity> controller = Robolectric.buildActivity(GoodsSearchResultActivity.class, intent).setup();
        final View tab = tab(controller.get(), DtkSearchFragment.class);
        // Three hot tags mean the hot-word request has finished. The controller is returned rather
        // than the activity, so tests can drive pause, resume and restart.
        await(() -> ((ViewGroup) tab.findViewById(R.id.flowlayout_search_hot)).getChildCount() == 3);
        return controller;
    }

    static View tab(GoodsSearchResultActivity host, Class<? extends Fragment> type) {
        // Only fragments already added are searched, so AllSearchFragment is found only once its
        // page has been created; otherwise the AssertionError below fails the test.
        for (Fragment fragment : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static String tags(View tab, int id) {
        ViewGroup flow = (ViewGroup) tab.findViewById(id);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < flow.getChildCount(); i++) {
            // Labels are joined with commas and no trailing separator, so an empty flow layout
            // gives "".
            names.append(i > 0 ? "," : "").append(((TextView) flow.getChildAt(i)).getText());
        }
        return names.toString();
    }

    /** the next activity the host started: results page, keyword and type */
    static String nextSearch(GoodsSearchResultActivity host) {
        // getNextStartedActivity removes the intent it returns, so each start is seen once, and
        // null means nothing has started since the last call.
        Intent intent = shadowOf(host).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        assertEquals(GoodsSearchActivity.class.getName(), intent.getComponent().getClassName());
        // For example "咖啡/1"; a missing type reads as 0.
        return intent.getStringExtra("intent_search_keyword") + "/" + intent.getIntExtra("intent_search_type", 0);
    }

    @Test
    public void homeSearchEntryShowsHotWordsAndCategoriesAndSearchesATag() throws Exception {
        final IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // Both the home's hot-search word and the four categories must have loaded before the
        // entry is clicked, since the tab shows the word and lists the categories.
        await(() -> text(index, R.id.tv_title_today_hot_search_desc).equals("零食") && new TodayClassifyDaoImpl().count() == 4);
        index.findViewById(R.id.linear_title_search_rec).performClick();
        Intent intent = shadowOf(index).getNextStartedActivity();
        assertEquals(GoodsSearchResultActivity.class.getName(), intent.getComponent().getClassName());

        GoodsSearchResultActivity host = Robolectric.buildActivity(GoodsSearchResultActivity.class, intent).setup().get();
        final View tab = tab(host, DtkSearchFragment.class);
        await(() -> ((ViewGroup) tab.findViewById(R.id.flowlayout_search_hot)).getChildCount() == 3);
        // Hot words appear in the order the server returns them, and categories in the order of
        // the four stored rows.
        assertEquals("春季新款连衣裙,零食大礼包,咖啡", tags(tab, R.id.flowlayout_search_hot));
        assertEquals("女装,男装,美食,居家", tags(tab, R.id.flowlayout_search_category));
        // With no searches made yet, the history block is hidden.
        assertEquals(View.GONE, tab.findViewById(R.id.linear_history_list).getVisibility());
        assertEquals("零食大礼包", text(tab, R.id.tv_search_keyword));   // the home's word, as hint

        ((ViewGroup) tab.findViewById(R.id.flowlayout_search_hot)).getChildAt(2).performClick();
        assertEquals("咖啡/1", nextSearch(host));
        ((ViewGroup) tab.findViewById(R.id.flowlayout_search_category)).getChildAt(0).performClick();
        assertEquals("女装/1", nextSearch(host));
        // an empty search takes the home's word (act 1)
        ((TextView) tab.findViewById(R.id.edt_search_keyword)).setText("");
        tab.findViewById(R.id.linear_right_icon_search).performClick();
        // The empty search uses "零食", not the "零食大礼包" shown as the hint.
        assertEquals("零食/1", nextSearch(host));
    }

    @Test
    public void historyIsRecordedShownInSuggestionsAndCleared() throws Exception {
        ActivityController<GoodsSearchResultActivity> controller = openHost();
        GoodsSearchResultActivity host = controller.get();
        View tab = tab(host, DtkSearchFragment.class);
        TextView edit = (TextView) tab.findViewById(R.id.edt_search_keyword);
        // an empty search without a default word to take is refused
        tab.findViewById(R.id.linear_right_icon_search).performClick();
        assertEquals("请输入搜索关键词", TestSupport.toast());
        // A refused search starts nothing.
        assertNull(nextSearch(host));

        // typing suggests the hot words that hold it; one is searched and recorded by the results page
        edit.setText("连");
        ListView suggestions = (ListView) tab.findViewById(R.id.list_relative_search_word);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.layout_search_word_relative).getVisibility());
        assertEquals(1, suggestions.getAdapter().getCount());
        assertEquals("连衣裙", suggestions.getAdapter().getItem(0));
        // Clicking a suggestion searches it directly and hides the suggestion layout.
        shadowOf(suggestions).performItemClick(0);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals("连衣裙", intent.getStringExtra("intent_search_keyword"));
        assertEquals(View.GONE, tab.findViewById(R.id.layout_search_word_relative).getVisibility());
        // The host is paused while the results page runs and records the search, then resumed so
        // the tab reloads its history.
        controller.pause();
        final GoodsSearchActivity results = Robolectric.buildActivity(GoodsSearchActivity.class, intent).setup().get();
        await(() -> results.findViewById(R.id.linear_loading).getVisibility() == View.GONE);
        results.finish();
        controller.resume();

        assertEquals(View.VISIBLE, tab.findViewById(R.id.linear_history_list).getVisibility());
        assertEquals("连衣裙", tags(tab, R.id.flowlayout_search_history));
        // With "连衣裙" now in history, typing "衣" still yields one suggestion.
        edit.setText("衣");
        assertEquals(1, suggestions.getAdapter().getCount());
        // Clearing empties the history flow and hides its block.
        tab.findViewById(R.id.linear_clear_history).performClick();
        assertEquals(View.GONE, tab.findViewById(R.id.linear_history_list).getVisibility());
        assertEquals("", tags(tab, R.id.flowlayout_search_history));
    }

    @Test
    public void wholeNetTabOffersTheClipboardWordOnceAndSearchesTypedWords() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard is filled before the host opens; the in-app tab makes no offer, so there
        // is no dialog yet.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "保温杯"));
        ActivityController<GoodsSearchResultActivity> controller = openHost();
        GoodsSearchResultActivity host = controller.get();
        assertNull(ShadowDialog.getLatestDialog());

        ((ViewPager) host.findViewById(R.id.viewpager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("是否要搜索“保温杯”？", ((TextView) dialog.findViewById(R.id.custom_dialog_message)).getText().toString());
        assertEquals("保温杯", AppConfigPrefs.getClipboardStr(context));
        // Confirming closes the dialog, starts a type 2 search and puts the word in the tab's edit
        // box.
        dialog.findViewById(R.id.custom_dialog_positive).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("保温杯/2", nextSearch(host));
        View tab = tab(host, AllSearchFragment.class);
        assertEquals("保温杯", text(tab, R.id.edt_search_keyword));

        // back on the page: the same clipboard word is not offered again
        controller.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(dialog, ShadowDialog.getLatestDialog());

        ((TextView) tab.findViewById(R.id.edt_search_keyword)).setText(" 牛仔裤 ");
        tab.findViewById(R.id.linear_right_icon_search_all).performClick();
        assertEquals("牛仔裤/2", nextSearch(host));
    }
}
