/*
 * Drives IndexActivity under Robolectric onto its fifth bottom button and checks what each
 * personal-tab row does: the activity it starts and the extras it passes, the share popup, the
 * cache-size label before and after clearing, and the update check. Every helper reads the
 * activity field, so openTab must run first. click hands back started intents one at a time, in
 * order, so each click's intent is read before the next click. The update-type preference set
 * before openTab decides which of the two update rows is visible.
 */
package com.brinolor.shoppingguide.ui.fragment.index;

import static com.brinolor.shoppingguide.ui.activity.TestSupport.idle;
import static com.brinolor.shoppingguide.ui.activity.TestSupport.syncAppConfig;
import static com.brinolor.shoppingguide.ui.activity.TestSupport.toast;
import static com.brinolor.shoppingguide.ui.activity.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brinolor.shoppingguide.config.AppConfigPrefs;
import com.brinolor.shoppingguide.ui.activity.BrowseGoodsActivity;
import com.brinolor.shoppingguide.ui.activity.FeedbackActivity;
import com.brinolor.shoppingguide.ui.activity.IndexActivity;
import com.brinolor.shoppingguide.ui.activity.PersonalAboutUsActivity;
import com.brinolor.shoppingguide.ui.activity.TestSupport;
import com.brinolor.shoppingguide.ui.activity.WebViewActivity;
import com.brinolor.shoppingguide.ui.widget.dialog.UpdateDialog2;
import com.brinolor.shoppingguide.util.common.AppInfo;
import com.dataoke.shoppingguide.app1279.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.Set;

/** The personal tab (IndexActivity tab 5): every row does its job; cache size; the update check rows. */
@RunWith(RobolectricTestRunner.class)
public class PersonalTabTest {

    /**
     * JUnit rule wrapped around every test; the app config read in eachRowOpensItsPage and the
     * version offered by the update check both come from the server it provides.
     */
    @Rule
    public final TestRule server = TestSupport.standInServer();

    /**
     * Null until openTab assigns it; click, text and checkUpdateOn all look views up here.
     */
    private IndexActivity activity;

    /**
     * Builds a new, fully set-up IndexActivity each call, taps the fifth radio button, then idles
     * the main looper so the tab's views exist and are shown before any assertion.
     */
    private void openTab() {
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        activity.findViewById(R.id.index_radio5).performClick();
        idle();
    }

    /**
     * Clicks, lets posted work run, then takes the next intent Robolectric recorded as started, or
     * null if none is queued, so an intent that is not read here would be returned by a later call
     * instead.
     */
    private Intent click(int id) {
        activity.findViewById(id).performClick();
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Throws ClassCastException if the id does not belong to a TextView.
     */
    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** taps an update row; the stand-in offers v1.1: the row notes it and the update dialog shows */
    private void checkUpdateOn(int row, final int notification) throws Exception {
        // The click is not followed by idle: the update answer arrives later than one looper pass,
        // so waitFor polls until the label text and the UpdateDialog2 are both present.
        activity.findViewById(row).performClick();
        waitFor(() -> text(notification).equals("新版本v1.1") && ShadowDialog.getLatestDialog() instanceof UpdateDialog2);
        assertEquals("新版本v1.1", text(notification));
        // isShown is true only when the view and all its ancestors are visible, so this also
        // proves the notification's row is displayed.
        assertTrue(activity.findViewById(notification).isShown());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UpdateDialog2 && dialog.isShowing());
        // Only the start of the dialog message is pinned to the offered version; the rest of the
        // text may vary.
        assertTrue(((TextView) dialog.findViewById(R.id.custom_dialog_message)).getText().toString().startsWith("最新版本：1.1"));
    }

    @Test
    public void eachRowOpensItsPage() throws Exception {
        // Read before openTab so the customer-service row's address can be compared with the
        // synced config.
        String customerService = syncAppConfig().getApp_server();
        openTab();
        // The browsed-goods row being shown confirms the tab has been laid out before any row is
        // clicked.
        assertTrue(activity.findViewById(R.id.linear_personal_foot).isShown());

        // Taobao order pages: in-app web pages (Taobao is not installed), one address per page
        int[] rows = {R.id.linear_to_myorder, R.id.linear_to_mycar, R.id.linear_to_logistics, R.id.linear_to_after_sale};
        // Expected intent_type for each row, matched by index: the first row must send 30002, the
        // second 30001, and so on.
        int[] types = {30002, 30001, 30003, 30004};
        Set<String> addresses = new HashSet<>();
        for (int i = 0; i < rows.length; i++) {
            Intent page = click(rows[i]);
            assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(types[i], page.getIntExtra("intent_type", 0));
            // HashSet.add returns false on a repeat, so the test fails if two rows open the same
            // address, including two missing addresses.
            assertTrue(addresses.add(page.getStringExtra("intent_webview_address")));
        }

        assertEquals(BrowseGoodsActivity.class.getName(), click(R.id.linear_personal_foot).getComponent().getClassName());
        Intent feedback = click(R.id.linear_personal_suggestion);
        assertEquals(FeedbackActivity.class.getName(), feedback.getComponent().getClassName());
        // Defaulting to -1 keeps a missing extra from passing as the expected 0.
        assertEquals(0, feedback.getIntExtra("intentFrom", -1));
        Intent service = click(R.id.linear_personal_service);
        assertEquals(WebViewActivity.class.getName(), service.getComponent().getClassName());
        assertEquals(customerService, service.getStringExtra("intent_webview_address"));
        assertEquals(PersonalAboutUsActivity.class.getName(), click(R.id.linear_personal_about_us).getComponent().getClassName());

        // Share opens a popup instead of an activity, so it is clicked directly and the popup is
        // read from the application shadow rather than through click.
        activity.findViewById(R.id.linear_personal_share).performClick();
        idle();
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(share.isShowing());
        assertTrue(share.getContentView().findViewById(R.id.grid_pop_share).isShown());

        // update check: the in-app download row by default
        checkUpdateOn(R.id.linear_personal_update_pro, R.id.tv_personal_version_name_notification_pro);
    }

    @Test
    public void clearCacheShowsTheNewSizeAndTheSystemDownloaderRowChecksForUpdates() throws Exception {
        // A 4096-byte file in the cache directory keeps the size label above 0 B before clearing.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture.tmp");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        // Set before openTab so the tab is built with update type 1 and shows the old row instead
        // of the in-app one.
        AppConfigPrefs.setUpdateType(RuntimeEnvironment.getApplication(), 1);
        openTab();
        // The version label is "v" followed by the app's version name.
        assertEquals("v" + AppInfo.getVersionName(), text(R.id.tv_personal_version_name_old));
        assertNotEquals("0 B", text(R.id.tv_personal_cache_size));

        // The returned intent is ignored; clearing the cache is checked through the label, the
        // toast and the file.
        click(R.id.linear_personal_clear_cache);
        assertEquals("0 B", text(R.id.tv_personal_cache_size));
        assertEquals("缓存已清除", toast());
        // Checks the disk, not only the label: the file written above must be gone.
        assertFalse(cached.exists());

        // update type 1: the old row (system downloader) instead of the in-app one
        assertTrue(activity.findViewById(R.id.linear_personal_update_old).isShown());
        assertFalse(activity.findViewById(R.id.linear_personal_update_pro).isShown());
        checkUpdateOn(R.id.linear_personal_update_old, R.id.tv_personal_version_name_notification_old);
    }
}
