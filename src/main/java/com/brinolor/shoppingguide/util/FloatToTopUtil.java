/*
 * Shows a back-to-top button once the scroll position passes one view height and hides it
 * otherwise; a click smooth-scrolls to the top.
 */
package com.brinolor.shoppingguide.util;

import android.view.View;
import android.widget.LinearLayout;

import com.brinolor.shoppingguide.ui.widget.NotifyingScrollView;

/**
 * 回到顶部按钮：页面滚过一屏后显示，点击滚回顶部
 */
public class FloatToTopUtil {

    public static void updateFloatButton(int y, int oldY, LinearLayout floatButton, final NotifyingScrollView scrollView) {
        if (y > scrollView.getHeight()) {
            // The click listener is attached only when the button turns visible, not on every
            // scroll callback.
            if (floatButton.getVisibility() != View.VISIBLE) {
                floatButton.setVisibility(View.VISIBLE);
                floatButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        scrollView.smoothScrollTo(0, 0);
                    }
                });
            }
        } else if (floatButton.getVisibility() != View.GONE) {
            floatButton.setVisibility(View.GONE);
        }
    }
}
