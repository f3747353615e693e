/*
 * Tests two screens under Robolectric. FeedbackActivity is started the way goods detail starts it:
 * it must reject blank text, then send, toast and finish once the server answers.
 * PersonalAboutUsActivity shows app name, version and a QR code once the app config is synced,
 * opens the guide and the share popup, and reveals the device id after seven quick taps. It shows
 * no QR code once the config is deleted.
 */
package com.brinolor.shoppingguide.ui.activity;

import static com.brinolor.shoppingguide.ui.activity.TestSupport.idle;
import static com.brinolor.shoppingguide.ui.activity.TestSupport.syncAppConfig;
import static com.brinolor.shoppingguide.ui.activity.TestSupport.text;
import static com.brinolor.shoppingguide.ui.activity.TestSupport.toast;
import static com.brinolor.shoppingguide.ui.activity.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.brinolor.shoppingguide.model.IntentGoodsDetailBean;
import com.brinolor.shoppingguide.persistence.AppConfigDaoImpl;
import com.brinolor.shoppingguide.util.common.AppInfo;
import com.dataoke.shoppingguide.app1279.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Feedback (意见反馈) and About us (关于我们). */
@RunWith(RobolectricTestRunner.class)
public class FeedbackAndAboutTest {

    @Rule
    public final TestRule server = TestSupport.standInServer();

    @Test
    public void goodsFeedbackRejectsAnEmptyTextThenSendsTheGoodsAndCloses() throws Exception {
        // as goods detail's "立即反馈" starts it
        IntentGoodsDetailBean goods = new IntentGoodsDetailBean();
        goods.setId("1001");
        Bundle extras = new Bundle();
        extras.putSerializable("intentGoodsBean", goods);
        // intentFrom 1 is the value the goods detail's feedback entries pass, as GoodsDetailTest
        // asserts.
        extras.putInt("intentFrom", 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class).putExtras(extras);
        final FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
        assertEquals("意见反馈", text(activity, R.id.tv_top_title));
        // The counter shows the length typed against a limit of 200.
        assertEquals("0/200", text(activity, R.id.tv_feedback_detail_length));

        EditText detail = (EditText) activity.findViewById(R.id.edt_feedback_detail);
        // Text of spaces only counts as empty: the activity toasts and stays open.
        detail.setText("   ");
        activity.findViewById(R.id.btn_feedback_commit).performClick();
        // idle lets the toast post before toast() reads it.
        idle();
        assertEquals("请填写反馈内容", toast());
        assertFalse(activity.isFinishing());

        detail.setText("券已领完了");
        // The counter follows the text's character count: the five characters here give 5/200.
        assertEquals("5/200", text(activity, R.id.tv_feedback_detail_length));
        ((EditText) activity.findViewById(R.id.edt_feedback_email)).setText("me@example.com");
        activity.findViewById(R.id.btn_feedback_commit).performClick();
        // the stand-in answers goods feedback (from=1) only when it names the goods
        waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals("反馈成功", toast());
    }

    @Test
    public void aboutShowsTheAppAndItsQrCodeOpensTheGuideAndSevenQuickTapsShowTheDeviceId() throws Exception {
        // The synced config provides the download link the QR code is drawn from.
        syncAppConfig();
        PersonalAboutUsActivity activity = Robolectric.buildActivity(PersonalAboutUsActivity.class).setup().get();
        assertEquals(AppInfo.getAppName(), text(activity, R.id.tv_about_us_app_name));
        assertEquals("v" + AppInfo.getVersionName(), text(activity, R.id.tv_about_us_app_version_name));
        // isShown is true only if the view and all its ancestors are visible.
        assertTrue(activity.findViewById(R.id.linear_about_us_code_base).isShown());
        assertNotNull(((ImageView) activity.findViewById(R.id.img_about_us_qr_code)).getDrawable());

        activity.findViewById(R.id.tv_to_launcher_guide).performClick();
        assertEquals(PersonalAppGuideActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Share opens a popup window rather than starting an activity.
        activity.findViewById(R.id.linear_personal_about_us_share).performClick();
        idle();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

        // taps under 700 ms apart count; a slow tap starts over
        View develop = activity.findViewById(R.id.linear_develop_model);
        View deviceInfo = activity.findViewById(R.id.linear_device_info_base);
        // Six quick taps leave one to go, which the toast reports.
        for (int i = 0; i < 6; i++) {
            develop.performClick();
        }
        assertEquals("在按1次打开调试模式", toast());
        // 800 ms is over the 700 ms gap, so the next tap resets the count instead of making it
        // seven.
        Thread.sleep(800);
        // This slow tap only resets the count; the six taps that follow plus the one after the
        // loop make the seven that show the device info.
        develop.performClick();
        assertFalse(deviceInfo.isShown());
        for (int i = 0; i < 6; i++) {
            develop.performClick();
            assertFalse(deviceInfo.isShown());
        }
        develop.performClick();
        assertTrue(deviceInfo.isShown());
        // Once revealed, the device id field must not be empty.
        assertFalse(text(activity, R.id.tv_device_id).isEmpty());
        activity.findViewById(R.id.linear_hide_device_id).performClick();
        assertFalse(deviceInfo.isShown());

        // no download link in the config: no QR code
        new AppConfigDaoImpl().deleteAll();
        PersonalAboutUsActivity noConfig = Robolectric.buildActivity(PersonalAboutUsActivity.class).setup().get();
        assertEquals(View.INVISIBLE, noConfig.findViewById(R.id.linear_about_us_code_base).getVisibility());
    }
}
