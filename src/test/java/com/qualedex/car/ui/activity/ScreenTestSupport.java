package com.qualedex.car.ui.activity;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;

import com.qualedex.car.AppTestSupport;

/**
 * Opens the main screen as the launcher does, past the terms, with its four tabs.
 */
public abstract class ScreenTestSupport extends AppTestSupport {
    static final String[] TABS = {"商机", "收车", "车库", "我的"};

    protected static MainActivity openMain() throws Exception {
        agreeToTerms();
        final MainActivity main = open(MainActivity.class, null);
        waitFor("tabs", () -> main.mTabHost.getTabWidget() != null && main.mTabHost.getTabWidget().getTabCount() == 4);
        return main;
    }

    /**
     * Taps tab index and returns its fragment.
     */
    protected static Fragment tab(MainActivity main, int index) {
        main.mTabHost.getTabWidget().getChildTabViewAt(index).performClick();
        shadowOf(getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentByTag(TABS[index]);
    }
}
