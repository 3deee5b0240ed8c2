/*
 * Filters out rapid repeat clicks: onClick passes a click on to the subclass's onMyClick only when
 * more than MIN_CLICK_DELAY_TIME milliseconds have passed since the last click it passed on.
 */
package com.qualedex.car.tool.util;

import android.view.View;

import java.util.Calendar;

/**
 *
 *  快速点击监听器
 */

public abstract class MyOnClickListener implements View.OnClickListener {
    public static final int MIN_CLICK_DELAY_TIME = 800;
    private long lastClickTime = 0;

    @Override
    public void onClick(View view) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // Example: after a click accepted at time 1000, a click at 1800 is dropped, because the
        // gap must be strictly greater than 800.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onMyClick(view);
        }

    }


    protected abstract void onMyClick(View view);
}
