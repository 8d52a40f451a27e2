package com.elvivik.viral_app.feed;

import android.os.Environment;
import android.widget.Toast;

import com.elvivik.viral_app.R;

import java.io.File;

import ye0RK3eYHJC.ILdgZdqCx4.ILdgZdqCx4.k4v9bMMozfR;

/**
 * Copies the file into saveFolder under external storage, keeping its name, and reports the result
 * in a long toast.
 */
class SaveRunnable implements Runnable {
    final FileClickListener listener;

    SaveRunnable(FileClickListener fileClickListener) {
        this.listener = fileClickListener;
    }

    @Override
    public void run() {
        try {
            this.listener.adapter.copyFile(this.listener.file, new File(Environment.getExternalStorageDirectory().toString() + this.listener.adapter.saveFolder + this.listener.file.getName()));
            k4v9bMMozfR.iiL4gXfprWRR1fnFy8Lkr79k5rsAmgN(this.listener.adapter.activity, this.listener.adapter.activity.getResources().getString(R.string.save_successful_message), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
            String logMessage = "onClick: Error:" + e.getMessage();
            k4v9bMMozfR.s0YRZiDcILVDPyadXjGHsRqZBBsiisXR(this.listener.adapter.activity, this.listener.adapter.activity.getResources().getString(R.string.save_error_message), Toast.LENGTH_LONG).show();
        }
    }
}
