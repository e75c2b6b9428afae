/*
 * Finds a view by id under parent, cast to the type the caller expects.
 */
package com.drabera.dj.libs.base.utils;

import android.view.View;

public class ViewUtils {

    @SuppressWarnings("unchecked")
    public static <T extends View> T getView(View parent, int id) {
        return (T) parent.findViewById(id);
    }
}
