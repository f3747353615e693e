/*
 * Hides views while keeping their layout space.
 */
package com.brinolor.shoppingguide.ui.fragment.index.category.util;

import android.view.View;

public class ViewUtils {

    /**
     * Returns true only when it changed the visibility. A null view or one that is already
     * invisible gives false.
     */
    public static boolean hide(View view) {
        boolean success = false;
        if (view != null && view.getVisibility() != View.INVISIBLE) {
            view.setVisibility(View.INVISIBLE);
            success = true;
        }
        return success;
    }
}
