/*
 * Launches the app's start activity against the replacement server that Host starts, and gives
 * loading time to settle. It then prints the texts that are visible and saves a picture of the
 * whole window. The steps run in one fixed order: launch, wait, walk the view tree with print,
 * draw the decor view into a bitmap, then compress the bitmap to disk.
 */
package com.elvivik.viral_app;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start (README): starts the replacement server and the app's launcher activity, prints the
 * texts on screen and writes target/start.png. Run with -Dtest=Start; the test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        Activity activity = Host.launch();
        // Waiting on a condition that already holds, sleeping one second, then waiting again gives
        // background loading time to finish before the screen is read.
        Host.waitFor(() -> true);
        Thread.sleep(1000);
        Host.waitFor(() -> true);
        View root = activity.getWindow().getDecorView();
        System.out.println("Started " + activity.getClass().getName() + " against " + Host.server().url());
        print(root);
        // The bitmap takes the decor view's laid-out size, so a view with zero width or height
        // would make createBitmap throw. Native graphics mode is what makes the drawing produce
        // real pixels.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    /**
     * Walks the tree depth first, in child order. An invisible or gone view is skipped together
     * with all of its children. Each TextView with non-empty text, buttons included, is printed
     * indented by two spaces.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
