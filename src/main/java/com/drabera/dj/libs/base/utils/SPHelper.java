package com.drabera.dj.libs.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * One preferences file. put and get pick boolean or string from the value or the default.
 */
public class SPHelper {

    private final String mFileName;

    public SPHelper(String fileName) {
        mFileName = fileName;
    }

    /** Looked up on each use, so a helper kept in a static field follows the current application. */
    private SharedPreferences sp() {
        return FrameworkHelper.getContext().getSharedPreferences(mFileName, Context.MODE_PRIVATE);
    }

    public String getFileName() {
        return mFileName;
    }

    public void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    /** null removes the key; a Boolean is kept as boolean, anything else as its toString */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String key, T defValue) {
        Object value;
        if (defValue instanceof Boolean) {
            value = sp().getBoolean(key, (Boolean) defValue);
        } else {
            value = sp().getString(key, defValue == null ? null : defValue.toString());
        }
        return (T) value;
    }

    public Map<String, ?> getAll() {
        return sp().getAll();
    }

    public boolean contains(String key) {
        return sp().contains(key);
    }

    public void remove(String key) {
        sp().edit().remove(key).apply();
    }

    public void clear() {
        sp().edit().clear().apply();
    }

    public void registerOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        sp().registerOnSharedPreferenceChangeListener(listener);
    }

    public void unregisterOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        sp().unregisterOnSharedPreferenceChangeListener(listener);
    }
}
