/*
 * Static helpers that write debug and error messages to Logcat under one fixed tag.
 */
package logger.core;

import android.util.Log;

public final class AppLogger {
    private static final String TAG = "ViralApp";

    private AppLogger() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void logError(Throwable error, String message) {
        Log.e(TAG, message, error);
    }
}
