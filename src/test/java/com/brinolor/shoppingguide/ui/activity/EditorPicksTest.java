/*
 * Tests the editor-picks screen XbtjActivity against ShopApiServer. The @Before method opens it
 * and waits for today's six rows, and both tests then share the activity and list it stores. One
 * test loads yesterday's posts from the footer and refreshes back. The other likes and unlikes a
 * post, checking the shown count and the local row read through LikeRepository.
 */
package com.brinolor.shoppingguide.ui.activity;

import static com.brinolor.shoppingguide.ui.activity.TestSupport.row;
import static com.brinolor.shoppingguide.ui.activity.TestSupport.start;
import static com.brinolor.shoppingguide.ui.activity.TestSupport.text;
import static com.brinolor.shoppingguide.ui.activity.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brinolor.shoppingguide.data.LikeRepository;
import com.brinolor.shoppingguide.model.db.Xbtj_Like;
import com.dataoke.shoppingguide.app1279.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * 小编推荐 (XbtjActivity, started by intent: nothing in the app links to it): today's posts under the banner, the
 * "load yesterday" footer, refresh, and liking a post (count, icon state, the local xbtj_like row).
 */
@RunWith(RobolectricTestRunner.class)
public class EditorPicksTest {

    @Rule
    public final TestRule server = TestSupport.standInServer();

    /**
     * Set by openEditorPicks before each test.
     */
    private XbtjActivity activity;
    private RecyclerView list;

    @Before
    public void openEditorPicks() throws Exception {
        activity = start(XbtjActivity.class, new Intent());
        list = (RecyclerView) activity.findViewById(R.id.swipe_target);
        // banner, empty row, 3 posts of today, the "yesterday" footer
        waitFor("today's posts", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 6);
    }

    @Test
    public void todaysPostsThenYesterdaysAfterTheFooter() throws Exception {
        assertEquals("小编推荐", text(activity, R.id.tv_xbtj_title));
        // Row 2 is the first post, after the banner (row 0) and the empty row (row 1).
        View first = row(list, 2);
        assertEquals("小编阿花", text(first, R.id.item_xbtj_tv_xb_name));
        assertEquals("加厚珊瑚绒毯子", text(first, R.id.item_xbtj_tv_goods_name));
        assertEquals("12", text(first, R.id.item_xbtj_tv_praise_num));
        // Row 3 is a video post: the player is shown in place of the goods block.
        View video = row(list, 3);
        assertEquals(View.VISIBLE, video.findViewById(R.id.item_xbtj_video_player).getVisibility());
        assertEquals(View.GONE, video.findViewById(R.id.item_xbtj_linear_goods_detail).getVisibility());

        // Row 5 is the footer that loads yesterday's posts.
        row(list, 5).findViewById(R.id.item_xbtj_btn_load_yesterday).performClick();
        // Going from 6 to 9 rows means rows 6 and 7 are yesterday's two posts and row 8 is the end
        // footer; the footer at row 5 stays in place with its loaded text.
        waitFor("yesterday's posts", () -> list.getAdapter().getItemCount() == 9);
        View footer = row(list, 5);
        assertEquals(View.GONE, footer.findViewById(R.id.item_xbtj_linear_yesterday).getVisibility());
        assertEquals(View.VISIBLE, footer.findViewById(R.id.item_xbtj_tv_yesterday_loaded).getVisibility());
        // the first post of yesterday follows the footer
        assertEquals("不锈钢保温杯", text(row(list, 6), R.id.item_xbtj_tv_goods_name));
        assertEquals("小编阿花", text(row(list, 7), R.id.item_xbtj_tv_xb_name));
        assertEquals("没有更多了~", text(row(list, 8), R.id.tv_footer_load_text));

        // pull to refresh shows today's posts again
        ((SwipeToLoadLayout) activity.findViewById(R.id.swipeToLoadLayout)).setRefreshing(true);
        waitFor("refreshed list", () -> list.getAdapter().getItemCount() == 6);
    }

    @Test
    public void likeAndUnlikeChangeTheCountAndTheLocalRow() throws Exception {
        // The like is sent for rid 301, the post in row 2; the count goes from 12 to 13.
        row(list, 2).findViewById(R.id.item_xbtj_img_praise).performClick();
        waitFor("like", () -> "13".equals(text(row(list, 2), R.id.item_xbtj_tv_praise_num)));
        assertEquals(1, likeOf(301));

        row(list, 2).findViewById(R.id.item_xbtj_img_praise).performClick();
        waitFor("unlike", () -> "12".equals(text(row(list, 2), R.id.item_xbtj_tv_praise_num)));
        assertEquals(0, likeOf(301));
        // Unliking keeps the local row and only sets is_like to 0, so one row for rid 301 is still
        // there.
        assertEquals(1, new LikeRepository().count("rid=301"));
    }

    // ---- helpers

    private static int likeOf(int rid) {
        // The row is looked up by a where-text; exactly one row must exist, so a duplicate insert
        // fails here.
        List<Xbtj_Like> rows = new LikeRepository().query("rid=" + rid, "");
        assertEquals(1, rows.size());
        return rows.get(0).getIs_like();
    }
}
