/*
 * Turns a downward pull at the top of this ScrollView into header growth instead of scrolling, and
 * restores the header height on release. Until setHeaderLayoutParams gives a positive height,
 * every touch passes to ScrollView unchanged. The first qualifying move cancels the gesture for
 * children and sets zooming; later moves resize the header until UP or CANCEL.
 */
package com.brinolor.shoppingguide.ui.widget.pullzoomview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * 下拉放大头部的 ScrollView：内容（唯一子 View）的第一个子 View 是头部，
 * 在顶部下拉时头部变高（centerCrop 的图片随之放大），松手后恢复为 setHeaderLayoutParams 给出的高度
 */
public class PullToZoomScrollViewEx extends ScrollView {

    private final int touchSlop;
    /**
     * Resting header height in pixels; zero or a negative value such as the MATCH_PARENT or
     * WRAP_CONTENT constants disables zooming.
     */
    private int headerHeight;
    private float downY;
    private boolean zooming;

    public PullToZoomScrollViewEx(Context context) {
        this(context, null);
    }

    public PullToZoomScrollViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * 头部的宽高
     */
    public void setHeaderLayoutParams(ViewGroup.LayoutParams layoutParams) {
        headerHeight = layoutParams.height;
        View header = getHeaderView();
        if (header != null) {
            ViewGroup.LayoutParams params = header.getLayoutParams();
            params.width = layoutParams.width;
            params.height = layoutParams.height;
            header.setLayoutParams(params);
        }
    }

    private View getHeaderView() {
        // The header is the first child of the ScrollView's single child; null when that child is
        // missing, not a ViewGroup, or empty.
        if (getChildCount() > 0 && getChildAt(0) instanceof ViewGroup) {
            ViewGroup content = (ViewGroup) getChildAt(0);
            if (content.getChildCount() > 0) {
                return content.getChildAt(0);
            }
        }
        return null;
    }

    private void setHeaderHeight(View header, int height) {
        ViewGroup.LayoutParams params = header.getLayoutParams();
        params.height = height;
        header.setLayoutParams(params);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View header = getHeaderView();
        if (header == null || headerHeight <= 0) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float pull = ev.getY() - downY;
                // Zooming starts only at scroll position 0 after a pull past touch slop; once
                // started, it continues whatever the scroll position.
                if (zooming || (getScrollY() == 0 && pull > touchSlop)) {
                    if (!zooming) {
                        // 子 View 不再接收这次触摸
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                        zooming = true;
                    }
                    // The header grows by half the pull, truncated: a pull of 101.6 px casts to
                    // 101 and halves to 50. Upward pulls clamp to 0, so the header never shrinks
                    // below its resting height.
                    setHeaderHeight(header, headerHeight + (int) Math.max(pull, 0) / 2);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (zooming) {
                    zooming = false;
                    setHeaderHeight(header, headerHeight);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
