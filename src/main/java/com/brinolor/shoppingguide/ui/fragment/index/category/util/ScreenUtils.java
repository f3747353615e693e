/*
 * Reads the screen size from the application's display metrics on first request and caches it in
 * static fields.
 */
package com.brinolor.shoppingguide.ui.fragment.index.category.util;

import com.brinolor.shoppingguide.GuideApplication;

public class ScreenUtils {

    private static int screenWidth;

    private static int screenHeight;

    public static int getScreenWidth() {
        // Zero means "not read yet", so a real size of zero would be read again on every call.
        if (screenWidth == 0) {
            screenWidth = GuideApplication.getInstance().getResources().getDisplayMetrics().widthPixels;
        }
        return screenWidth;
    }

    public static int getScreenHeight() {
        if (screenHeight == 0) {
            screenHeight = GuideApplication.getInstance().getResources().getDisplayMetrics().heightPixels;
        }
        return screenHeight;
    }
}
