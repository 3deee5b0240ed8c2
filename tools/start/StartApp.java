/*
 * Runs the local backend, points the app's two JiSuApiManager lookup URLs at it, then starts the
 * launcher activity under Robolectric. Every wait goes through settle, which keeps draining the
 * paused main looper for a set real time so that posted callbacks and replies run on the test
 * thread. texts walks the view tree depth first to gather visible text. It is used both for each
 * tab indicator and for the whole decor view before the decor view is drawn into a PNG.
 */
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import backend.BackendServer;

import com.qualedex.car.net.client.JiSuApiManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: runs the backend stand-in and launches the app as Android does (the application
 * class, then the manifest's launcher activity) under Robolectric, taps "同意" on a first run's
 * terms dialog as a user would, prints what the main screen shows and saves a screenshot.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Started first so that the application class and launcher activity created below can
        // reach the server during their own start-up.
        BackendServer.start();
        // the VIN and licence service of the stand-in
        JiSuApiManager.JISU_SERVER_VIN_RECOGNIZE_URL = "http://localhost/jisu/vin/query";
        JiSuApiManager.JISU_SERVER_DRIVER_LICENSE_OCR_URL = "http://localhost/jisu/drivinglicenserecognition/recognize";
        // This is the application instance Robolectric built from the manifest, so its class name
        // shows which application class ran.
        System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        // Takes the first match for MAIN/LAUNCHER in this package; if the manifest declares none,
        // found is empty and get(0) throws IndexOutOfBoundsException.
        String name = found.get(0).activityInfo.name;
        System.out.println("launcher: " + name);
        @SuppressWarnings("unchecked")
        Class<? extends FragmentActivity> launcherClass = (Class<? extends FragmentActivity>) Class.forName(name);
        // setup() runs create, start, post-create, resume and visible, so the window and its views
        // exist once get() returns.
        FragmentActivity activity = Robolectric.buildActivity(launcherClass, launcher).setup().get();
        settle(2000);
        // getLatestDialog gives null when no dialog was made, and instanceof is false for null, so
        // such a run skips the branch, as does a dismissed dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof AlertDialog && dialog.isShowing()) {
            System.out.println("first run, terms dialog: " + ((TextView) dialog.findViewById(android.R.id.message)).getText());
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // A further wait lets whatever the click starts finish before the screen is read.
            settle(3000);
        }
        // If the main screen has no view with this framework id, tabs is null and getTabCount
        // throws NullPointerException.
        TabWidget tabs = activity.findViewById(android.R.id.tabs);
        StringBuilder labels = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // trim drops the final newline that texts adds, and labels are joined so that three
            // tabs print as "A | B | C".
            labels.append(i == 0 ? "" : " | ").append(texts(tabs.getChildTabViewAt(i)).trim());
        }
        System.out.println("tabs: " + labels);
        View root = activity.getWindow().getDecorView();
        System.out.println("main screen shows:\n" + texts(root));
        // The size comes from the laid-out decor view; a zero width or height makes createBitmap
        // throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A relative path resolves against the working directory of the test run, and mkdirs
        // creates target/screenshots when it is absent.
        File out = new File("target/screenshots/main_screen.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }

    /**
     * Lets the replies of the stand-in arrive for a while.
     */
    private static void settle(long millis) throws InterruptedException {
        // The deadline is wall-clock time. Each pass runs every task now due on the main looper,
        // then sleeps 20 ms so other threads can post more.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One last idle runs anything posted during the final sleep.
        shadowOf(getMainLooper()).idle();
    }

    private static String texts(View view) {
        StringBuilder builder = new StringBuilder();
        // isShown is false when this view or any ancestor is not VISIBLE; Button and EditText are
        // TextView subclasses, so their text counts too.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            builder.append(((TextView) view).getText()).append('\n');
        }
        // Children are visited in index order, recursively, so the text appears in layout order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                builder.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return builder.toString();
    }
}
