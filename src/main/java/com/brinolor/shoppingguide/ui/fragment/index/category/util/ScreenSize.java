/*
 * Screen width and height in pixels, fixed once when the interface is first initialised, so later
 * size changes are not seen.
 */
package com.brinolor.shoppingguide.ui.fragment.index.category.util;

public interface ScreenSize {

    public static final int screenWidth = ScreenUtils.getScreenWidth();

    public static final int screenHeight = ScreenUtils.getScreenHeight();
}
