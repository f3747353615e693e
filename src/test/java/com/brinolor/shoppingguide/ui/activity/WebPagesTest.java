/*
 * Drives each in-app web activity through Robolectric, whose shadow WebView records loads and
 * history instead of fetching anything. start builds a launch intent with the address, a type
 * value and, when given, the title and tag, and runs the activity until it is resumed. webView and
 * title find the views the tests read. The tests then call the shadow's web and chrome clients
 * directly and check the loaded address, the started intents, the title text, the error view and
 * the back handling.
 */
package com.brinolor.shoppingguide.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1279.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** The in-app web pages (WebViewActivity, WebViewAdActivity, WebViewNativeActivity); the WebView itself is Robolectric's shadow. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    /**
     * A null title leaves out both the title and the tag extras, so the page keeps whatever title
     * it has until the chrome client reports one. setup() runs create, start and resume, so the
     * first load has already happened when get() returns.
     */
    private static <T extends Activity> T start(Class<T> type, String address, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        intent.putExtra("intent_webview_address", address);
        intent.putExtra("intent_type", 30000);
        if (title != null) {
            intent.putExtra("intent_title", title);
            intent.putExtra("intent_tag", title);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static WebView webView(Activity activity) {
        WebView web = (WebView) activity.findViewById(R.id.webview_content);
        // The activities place the WebView under one of two ids, so the first id is tried and the
        // second is the fallback.
        return web != null ? web : (WebView) activity.findViewById(R.id.swipe_target);
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_top_title)).getText().toString();
    }

    @Test
    public void eachPageLoadsItsAddressUnderItsTitleAndBackWalksThePageHistoryBeforeClosing() {
        // The same checks run for all three activities, so the raw Class array is cast back to
        // Class<Activity> for start, which is why the unchecked warning is suppressed.
        Class<?>[] pages = {WebViewActivity.class, WebViewAdActivity.class, WebViewNativeActivity.class};
        for (Class<?> page : pages) {
            @SuppressWarnings("unchecked")
            Activity activity = start((Class<Activity>) page, "m.example.com/activity", "品牌特卖");
            ShadowWebView web = shadowOf(webView(activity));
            assertEquals("http://m.example.com/activity", web.getLastLoadedUrl());
            assertEquals("品牌特卖", title(activity));

            // an http link stays in the page (the WebView's own history: the page, then the link), then back twice
            assertFalse(web.getWebViewClient().shouldOverrideUrlLoading(webView(activity), "http://m.example.com/item"));
            // Both entries are pushed by hand, so the shadow reports a two-entry history and the
            // first back press goes back one page instead of finishing.
            web.pushEntryToHistory(web.getLastLoadedUrl());
            web.pushEntryToHistory("http://m.example.com/item");
            activity.onBackPressed();
            assertEquals(1, web.getGoBackInvocations());
            assertFalse(activity.isFinishing());
            // The title bar's back arrow then closes the page, which isFinishing confirms.
            activity.findViewById(R.id.linear_left_back).performClick();
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void pageTitleLinksErrorsAndAnEmptyAddress() {
        // No title is passed here, so the title bar only shows what the chrome client reports.
        WebViewNativeActivity activity = start(WebViewNativeActivity.class, "http://m.example.com/nav", null);
        WebView web = webView(activity);
        ShadowWebView shadow = shadowOf(web);
        shadow.getWebChromeClient().onReceivedTitle(web, "今日必抢");
        assertEquals("今日必抢", title(activity));

        // Links that are not http leave the WebView: a tel: link becomes a dial intent and an
        // app-scheme link becomes a view intent. getNextStartedActivity takes each intent off the
        // queue, so the second check sees only the second intent.
        shadow.getWebViewClient().shouldOverrideUrlLoading(web, "tel:4001234567");
        assertEquals(Intent.ACTION_DIAL, shadowOf(activity).getNextStartedActivity().getAction());
        shadow.getWebViewClient().shouldOverrideUrlLoading(web, "taobao://item.taobao.com/item.htm?id=1");
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());

        // a failed load shows the error view; a tap reloads; pulling down reloads too
        shadow.getWebViewClient().onReceivedError(web, -2, "net::ERR_NAME_NOT_RESOLVED", "http://m.example.com/nav");
        assertTrue(activity.findViewById(R.id.linear_error_reload).isShown());
        assertFalse(web.isShown());
        activity.findViewById(R.id.linear_error_reload).performClick();
        assertEquals(1, shadow.getReloadInvocations());
        assertTrue(web.isShown());
        ((SwipeToLoadLayout) activity.findViewById(R.id.swipeToLoadLayout)).setRefreshing(true);
        assertEquals(2, shadow.getReloadInvocations());

        // With an empty address nothing is loaded. The error layout shows its reminder text,
        // getLastLoadedUrl stays null, and tapping reload neither reloads nor hides the error
        // layout.
        WebViewActivity empty = start(WebViewActivity.class, "", null);
        assertTrue(empty.findViewById(R.id.linear_error_reload).isShown());
        assertEquals("网页地址为空", ((TextView) empty.findViewById(R.id.tv_error_reminder)).getText().toString());
        assertNull(shadowOf(webView(empty)).getLastLoadedUrl());
        empty.findViewById(R.id.linear_error_reload).performClick();
        assertEquals(0, shadowOf(webView(empty)).getReloadInvocations());
        assertTrue(empty.findViewById(R.id.linear_error_reload).isShown());
    }
}
