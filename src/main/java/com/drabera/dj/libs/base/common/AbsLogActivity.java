/*
 * Passes the name of each activity lifecycle callback to L.v, after super has run. Subclasses that
 * override these callbacks must call super for the calls to L.v to happen.
 */
package com.drabera.dj.libs.base.common;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.drabera.dj.libs.base.utils.L;

/**
 * Log activity 的生命周期
 */
public abstract class AbsLogActivity extends AppCompatActivity {

    /**
     * getClass() gives the runtime subclass, so each concrete activity uses its own name as the
     * tag, e.g. MainActivity.
     */
    protected final String TAG_ACTIVITY = getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        L.v(TAG_ACTIVITY, "onCreate");
    }

    @Override
    protected void onStart() {
        super.onStart();
        L.v(TAG_ACTIVITY, "onStart");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        L.v(TAG_ACTIVITY, "onRestart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        L.v(TAG_ACTIVITY, "onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        L.v(TAG_ACTIVITY, "onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        L.v(TAG_ACTIVITY, "onStop");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        L.v(TAG_ACTIVITY, "onDestroy");
    }
}
