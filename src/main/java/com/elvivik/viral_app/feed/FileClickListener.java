package com.elvivik.viral_app.feed;

import android.view.View;

import java.io.File;

/**
 * Saves one file into the adapter's saveFolder.
 */
class FileClickListener implements View.OnClickListener {
    final MediaAdapter adapter;
    final File file;

    FileClickListener(MediaAdapter adapter, File file) {
        this.adapter = adapter;
        this.file = file;
    }

    @Override
    public void onClick(View v) {
        // The copy runs on its own thread; SaveRunnable reports on the UI thread.
        new Thread(new SaveRunnable(this)).start();
    }
}
