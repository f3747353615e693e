/*
 * Lets the user drag this layout around inside its parent, and on release animates it to the
 * nearer left or right edge. onInterceptTouchEvent records where the press began and takes over
 * the gesture once movement passes the touch slop, so short taps still reach child views.
 * onTouchEvent then moves the view by the finger's raw offset, clamped to the parent's bounds.
 */
package com.brinolor.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

/**
 * 可拖动的浮层：手指拖动时跟随移动（不超出父布局），松开后贴到较近的左右边；未拖动时照常点击子控件
 */
public class DragFloatView extends RelativeLayout {

    /**
     * Minimum movement in pixels before a gesture counts as a drag.
     */
    private final int touchSlop;
    private float downX;
    private float downY;
    /**
     * The view's position at touch-down; each new position is this plus the finger's travel.
     */
    private float startX;
    private float startY;
    private boolean dragging;

    public DragFloatView(Context context) {
        this(context, null);
    }

    public DragFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are screen-based, so they stay stable while the view moves under
                // the finger.
                downX = ev.getRawX();
                downY = ev.getRawY();
                startX = getX();
                startY = getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getRawX() - downX) > touchSlop || Math.abs(ev.getRawY() - downY) > touchSlop) {
                    dragging = true;
                }
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View parent = (View) getParent();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                dragging = true;
                // E.g. a start x of 50 with the finger moving from 300 to 380 gives x 130, which
                // is then clamped to the range 0 to parent width minus view width.
                float x = startX + ev.getRawX() - downX;
                float y = startY + ev.getRawY() - downY;
                if (parent != null) {
                    x = Math.max(0, Math.min(x, parent.getWidth() - getWidth()));
                    y = Math.max(0, Math.min(y, parent.getHeight() - getHeight()));
                }
                setX(x);
                setY(y);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging && parent != null) {
                    // Compares the view's centre with the parent's centre; a view exactly at the
                    // centre snaps right.
                    boolean toLeft = getX() + getWidth() / 2f < parent.getWidth() / 2f;
                    animate().x(toLeft ? 0 : parent.getWidth() - getWidth()).setDuration(200).start();
                }
                dragging = false;
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
