/*
 * Static helpers built on Android system services. Two methods read the current package through
 * PackageManager, one for its label and one for its version name. Two are pure checks: one tests a
 * mobile number against a fixed pattern, and one tests whether an EditText has text out of view
 * vertically. Two private methods hide the soft keyboard through InputMethodManager, one for the
 * focused window and one by toggling. None of the methods keeps state between calls.
 */
package com.qualedex.car.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Desc  通用工具类
 */

public class CommonUtils {


    public static String getApplicationName(Context context) {
        PackageManager packageManager = null;
        ApplicationInfo applicationInfo = null;
        try {
            // The label is looked up for the calling context's own package, through the
            // application context's PackageManager.
            packageManager = context.getApplicationContext().getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            applicationInfo = null;
        }
        return (String) packageManager.getApplicationLabel(applicationInfo);
    }

    /**
     * 校验手机号格式
     *
     * @param phoneNubmer 手机号码
     * @return true - is a mobile
     */
    public static boolean isMobileNO(String phoneNubmer) {
        // The whole string must match, because matches() is used rather than find(): a 3-digit
        // prefix plus exactly 8 digits, 11 in all. For example "13812345678" passes, while
        // "138123456789" fails on its 12th digit.
        String regex = "^(13[0-9]|15[012356789]|16[0-9]|17[013678]|18[0-9]|14[57]|19[0-9]|166)[0-9]{8}";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(phoneNubmer);
        return matcher.matches();
    }


    private void hintKbTwo(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when an input method is active and a focused view exists;
        // the window token check also skips views that are not attached.
        if (imm.isActive() && activity.getCurrentFocus() != null) {
            if (activity.getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    private void hintKbOne(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            // toggleSoftInput flips the keyboard's state: it shows the keyboard if hidden and
            // hides it if shown.
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }



    /**
     * 获取应用程序的版本号名称
     */

    public static String getPackageVersion(Context context) {
        String versionName = "";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // A lookup failure gives back a fixed error text, not null, so callers always get a
            // displayable string.
            versionName = "解析版本号失败";
        }
        return versionName;
    }

    /**
     * EditText竖直方向是否可以滚动
     *
     * @param editText  需要判断的EditText
     * @return  true：可以滚动   false：不可以滚动
     */
    public static boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        // Contents that exactly fill the view cannot scroll.
        if(scrollDifference == 0) {
            return false;
        }

        // True when scrolled below the top or not yet at the bottom. Example: content 500 and
        // visible 300 give a difference of 200; scrollY 0 gives 0 < 199, true. Content 200 and
        // visible 300 give -100; scrollY 0 fails both tests, false.
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }
}
