package com.drabera.dj.libs.base.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;

public class ActivityUtils {

    public static void launch(Context context, Class<?> cls) {
        launch(context, new Intent(context, cls));
    }

    public static void launch(Context context, Class<?> cls, Bundle extras) {
        Intent intent = new Intent(context, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        launch(context, intent);
    }

    public static void launch(Context context, Intent intent) {
        // Outside an activity a new task is needed
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void launch(Fragment fragment, Class<?> cls) {
        launch(fragment, new Intent(fragment.getContext(), cls));
    }

    public static void launch(Fragment fragment, Class<?> cls, Bundle extras) {
        Intent intent = new Intent(fragment.getContext(), cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        launch(fragment, intent);
    }

    public static void launch(Fragment fragment, Intent intent) {
        fragment.startActivity(intent);
    }

    /**
     * Hands a link that is not http or https (tel:, mailto:, an app's scheme) to the app that opens
     * it, and returns true; a web link is left to the caller and returns false.
     */
    public static boolean openAppLink(Context context, String url) {
        String scheme = Uri.parse(url).getScheme();
        if (scheme == null || "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            return false;
        }
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            L.w(url);
        }
        return true;
    }

    /** 打开拨号界面 */
    public static void callPhone(Context context, String phone) {
        launch(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }
}
