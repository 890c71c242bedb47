/*
 * Enum singleton over one private SharedPreferences file named by Constants.LOGIN_INFO. Strings
 * are Base64-encoded in putString and decoded in getString, while booleans, numbers and removals
 * pass straight through. Every write uses apply, so it updates memory at once and reaches disk in
 * the background without reporting success.
 */
package com.renravio.cn.utils;

import android.content.Context;
import android.content.SharedPreferences;

public enum  SharedPreferencesUtil {
    INSTANCE;

    private SharedPreferencesUtil() { }

    private void set(Context context, String key, String value) {
        // Each method reopens the file by name; Android keeps one SharedPreferences instance per
        // name per process, so repeated lookups share the same data.
        SharedPreferences.Editor editor = context.getApplicationContext().getSharedPreferences(Constants.LOGIN_INFO, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.apply();
    }

    public boolean getBoolean(Context context, String key, boolean defaultValue) {
        // A missing key returns the default; a key stored under a different type throws
        // ClassCastException.
        return context.getApplicationContext().getSharedPreferences(Constants.LOGIN_INFO, Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }

    /**
     * 读取一个字符串类型的数据
     */
    public String getString(Context context, String key) {
        String data = context.getApplicationContext().getSharedPreferences(Constants.LOGIN_INFO, Context.MODE_PRIVATE).getString(key, "");
        // The stored text is decoded here, so a value only round-trips if it was written through
        // putString; new String uses the default charset, matching getBytes in putString.
        String baseData = new String(Base64.decode(data));
        return baseData;
    }

    public void putString(Context context, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Constants.LOGIN_INFO, Context.MODE_PRIVATE).edit() ;
        // A null value throws NullPointerException here, before anything is written.
        String baseData = Base64.encode(value.getBytes());
        editor.putString(key, baseData);
        editor.apply();
    }

    /**
     * 删除SharedPreferences中指定key数据
     *
     * @param key 指定key
     */
    public void removeItem(Context context, String key) {
        SharedPreferences.Editor editor = context.getApplicationContext().getSharedPreferences(Constants.LOGIN_INFO, Context.MODE_PRIVATE).edit();
        // Removing a key that is not present leaves the file unchanged.
        editor.remove(key);
        editor.apply();
    }

    public float getFloat(Context context, String key, float defaultValue) {
        return context.getApplicationContext().getSharedPreferences(Constants.LOGIN_INFO, Context.MODE_PRIVATE).getFloat(key, defaultValue);
    }

    public int getInt(Context context, String key, int defaultValue) {
        return  context.getApplicationContext().getSharedPreferences(Constants.LOGIN_INFO, Context.MODE_PRIVATE).getInt(key, defaultValue);
    }

    public long getLong(Context context, String key, long defaultValue) {
        return context.getApplicationContext().getSharedPreferences(Constants.LOGIN_INFO, Context.MODE_PRIVATE).getLong(key, defaultValue);
    }

    private static final String KEY_DISCRIBE = "KEY_DISCRIBE";
    private static final String KEY_PATH = "KEY_PATH";

    public void putBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = context.getApplicationContext().getSharedPreferences(Constants.LOGIN_INFO, Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public void putFloat(Context context, String key, float value) {
        SharedPreferences.Editor editor = context.getApplicationContext().getSharedPreferences(Constants.LOGIN_INFO, Context.MODE_PRIVATE).edit();
        editor.putFloat(key, value);
        editor.apply();
    }

    public void putInt(Context context, String key, int value) {
        // Uses the given context directly rather than the application context, but opens the same
        // file by name, so getInt reads what this writes.
        SharedPreferences.Editor editor = context.getSharedPreferences(Constants.LOGIN_INFO, Context.MODE_PRIVATE).edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public void putLong(Context context, String key, long value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Constants.LOGIN_INFO, Context.MODE_PRIVATE).edit();
        editor.putLong(key, value);
        editor.apply();
    }

}
