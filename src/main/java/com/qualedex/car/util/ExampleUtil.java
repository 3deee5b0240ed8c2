/*
 * Helper that treats null, empty and whitespace-only strings as empty.
 */
package com.qualedex.car.util;

import android.text.TextUtils;

/**
 * 推送消息的辅助方法
 */
public class ExampleUtil {

    public static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s) || s.trim().length() == 0;
    }
}
