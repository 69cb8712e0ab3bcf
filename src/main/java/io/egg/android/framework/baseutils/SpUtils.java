/*
 * Reads and writes entries in a named private SharedPreferences file, opening it from the Context
 * on every call. Each write goes through the nested helper, which commits synchronously, so the
 * change is on disk when the method returns.
 */
package io.egg.android.framework.baseutils;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * SharedPreferences 的 存 取
 */
public class SpUtils {

    private SpUtils() {
    }

    /** 保存字符串信息sp */
    public static void putString(Context context, String key, String value, String spName) {
        // MODE_PRIVATE limits the file to the calling app, and later reads must pass the same
        // spName to see this value.
        SharedPreferences settings = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, value);
        SharedPreferencesCompat.commitEditor(editor);
    }

    /** 获取保存字符串信息sp */
    public static String getString(Context context, String key, String defVal, String spName) {
        SharedPreferences settings = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        // defVal is returned when the key is absent; a value stored under the key with another
        // type throws ClassCastException.
        return settings.getString(key, defVal);
    }

    /** 移除key保存信息sp */
    public static void remove(Context context, String key, String spName) {
        SharedPreferences settings = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.remove(key);
        SharedPreferencesCompat.commitEditor(editor);
    }

    /** 清空保存信息 */
    public static void clear(Context context, String spName) {
        SharedPreferences settings = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // Removes every key in this one named file only; files under other spName values are
        // untouched.
        editor.clear();
        SharedPreferencesCompat.commitEditor(editor);
    }

    /** 查询sp是否存在key保存信息 */
    public static boolean contains(Context context, String key, String spName) {
        SharedPreferences settings = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        return settings.contains(key);
    }

    /** 获取sp中所有保存信息 */
    public static Map<String, ?> getAll(Context context, String spName) {
        SharedPreferences settings = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        // Values keep their stored types, so callers must check each value's type before casting
        // it.
        return settings.getAll();
    }

    private static class SharedPreferencesCompat {

        /**
         * commits the editor synchronously
         */
        public static void commitEditor(SharedPreferences.Editor editor) {
            // commit blocks the calling thread until the write finishes and returns a success
            // boolean, which is dropped here.
            editor.commit();
        }

        /**
         * reflection for apply method
         */
        private static final Method APPLY_METHOD = findApplyMethod();

        /**
         * find apply method in SharedPreferences.Editor by reflection
         */
        private static Method findApplyMethod() {
            Method result = null;
            try {
                result = SharedPreferences.Editor.class.getMethod("apply");
            } catch (NoSuchMethodException ignored) {
            }
            return result;
        }
    }
}
