package com.lorbedor.presentation.util.rx.permission;

import android.Manifest;

/**
 * Groups of runtime permissions that are asked for together.
 */
public class Permissions {

    /**
     * Reading and writing the shared storage, to save and pick files.
     */
    public static final String[] EXTERNAL = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private Permissions() {
    }
}
