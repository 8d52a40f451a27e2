package com.elvivik.viral_app.comment.model;

import java.io.File;

public class FileInfo {

    private File file;
    private int size;

    /**
     * The setters return this so calls chain, e.g. new FileInfo().setFile(f).setSize(n).
     */
    public FileInfo setSize(int size) {
        this.size = size;
        return this;
    }
    public FileInfo setFile(File file) {
        this.file = file;
        return this;
    }
    public File getFile() {
        return file;
    }
    public int getSize() {
        return size;
    }

}
