// Stand-in for Umeng update's UmengUpdateAgent: records each check asked for and answers "no update" (1) through the listener on the main thread.
package com.umeng.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class UmengUpdateAgent {
    /** Every check asked for, in order: "update" or "forceUpdate" (readable for checks). */
    public static final List<String> CHECKS = new ArrayList<>();

    private static UmengUpdateListener listener;
    private static boolean autoPopup = true;

    public static void update(Context context) {
        check("update");
    }

    public static void forceUpdate(Context context) {
        check("forceUpdate");
    }

    public static void setUpdateAutoPopup(boolean popup) {
        autoPopup = popup;
    }

    public static void setUpdateListener(UmengUpdateListener l) {
        listener = l;
    }

    private static void check(String kind) {
        CHECKS.add(kind);
        final UmengUpdateListener l = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (l != null) {
                    l.onUpdateReturned(1);
                }
            }
        });
    }
}
