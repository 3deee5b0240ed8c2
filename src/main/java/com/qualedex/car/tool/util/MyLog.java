/*
 * Error logging that writes to android.util.Log under the tag set by init.
 */
package com.qualedex.car.tool.util;

import android.util.Log;

/**
 * 日志工具，只有 init 时开启才输出
 */
public class MyLog {
    private static boolean sEnabled;
    private static String sTag = "MyLog";

    public static void init(boolean enabled, String tag) {
        sEnabled = enabled;
        sTag = tag;
    }

    public static void e(String msg) {
        if (sEnabled) {
            // String.valueOf turns a null message into "null", which Log.e would not accept.
            Log.e(sTag, String.valueOf(msg));
        }
    }
}
