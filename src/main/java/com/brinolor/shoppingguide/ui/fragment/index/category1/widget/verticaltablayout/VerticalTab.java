/*
 * A centered, single-line text tab that starts in the unchecked style. setChecked sets the
 * selected state, text color, text size and background together, so the two styles never mix.
 */
package com.brinolor.shoppingguide.ui.fragment.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * VerticalTabLayout 中的一个标签
 */
public class VerticalTab extends TextView {

    public VerticalTab(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        setChecked(false);
    }

    /**
     * 选中：红字白底；未选中：灰字灰底
     */
    public void setChecked(boolean checked) {
        setSelected(checked);
        setTextColor(checked ? 0xFFFF5046 : 0xFF444444);
        // TextView reads this single-argument size in sp.
        setTextSize(checked ? 13.8f : 12.9f);
        setBackgroundColor(checked ? 0xFFFFFFFF : 0xFFF4F4F4);
    }
}
