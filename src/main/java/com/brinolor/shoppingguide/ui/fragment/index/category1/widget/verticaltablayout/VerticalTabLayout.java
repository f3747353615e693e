/*
 * Shows a vertical, scrollable column of text tabs built from a TabAdapter, keeps one tab checked,
 * and tells the registered listeners when the user taps a tab. setTabAdapter rebuilds every tab
 * and selects the first one. Each tab's click handler compares its position with selectedPosition
 * to tell a new selection from a reselection, then calls setTabSelected. setTabSelected checks
 * exactly one child and scrolls it into view after layout. All tabs live in one vertical
 * LinearLayout, the single child a ScrollView allows.
 */
package com.brinolor.shoppingguide.ui.fragment.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖排标签栏：点击标签选中并通知监听器
 */
public class VerticalTabLayout extends ScrollView {

    /**
     * The ScrollView's only child; each tab is one of its children, and a child's index equals its
     * tab position.
     */
    private LinearLayout tabContainer;
    /**
     * Height given to tabs created later; setTabHeight also updates the tabs that already exist.
     */
    private int tabHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    /**
     * -1 means nothing is selected, as right after a new adapter with no tabs.
     */
    private int selectedPosition = -1;
    private List<OnTabSelectedListener> listeners = new ArrayList<>();

    public VerticalTabLayout(Context context) {
        this(context, null);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        tabContainer = new LinearLayout(context);
        tabContainer.setOrientation(LinearLayout.VERTICAL);
        addView(tabContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public interface OnTabSelectedListener {

        void onTabSelected(VerticalTab tab, int position);

        void onTabReselected(VerticalTab tab, int position);
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    public void setTabHeight(int height) {
        tabHeight = height;
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            tabContainer.getChildAt(i).getLayoutParams().height = height;
        }
        tabContainer.requestLayout();
    }

    public void setTabAdapter(TabAdapter adapter) {
        tabContainer.removeAllViews();
        selectedPosition = -1;
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final VerticalTab tab = new VerticalTab(getContext());
            tab.setText(adapter.getTitle(i));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Must be read before setTabSelected overwrites selectedPosition: tapping tab
                    // 2 while tab 2 is selected gives onTabReselected, while tapping tab 3 gives
                    // onTabSelected.
                    boolean reselected = position == selectedPosition;
                    setTabSelected(position);
                    for (OnTabSelectedListener listener : listeners) {
                        if (reselected) {
                            listener.onTabReselected(tab, position);
                        } else {
                            listener.onTabSelected(tab, position);
                        }
                    }
                }
            });
            tabContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, tabHeight));
        }
        if (adapter.getCount() > 0) {
            setTabSelected(0);
        }
    }

    /**
     * 选中指定标签（不通知监听器）并滚动到可见
     */
    public void setTabSelected(int position) {
        // Out-of-range positions, including -1 and any position on an empty adapter, are ignored
        // and leave the state unchanged.
        if (position < 0 || position >= tabContainer.getChildCount()) {
            return;
        }
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            ((VerticalTab) tabContainer.getChildAt(i)).setChecked(i == position);
        }
        selectedPosition = position;
        final View tab = tabContainer.getChildAt(position);
        // Posted so the check runs after layout, when getTop and getBottom hold real values. It
        // scrolls only if part of the tab lies outside the visible range. E.g. a tab at top 300
        // and bottom 360, with scrollY 0 and height 320: 360 > 320, so it scrolls to 300 and the
        // tab's top lines up with the view's top.
        post(new Runnable() {
            @Override
            public void run() {
                if (tab.getTop() < getScrollY() || tab.getBottom() > getScrollY() + getHeight()) {
                    smoothScrollTo(0, tab.getTop());
                }
            }
        });
    }
}
