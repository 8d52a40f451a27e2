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
        // run() is called directly, so the copy blocks the UI thread.
        new SaveRunnable(this).run();
    }
}
