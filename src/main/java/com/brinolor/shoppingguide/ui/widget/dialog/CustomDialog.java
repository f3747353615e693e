/*
 * Builds a title-less dialog from a fixed layout, with a message and up to two buttons. Builder
 * collects the message plus the button texts and listeners. create makes the dialog and bind fills
 * it in, showing a button only when its listener was set. bind is generic and protected, so a
 * subclass builder can pass its own CustomDialog subtype and get that same type back.
 */
package com.brinolor.shoppingguide.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1279.R;

/**
 * 提示对话框：内容 + 确定/取消按钮（只显示设置了的按钮）
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
        // Must come before setContentView, because a window feature cannot be requested after the
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_dialog_custom);
    }

    public static class Builder {
        /**
         * Protected, so subclass builders can use it to construct their own dialog type.
         */
        protected Context context;
        private CharSequence message;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public CustomDialog create() {
            return bind(new CustomDialog(context));
        }

        /**
         * 把内容和按钮放进对话框；有无按钮决定子类的显示方式
         */
        protected <T extends CustomDialog> T bind(final T dialog) {
            ((TextView) dialog.findViewById(R.id.custom_dialog_message)).setText(message);
            // Visibility depends on the listener, not the text: a button with text but a null
            // listener stays hidden.
            bindButton(dialog, R.id.custom_dialog_positive, positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE);
            bindButton(dialog, R.id.custom_dialog_negative, negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE);
            return dialog;
        }

        /**
         * True when bind will show at least one button.
         */
        protected boolean hasButtons() {
            return positiveListener != null || negativeListener != null;
        }

        private void bindButton(final Dialog dialog, int id, CharSequence text, final DialogInterface.OnClickListener listener, final int which) {
            TextView button = (TextView) dialog.findViewById(id);
            if (listener == null) {
                button.setVisibility(View.GONE);
                return;
            }
            button.setVisibility(View.VISIBLE);
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the dialog and BUTTON_POSITIVE or BUTTON_NEGATIVE, as DialogInterface
                    // listeners expect. The dialog is not dismissed here, so the listener must do
                    // that if needed.
                    listener.onClick(dialog, which);
                }
            });
        }
    }
}
