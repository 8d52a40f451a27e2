package com.elvivik.viral_app.session;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings and session values, kept in SharedPreferences. A key never written reads as
 * its off value: "FALSE" for ADMIN_NATIVE_TYPE (the callers' "no native ads"), "" for the others;
 * an int never written reads 0. Callers read and write strings under several names; each is
 * getString or putString.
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

    public String get(String key) {
        return getString(key);
    }

    public String getValue(String key) {
        return getString(key);
    }

    public String getPreference(String key) {
        return getString(key);
    }

    public String getColor(String key) {
        return getString(key);
    }

    public void put(String key, String value) {
        putString(key, value);
    }

    public void putValue(String key, String value) {
        putString(key, value);
    }

    public void setValue(String key, String value) {
        putString(key, value);
    }

    public void saveString(String key, String value) {
        putString(key, value);
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
