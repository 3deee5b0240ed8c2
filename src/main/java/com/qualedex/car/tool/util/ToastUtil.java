/*
 * Shows short toasts through a context saved once by init, which must run before any showToast
 * call.
 */
package com.qualedex.car.tool.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast 工具，在 Application 中初始化
 */
public class ToastUtil {
    private static Context sContext;

    public static void init(Context context) {
        // The application context, so the static field keeps no screen alive.
        sContext = context.getApplicationContext();
    }

    public static void showToast(String msg) {
        Toast.makeText(sContext, msg, Toast.LENGTH_SHORT).show();
    }
}
