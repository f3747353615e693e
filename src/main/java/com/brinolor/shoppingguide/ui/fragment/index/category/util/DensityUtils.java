/*
 * Converts dp to pixels using the display density, which is read once when the class is first
 * used.
 */
package com.brinolor.shoppingguide.ui.fragment.index.category.util;

import com.brinolor.shoppingguide.GuideApplication;

public class DensityUtils {

    /**
     * 密度值
     */
    private static float density = GuideApplication.getInstance().getResources().getDisplayMetrics().density;

    public static int dp2px(float value) {

        // Adding 0.5 rounds to the nearest pixel: 15 dp at density 1.5 is 22.5, which gives 23
        // pixels.
        return (int) (density * value + 0.5f);
    }
}
