package com.lorbedor.presentation.util.app;

import android.media.ExifInterface;

import com.lorbedor.data.model.local.PhotoExifInfo;

import java.io.IOException;

/**
 * Reads where and when a photo was taken from its EXIF data.
 */
public class PhotoExifUtils {

    private PhotoExifUtils() {
    }

    /**
     * The photo's location (0, 0 when it has none) and date and time; an empty info when the file
     * can't be read.
     */
    public static PhotoExifInfo getImageExif(String path) {
        PhotoExifInfo info = new PhotoExifInfo();
        try {
            ExifInterface exif = new ExifInterface(path);
            float[] latLong = new float[2];
            if (exif.getLatLong(latLong)) {
                info.lat = latLong[0];
                info.lon = latLong[1];
            }
            info.time = exif.getAttribute(ExifInterface.TAG_DATETIME);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return info;
    }
}
