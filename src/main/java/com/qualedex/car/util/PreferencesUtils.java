/*
 * Reads and writes one SharedPreferences file held in a static field, plus a set of key names.
 * init must run first, because it sets the file name and the instance that put, get, remove,
 * clearAll and contains all use. put picks the typed setter from the value's runtime type. get
 * picks the typed getter from the default value's type. Each write commits, then hands the editor
 * to a nested helper that calls apply through reflection when Editor has that method and falls
 * back to commit otherwise.
 */
package com.qualedex.car.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Description : SharedPreferences data store tool class
 */
public class PreferencesUtils {

    /**
     * 设置sharedPreferences文件名
     */
    public static String FILE_NAME = "share_data";

    /**
     * Define constants to hold the corresponding field names
     */
    public static final String IS_FIRST = "is_first";
    public static final String USERID = "userId";
    public static final String TOKEN = "token";

    /**
     * 手机号码
     */
    public static final String PHONE_NUMBER = "phonenumber";

    /**
     * 是否同意用户协议
     */
    public static final String AGREED_USAGE_TERM = "usageTermAgree";

    /**
     * 已请求权限
     */
    public static final String REQUESTED_PERMISSIONS = "permissionRequested";

    /**
     * Declare Object
     */
    private static SharedPreferences sSharedPreferences;

    /**
     * Only the token is blanked; every other key stays, unlike clearAll which wipes the file.
     */
    public static void clear() {
        put(TOKEN, "");
    }

    /**
     * 初始化 SharedPreferences
     *
     * @param context  上下文对象
     * @param fileName 文件名
     */
    public static void init(Context context, String fileName) {
        // Calling init again switches every later call to the new file; the old instance is
        // dropped.
        FILE_NAME = fileName;
        sSharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    /**
     * 向sharedPreferences中存入数据
     *
     * @param key   key 值
     * @param value value 值
     */
    public static void put(String key, Object value) {

        // Needs init to have run; before that sSharedPreferences is null and edit() throws.
        SharedPreferences.Editor editor = sSharedPreferences.edit();

        // The type is chosen at run time. A Double such as 1.5 matches none of the branches and is
        // stored as the string "1.5". A null value reaches value.toString() and throws
        // NullPointerException.
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value.toString());
        }

        // commit writes the change synchronously; the compat call below then submits the same
        // editor once more.
        editor.commit();

        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 从sharedPreference中取value值
     *
     * @param key          键
     * @param defaultValue 默认值
     * @return Object Key-对应的数据
     */
    public static Object get(String key, Object defaultValue) {
        // The default's type picks the getter; get(USERID, 0) returns an Integer. A null default,
        // or one of another type, returns null without reading. Reading a key stored under a
        // different type throws ClassCastException from SharedPreferences.
        if (defaultValue instanceof String) {
            return sSharedPreferences.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sSharedPreferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sSharedPreferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sSharedPreferences.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sSharedPreferences.getLong(key, (Long) defaultValue);
        } else {
            return null;
        }

    }

    /**
     * 删除sharedPreference中某个键(key)所对应的数据
     *
     * @param key 要删除的key
     */
    public static void remove(String key) {

        SharedPreferences.Editor editor = sSharedPreferences.edit();
        editor.remove(key);
        editor.commit();

        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 清除sharedPreference中的所有数据
     */
    public static void clearAll() {

        SharedPreferences.Editor editor = sSharedPreferences.edit();
        editor.clear();
        editor.commit();

        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 判断 sharedPreference中是否有key键对应的值
     *
     * @param key 要检查的key
     */
    public static boolean contains(String key) {
        return sSharedPreferences.contains(key);
    }


    /**
     * 创建一个解决SharedPreferencesCompat.apply方法的一个兼容类
     */
    private static class SharedPreferencesCompat {

        /**
         * Resolved once, when the nested class is first used, and then reused by every apply call.
         */
        private static final Method sApplyMethod = findApplyMethod();

        /**
         * 反射查找apply的方法
         *
         * @return 反射查找apply的方法
         */
        private static Method findApplyMethod() {
            try {
                Class clz = SharedPreferences.Editor.class;
                // getMethod finds only public methods; if apply is absent, the method returns null
                // and every write falls back to commit.
                return clz.getMethod("apply");
            } catch (NoSuchMethodException e) {
            }

            return null;
        }

        /**
         * 如果找到则使用apply执行，否则使用commit
         *
         * @param editor SharedPreferences.Editor 对象
         */
        public static void apply(SharedPreferences.Editor editor) {
            try {
                // Any reflection failure is swallowed and falls through to commit, so the edit is
                // still written.
                if (sApplyMethod != null) {
                    sApplyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException e) {

            } catch (IllegalAccessException e) {

            } catch (InvocationTargetException e) {

            }
            editor.commit();
        }
    }
}
