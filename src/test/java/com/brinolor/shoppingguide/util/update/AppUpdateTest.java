package com.brinolor.shoppingguide.util.update;

import static com.brinolor.shoppingguide.ui.activity.TestSupport.text;
import static com.brinolor.shoppingguide.ui.activity.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.brinolor.shoppingguide.config.AppConfigPrefs;
import com.brinolor.shoppingguide.ui.activity.IndexActivity;
import com.brinolor.shoppingguide.ui.activity.TestSupport;
import com.brinolor.shoppingguide.util.common.AppInfo;
import com.dataoke.shoppingguide.app1279.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** The update check at IndexActivity's start: silent pre-download, the update dialog and its rules, DownloadApkService. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {

    @Rule
    public final TestRule server = TestSupport.standInServer();

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    /** the app installed at this version code */
    private void installedVersion(int versionCode) {
        // AppInfo.init() runs after the change, so AppInfo reports this version code.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = versionCode;
        AppInfo.init();
    }

    private IndexActivity startIndex() {
        return Robolectric.buildActivity(IndexActivity.class, new Intent(app, IndexActivity.class).putExtra("from_type", 0)).setup().get();
    }

    /** the next dialog shown after the given one */
    private static Dialog nextDialog(Dialog before) throws InterruptedException {
        // Comparing with the earlier dialog stops a dialog that is still the latest from ending
        // the wait. Null takes any showing dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** runs DownloadApkService with the intent the app started it with, until the download is settled */
    private Intent runDownload(Intent service) throws InterruptedException {
        // flags 0, start id 1. The service stopping itself marks the download as settled, whether
        // it was kept or discarded.
        DownloadApkService download = Robolectric.buildService(DownloadApkService.class, service).create().startCommand(0, 1).get();
        waitFor(() -> shadowOf(download).isStoppedBySelf());
        return service;
    }

    /** the DownloadApkService start among the services started so far (others: Baidu's SDK), or null */
    private Intent downloadStarted() {
        // This drains the started-service queue. Starts of other services are used up and lost, so
        // a later call sees only newer starts.
        for (Intent service; (service = shadowOf(app).getNextStartedService()) != null; ) {
            if (service.getComponent() != null && DownloadApkService.class.getName().equals(service.getComponent().getClassName())) {
                return service;
            }
        }
        return null;
    }

    private Intent startedService() throws InterruptedException {
        // A one-element array lets the lambda hand back the intent it found.
        Intent[] service = new Intent[1];
        waitFor(() -> (service[0] = downloadStarted()) != null);
        return service[0];
    }

    @Test
    public void newerVersionIsFetchedSilentlyThenOfferedOncePerCycle() throws Exception {
        startIndex();
        UpdateInfo task = (UpdateInfo) runDownload(startedService()).getSerializableExtra("download_task_bean");
        assertTrue(task.isForced());
        assertNull(ShadowDialog.getLatestDialog());
        // The path joins the save dir, the server's version code 2 and its name 1.1:
        // .../2/shoppingguide_1.1.apk.
        String apk = UpdateConstants.APK_SAVE_DIR + "/2/shoppingguide_1.1.apk";
        // 4099 is the status a kept download leaves; 4096 follows a discarded one.
        assertEquals(4099, DownloadPrefsHelper.getDownloadStatus(app));
        assertEquals(apk, DownloadPrefsHelper.getDownloadApkPath(app));
        assertTrue(new File(apk).isFile());
        // The pre-download starts no install; the file is offered on the next start.
        assertNull(shadowOf(app).getNextStartedActivity());

        // next start: the downloaded version is offered
        IndexActivity index = startIndex();
        Dialog dialog = nextDialog(null);
        assertEquals("最新版本：1.1\n1. 首页改版\n2. 修复已知问题", text(dialog, R.id.custom_dialog_message));
        assertEquals("无需流量，立即更新", text(dialog, R.id.custom_dialog_positive));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.custom_dialog_negative).getVisibility());
        assertTrue(shadowOf(dialog).isCancelableOnTouchOutside());
        dialog.findViewById(R.id.custom_dialog_positive).performClick();
        Intent install = shadowOf(index).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(apk, install.getData().getPath());

        // the same day no dialog; a cycle (1 day) after the last one, again
        UpdateConstants.checkUpdateState = 60004;
        // checkUpdateState is static. Setting the other value first makes the wait end only once
        // this start's check has written 60005.
        startIndex();
        waitFor(() -> UpdateConstants.checkUpdateState == 60005);
        assertSame(dialog, ShadowDialog.getLatestDialog());
        // Moves the last dialog time back 86400 seconds, one full cycle, so the next start treats
        // the cycle as passed.
        AppConfigPrefs.setUpdateDialogTime(app, AppConfigPrefs.getUpdateDialogTime(app) - 24 * 3600);
        startIndex();
        nextDialog(dialog);
    }

    @Test
    public void forcedUpdateCannotBeDismissedAndInstallsAfterItsDownload() throws Exception {
        // With code 0 installed, the dialog comes at once and is forced, with no pre-download
        // first.
        installedVersion(0);
        IndexActivity index = startIndex();
        Dialog dialog = nextDialog(null);
        assertEquals("下载更新", text(dialog, R.id.custom_dialog_positive));
        assertEquals(View.GONE, dialog.findViewById(R.id.custom_dialog_negative).getVisibility());
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
        // Back is sent both down and up, since a dialog acts on back at key up. The dialog must
        // still show after both.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.custom_dialog_positive).performClick();
        UpdateInfo task = (UpdateInfo) runDownload(startedService()).getSerializableExtra("download_task_bean");
        assertFalse(task.isForced());
        assertEquals(4099, DownloadPrefsHelper.getDownloadStatus(app));
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(DownloadPrefsHelper.getDownloadApkPath(app), install.getData().getPath());
        // The install starts from the application, not an activity, which needs
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((install.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void sameVersionAsTheServerShowsNothing() throws Exception {
        installedVersion(2);
        // Preset to 60005, so the wait ends only when the check writes 60004.
        UpdateConstants.checkUpdateState = 60005;
        startIndex();
        waitFor(() -> UpdateConstants.checkUpdateState == 60004);
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(downloadStarted());
    }

    @Test
    public void apkWithAWrongMd5IsDiscarded() throws Exception {
        startIndex();
        Intent service = startedService();
        ((UpdateInfo) service.getSerializableExtra("download_task_bean")).setMd5("0");
        // The task is changed before the service runs. A digest of "0" matches no file, so
        // verification fails.
        runDownload(service);
        assertEquals(4096, DownloadPrefsHelper.getDownloadStatus(app));
        // A discarded download also clears the path and the version code.
        assertEquals("", DownloadPrefsHelper.getDownloadApkPath(app));
        assertEquals(0, DownloadPrefsHelper.getDownloadVersionCode(app));
    }
}
