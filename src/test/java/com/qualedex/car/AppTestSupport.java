package com.qualedex.car;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import com.qualedex.car.util.PreferencesUtils;

import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Starts the backend stand-in once per JVM and waits on the app's replies, which arrive through
 * the main looper.
 */
public abstract class AppTestSupport {
    protected BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = BackendServer.start();
        // the device's media decoder knows the recordings the stand-in serves
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://crm.cloud.example/files/voice.wav"), new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /**
     * Opens the screen the caller started last.
     */
    protected static <T extends Activity> T openStarted(Activity caller, Class<T> screen) {
        Intent intent = shadowOf(caller).getNextStartedActivity();
        if (intent == null || !screen.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + screen.getSimpleName() + " to be started, was " + intent);
        }
        return open(screen, intent);
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Opens the picker the caller started, taps the item and hands its result back; returns what
     * the picker listed.
     */
    protected static String pick(Activity caller, Class<? extends Activity> pickerClass, String item) throws Exception {
        Intent request = shadowOf(caller).getNextStartedActivity();
        final Activity picker = open(pickerClass, request);
        try {
            waitFor(item, () -> screen(picker).contains(item));
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + " on " + screen(picker));
        }
        String listed = screen(picker);
        clickText(picker.getWindow().getDecorView(), item);
        if (!picker.isFinishing()) {
            throw new AssertionError(pickerClass.getSimpleName() + " stayed open");
        }
        shadowOf(caller).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(getMainLooper()).idle();
        return listed;
    }

    /**
     * Runs the main looper until the condition holds, or fails after 10 s.
     */
    protected static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (true) {
            // lets frames run too, so views lay out the data that arrived
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.call()) {
                return;
            }
            if (System.nanoTime() > deadline) {
                throw new AssertionError("timed out waiting for " + what);
            }
            Thread.sleep(10);
        }
    }

    /**
     * Signs the dealer in as a finished log-in would leave the app: a token the stand-in knows,
     * stored where the app reads it.
     */
    protected String signIn(String mobile) {
        String token = "test-" + mobile;
        server.store.tokens.put(token, server.store.userByMobile(mobile));
        PreferencesUtils.put("token", token);
        return token;
    }

    /**
     * A dealer of its own for a test, so that what other tests store does not reach it.
     */
    protected String newDealer(double amount) {
        JsonObject user = server.store.users.get(1).deepCopy();
        int id = server.store.users.size() + 1;
        String mobile = String.valueOf(13600000000L + id);
        user.addProperty("userId", id);
        user.addProperty("mobile", mobile);
        user.addProperty("amount", amount);
        server.store.users.add(user);
        return mobile;
    }

    /**
     * Stores the car in the dealer's garage with one photo that the stand-in serves.
     */
    protected JsonObject storeCarWithPhoto(String mobile, JsonObject car) {
        JsonArray photos = new JsonArray();
        JsonObject photo = new JsonObject();
        photo.addProperty("photo", "http://crm.cloud.example/files/followup.png");
        photo.addProperty("name", "车辆图片-1");
        photos.add(photo);
        car.add("photosList", photos);
        return server.store.addCar(server.store.userByMobile(mobile), car);
    }

    /**
     * Scrolls the list to its last row and lets it settle, as a finger would.
     */
    protected static void loadMore(XRecyclerView recyclerView) {
        recyclerView.scrollToPosition(recyclerView.getAdapter().getItemCount() - 1);
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 320, 400);
        recyclerView.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    /**
     * The row at the list position, scrolled into view.
     */
    protected static View row(RecyclerView recyclerView, int position) {
        recyclerView.scrollToPosition(position);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static void agreeToTerms() {
        PreferencesUtils.put("usageTermAgree", "agreed");
    }

    /**
     * Every text shown under the view, one per line.
     */
    protected static String texts(View view) {
        return texts(view, true);
    }

    /**
     * Every text under the view, also those not shown.
     */
    protected static String texts(View view, boolean onlyShown) {
        StringBuilder builder = new StringBuilder();
        if (view instanceof TextView && (view.isShown() || !onlyShown)) {
            builder.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                builder.append(texts(((ViewGroup) view).getChildAt(i), onlyShown));
            }
        }
        return builder.toString();
    }

    /**
     * Taps the text shown under the view, through the nearest view that listens for taps.
     */
    protected static void clickText(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no view shows " + text);
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static String screen(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }
}
