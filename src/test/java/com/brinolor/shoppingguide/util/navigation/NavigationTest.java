package com.brinolor.shoppingguide.util.navigation;

import static com.brinolor.shoppingguide.ui.activity.TestSupport.packageInfo;
import static com.brinolor.shoppingguide.ui.activity.TestSupport.syncAppConfig;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;

import com.brinolor.shoppingguide.model.db.App_Config;
import com.brinolor.shoppingguide.ui.activity.BrowseGoodsActivity;
import com.brinolor.shoppingguide.ui.activity.FeedbackActivity;
import com.brinolor.shoppingguide.ui.activity.GoodsSearchResultActivity;
import com.brinolor.shoppingguide.ui.activity.IndexActivity;
import com.brinolor.shoppingguide.ui.activity.SnapUpNewActivity;
import com.brinolor.shoppingguide.ui.activity.WebViewActivity;
import com.brinolor.shoppingguide.ui.activity.mrbj.HalfFareNewActivity;
import com.dataoke.shoppingguide.app1279.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.shopapi.ShopApiServer;

/** PageRouter's page keys (banners, guide, category and personal-tab entries) and TaobaoOpener's warm-up. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    private static Intent open(String key, Activity activity) {
        PageRouter.openPage(key, activity);
        // Idling runs any navigation posted to the main looper before the intent is read.
        // getNextStartedActivity takes the intent off the queue and gives null when nothing was
        // started.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertTab(Intent intent, IndexActivity index, int radio) {
        // Tab keys reopen IndexActivity with CLEAR_TOP. The checked radio is read on this same
        // instance, which must also have switched tabs.
        assertEquals(IndexActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(((RadioButton) index.findViewById(radio)).isChecked());
    }

    @Test
    public void pageKeysOpenTheirTabsAndPages() {
        // This class has no server rule, so the server is started here before the config is
        // synced.
        ShopApiServer.start();
        App_Config config = syncAppConfig();
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // Drops whatever IndexActivity started during setup, so each open() reads only the page
        // key's intent.
        shadowOf(index).getNextStartedActivity();

        assertTab(open("Nine", index), index, R.id.index_radio2);
        assertTab(open("Ddq", index), index, R.id.index_radio4);
        // An empty key leads to the radio5 tab.
        assertTab(open("", index), index, R.id.index_radio5);
        // EditorSay shares the radio4 tab with Ddq.
        assertTab(open("EditorSay", index), index, R.id.index_radio4);
        Intent snapUp = open("SnapUpList", index);
        assertEquals(SnapUpNewActivity.class.getName(), snapUp.getComponent().getClassName());
        assertEquals(20002, snapUp.getIntExtra("intent_type", 0));
        assertEquals(HalfFareNewActivity.class.getName(), open("HalfPrice", index).getComponent().getClassName());
        Intent feedback = open("SyntheticFeedback", index);
        assertEquals(FeedbackActivity.class.getName(), feedback.getComponent().getClassName());
        // The default of -1 tells a missing extra apart from the 0 that is sent.
        assertEquals(0, feedback.getIntExtra("intentFrom", -1));
        assertEquals(GoodsSearchResultActivity.class.getName(), open("SearchPage", index).getComponent().getClassName());
        Intent service = open("CustomerService", index);
        assertEquals(WebViewActivity.class.getName(), service.getComponent().getClassName());
        assertEquals(config.getApp_server(), service.getStringExtra("intent_webview_address"));
        assertEquals(BrowseGoodsActivity.class.getName(), open("BrowsingPage", index).getComponent().getClassName());
        // These keys start no activity.
        assertNull(open("GoodsFeedback", index));
        assertNull(open("CategoryPage", index));
        assertTab(open("ShangXin", index), index, R.id.index_radio1);
    }

    @Test
    public void taobaoIsWarmedUpOnlyWhenInstalled() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TaobaoOpener.openTaobao(activity);
        // Without that package installed, nothing is started.
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(activity.getPackageManager()).installPackage(packageInfo("com.taobao.taobao"));
        TaobaoOpener.openTaobao(activity);
        Intent warmUp = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.taobao.open.intent.action.GETWAY", warmUp.getAction());
        assertEquals("com.taobao.linkmanager.AlibcTransparentActivity", warmUp.getComponent().getClassName());
        assertEquals("com.taobao.taobao", warmUp.getComponent().getPackageName());
    }
}
