/*
 * Checks whether the device's active network is connected, using the context from FrameworkHelper.
 */
package com.drabera.dj.libs.base.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    /** 网络是否已连接 */
    public static boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) FrameworkHelper.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // With no active network the call gives null, which counts as not connected.
        return info != null && info.isConnected();
    }
}
