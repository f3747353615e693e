/*
 * Hides the soft keyboard of the window the given view is in, getting the input method service
 * from the view's context.
 */
package com.brinolor.shoppingguide.util.view;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘
 */
public class KeyboardUtil {

    /**
     * 收起 view 所在窗口的软键盘，flags 同 InputMethodManager.hideSoftInputFromWindow
     */
    public static void hideKeyboard(View view, int flags) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getWindowToken() is null while the view is not attached to a window.
        manager.hideSoftInputFromWindow(view.getWindowToken(), flags);
    }
}
