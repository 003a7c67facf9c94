package com.lorbedor.presentation.ui.preview.event;

import android.text.TextUtils;

import com.lorbedor.app.entity.ImageFile;

import java.util.ArrayList;

/**
 * Posted when the user confirms in the image preview: the images picked there, addressed to the
 * picker that opened the preview, which sends them on.
 */
public class EventImagePreviewSelection {
    public Class mClass;
    public String mId;
    public ArrayList<ImageFile> mSelectedImages;

    public EventImagePreviewSelection(Class clazz, String id, ArrayList<ImageFile> selectedImages) {
        mClass = clazz;
        mId = id;
        mSelectedImages = selectedImages;
    }

    public boolean check(Class clazz, String id) {
        return clazz != null && clazz.equals(mClass) && TextUtils.equals(mId, id);
    }
}
