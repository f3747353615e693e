/*
 * Builds a dialog that shows a progress spinner when no buttons were set and hides it once any
 * button exists, so one layout serves as both a loading indicator and a prompt.
 */
package com.brinolor.shoppingguide.ui.widget.dialog;

import android.content.Context;
import android.view.View;

import com.dataoke.shoppingguide.app1279.R;

/**
 * 加载/提示对话框：没有按钮时显示加载圈（检查更新、分享图片下载中），有按钮时为提示框
 */
public class UpdateDialog extends CustomDialog {

    public UpdateDialog(Context context) {
        super(context);
    }

    public static class AlertDialogBuilder extends CustomDialog.Builder {

        public AlertDialogBuilder(Context context) {
            super(context);
        }

        @Override
        public UpdateDialog create() {
            UpdateDialog dialog = bind(new UpdateDialog(context));
            // The spinner is GONE as soon as one button was set; with none it stays VISIBLE.
            dialog.findViewById(R.id.custom_dialog_progress).setVisibility(hasButtons() ? View.GONE : View.VISIBLE);
            return dialog;
        }
    }
}
