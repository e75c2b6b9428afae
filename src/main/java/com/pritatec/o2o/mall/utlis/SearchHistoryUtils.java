/*
 * Static wrapper over the one preferences file "home_page_search_history". Each entry maps a
 * caller-chosen key to a hotword. getAll casts the stored map to String values, and clear empties
 * the whole history.
 */
package com.pritatec.o2o.mall.utlis;

import com.drabera.dj.libs.base.utils.SPHelper;
import com.drabera.dj.libs.base.utils.SharedPreferencesUtils;

import java.util.Map;

/**
 * 功能描述：历史搜索 ShareProperties
 *
 */

public class SearchHistoryUtils {

    private static final SPHelper spHelper = SharedPreferencesUtils.build("home_page_search_history");

    public static void remove(String key) {
        spHelper.remove(key);
    }

    public static void put(String key, String hotword) {
        spHelper.putString(key, hotword);
    }

    public static Map<String, String> getAll() {
        return (Map<String, String>) spHelper.getAll();
    }

    public static void clear(){
        spHelper.clear();
    }
}
