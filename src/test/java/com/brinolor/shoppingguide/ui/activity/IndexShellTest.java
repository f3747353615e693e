/*
 * Robolectric tests drive IndexActivity, started with from_type 0 by start(), through its bottom
 * radio tabs, back key, ad and welcome popups, the others-buy float, and push intents delivered by
 * newIntent. Several tests start the activity more than once in a row. The later starts rely on
 * what the first one stored, the ad row's server_time and the welcome timestamp, to keep the popup
 * hidden, and the tests then move those values a day back to make it show again. Waits poll with
 * waitFor or letAnswersArrive, and idling the looper advances the timers behind the float and the
 * overlays.
 */
package com.brinolor.shoppingguide.ui.activity;

import static com.brinolor.shoppingguide.ui.activity.TestSupport.letAnswersArrive;
import static com.brinolor.shoppingguide.ui.activity.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;

import com.brinolor.shoppingguide.aapush.bean.IntentDataBean;
import com.brinolor.shoppingguide.adapter.BaseFragmentAdapter;
import com.brinolor.shoppingguide.config.PopControllerPrefs;
import com.brinolor.shoppingguide.config.PushIntentPrefs;
import com.brinolor.shoppingguide.database.AdPopularizeDaoImpl;
import com.brinolor.shoppingguide.model.IntentGoodsDetailBean;
import com.brinolor.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.brinolor.shoppingguide.ui.fragment.index.IndexPersonalFragment;
import com.brinolor.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.brinolor.shoppingguide.ui.fragment.index.category1.IndexCategoryPro1Fg;
import com.brinolor.shoppingguide.ui.fragment.index.ddq.IndexDdqNewFragment;
import com.dataoke.shoppingguide.app1279.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The home shell IndexActivity: bottom tabs, back key, ad popup, welcome overlay, others-buy float, jumps by intent. */
@RunWith(RobolectricTestRunner.class)
public class IndexShellTest {

    /**
     * Rule from TestSupport that supplies the answers the home loads, such as the ad, the
     * others-buy interval and its goods.
     */
    @Rule
    public final TestRule server = TestSupport.standInServer();

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    /** IndexActivity as the splash opens it */
    private ActivityController<IndexActivity> start() {
        // setup() runs the activity through create and resume, so its loads have already been
        // started when the controller is returned.
        return Robolectric.buildActivity(IndexActivity.class, new Intent(app, IndexActivity.class).putExtra("from_type", 0)).setup();
    }

    private static boolean shown(IndexActivity index, int id) {
        return index.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static void back(IndexActivity index) {
        // onKeyDown is called directly with a BACK down event, and the looper is idled so posted
        // work runs before the next assertion.
        index.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bottomTabsSwitchThePagerToTheirFragments() {
        IndexActivity index = start().get();
        BaseFragmentAdapter tabs = (BaseFragmentAdapter) index.getPager().getAdapter();
        // The radios are clicked in the order 2, 3, 4, 5, 1, so step i expects pager item (i+1)%5;
        // for example radio2 gives 1, and radio1 wraps around to 0.
        int[] radios = {R.id.index_radio2, R.id.index_radio3, R.id.index_radio4, R.id.index_radio5, R.id.index_radio1};
        Class<?>[] fragments = {IndexNineNineFragment.class, IndexCategoryPro1Fg.class, IndexDdqNewFragment.class,
                IndexPersonalFragment.class, IndexTodayNewsFragment.class};
        assertEquals(0, index.getPager().getCurrentItem());
        for (int i = 0; i < radios.length; i++) {
            index.findViewById(radios[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            int item = index.getPager().getCurrentItem();
            assertEquals((i + 1) % 5, item);
            assertEquals(fragments[i], tabs.getItem(item).getClass());
            assertTrue(((RadioButton) index.findViewById(radios[i])).isChecked());
        }
    }

    @Test
    public void backGoesToTheFirstTabThenExitsOnTheSecondPress() {
        IndexActivity index = start().get();
        index.findViewById(R.id.index_radio3).performClick();
        back(index);
        assertEquals(0, index.getPager().getCurrentItem());
        index.findViewById(R.id.index_radio5).performClick();
        back(index);
        assertEquals(0, index.getPager().getCurrentItem());
        assertTrue(((RadioButton) index.findViewById(R.id.index_radio1)).isChecked());

        back(index);
        assertFalse(index.isFinishing());
        assertEquals("再按一次就退出", TestSupport.toast());
        back(index);
        assertTrue(index.isFinishing());
        assertEquals("-1", PushIntentPrefs.getPushIntentClassify(app));
    }

    @Test
    public void adPopupOpensItsPageAndComesBackAfter24Hours() throws Exception {
        IndexActivity index = start().get();
        waitFor(() -> shown(index, R.id.relative_index_ad_base));
        assertTrue(shown(index, R.id.linear_index_ad_close));
        index.findViewById(R.id.relative_index_ad_base).performClick();
        assertFalse(shown(index, R.id.relative_index_ad_base));
        Intent web = shadowOf(index).getNextStartedActivity();
        assertEquals(WebViewAdActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("intent_webview_address").endsWith("/page/newcomer.html"));

        // A second start right after the popup was shown keeps it hidden, even after 1500 of
        // answer time.
        IndexActivity again = start().get();
        letAnswersArrive(1500);
        assertFalse(shown(again, R.id.relative_index_ad_base));

        // last shown a day ago: shown again, and its close button hides it
        ContentValues dayAgo = new ContentValues();
        // Moving the ad row's server_time 24 hours back, counted in seconds, makes the next start
        // show the popup again.
        dayAgo.put("server_time", System.currentTimeMillis() / 1000 - 24 * 3600);
        new AdPopularizeDaoImpl().update(dayAgo, "ad_type=90001");
        IndexActivity nextDay = start().get();
        waitFor(() -> shown(nextDay, R.id.relative_index_ad_base));
        nextDay.findViewById(R.id.linear_index_ad_close).performClick();
        assertFalse(shown(nextDay, R.id.relative_index_ad_base));
        // Closing the popup with its button records status 1 in the PopControllerHelper
        // preferences.
        assertEquals(1, app.getSharedPreferences("PopControllerHelper", Context.MODE_PRIVATE).getInt("index_pop_close_status", 0));
    }

    @Test
    public void welcomeOverlayShowsOnceADayAndHidesAfterFiveSeconds() throws Exception {
        IndexActivity index = start().get();
        waitFor(() -> shown(index, R.id.linearIndexWelcomeClose));
        assertTrue(shown(index, R.id.relative_index_welcome_base));
        // Showing the overlay stores a positive timestamp, and that timestamp is what keeps it
        // hidden on the second start.
        assertTrue(PopControllerPrefs.getWelcomePopControl(app) > 0);
        // Real time is slept because the overlay's timing follows the clock; after three seconds
        // it is still up, and the wait below covers the rest of the five seconds.
        Thread.sleep(3000);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(index, R.id.relative_index_welcome_base));
        waitFor(() -> !shown(index, R.id.relative_index_welcome_base));

        IndexActivity again = start().get();
        letAnswersArrive(1500);
        assertFalse(shown(again, R.id.relative_index_welcome_base));

        // shown yesterday: shown again, and its skip hides it
        PopControllerPrefs.setWelcomePopControl(app, System.currentTimeMillis() / 1000 - 24 * 3600);
        IndexActivity nextDay = start().get();
        waitFor(() -> shown(nextDay, R.id.linearIndexWelcomeClose));
        nextDay.findViewById(R.id.linearIndexWelcomeClose).performClick();
        assertFalse(shown(nextDay, R.id.relative_index_welcome_base));
    }

    @Test
    public void othersBuyFloatComesEveryIntervalForThreeSecondsAndOpensTheGoods() throws Exception {
        ActivityController<IndexActivity> controller = start();
        IndexActivity index = controller.get();
        // The interval of 30 arrives from the server's answer, and until then the float is not
        // shown.
        waitFor(() -> PopControllerPrefs.getToolsOtherBuyIntervalTime(app) == 30);
        assertFalse(shown(index, R.id.layout_other_buy_base));

        // The pause and resume come after the interval is stored; 30 seconds of looper time then
        // bring the float.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        waitFor(() -> shown(index, R.id.layout_other_buy_base));
        index.findViewById(R.id.linear_other_buy_base).performClick();
        IntentGoodsDetailBean goods = (IntentGoodsDetailBean) shadowOf(index).getNextStartedActivity().getSerializableExtra("intentBean");
        assertEquals("1008", goods.getId());
        // Three more seconds of looper time hide the float again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(shown(index, R.id.layout_other_buy_base));
    }

    @Test
    public void pushIntentJumpsToTheNamedTabOrTheCategory() {
        ActivityController<IndexActivity> controller = start();
        IndexActivity index = controller.get();
        // Push type 3 names a tab by its url: Ddq goes to item 3 and EditorSay to item 2. Type 6
        // carries a category, which leaves the pager on item 0 and stores that category as the
        // push classify, and a plain intent resets it to -1.
        controller.newIntent(push(3, "Ddq"));
        assertEquals(3, index.getPager().getCurrentItem());
        controller.newIntent(push(3, "EditorSay"));
        assertEquals(2, index.getPager().getCurrentItem());
        controller.newIntent(push(6, "2"));
        assertEquals(0, index.getPager().getCurrentItem());
        assertEquals("2", PushIntentPrefs.getPushIntentClassify(app));
        controller.newIntent(new Intent(app, IndexActivity.class));
        assertEquals("-1", PushIntentPrefs.getPushIntentClassify(app));
    }

    /**
     * The bean's type and url are set and put under intentBean, and INTENT_FROM_TYPE marks the
     * intent as a push start.
     */
    private Intent push(int type, String url) {
        IntentDataBean bean = new IntentDataBean();
        bean.setType(type);
        bean.setUrl(url);
        return new Intent(app, IndexActivity.class).putExtra("INTENT_FROM_TYPE", "intent_tag_push_start").putExtra("intentBean", bean);
    }
}
