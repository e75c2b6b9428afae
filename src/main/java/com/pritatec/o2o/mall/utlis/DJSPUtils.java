/*
 * Static wrapper around one SPHelper tied to the preferences file "app_config_o2o_mall". The named
 * save and get pairs for latitude, longitude, WeChat app id and WeChat order number each go
 * through the generic put and get under a fixed key. Each of those four getters passes an
 * empty-string default. The remaining methods (key checks, removal, clearing, change listeners,
 * file name) forward directly to the same helper, so every caller shares one store.
 */
package com.pritatec.o2o.mall.utlis;

import android.content.SharedPreferences;

import com.drabera.dj.libs.base.utils.SPHelper;
import com.drabera.dj.libs.base.utils.SharedPreferencesUtils;

import java.util.Map;

public class DJSPUtils {
    /**
     * Built once when the class loads and reused by every method, so all reads, writes and
     * listeners act on the same preferences file.
     */
    private static final SPHelper spHelper = SharedPreferencesUtils.build("app_config_o2o_mall");

    public static void saveLocationLatitude(String value) {
        DJSPUtils.put("LocationLatitude", value);
    }

    public static String getLocationLatitude() {
        return DJSPUtils.get("LocationLatitude", "");
    }

    public static void saveLocationLongitude(String value) {
        DJSPUtils.put("LocationLongitude", value);
    }

    public static String getLocationLongitude() {
        return DJSPUtils.get("LocationLongitude", "");
    }

    public static void saveWeChatAppId(String value) {
        DJSPUtils.put("WeChatAppId", value);
    }

    public static String getWeChatAppId() {
        return DJSPUtils.get("WeChatAppId", "");
    }

    public static void saveWeChatOrderNo(String value) {
        DJSPUtils.put("WeChatOrderNo", value);
    }

    public static String getWeChatOrderNo() {
        return DJSPUtils.get("WeChatOrderNo", "");
    }

    /**
     * Stores any value type under the key. Callers must read it back with a default of the same
     * type, because get takes its result type from that default.
     */
    public static void put(String key, Object value) {
        spHelper.put(key, value);
    }

    /**
     * T is inferred from defValue, so the caller picks the result type by the default it passes.
     * For example, get("LocationLatitude", "") yields a String.
     */
    public static <T> T get(String key, T defValue) {
        return spHelper.get(key, defValue);
    }

    public static Map<String, ?> getAll() {
        return spHelper.getAll();
    }

    public static boolean contains(String key) {
        return spHelper.contains(key);
    }

    public static void remove(String key) {
        spHelper.remove(key);
    }

    public static void clear() {
        spHelper.clear();
    }

    public static void registerOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        spHelper.registerOnSharedPreferenceChangeListener(listener);
    }

    public static void unregisterOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        spHelper.unregisterOnSharedPreferenceChangeListener(listener);
    }

    public static String getFileName() {
        return spHelper.getFileName();
    }
}
