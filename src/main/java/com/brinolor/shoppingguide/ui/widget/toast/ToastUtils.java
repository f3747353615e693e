/*
 * Shows a short toast through the shared SingleToast, whose init must already have been called.
 */
package com.brinolor.shoppingguide.ui.widget.toast;

import android.widget.Toast;

public class ToastUtils {

    public static void show(String message) {
        SingleToast.getInstance().show(message, Toast.LENGTH_SHORT);
    }
}
