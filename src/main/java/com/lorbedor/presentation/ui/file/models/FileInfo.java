package com.lorbedor.presentation.ui.file.models;

import android.support.annotation.NonNull;

/**
 * One entry of the local file browser: a folder, a file, or the entry that leads back to the parent
 * folder. Two entries are the same when they point at the same path, so a checked file is found
 * again when its folder is listed anew.
 */
public class FileInfo implements Comparable<FileInfo> {
    private final String name;
    private final String data;
    private final String path;
    private final boolean folder;
    private final boolean parent;
    private boolean check;

    public FileInfo(String name, String data, String path, boolean folder, boolean parent) {
        this.name = name;
        this.data = data;
        this.path = path;
        this.folder = folder;
        this.parent = parent;
    }

    public String getName() {
        return name;
    }

    /** The line shown under the name: "Folder", the file size, or the back-to-parent label. */
    public String getData() {
        return data;
    }

    public String getPath() {
        return path;
    }

    public boolean isFolder() {
        return folder;
    }

    public boolean isParent() {
        return parent;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    /** By name, ignoring case. */
    @Override
    public int compareTo(@NonNull FileInfo another) {
        if (name == null) {
            return another.name == null ? 0 : -1;
        }
        return another.name == null ? 1 : name.compareToIgnoreCase(another.name);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FileInfo)) {
            return false;
        }
        FileInfo other = (FileInfo) o;
        return path == null ? other.path == null : path.equals(other.path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
