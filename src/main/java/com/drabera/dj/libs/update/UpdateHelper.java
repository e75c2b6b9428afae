/*
 * Thin front over the Umeng update agent: update runs its default check, while checkVersion turns
 * off the automatic prompt, registers the listener to receive the result and forces a check.
 */
package com.drabera.dj.libs.update;

import android.content.Context;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;

public class UpdateHelper {

    public static void update(Context context) {
        UmengUpdateAgent.update(context);
    }

    public static void checkVersion(Context context, UmengUpdateListener umengUpdateListener) {
        UmengUpdateAgent.setUpdateAutoPopup(false);
        UmengUpdateAgent.setUpdateListener(umengUpdateListener);
        UmengUpdateAgent.forceUpdate(context);
    }

    public static void setUpdateListener(UmengUpdateListener listener) {
        UmengUpdateAgent.setUpdateListener(listener);
    }
}
