/*
 * Persists a single cookie string under the key "cookie" in a preferences store named
 * "app.http.cookie". save overwrites the previous value, and getCookie returns an empty string
 * when nothing was saved.
 */
package com.drabera.dj.libs.network.config;

import com.drabera.dj.libs.base.utils.SPHelper;
import com.drabera.dj.libs.base.utils.SharedPreferencesUtils;

public class CookieUtils {

    private static final SPHelper spHelper = SharedPreferencesUtils.build("app.http.cookie");

    public static void save(String cookie) {
        spHelper.putString("cookie", cookie);
    }

    public static String getCookie() {
        return spHelper.getString("cookie", "");
    }

}
