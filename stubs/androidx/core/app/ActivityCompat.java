// Stand-in for AndroidX ActivityCompat (AndroidX can't be had here): the framework calls, and
// ContextCompat's.
package androidx.core.app;

import android.app.Activity;

import androidx.core.content.ContextCompat;

public final class ActivityCompat extends ContextCompat {
    private ActivityCompat() {
    }

    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
