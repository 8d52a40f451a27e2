/*
 * Runs the download copy away from the UI thread: it copies the listener's file into the adapter's
 * saveFolder under external storage, then posts a success or error toast back through the
 * adapter's activity.
 */
package com.elvivik.viral_app.feed;

import android.os.Environment;
import android.widget.Toast;

import com.elvivik.viral_app.R;

import java.io.File;

import es.dmoral.toasty.Toasty;

class SaveRunnable implements Runnable {
    final FileClickListener listener;

    SaveRunnable(FileClickListener fileClickListener) {
        this.listener = fileClickListener;
    }

    @Override
    public void run() {
        try {
            this.listener.adapter.copyFile(this.listener.file, new File(Environment.getExternalStorageDirectory().toString() + this.listener.adapter.saveFolder + this.listener.file.getName()));
            // Toasts must be shown from the UI thread, so the result is posted there.
            this.listener.adapter.activity.runOnUiThread(() -> Toasty.success(this.listener.adapter.activity, this.listener.adapter.activity.getResources().getString(R.string.save_successful_message), Toast.LENGTH_LONG).show());
        } catch (Exception e) {
            // Catching Exception covers IOException and runtime failures from copyFile, so any
            // failure ends in the error toast.
            e.printStackTrace();
            this.listener.adapter.activity.runOnUiThread(() -> Toasty.error(this.listener.adapter.activity, this.listener.adapter.activity.getResources().getString(R.string.save_error_message), Toast.LENGTH_LONG).show());
        }
    }
}
