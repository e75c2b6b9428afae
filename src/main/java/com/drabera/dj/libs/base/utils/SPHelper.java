package com.drabera.dj.libs.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * One preferences file. put and get pick boolean or string from the value or the default.
 */
public class SPHelper {

    private final String mFileName;
    private final SharedPreferences mSp;

    public SPHelper(Context context, String fileName) {
        mFileName = fileName;
        mSp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public String getFileName() {
        return mFileName;
    }

    public void putString(String key, String value) {
        mSp.edit().putString(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return mSp.getString(key, defValue);
    }

    /** null removes the key; a Boolean is kept as boolean, anything else as its toString */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = mSp.edit();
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
            value = mSp.getBoolean(key, (Boolean) defValue);
        } else {
            value = mSp.getString(key, defValue == null ? null : defValue.toString());
        }
        return (T) value;
    }

    public Map<String, ?> getAll() {
        return mSp.getAll();
    }

    public boolean contains(String key) {
        return mSp.contains(key);
    }

    public void remove(String key) {
        mSp.edit().remove(key).apply();
    }

    public void clear() {
        mSp.edit().clear().apply();
    }

    public void registerOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        mSp.registerOnSharedPreferenceChangeListener(listener);
    }

    public void unregisterOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        mSp.unregisterOnSharedPreferenceChangeListener(listener);
    }
}
