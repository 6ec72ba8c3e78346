/*
 * Application subclass whose startup does nothing beyond the framework's default onCreate.
 */
package com.selvavio.app;

import android.app.Application;

public class TanahkuApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
