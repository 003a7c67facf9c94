package com.lorbedor.presentation.ui.preview.event;

import android.text.TextUtils;

import com.lorbedor.presentation.ui.preview.model.PreviewImage;

/**
 * The image tapped in the album, with its position, addressed to the screen that opened the album.
 */
public class ImageAlbumSelectEvent {
    public Class mClass;
    public String mId;
    public PreviewImage mImage;
    public int mPosition;

    public ImageAlbumSelectEvent(Class clazz, String id, PreviewImage image, int position) {
        mClass = clazz;
        mId = id;
        mImage = image;
        mPosition = position;
    }

    public boolean check(Class clazz, String id) {
        return clazz != null && clazz.equals(mClass) && TextUtils.equals(mId, id);
    }
}
