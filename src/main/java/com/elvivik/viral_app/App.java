/*
 * Holds the running Application in a static field set in onCreate, so the static helpers can reach
 * a Context without being passed one. Calling them before onCreate has run fails on the null
 * instance.
 */
package com.elvivik.viral_app;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class App extends Application {
    private static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    public static boolean isOnline() {
        ConnectivityManager manager = (ConnectivityManager) instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // A device with no active network gives null, which counts as offline.
        return network != null && network.isConnected();
    }
}
