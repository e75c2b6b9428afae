// Stand-in for the Eking SDK: the device id is the Android id of the device the app runs on.
package com.eking.sdk;

import android.content.Context;
import android.provider.Settings;

public class Eking {
    public static String getImei(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
