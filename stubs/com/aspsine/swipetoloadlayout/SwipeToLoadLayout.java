// Stand-in for Aspsine's SwipeToLoadLayout library (com.github.Aspsine:SwipeToLoadLayout), not served by the Maven registry.
// A layout around its child R.id.swipe_target: a downward pull at the top of that child, or setRefreshing(true),
// runs the OnRefreshListener while refresh is enabled. Only the members the app calls.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app1279.R;

public class SwipeToLoadLayout extends ViewGroup {

    private static final String TAG = "SwipeToLoadLayout";

    private View target;
    private OnRefreshListener refreshListener;
    private boolean refreshEnabled = true;
    private boolean refreshing;
    private boolean debug;

    private final int touchSlop;
    private final int refreshTriggerOffset;
    private float downY;
    private boolean dragging;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshTriggerOffset = (int) (64 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    public void setRefreshEnabled(boolean enable) {
        this.refreshEnabled = enable;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /**
     * true: starts refreshing and calls the listener (only while refresh is enabled); false: ends it.
     */
    public void setRefreshing(boolean refreshing) {
        if (debug) {
            Log.d(TAG, "setRefreshing " + refreshing);
        }
        if (!refreshing) {
            this.refreshing = false;
            return;
        }
        if (!refreshEnabled || this.refreshing) {
            return;
        }
        this.refreshing = true;
        // Here the listener runs at once; the library runs it only after its refresh header has
        // scrolled into the refreshing position.
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        target = findViewById(R.id.swipe_target);
    }

    private View getTarget() {
        if (target == null) {
            target = findViewById(R.id.swipe_target);
        }
        if (target == null && getChildCount() > 0) {
            target = getChildAt(0);
        }
        return target;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View child = getTarget();
        if (child != null) {
            int w = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
            int h = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
            child.measure(MeasureSpec.makeMeasureSpec(Math.max(w, 0), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(h, 0), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Only the target is laid out here; the library also lays out its refresh header and
        // load-more footer.
        View child = getTarget();
        if (child != null) {
            child.layout(getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View child = getTarget();
        if (!refreshEnabled || refreshing || child == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (ev.getY() - downY > touchSlop && !ViewCompat.canScrollVertically(child, -1)) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View child = getTarget();
        if (!dragging || child == null) {
            return super.onTouchEvent(ev);
        }
        float offset = Math.max(0, ev.getY() - downY) / 2;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                child.setTranslationY(offset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                child.setTranslationY(0);
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && offset >= refreshTriggerOffset) {
                    setRefreshing(true);
                }
                return true;
            default:
                return true;
        }
    }
}
