/*
 * Tests GoodsDetailActivity under Robolectric against ShopApiServer. Each detail is started from
 * the intent GoodsDetailLauncher builds, and the enabled picture-details toggle marks that the
 * server's data is loaded. The tests cover shown data, browsing history, scroll effects, buying,
 * picture and video panels, not-found, ended and coming goods, network retry, the bought-by-others
 * bubble, the more popup, sharing and the disclaimer dialog. Popup contents are found through
 * inWindows, which searches the window roots from newest to oldest.
 */
package com.brinolor.shoppingguide.ui.activity;

import static com.brinolor.shoppingguide.ui.activity.TestSupport.packageInfo;
import static com.brinolor.shoppingguide.ui.activity.TestSupport.syncAppConfig;
import static com.brinolor.shoppingguide.ui.activity.TestSupport.text;
import static com.brinolor.shoppingguide.ui.activity.TestSupport.toast;
import static com.brinolor.shoppingguide.ui.activity.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brinolor.shoppingguide.config.PopControllerPrefs;
import com.brinolor.shoppingguide.dao.FootGoodsDaoImpl;
import com.brinolor.shoppingguide.model.IntentGoodsDetailBean;
import com.brinolor.shoppingguide.model.db.App_Config;
import com.brinolor.shoppingguide.model.db.Foot_Goods_Local;
import com.brinolor.shoppingguide.util.navigation.GoodsDetailLauncher;
import com.dataoke.shoppingguide.app1279.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.shopapi.ShopApiServer;

/** Goods detail (GoodsDetailActivity + GoodsDetailPresenter) against the stand-in server, opened as every list opens it. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {

    @Rule
    public final TestRule server = TestSupport.standInServer();

    /**
     * The image URL is the api_server_url resource plus img/goods/<id>.png, so a goods item the
     * server doesn't know still has a list picture; the list title is replaced by the server's
     * title once it loads.
     */
    private static IntentGoodsDetailBean bean(String id) {
        IntentGoodsDetailBean bean = new IntentGoodsDetailBean();
        bean.setId(id);
        bean.setImage(RuntimeEnvironment.getApplication().getString(R.string.api_server_url) + "img/goods/" + id + ".png");
        bean.setFromType(20009);
        bean.setGoodsName("列表标题");
        return bean;
    }

    /** the detail as a list opens it: GoodsDetailLauncher's intent, started */
    private static GoodsDetailActivity open(IntentGoodsDetailBean bean) {
        // A throwaway host activity catches the launcher's intent, so the detail starts with
        // exactly the extras a list would send.
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        GoodsDetailLauncher.openGoodsDetail(list, bean);
        Intent intent = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
    }

    private static GoodsDetailActivity openLoaded(String id) throws Exception {
        final GoodsDetailActivity detail = open(bean(id));
        // The picture-details toggle turns enabled only once the detail data has loaded.
        waitFor(() -> detail.findViewById(R.id.linear_top_show_graphic_details).isEnabled());
        return detail;
    }

    @Test
    public void detailShowsServerDataSavesHistoryAndRecommendedItemOpensItsDetail() throws Exception {
        GoodsDetailActivity detail = openLoaded("1001");
        assertEquals("春季新款碎花连衣裙", text(detail, R.id.tv_title_goods_name));
        assertEquals("春季新款碎花连衣裙", text(detail, R.id.tv_top_goods_name));
        // The pager counts the server's two pictures and starts on the first.
        assertEquals("1", text(detail, R.id.tv_goods_pic_current));
        assertEquals("2", text(detail, R.id.tv_goods_pic_total));
        assertEquals(2, ((TagFlowLayout) detail.findViewById(R.id.flowlayout_top_goods_tag)).getChildCount());
        assertEquals("29.9", text(detail, R.id.tv_top_goods_price));
        assertEquals("5", text(detail, R.id.tv_top_goods_coupon));
        assertEquals("领券购买", text(detail, R.id.tv_bottom_buy_coupon));
        // Opening the detail writes one history row with the server's id and title, not the list
        // title.
        List<Foot_Goods_Local> history = new FootGoodsDaoImpl().query("", "");
        assertEquals(1, history.size());
        assertEquals("1001", history.get(0).getG_id());
        assertEquals("春季新款碎花连衣裙", history.get(0).getTitle());

        // scrolling down (past the recommended goods) shows the title bar and the to-top button, back at the top they go
        final RecyclerView recommend = (RecyclerView) detail.findViewById(R.id.recycler_view_recommend);
        // The recommended rows must be laid out before the scroll, or the content would be too
        // short to scroll past.
        waitFor(() -> recommend.getChildCount() > 0);
        ScrollView scroll = (ScrollView) detail.findViewById(R.id.scrollView_goods_detail);
        // Past the top area the title bar fades fully in and the to-top button appears; at 0 both
        // go back.
        scroll.scrollTo(0, 5000);
        assertEquals(1f, detail.findViewById(R.id.tv_title_goods_name).getAlpha(), 0f);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.linear_float_to_top).getVisibility());
        scroll.scrollTo(0, 0);
        assertEquals(0f, detail.findViewById(R.id.tv_title_goods_name).getAlpha(), 0f);
        assertEquals(View.GONE, detail.findViewById(R.id.linear_float_to_top).getVisibility());

        // a recommended item opens its detail as a list item does
        recommend.getChildAt(0).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        IntentGoodsDetailBean nextBean = (IntentGoodsDetailBean) next.getSerializableExtra("intentBean");
        // The recommended item passes on the same fromType, 20009, that a list item gives.
        assertEquals(20009, nextBean.getFromType());
        GoodsDetailActivity second = Robolectric.buildActivity(GoodsDetailActivity.class, next).setup().get();
        waitFor(() -> second.findViewById(R.id.linear_top_show_graphic_details).isEnabled());
        assertEquals("高腰显瘦牛仔裤", text(second, R.id.tv_title_goods_name));
        // The second detail adds its own history row, making two.
        assertEquals(2, new FootGoodsDaoImpl().count());
    }

    @Test
    public void couponBuyOpensTheWebPageOrTheTaobaoApp() throws Exception {
        GoodsDetailActivity detail = openLoaded("1001");
        detail.findViewById(R.id.linear_bottom_to_buy_coupon).performClick();
        Intent web = shadowOf(detail).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        String url = web.getStringExtra("intent_webview_address");
        // The coupon address is /page/coupon-<id>.html, here for id 1001.
        assertTrue(url.endsWith("/page/coupon-1001.html"));
        assertEquals(30000, web.getIntExtra("intent_type", 0));

        // Once the package is installed, the same click starts an ACTION_VIEW aimed at that
        // package with the same address in place of the web view.
        shadowOf(detail.getPackageManager()).installPackage(packageInfo("com.taobao.taobao"));
        detail.findViewById(R.id.linear_bottom_to_buy_coupon).performClick();
        Intent taobao = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, taobao.getAction());
        assertEquals("com.taobao.taobao", taobao.getPackage());
        assertEquals(url, taobao.getDataString());
    }

    @Test
    public void pictureDetailsToggleLoadsTheTaobaoPictures() throws Exception {
        GoodsDetailActivity detail = openLoaded("1001");
        View toggle = detail.findViewById(R.id.linear_top_show_graphic_details);
        final ShadowWebView web = shadowOf((android.webkit.WebView) detail.findViewById(R.id.goods_detail_webview_graphic));
        // Opening the panel changes the hint at once; the HTML is loaded into the web view later,
        // so it is waited for.
        toggle.performClick();
        assertEquals("点击收起", text(detail, R.id.tv_goods_detail_open_close_remind));
        waitFor(() -> web.getLastLoadData() != null);
        // The loaded HTML wraps the server's pictures in img tags with http addresses.
        assertTrue(web.getLastLoadData().data.contains("<img src=\"http://"));
        assertTrue(web.getLastLoadData().data.contains("/img/desc/560000000007_3.png"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.goods_detail_webview_graphic).getVisibility());

        toggle.performClick();
        assertEquals("点击展开", text(detail, R.id.tv_goods_detail_open_close_remind));
        assertEquals(View.GONE, detail.findViewById(R.id.goods_detail_webview_graphic).getVisibility());
    }

    @Test
    public void videoLayerOpensAndBackClosesIt() throws Exception {
        // Goods 1005 has a video, so its video entry is visible.
        GoodsDetailActivity detail = openLoaded("1005");
        View showVideo = detail.findViewById(R.id.linear_top_show_video_details);
        assertEquals(View.VISIBLE, showVideo.getVisibility());
        showVideo.performClick();
        View layer = detail.findViewById(R.id.relative_video_activity_base);
        assertEquals(View.VISIBLE, layer.getVisibility());
        assertTrue(shadowOf((android.widget.VideoView) detail.findViewById(R.id.video_view_player)).getVideoPath().endsWith("/video/1005.mp4"));

        // The first back press only closes the video layer; the second finishes the activity.
        detail.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(View.GONE, layer.getVisibility());
        assertFalse(detail.isFinishing());
        detail.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void unknownGoodsShowsNotFoundWithTheListPicture() throws Exception {
        final GoodsDetailActivity detail = open(bean("999999"));
        // Unknown goods show a not-found text on the buy button instead of an error screen.
        waitFor(() -> "数据不存在".equals(text(detail, R.id.tv_bottom_buy_coupon)));
        // Only the list picture from the bean is left, so the total is 1.
        assertEquals("1", text(detail, R.id.tv_goods_pic_total));
        assertFalse(detail.findViewById(R.id.linear_bottom_to_buy_coupon).isEnabled());
        // Not found is not a network error, so the retry layout stays hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.linear_error_reload).getVisibility());
    }

    @Test
    public void endedAndNotYetStartedGoodsCannotBeBought() throws Exception {
        GoodsDetailActivity ended = openLoaded("1012");
        assertEquals("商品已失效", text(ended, R.id.tv_bottom_buy_coupon));
        assertFalse(ended.findViewById(R.id.linear_bottom_to_buy_coupon).isEnabled());
        GoodsDetailActivity coming = openLoaded("1022");
        // Either text passes, so a minute boundary passing between the server answer and this read
        // does not fail the test; the text is also the assertion message.
        assertTrue(text(coming, R.id.tv_bottom_buy_coupon), text(coming, R.id.tv_bottom_buy_coupon).matches("(2小时|1小时59分钟) 后开始"));
        assertFalse(coming.findViewById(R.id.linear_bottom_to_buy_coupon).isEnabled());
    }

    @Test
    public void networkErrorShowsRetryAndRetryReloads() throws Exception {
        // The server is stopped before opening, so the detail's request fails and the retry layout
        // appears.
        ShopApiServer.stop();
        final GoodsDetailActivity detail = open(bean("1001"));
        waitFor(() -> detail.findViewById(R.id.linear_error_reload).getVisibility() == View.VISIBLE);
        // The server is back before the retry click, so the reload succeeds and the retry layout
        // goes away.
        ShopApiServer.start();
        detail.findViewById(R.id.btn_error_reload).performClick();
        waitFor(() -> "领券购买".equals(text(detail, R.id.tv_bottom_buy_coupon)));
        waitFor(() -> detail.findViewById(R.id.linear_error_reload).getVisibility() == View.GONE);
        assertEquals("春季新款碎花连衣裙", text(detail, R.id.tv_title_goods_name));
    }

    @Test
    public void othersBoughtBubbleComesAfterTheSavedIntervalAndOpensItsGoods() throws Exception {
        // the first detail saves the server's interval
        open(bean("1001")).finish();
        waitFor(() -> PopControllerPrefs.getToolsOtherBuyIntervalTime(RuntimeEnvironment.getApplication()) == 30);
        final GoodsDetailActivity detail = openLoaded("1002");
        final View bubble = detail.findViewById(R.id.layout_other_buy_base);
        // The bubble is hidden until the saved 30 s have passed on the main looper.
        assertEquals(View.GONE, bubble.getVisibility());
        // Advancing the main looper's clock by 30 s runs the delayed show without real waiting.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        waitFor(() -> bubble.getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.linear_other_buy_base).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals("1008", ((IntentGoodsDetailBean) next.getSerializableExtra("intentBean")).getId());
        // Three more seconds on the looper hide the bubble again.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(View.GONE, bubble.getVisibility());
    }

    /** a view in the newest window (popup) that holds it, or null */
    private static View inWindows(int id) {
        // Roots are scanned from the newest window down, so a popup's view is found before any
        // view with the same id in the activity below it.
        String[] names = WindowManagerGlobal.getInstance().getViewRootNames();
        for (int i = names.length - 1; i >= 0; i--) {
            View view = WindowManagerGlobal.getInstance().getRootView(names[i]).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    private static ListView showMore(GoodsDetailActivity detail) {
        // The title bar's right button opens the more popup as a window of its own.
        detail.findViewById(R.id.linear_title_right).performClick();
        return (ListView) inWindows(R.id.list_view_more_pop);
    }

    private static Intent clickMore(GoodsDetailActivity detail, int position) {
        ListView list = showMore(detail);
        // The item click is given no view, with its position as the id.
        list.performItemClick(null, position, position);
        return shadowOf(detail).getNextStartedActivity();
    }

    @Test
    public void morePopupItemsStartTheirPages() throws Exception {
        // The synced config supplies the address the service item opens.
        App_Config config = syncAppConfig();
        GoodsDetailActivity detail = openLoaded("1001");
        assertEquals(GoodsSearchResultActivity.class.getName(), clickMore(detail, 1).getComponent().getClassName());
        assertEquals(BrowseGoodsActivity.class.getName(), clickMore(detail, 2).getComponent().getClassName());
        Intent service = clickMore(detail, 3);
        assertEquals(WebViewActivity.class.getName(), service.getComponent().getClassName());
        // The service item opens the web view on the config's app_server address.
        assertEquals(config.getApp_server(), service.getStringExtra("intent_webview_address"));
        Intent feedback = clickMore(detail, 5);
        assertEquals(FeedbackActivity.class.getName(), feedback.getComponent().getClassName());
        assertEquals(1, feedback.getIntExtra("intentFrom", 0));
        assertEquals("1001", ((IntentGoodsDetailBean) feedback.getSerializableExtra("intentGoodsBean")).getId());
        // Home finishes the detail, so it is clicked last.
        Intent home = clickMore(detail, 0);
        assertEquals(IndexActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(detail.isFinishing());
    }

    /** more popup, item 分享: the share grid */
    private static GridView showShare(GoodsDetailActivity detail) {
        // Position 4 of the more popup opens the share grid.
        showMore(detail).performItemClick(null, 4, 4);
        // The more popup is dismissed before the share grid appears.
        assertNull(inWindows(R.id.list_view_more_pop));
        return (GridView) inWindows(R.id.grid_pop_share);
    }

    @Test
    public void shareCopiesTheAppShareLinkAndSendsItToQq() throws Exception {
        App_Config config = syncAppConfig();
        GoodsDetailActivity detail = openLoaded("1001");
        GridView grid = showShare(detail);
        assertEquals(4, grid.getAdapter().getCount());
        // Item 3 copies the config's share text to the clipboard and closes the grid.
        grid.performItemClick(null, 3, 3);
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(config.getApp_share_model(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", toast());
        assertNull(inWindows(R.id.grid_pop_share));

        // Item 0 with its package missing only toasts and starts nothing.
        showShare(detail).performItemClick(null, 0, 0);
        assertEquals("未安装QQ", toast());
        assertNull(shadowOf(detail).getNextStartedActivity());
        // After the package is installed, item 0 sends the share text as an ACTION_SEND aimed at
        // that package's JumpActivity.
        shadowOf(detail.getPackageManager()).installPackage(packageInfo("com.tencent.mobileqq"));
        showShare(detail).performItemClick(null, 0, 0);
        Intent qq = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, qq.getAction());
        assertEquals("com.tencent.mobileqq.activity.JumpActivity", qq.getComponent().getClassName());
        assertEquals(config.getApp_share_model(), qq.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void disclaimerFeedbackNowOpensGoodsFeedback() throws Exception {
        GoodsDetailActivity detail = openLoaded("1001");
        // The notice opens a dialog whose positive button leads to goods feedback.
        detail.findViewById(R.id.relative_goods_detail_notice).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView positive = (TextView) dialog.findViewById(R.id.custom_dialog_positive);
        assertEquals("立即反馈", positive.getText().toString());
        // The positive button both starts the feedback with intentFrom 1 and dismisses the dialog.
        positive.performClick();
        Intent feedback = shadowOf(detail).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), feedback.getComponent().getClassName());
        assertEquals(1, feedback.getIntExtra("intentFrom", 0));
        assertFalse(dialog.isShowing());
    }
}
