package com.brinolor.shoppingguide.ui.widget.dialog;

import static com.brinolor.shoppingguide.ui.activity.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.view.View;

import com.dataoke.shoppingguide.app1279.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Update dialog (forced or not), the loading dialog of the update check, the disclaimer dialog. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    private Activity activity;
    private final List<Integer> clicks = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void forcedUpdateHasNoCancelButtonAndNormalUpdateDismisses() {
        UpdateDialog2 forced = updateDialog(false);
        forced.show();
        assertEquals("最新版本：2.0\n修复问题", text(forced, R.id.custom_dialog_message));
        assertEquals(View.GONE, forced.findViewById(R.id.custom_dialog_negative).getVisibility());
        forced.findViewById(R.id.custom_dialog_positive).performClick();
        assertEquals(DialogInterface.BUTTON_POSITIVE, (int) clicks.get(0));
        assertTrue(forced.isShowing());

        UpdateDialog2 normal = updateDialog(true);
        normal.show();
        assertEquals(View.VISIBLE, normal.findViewById(R.id.custom_dialog_negative).getVisibility());
        normal.findViewById(R.id.custom_dialog_negative).performClick();
        assertFalse(normal.isShowing());
    }

    @Test
    public void updateCheckDialogWithoutButtonsShowsLoading() {
        UpdateDialog.AlertDialogBuilder builder = new UpdateDialog.AlertDialogBuilder(activity);
        builder.setMessage("正在检查更新");
        UpdateDialog loading = builder.create();
        assertEquals(View.VISIBLE, loading.findViewById(R.id.custom_dialog_progress).getVisibility());
        assertEquals(View.GONE, loading.findViewById(R.id.custom_dialog_positive).getVisibility());

        builder.setPositiveButton("搜索", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                clicks.add(which);
            }
        });
        UpdateDialog alert = builder.create();
        assertEquals(View.GONE, alert.findViewById(R.id.custom_dialog_progress).getVisibility());
        assertEquals("搜索", text(alert, R.id.custom_dialog_positive));
    }

    @Test
    public void disclaimerButtonsReachTheirListeners() {
        CustomDialog.Builder builder = new CustomDialog.Builder(activity);
        builder.setMessage("免责声明");
        builder.setPositiveButton("立即反馈", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                clicks.add(which);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("好的", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                clicks.add(which);
            }
        });
        CustomDialog dialog = builder.create();
        dialog.show();
        dialog.findViewById(R.id.custom_dialog_negative).performClick();
        dialog.findViewById(R.id.custom_dialog_positive).performClick();
        assertEquals(DialogInterface.BUTTON_NEGATIVE, (int) clicks.get(0));
        assertEquals(DialogInterface.BUTTON_POSITIVE, (int) clicks.get(1));
        assertFalse(dialog.isShowing());
    }

    private UpdateDialog2 updateDialog(boolean cancellable) {
        UpdateDialog2.UpdateDialogBuilder builder = new UpdateDialog2.UpdateDialogBuilder(activity);
        builder.setCancelOutside(false);
        builder.setMessage(new SpannableString("最新版本：2.0\n修复问题"));
        builder.setPositiveButton(new SpannableString("下载更新"), (dialog, which) -> clicks.add(which));
        builder.setNegativeButton(cancellable, (dialog, which) -> dialog.dismiss());
        return builder.create();
    }
}
