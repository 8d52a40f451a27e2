package com.elvivik.viral_app.comment.model;

import java.io.File;

public class FileInfo {

    private File file;
    private int type;

    /**
     * The setters return this so calls chain, e.g. new FileInfo().setFile(f).setType(n).
     */
    public FileInfo setType(int type) {
        this.type = type;
        return this;
    }
    public FileInfo setFile(File file) {
        this.file = file;
        return this;
    }
    public File getFile() {
        return file;
    }
    public int getType() {
        return type;
    }

}
