/*
 * Application base that stores itself in a static field and records the activity most recently
 * created, started or resumed, which getCurrentActivity returns. Subclasses override onAppCreate
 * to change initialisation. The other lifecycle overrides only log.
 */
package com.drabera.dj.libs.base.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import com.drabera.dj.libs.base.utils.L;

/**
 * 应用基类，负责初始化并记录当前的Activity.<br>
 */
public class BaseApp extends Application {
    private static String TAG_APP;

    private static BaseApp sInstance;
    private Context mCurrentActivity;

    //--------------------------------
    public static BaseApp getInstance() {
        return sInstance;
    }

    /** 当前Activity */
    public static Context getCurrentActivity() {
        // Needs onCreate to have run first. Returns null when no activity has been tracked yet or
        // after the tracked one is destroyed.
        return getInstance().mCurrentActivity;
    }


    //--------------------------------

    @Override
    public void onCreate() {
        super.onCreate();
        TAG_APP = getClass().getSimpleName();
        // Assigned before onAppCreate so initialisation code can already call getInstance.
        sInstance = this;
        onAppCreate();
        registerActivityLifecycleCallbacks(mActivityLifecycleCallbacks);
    }

    public void onAppCreate() {
        // 初始化App数据
        AppHelper.init(this, false);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        L.d("********************* App onTerminate *********************");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        L.d("********************* App onConfigurationChanged *********************");
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        L.d("********************* App onLowMemory *********************");
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        L.d("********************* App onTrimMemory *********************", level);
    }

    /**
     * 退出应用程序的方法
     */
    public void exitApp() {
        AppHelper.exitApp();
    }

    /**
     * 记住当前的activity生命周期中的Activity
     */
    private ActivityLifecycleCallbacks mActivityLifecycleCallbacks = new ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            mCurrentActivity = activity;
        }

        @Override
        public void onActivityStarted(Activity activity) {
            mCurrentActivity = activity;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            mCurrentActivity = activity;
        }

        // Paused and stopped events leave the reference as it is, so a paused activity stays
        // current until another one is created, started or resumed, or until it is destroyed.
        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // The reference is cleared only when the destroyed activity is the tracked one, so
            // destroying a background activity keeps the foreground reference.
            if (activity == mCurrentActivity) {
                mCurrentActivity = null;
            }
        }
    };

}
