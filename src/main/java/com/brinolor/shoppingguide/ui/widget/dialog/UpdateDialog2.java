/*
 * Builds an update prompt whose negative button has a fixed label and keeps its listener only when
 * allowed, and lets the caller choose whether a touch outside dismisses it; create binds the
 * builder's settings to a new UpdateDialog2.
 */
package com.brinolor.shoppingguide.ui.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;

/**
 * 版本更新对话框：更新说明 + 更新按钮，非强制更新时有"以后再说"按钮
 */
public class UpdateDialog2 extends CustomDialog {

    public UpdateDialog2(Context context) {
        super(context);
    }

    public static class UpdateDialogBuilder extends CustomDialog.Builder {
        /**
         * Defaults to true, so outside touches dismiss the dialog unless setCancelOutside(false)
         * is called before create.
         */
        private boolean cancelOutside = true;

        public UpdateDialogBuilder(Context context) {
            super(context);
        }

        /**
         * 点击对话框外部是否关闭
         */
        public UpdateDialogBuilder setCancelOutside(boolean cancelOutside) {
            this.cancelOutside = cancelOutside;
            return this;
        }

        /**
         * 取消按钮：show 为 false 时不显示（强制更新）
         */
        public UpdateDialogBuilder setNegativeButton(boolean show, DialogInterface.OnClickListener listener) {
            // The label is passed even when show is false; only the listener is dropped to null.
            setNegativeButton("以后再说", show ? listener : null);
            return this;
        }

        @Override
        public UpdateDialog2 create() {
            UpdateDialog2 dialog = bind(new UpdateDialog2(context));
            dialog.setCanceledOnTouchOutside(cancelOutside);
            return dialog;
        }
    }
}
