package com.elvivik.viral_app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.ViralServer;

/**
 * Runs the app under Robolectric as Android would: the replacement server on this machine, Retrofit
 * answering on the main looper, and the launcher activity resolved from the manifest.
 */
public final class Host {
    private static ViralServer server;

    private Host() {
    }

    /** The replacement server, started once; the app's base URL setting points at it. */
    public static synchronized ViralServer server() throws Exception {
        if (server == null) {
            server = new ViralServer(0);
            System.setProperty("viral.base.url", server.url());
            // Retrofit picks its callback thread by VM name when it is first loaded: as on Android,
            // callbacks then run on the main looper.
            String vm = System.getProperty("java.vm.name");
            System.setProperty("java.vm.name", "Dalvik");
            try {
                Class.forName("retrofit2.Platform", true, Host.class.getClassLoader());
            } finally {
                System.setProperty("java.vm.name", vm);
            }
        }
        return server;
    }

    /** Stops the server and starts it again on the same port, with the seed's state. */
    public static synchronized void restartServer() throws Exception {
        int port = server().port();
        server.stop();
        server = new ViralServer(port);
    }

    public static Activity launch() throws Exception {
        server();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, main).setup().get();
    }

    /** Builds and starts the activity that the given one started last, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return (T) Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Opens the post in the given row of the fullscreen list, reached from home, as a user would,
     * once its related posts are listed.
     */
    public static <T extends Activity> T openPost(int row) throws Exception {
        Activity home = launch();
        home.findViewById(R.id.button_fullscreen_main).performClick();
        Activity list = follow(home);
        ViewGroup rows = list.findViewById(R.id.recycler_view_image_category);
        waitFor(() -> rows.getChildCount() == 6);
        rows.getChildAt(row).performClick();
        T post = follow(list);
        ViewGroup related = post.findViewById(R.id.recycler_view_status_load_more);
        waitFor(() -> related.getChildCount() > 0);
        return post;
    }

    /** Runs the main looper until the condition holds, waiting for server replies up to 10 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting");
    }

    /** Waits up to 10 s for a toast with this text. */
    public static void waitForToast(String text) throws InterruptedException {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The text of the activity's TextView with this id. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits for the next activity that the given one starts, up to 10 s, and returns its intent. */
    public static Intent nextStarted(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Presses the delete key in the dialog with the cursor at the end of its focused box, as a keyboard would. */
    public static void pressDelete(Dialog dialog, EditText box) throws InterruptedException {
        box.requestFocus();
        box.setSelection(box.length());
        waitFor(() -> true);
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
    }

    /** Pulls down over the view, from its top to its bottom, as a finger would. */
    public static void pull(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, 10, view.getHeight(), 0));
    }
}
