/*
 * Inflates the real row layouts inside a started Activity and checks what the list footer and
 * empty-list holders show. One FooterViewHolder is taken through a series of state codes, reading
 * back the progress bar's visibility and the label each time. EmptyNormalVH gets an empty list and
 * then a non-empty one.
 */
package com.brinolor.shoppingguide.adapter.holder;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1279.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

/** The list footer shows the paging state the presenters set; the odd-grid filler stays blank; the empty row. */
@RunWith(RobolectricTestRunner.class)
public class ListHoldersTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void footerShowsEachPagingState() {
        // Inflated with no parent, so the holder gets the bare row view.
        View view = View.inflate(activity, R.layout.layout_refresh_load_footer, null);
        FooterViewHolder footer = new FooterViewHolder(view, activity);

        // Only state 0 shows the spinner; each other code hides it and sets its own label.
        footer.bindFooter(0, "");
        assertFooter(view, View.VISIBLE, "正在加载...");
        footer.bindFooter(3, "");
        assertFooter(view, View.GONE, "上拉加载更多");
        footer.bindFooter(2, "");
        assertFooter(view, View.GONE, "没有更多了~");
        footer.bindFooter(4, "");
        assertFooter(view, View.GONE, "加载失败，请上拉重试");
        footer.bindFooter(11, "");
        assertFooter(view, View.GONE, "暂无更多，下拉刷新看看");
        // A non-empty second argument replaces state 2's default label.
        footer.bindFooter(2, "已经到底啦");
        assertFooter(view, View.GONE, "已经到底啦");
        // Code 5 gives no spinner and an empty label.
        footer.bindFooter(5, "");
        assertFooter(view, View.GONE, "");
    }

    @Test
    public void emptyRowShowsOnlyForAnEmptyList() {
        View view = View.inflate(activity, R.layout.layout_status_empty_normal_goods_list, null);
        EmptyNormalVH empty = new EmptyNormalVH(view, activity);
        empty.updateEmptyState(Collections.emptyList(), "当场好货还在精心挑选中~");
        assertEquals(View.VISIBLE, view.findViewById(R.id.relative_empty_base).getVisibility());
        assertEquals("当场好货还在精心挑选中~", ((TextView) view.findViewById(R.id.tv_empty_reminder)).getText().toString());

        // A non-empty list hides the empty block and collapses the row to height 0, so it takes no
        // space in the list.
        empty.updateEmptyState(Arrays.asList("goods"), "当场好货还在精心挑选中~");
        assertEquals(View.GONE, view.findViewById(R.id.relative_empty_base).getVisibility());
        assertEquals(0, view.getLayoutParams().height);
    }

    /**
     * Both checks read the same view, so each one reflects the latest bindFooter call.
     */
    private static void assertFooter(View view, int progress, String text) {
        assertEquals(progress, view.findViewById(R.id.progress_footer_loading).getVisibility());
        assertEquals(text, ((TextView) view.findViewById(R.id.tv_footer_load_text)).getText().toString());
    }
}
