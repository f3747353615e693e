/*
 * ViewPager whose intercept step turns an IllegalArgumentException from the base class into "do
 * not intercept", so the gesture goes on to the children instead of crashing.
 */
package com.brinolor.shoppingguide.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager：多指缩放图片时 ViewPager 的 "pointerIndex out of range" 异常不再抛出
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false leaves the event with the child views.
            return false;
        }
    }
}
