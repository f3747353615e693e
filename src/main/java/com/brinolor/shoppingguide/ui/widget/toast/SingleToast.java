/*
 * Keeps one lazily created instance holding a toast and its message view. init must run before
 * show, and every show call reuses that toast, changing only its text and duration.
 */
package com.brinolor.shoppingguide.ui.widget.toast;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dataoke.shoppingguide.app1279.R;

/**
 * 自定义 Toast
 */
public class SingleToast {

    private TextView messageView;
    private Toast toast;

    /**
     * The holder class is only loaded on the first getInstance call, so the instance is created
     * lazily without explicit locking.
     */
    private static class InstanceHolder {
        private static final SingleToast instance = new SingleToast();
    }

    private SingleToast() {
    }

    public static SingleToast getInstance() {
        return InstanceHolder.instance;
    }

    public void init(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_toast_custom, null);
        messageView = (TextView) rootView.findViewById(R.id.tv_toast_custom);
        toast = new Toast(context);
        toast.setView(rootView);
    }

    public void show(CharSequence message, int duration) {
        // Null or empty messages are ignored, so the toast is not shown again with its previous
        // text.
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
            toast.setDuration(duration);
            toast.show();
        }
    }
}
