package com.elvivik.viral_app.session;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings and session values, kept in SharedPreferences. A key never written reads as
 * its off value: "FALSE" for ADMIN_NATIVE_TYPE (the callers' "no native ads"), "" for the others;
 * an int never written reads 0.
 */
public class SessionManager {
    private static final String OFF_NATIVE_TYPE = "FALSE";

    private final SharedPreferences preferences;

    public SessionManager(Context context) {
        preferences = context.getSharedPreferences("session", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return preferences.getString(key, key.equals("ADMIN_NATIVE_TYPE") ? OFF_NATIVE_TYPE : "");
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
