// Stand-in for hanks-zyh's HTextView library (com.hanks.htextview), not served by the Maven registry.
// A TextView whose animateText shows the new text (the animation itself is left out).
package com.hanks.htextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class HTextView extends TextView {

    private HTextViewType animateType = HTextViewType.SCALE;

    public HTextView(Context context) {
        super(context);
    }

    public HTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAnimateType(HTextViewType type) {
        this.animateType = type;
    }

    public void animateText(CharSequence text) {
        setText(text);
    }
}
