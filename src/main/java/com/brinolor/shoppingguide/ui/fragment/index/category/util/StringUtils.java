/*
 * Treats a null or zero-length character sequence as empty.
 */
package com.brinolor.shoppingguide.ui.fragment.index.category.util;

public class StringUtils {

    public static boolean isEmpty(CharSequence cs) {
        return cs == null || cs.length() == 0;
    }
}
