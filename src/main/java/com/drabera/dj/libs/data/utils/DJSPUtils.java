/*
 * Stores app settings and cached objects in one named preferences file through a single shared
 * SPHelper. Each save and get pair uses a fixed string key and goes through the generic put and
 * get helpers at the bottom, which forward to that helper. Addresses and user info are written as
 * JSON text and parsed back on read. Until one of them has been saved, its getter returns null,
 * and each plain string getter returns the empty string.
 */
package com.drabera.dj.libs.data.utils;

import android.content.SharedPreferences;

import com.drabera.dj.libs.base.utils.JsonUtils;
import com.drabera.dj.libs.base.utils.SPHelper;
import com.drabera.dj.libs.base.utils.SharedPreferencesUtils;
import com.drabera.dj.libs.base.utils.lang3.StringUtils;
import com.drabera.dj.libs.data.response.AddressItem;
import com.drabera.dj.libs.data.response.UserInfo;

import java.util.Map;

public class DJSPUtils {
    /**
     * Created once when the class loads, so every static method reads and writes the same file; if
     * the file name changed, values saved under the old name would no longer be read.
     */
    private static final SPHelper spHelper = SharedPreferencesUtils.build("app_config_o2o_mall");

    /**
     * 保存当前版本号
     *
     * @param versionName {@link String} 当前版本名
     * @param versionCode int 当前版本号
     */
    public static void saveVersionInfo(String versionName, int versionCode) {
        // Joins the name and the code with a dash, so "1.2.0" and 12 give "1.2.0-12". Since a name
        // may itself contain dashes, split on the last dash when reading the value back.
        DJSPUtils.put("VersionInfo", versionName + "-" + versionCode);
    }

    public static String getVersionInfo() {
        return DJSPUtils.get("VersionInfo", "");
    }

    /**
     * 是否需要启动引导页
     *
     * @param needStartGuide boolean
     */
    public static void saveNeedStartGuide(boolean needStartGuide) {
        DJSPUtils.put("NeedStartGuide", needStartGuide);
    }

    public static boolean needStartGuide() {
        // Defaults to true, so the guide counts as needed until saveNeedStartGuide(false) has been
        // called.
        return DJSPUtils.get("NeedStartGuide", true);
    }

    /**
     * 位置的纬度
     *
     * @param latitude String
     */
    public static void saveLocationLatitude(String latitude) {
        // Coordinates are kept as strings, and an empty string from the getter means that none was
        // saved.
        DJSPUtils.put("LocationLatitude", latitude);
    }

    public static String getLocationLatitude() {
        return DJSPUtils.get("LocationLatitude", "");
    }

    /**
     * 位置的经度
     *
     * @param longitude String
     */
    public static void saveLocationLongitude(String longitude) {
        DJSPUtils.put("LocationLongitude", longitude);
    }

    public static String getLocationLongitude() {
        return DJSPUtils.get("LocationLongitude", "");
    }

    /**
     * 定位的地址对象
     *
     * @param addressItem {@link AddressItem}
     */
    public static void saveLocationAddressItem(AddressItem addressItem) {
        if (addressItem != null) {
            DJSPUtils.put("LocationAddressItem", JsonUtils.objToString(addressItem));
        } else {
            // A null item is passed to put as a null value instead of being skipped, so how it is
            // handled rests on SPHelper.put.
            DJSPUtils.put("LocationAddressItem", null);
        }
    }

    public static AddressItem getLocationAddressItem() {
        String value = DJSPUtils.get("LocationAddressItem", "");
        AddressItem addressItem = null;
        // An empty or missing value skips parsing, and any parse exception is swallowed. The
        // caller therefore gets null both when nothing is stored and when the stored JSON cannot
        // be read.
        if (StringUtils.isNotEmpty(value)) {
            try {
                addressItem = JsonUtils.fromJson(value, AddressItem.class);
            } catch (Exception e) {
            }
        }
        return addressItem;
    }

    /**
     * 选择的地址对象
     *
     * @param addressItem {@link AddressItem}
     */
    public static void saveLocationSelectAddressItem(AddressItem addressItem) {
        if (addressItem != null) {
            // Uses a key separate from LocationAddressItem, so saving a chosen address leaves the
            // located address intact.
            DJSPUtils.put("LocationSelectAddressItem", JsonUtils.objToString(addressItem));
        } else {
            DJSPUtils.put("LocationSelectAddressItem", null);
        }
    }

    public static AddressItem getLocationSelectAddressItem() {
        String value = DJSPUtils.get("LocationSelectAddressItem", "");
        AddressItem addressItem = null;
        if (StringUtils.isNotEmpty(value)) {
            try {
                addressItem = JsonUtils.fromJson(value, AddressItem.class);
            } catch (Exception e) {
            }
        }
        return addressItem;
    }

    /**
     * 保存微信的 APPID
     *
     * @param appId String
     */
    public static void saveWeChatAppId(String appId) {
        DJSPUtils.put("WeChatAppId", appId);
    }

    public static String getWeChatAppId() {
        return DJSPUtils.get("WeChatAppId", "");
    }

    /**
     * 保存微信的 orderNo
     *
     * @param orderNo String
     */
    public static void saveWeChatOrderNo(String orderNo) {
        DJSPUtils.put("WeChatOrderNo", orderNo);
    }

    public static String getWeChatOrderNo() {
        return DJSPUtils.get("WeChatOrderNo", "");
    }

    /**
     * 保存用户信息
     *
     * @param userInfo {@link UserInfo}
     */
    public static void savaUserInfo(UserInfo userInfo) {
        if (userInfo != null) {
            // Same pattern as the address savers; getUserInfo returns null on missing or
            // unreadable JSON, so callers must null-check before use.
            DJSPUtils.put("UserInfo", JsonUtils.objToString(userInfo));
        } else {
            DJSPUtils.put("UserInfo", null);
        }
    }

    public static UserInfo getUserInfo() {
        String value = DJSPUtils.get("UserInfo", "");
        UserInfo userInfo = null;
        if (StringUtils.isNotEmpty(value)) {
            try {
                userInfo = JsonUtils.fromJson(value, UserInfo.class);
            } catch (Exception e) {
            }
        }
        return userInfo;
    }

    // Tools

    public static void put(String key, Object obj) {
        // Generic writer behind every named saver; the value is handed to SPHelper with its
        // runtime type unchanged.
        spHelper.put(key, obj);
    }

    public static <T> T get(String key, T defaultObj) {
        // T is fixed at the call site by the default's type, so get("NeedStartGuide", true) yields
        // a Boolean and get("UserInfo", "") yields a String.
        return spHelper.get(key, defaultObj);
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
