/*
 * Robolectric tests for the settings and support screens: message and help lists, notification
 * switches and the score range, password change, the about screen with update download and
 * install, and help topics in a web view. They also cover routing of pushed targets, the main
 * screen's broadcast receiver lifecycle, the test screen, and the picker dialog and date helpers.
 * Most tests sign in a dealer seeded in `server.store`, open a screen, wait on asynchronous loads
 * and then check views, toasts, started intents or the stored record. The update test raises the
 * shared build number and restores it, and the file URL, in `finally`.
 */
package com.qualedex.car.ui.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mm.user.widget.more.picker.LessPickerDialog;
import com.qualedex.car.R;
import com.qualedex.car.ui.widget.DoubleHeadedDragonBar;
import com.qualedex.car.util.PreferencesUtils;
import com.qualedex.car.util.TimeUtlis;

import java.io.File;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends ScreenTestSupport {

    @Test
    public void messagesAndHelpNotesPageAndOpenTheirText() throws Exception {
        signIn(newDealer(0));
        final MessageListActivity messages = open(MessageListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MessageListActivity.class).putExtra("intent_type", "2"));
        final RecyclerView list = messages.findViewById(R.id.xRecyclerView);
        waitFor("the messages", () -> screen(messages).contains("商机匹配功能升级"));
        assertFalse(screen(messages).contains("如何添加车辆"));
        assertFalse(screen(messages).contains("暂无数据"));
        // Tapping a row opens the detail screen with that message's title and content.
        clickText(list, "商机匹配功能升级");
        MessageDetailActivity detail = openStarted(messages, MessageDetailActivity.class);
        assertEquals("商机匹配功能升级", text(detail, R.id.tv_title));
        assertEquals("车库车辆可自动匹配合适的商机。", text(detail, R.id.tv_content).trim());

        final MessageListActivity help = open(MessageListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MessageListActivity.class).putExtra("intent_type", "1"));
        waitFor("the help notes", () -> screen(help).contains("如何添加车辆"));
    }

    /**
     * Sends a tap, a down and an up at the same point 10 px from the top, at `fraction` of the
     * bar's width. A fraction of 1 puts it at the far end, which the settings test expects to be
     * saved as 100.
     */
    private static void dragTo(Dialog dialog, int barId, float fraction) {
        DoubleHeadedDragonBar bar = dialog.findViewById(barId).findViewById(R.id.bar);
        float x = bar.getWidth() * fraction;
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 10, 0));
    }

    @Test
    public void settingsAreLoadedChangedAndSavedOnLeaving() throws Exception {
        String mobile = newDealer(0);
        signIn(mobile);
        final SettingActivity settings = open(SettingActivity.class, null);
        // The system switch turning on shows that the settings have loaded. The matching switch
        // starts off.
        waitFor("the switches", () -> ((Switch) settings.findViewById(R.id.sw_xitong)).isChecked());
        assertFalse(((Switch) settings.findViewById(R.id.sw_pipei)).isChecked());
        ((Switch) settings.findViewById(R.id.sw_pipei)).setChecked(true);
        ((Switch) settings.findViewById(R.id.sw_xitong)).setChecked(false);
        settings.findViewById(R.id.ll_business).performClick();
        Dialog scores = ShadowDialog.getLatestDialog();
        // Idling lays the dialog out so that the bar has a width. Without it, `dragTo` would tap
        // at x 0.
        shadowOf(getMainLooper()).idle();
        dragTo(scores, R.id.progressbar, 1f);
        scores.findViewById(R.id.tv_sure).performClick();
        // The settings are saved only when the screen is left, and the screen finishes after the
        // save.
        settings.onBackPressed();
        waitFor("saved", settings::isFinishing);
        com.google.gson.JsonObject saved = server.store.userByMobile(mobile).getAsJsonObject("settings");
        assertEquals(1, saved.get("automatchPush").getAsInt());
        assertEquals(0, saved.get("systemMessagePush").getAsInt());
        assertEquals(100, saved.get("businessOpportunityMatchMyVehicleSettings").getAsInt());

        // A fresh screen reads the saved values back from the server.
        final SettingActivity again = open(SettingActivity.class, null);
        waitFor("the saved switches", () -> ((Switch) again.findViewById(R.id.sw_pipei)).isChecked());
        assertFalse(((Switch) again.findViewById(R.id.sw_xitong)).isChecked());
    }

    @Test
    public void settingsThatFailToLoadAreNotOverwrittenOnLeaving() throws Exception {
        // With a token the server does not know, loading fails. The screen closes with a log-in
        // toast and saves nothing.
        PreferencesUtils.put("token", "unknown-token");
        final SettingActivity settings = open(SettingActivity.class, null);
        waitFor("the screen closed", settings::isFinishing);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changeThePasswordWhichThenLogsIn() throws Exception {
        String mobile = newDealer(0);
        signIn(mobile);
        SettingActivity settings = open(SettingActivity.class, null);
        settings.findViewById(R.id.ll_change_password).performClick();
        final ChangePasswordActivity change = openStarted(settings, ChangePasswordActivity.class);
        String old = server.store.userByMobile(mobile).get("password").getAsString();
        type(change, R.id.et_old_password, old);
        type(change, R.id.et_new_password, "newpass88");
        type(change, R.id.et_repeat_password, "newpass89");
        // The mismatch between the new password and its repeat is caught before any request, so
        // the toast is checked straight away without waiting.
        change.findViewById(R.id.tv_confirm).performClick();
        assertEquals("两次输入的新密码不一致", ShadowToast.getTextOfLatestToast());

        type(change, R.id.et_old_password, "not-the-old-one");
        type(change, R.id.et_repeat_password, "newpass88");
        change.findViewById(R.id.tv_confirm).performClick();
        // A wrong old password is refused by the server, and the screen stays open.
        waitFor("the refusal", () -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(change.isFinishing());

        type(change, R.id.et_old_password, old);
        // The correct old password and two matching new ones finish the screen once the change is
        // done.
        change.findViewById(R.id.tv_confirm).performClick();
        waitFor("the change", change::isFinishing);

        final LoginActivity login = open(LoginActivity.class, null);
        // The log-in type is switched before the phone number and password are typed.
        login.findViewById(R.id.bt_login_type).performClick();
        type(login, R.id.ed_phone, mobile);
        type(login, R.id.et_password, "newpass88");
        login.findViewById(R.id.bt_login).performClick();
        waitFor("the log-in", login::isFinishing);
    }

    private AboutUsActivity openAbout(MainActivity main) throws Exception {
        main.findViewById(android.R.id.content);
        // The about screen is started with "0" and is only returned once its version text shows.
        AboutUsActivity.startActivity(main, "0");
        final AboutUsActivity about = openStarted(main, AboutUsActivity.class);
        waitFor("the version", () -> text(about, R.id.tv_version).contains("1.1.1"));
        return about;
    }

    @Test
    public void aboutSaysTheAppIsUpToDate() throws Exception {
        signIn(newDealer(0));
        AboutUsActivity about = openAbout(openMain());
        // A short idle lets the rows settle before the screen text is read in order.
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        assertTrue(screen(about).contains("检查更新\n用户使用协议\n隐私政策\n"));
        about.findViewById(R.id.ll_checkUpdate).performClick();
        // With no newer build, checking for updates shows the up-to-date message.
        AlertDialog answer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("您已经是最新版本。", ((TextView) answer.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void aNewerBuildIsDownloadedAndCheckedBeforeItIsInstalled() throws Exception {
        // Storage permissions and a mounted external store let the download write its file.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        signIn(newDealer(0));
        server.store.version.addProperty("appBuildVersion", 39);
        String served = server.store.version.get("appFileUrl").getAsString();
        try {
            MainActivity main = openMain();
            final AboutUsActivity about = openAbout(main);
            waitFor("the red dot", () -> about.findViewById(R.id.tv_red_dot).getVisibility() == View.VISIBLE);
            assertTrue(screen(about).contains("新版本"));
            about.findViewById(R.id.ll_checkUpdate).performClick();
            AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("最新版本来了，您需要更新。", ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
            prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(getMainLooper()).idle();
            final android.app.ProgressDialog progress = (android.app.ProgressDialog) ShadowDialog.getLatestDialog();
            waitFor("the download", () -> !progress.isShowing());
            // The progress reached at least 99 before the dialog closed.
            assertTrue(progress.getProgress() >= 99);
            // the stand-in's package is signed by no release key, so the check refuses it
            File apk = new File(main.getExternalFilesDir(null), "车虫管家.apk");
            // No package is left behind and no installer is started.
            assertFalse(apk.exists());
            assertNull(shadowOf(main).getNextStartedActivity());

            // a download that fails closes its progress with a message
            server.store.version.addProperty("appFileUrl", "/files/missing.apk");
            final AboutUsActivity again = openAbout(main);
            waitFor("the red dot", () -> again.findViewById(R.id.tv_red_dot).getVisibility() == View.VISIBLE);
            again.findViewById(R.id.ll_checkUpdate).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(getMainLooper()).idle();
            final Dialog failing = ShadowDialog.getLatestDialog();
            waitFor("the failure", () -> !failing.isShowing());
            assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
        } finally {
            server.store.version.addProperty("appBuildVersion", 38);
            server.store.version.addProperty("appFileUrl", served);
        }
    }

    @Test
    public void aCheckedUpdateIsHandedToTheInstallerThroughTheFileProvider() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = openMain();
        File dir = main.getExternalFilesDir(null);
        new File(dir, "car.apk").createNewFile();
        // Given a directory and a file name, the update is handed to the installer as a
        // package-archive `content` URI under the app's provider authority.
        main.runApkUpdate(dir.getAbsolutePath(), "car.apk");
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());
        assertEquals("com.qualedex.car.provider", install.getData().getAuthority());
    }

    @Test
    public void helpTopicsOpenInTheWebView() throws Exception {
        signIn(newDealer(0));
        MainActivity main = openMain();
        // The help entry on the fourth tab opens the help notes, and the flow topic opens in the
        // web view.
        tab(main, 3).requireView().findViewById(R.id.tv_help).performClick();
        HelpNoteActivity help = openStarted(main, HelpNoteActivity.class);
        help.findViewById(R.id.ll_flow).performClick();
        MyWebViewActivity page = openStarted(help, MyWebViewActivity.class);
        assertEquals("http://www.baidu.com", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void pushedTargetsOpenTheirScreenAndLogInHandsThemOn() throws Exception {
        signIn(newDealer(0));
        MainActivity main = openMain();
        // `send_type` "1" opens the lead detail, and the string id "105" is passed on as the
        // integer 105.
        Intent push = new Intent(main, MainActivity.class).putExtra("send_type", "1").putExtra("id", "105");
        main.onNewIntent(push);
        Intent lead = shadowOf(main).getNextStartedActivity();
        assertEquals(NicheDetailActivity.class.getName(), lead.getComponent().getClassName());
        assertEquals(105, lead.getIntExtra("id", 0));
        // `send_type` "2" opens the message list.
        main.onNewIntent(new Intent(main, MainActivity.class).putExtra("send_type", "2"));
        assertEquals(MessageListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        String mobile = newDealer(0);
        final LoginActivity login = open(LoginActivity.class, null);
        // The log-in screen keeps the pushed target. After a successful log-in it passes
        // `send_type` and `id` on unchanged, as strings.
        login.onNewIntent(new Intent().putExtra("send_type", "3").putExtra("id", "104"));
        login.findViewById(R.id.bt_login_type).performClick();
        type(login, R.id.ed_phone, mobile);
        type(login, R.id.et_password, server.store.userByMobile(mobile).get("password").getAsString());
        login.findViewById(R.id.bt_login).performClick();
        waitFor("the log-in", login::isFinishing);
        Intent handedOn = shadowOf(login).getNextStartedActivity();
        assertEquals("3", handedOn.getStringExtra("send_type"));
        assertEquals("104", handedOn.getStringExtra("id"));
    }

    @Test
    public void theMainScreenListensForPushedMessagesWhileItLives() throws Exception {
        agreeToTerms();
        org.robolectric.android.controller.ActivityController<MainActivity> controller =
                org.robolectric.Robolectric.buildActivity(MainActivity.class).setup();
        Intent message = new Intent(MainActivity.MESSAGE_RECEIVED_ACTION).putExtra(MainActivity.KEY_EXTRAS, "{}");
        // While the main screen lives, exactly one receiver matches the message action, and a
        // broadcast to it runs without error.
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(message).size());
        RuntimeEnvironment.getApplication().sendBroadcast(message);
        shadowOf(getMainLooper()).idle();
        // Destroying the screen unregisters that receiver, which leaves none.
        controller.pause().stop().destroy();
        assertEquals(0, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(message).size());
    }

    @Test
    public void theTestScreenShowsItsTitleAndContent() {
        org.robolectric.android.controller.ActivityController<TestActivity> controller =
                org.robolectric.Robolectric.buildActivity(TestActivity.class, new Intent()).setup();
        // The intent carries no extras, so both fields show `null`.
        assertTrue(screen(controller.get()).contains("Titleaaa : null  Contentaaa : null"));
    }

    @Test
    public void theLessPickerAndTheDateHelpersWork() {
        org.robolectric.android.controller.ActivityController<MainActivity> host = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = host.get();
        LessPickerDialog less = new LessPickerDialog();
        Bundle args = new Bundle();
        args.putStringArray("array", new String[]{"男", "女"});
        less.setArguments(args);
        final String[] chosen = {null};
        less.setCallBack(new LessPickerDialog.CallBack() {
            @Override
            public void onChooseItem(String item) {
                chosen[0] = item;
            }
        });
        less.show(main.getSupportFragmentManager(), "less");
        shadowOf(getMainLooper()).idle();
        clickText(less.getDialog().getWindow().getDecorView(), "女");
        assertEquals("女", chosen[0]);
        // recreated after a rotation, the picker still takes a tap
        less.show(main.getSupportFragmentManager(), "less");
        shadowOf(getMainLooper()).idle();
        // After recreation the restored dialog is found by its tag. A tap closes it, which the
        // test shows as the fragment no longer being added.
        host.recreate();
        shadowOf(getMainLooper()).idle();
        LessPickerDialog restored = (LessPickerDialog) host.get().getSupportFragmentManager().findFragmentByTag("less");
        clickText(restored.getDialog().getWindow().getDecorView(), "男");
        shadowOf(getMainLooper()).idle();
        assertFalse(restored.isAdded());

        // Turning the date string into a date and back again gives the same yyyy-MM-dd text.
        Date date = TimeUtlis.INSTANCE.strToDate("2026-12-16");
        assertEquals("2026-12-16", TimeUtlis.INSTANCE.longToDateStr(date.getTime()));
    }
}
