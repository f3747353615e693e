package com.brinolor.shoppingguide.ui.widget.tablayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The tab bar follows its pager (text tabs and guide dots), and a tapped tab turns the pager. */
@RunWith(RobolectricTestRunner.class)
public class CustomTabLayoutTest {

    private Activity activity;
    private ViewPager pager;
    private CustomTabLayout tabLayout;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        tabLayout = new CustomTabLayout(activity);
        pager = new ViewPager(activity);
        pager.setId(View.generateViewId());
        // -1 is MATCH_PARENT. The fixed pixel heights give both views a size, so they get laid
        // out.
        root.addView(tabLayout, new LinearLayout.LayoutParams(-1, 100));
        root.addView(pager, new LinearLayout.LayoutParams(-1, 600));
        activity.setContentView(root);
        // Four pages for the four titles. ViewPager clamps setCurrentItem to its last page, so a
        // tab past the page count could not turn it.
        pager.setAdapter(new PagesAdapter(4));
    }

    @Test
    public void textTabsFollowThePagerAndTurnItWhenTapped() {
        List<TabItem> tabs = new ArrayList<>();
        for (String title : Arrays.asList("精选", "女装", "男装", "美食")) {
            TabItem tab = new TabItem();
            tab.setTitle(title);
            tabs.add(tab);
        }
        tabLayout.setViewPager(pager, tabs);
        // The unselected size comes first, then the selected one. Robolectric's default density is
        // 1, so getTextSize gives these same numbers back in pixels.
        tabLayout.setTextSize(13f, 16f);

        assertEquals(4, tabStrip().getChildCount());
        assertEquals("女装", ((TextView) tabStrip().getChildAt(1)).getText().toString());
        assertSelected(0);

        pager.setCurrentItem(2);
        // The tab layout hears the page change within setCurrentItem, so no idle is needed before
        // the check.
        assertSelected(2);
        assertEquals(16f, ((TextView) tabStrip().getChildAt(2)).getTextSize(), 0.01f);
        assertEquals(13f, ((TextView) tabStrip().getChildAt(0)).getTextSize(), 0.01f);

        tabStrip().getChildAt(3).performClick();
        assertEquals(3, pager.getCurrentItem());
        assertSelected(3);
    }

    private LinearLayout tabStrip() {
        // The tabs sit in a LinearLayout that is the tab layout's first child.
        return (LinearLayout) tabLayout.getChildAt(0);
    }

    private void assertSelected(int position) {
        for (int i = 0; i < tabStrip().getChildCount(); i++) {
            // Exactly one tab may be selected: the one at position.
            assertEquals("tab " + i, i == position, tabStrip().getChildAt(i).isSelected());
        }
        assertTrue(tabStrip().getChildAt(position).isSelected());
    }

    private static class PagesAdapter extends PagerAdapter {
        private final int count;

        PagesAdapter(int count) {
            this.count = count;
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page object is its own view.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = new View(container.getContext());
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
