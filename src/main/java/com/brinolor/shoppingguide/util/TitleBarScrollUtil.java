/*
 * Maps the scroll position to a fade ratio from 0 to 1 and applies it: the bar background, divider
 * and title fade in while the button backgrounds fade out.
 */
package com.brinolor.shoppingguide.util;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 详情页标题栏：图片区滚上去的过程中，标题栏背景、分割线、商品名渐显，返回/更多按钮的圆形底渐隐
 */
public class TitleBarScrollUtil {

    public static void updateTitleBar(int y, int oldY, LinearLayout titleBac, View cutLine, TextView titleText,
                                      View leftBac, View rightBac, ImageView leftIcon, ImageView rightIcon) {
        // 图片区为屏幕宽度的正方形，滚过它时标题栏完全显示
        int fadeHeight = titleBac.getResources().getDisplayMetrics().widthPixels - titleBac.getHeight();
        // The ratio is y / (screen width minus bar height), clamped: width 1080, bar 144 and y 468
        // give 0.5; a span of zero or less means fully shown.
        float ratio = fadeHeight > 0 ? Math.max(0f, Math.min(1f, (float) y / fadeHeight)) : 1f;
        titleBac.setBackgroundColor(Color.argb((int) (ratio * 255), 255, 255, 255));
        cutLine.setAlpha(ratio);
        titleText.setAlpha(ratio);
        leftBac.setAlpha(1f - ratio);
        rightBac.setAlpha(1f - ratio);
    }
}
