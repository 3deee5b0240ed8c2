package com.qualedex.car;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import com.qualedex.car.util.PreferencesUtils;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.Before;

/**
 * Starts the backend stand-in once per JVM and waits on the app's replies, which arrive through
 * the main looper.
 */
public abstract class AppTestSupport {
    protected BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = BackendServer.start();
    }

    /**
     * Runs the main looper until the condition holds, or fails after 10 s.
     */
    protected static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (true) {
            shadowOf(getMainLooper()).idle();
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

    protected static void agreeToTerms() {
        PreferencesUtils.put("usageTermAgree", "agreed");
    }

    /**
     * Every text shown under the view, one per line.
     */
    protected static String texts(View view) {
        StringBuilder builder = new StringBuilder();
        if (view instanceof TextView && view.isShown()) {
            builder.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                builder.append(texts(((ViewGroup) view).getChildAt(i)));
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
