/*
 * Stores the Application in a static field during onCreate; getInstance returns null before that
 * runs.
 */
package com.fennedex.base.base;

import android.app.Application;

/** The app's Application; modules reach it through getInstance. */
public class BaseApplication extends Application {
    private static BaseApplication sInstance;

    public static BaseApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }
}
