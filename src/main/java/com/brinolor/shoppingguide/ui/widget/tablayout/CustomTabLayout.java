/*
 * Horizontal tab strip bound to a ViewPager. setViewPager registers this view as the page listener
 * and fills a centred LinearLayout with one text tab per TabItem, or one dot per adapter page when
 * the list is null. Clicking a tab sets the pager's current item; onPageSelected then stores
 * selectedPosition, restyles every tab through updateTabs and scrolls the strip to that tab.
 */
package com.brinolor.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinolor.shoppingguide.util.display.DensityUtil;
import com.dataoke.shoppingguide.app1279.R;

import java.util.List;

/**
 * 与 ViewPager 绑定的 tab 栏：每个 TabItem 一个文字 tab；tab 列表为 null 时每页一个圆点。
 * 选中项跟随 ViewPager 的当前页，点击 tab 切换页面。
 */
public class CustomTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private LinearLayout tabsContainer;
    private ViewPager viewPager;
    private float textSize = 14f;
    private float selectedTextSize = 14f;
    /**
     * Pixels from the left edge where the selected tab lands; 0 until setScrollOffset is called.
     */
    private int scrollOffset;
    private int selectedPosition;

    public CustomTabLayout(Context context) {
        this(context, null);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill viewport stretches the container to the view's width when the tabs are narrower, so
        // CENTER gravity can centre them.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setGravity(Gravity.CENTER);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 绑定 ViewPager；tabItems 为 null 时显示圆点指示器
     */
    public void setViewPager(ViewPager pager, List<TabItem> tabItems) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        viewPager.addOnPageChangeListener(this);
        tabsContainer.removeAllViews();
        // With null tabItems, the pager must already have an adapter, because its page count sets
        // the number of dots.
        int count = tabItems == null ? pager.getAdapter().getCount() : tabItems.size();
        for (int i = 0; i < count; i++) {
            View tab = tabItems == null ? createDot() : createTextTab(tabItems.get(i).getTitle());
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            tabsContainer.addView(tab);
        }
        // Syncs the highlight with the pager's current page without scrolling; onPageSelected is
        // not called here.
        selectedPosition = pager.getCurrentItem();
        updateTabs();
    }

    /**
     * 文字大小（sp）：未选中、选中
     */
    public void setTextSize(float textSize, float selectedTextSize) {
        this.textSize = textSize;
        this.selectedTextSize = selectedTextSize;
        // Restyles existing tabs right away; called before setViewPager, it only stores the sizes,
        // which the next updateTabs applies.
        updateTabs();
    }

    /**
     * 选中 tab 滚动到距左边 offset（dp）处
     */
    public void setScrollOffset(int offset) {
        // Converted to pixels once: 40 dp at density 3 becomes 120.5 and truncates to 120 px.
        this.scrollOffset = DensityUtil.dip2px(getContext(), offset);
    }

    private TextView createTextTab(String title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        int padding = DensityUtil.dip2px(getContext(), 12);
        tab.setPadding(padding, 0, padding, 0);
        tab.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        return tab;
    }

    private View createDot() {
        View dot = new View(getContext());
        int size = DensityUtil.dip2px(getContext(), 6);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        // Each dot gets half its size as margin on both sides, so neighbours sit one dot width
        // apart: 6 dp dots are 6 dp apart.
        params.leftMargin = params.rightMargin = size / 2;
        dot.setLayoutParams(params);
        return dot;
    }

    private void updateTabs() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            View tab = tabsContainer.getChildAt(i);
            boolean selected = i == selectedPosition;
            tab.setSelected(selected);
            int color = ContextCompat.getColor(getContext(), selected ? R.color.custom_tab_selected : R.color.custom_tab_normal);
            // Text tabs change size and colour; any other child is a dot and gets a fresh oval
            // drawable in the state colour on each call.
            if (tab instanceof TextView) {
                ((TextView) tab).setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? selectedTextSize : textSize);
                ((TextView) tab).setTextColor(color);
            } else {
                GradientDrawable dot = new GradientDrawable();
                dot.setShape(GradientDrawable.OVAL);
                dot.setColor(color);
                tab.setBackgroundDrawable(dot);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        selectedPosition = position;
        updateTabs();
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            // Puts the tab's left edge scrollOffset pixels from the view's left;
            // HorizontalScrollView clamps targets that fall before 0 or past the end.
            smoothScrollTo(tab.getLeft() - scrollOffset, 0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
