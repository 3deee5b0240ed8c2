package com.qualedex.car;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's built-in ShadowTabHost (and its ShadowTabSpec) fake addTab/setIndicator/setCurrentTab:
 * tab indicator views never reach the TabWidget, so a tab cannot be clicked. These shadows have no
 * {@code @Implementation} methods: they replace the built-in ones and let the real TabHost/TabSpec
 * (and so FragmentTabHost) code run. Registered for all tests in robolectric.properties (shadows=...).
 */
@Implements(TabHost.class)
public class RealTabHostShadow extends ShadowViewGroup {

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpecShadow {
    }
}
