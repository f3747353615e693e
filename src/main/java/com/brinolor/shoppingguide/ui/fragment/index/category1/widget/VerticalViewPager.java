/*
 * Turns ViewPager's horizontal paging into vertical paging. The page transformer cancels the
 * horizontal offset that ViewPager gives each page and applies the same fraction vertically
 * instead. Touch events have their axes swapped and rescaled before ViewPager sees them, so a
 * vertical drag drives its horizontal drag logic. Over-scroll effects are turned off.
 */
package com.brinolor.shoppingguide.ui.fragment.index.category1.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 竖直翻页的 ViewPager：页面竖排，上下滑动翻页
 */
public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(Context context) {
        this(context, null);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The true argument makes ViewPager draw its pages in reverse order.
        setPageTransformer(true, new VerticalPageTransformer());
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    /**
     * 把横向翻页的位置换成竖向
     */
    private static class VerticalPageTransformer implements PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            // Pages more than one page away from the current position are hidden.
            if (position < -1 || position > 1) {
                page.setAlpha(0);
            } else {
                page.setAlpha(1);
                // At position 0.5 ViewPager has shifted the page half a width to the right; the
                // -0.5 times width undoes that, and 0.5 times height moves the page half a height
                // down instead.
                page.setTranslationX(page.getWidth() * -position);
                page.setTranslationY(position * page.getHeight());
            }
        }
    }

    /**
     * 交换触摸事件的横纵坐标
     */
    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        // Before layout, width or height is 0, so the event is left unchanged rather than divided
        // by zero.
        if (width > 0 && height > 0) {
            // Each axis is rescaled to the other's length. On a 1080 by 1920 pager, a touch at x
            // 540, y 480 becomes x 270 (480 / 1920 of 1080) and y 960 (540 / 1080 of 1920).
            ev.setLocation((ev.getY() / height) * width, (ev.getX() / width) * height);
        }
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // Swapping a second time restores the original coordinates, since an event that is not
        // intercepted still goes on to the children: 270, 960 maps back to 540, 480.
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Not swapped back, since this event ends at the pager.
        return super.onTouchEvent(swapXY(ev));
    }
}
