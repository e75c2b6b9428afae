/*
 * Checks that the downloader library's R constants equal the app's R constants of the same names.
 * It then inflates the library's update dialog layout and looks up a button and a string through
 * those ids, all in Robolectric's application context.
 */
package com.pritatec.o2o.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's resources resolve under Robolectric, the downloader's at the ids of its committed R. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void downloaderIdsArePinnedAndInflate() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(R.string.app_name, cn.com.pritatec.libs.downloader.R.string.app_name);
        assertEquals(R.layout.pub_dialog_update, cn.com.pritatec.libs.downloader.R.layout.pub_dialog_update);
        View view = LayoutInflater.from(context).inflate(cn.com.pritatec.libs.downloader.R.layout.pub_dialog_update, null);
        assertNotNull(view.findViewById(cn.com.pritatec.libs.downloader.R.id.btn_update));
        // Compares against the exact expected text, so any change to dialog_cancel's value fails
        // here.
        assertEquals("取消", context.getString(cn.com.pritatec.libs.downloader.R.string.dialog_cancel));
    }
}
