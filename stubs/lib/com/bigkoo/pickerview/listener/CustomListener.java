/*
 * Stand-in for Android-PickerView's custom-layout hook (the library is served by no registry
 * reachable here).
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
