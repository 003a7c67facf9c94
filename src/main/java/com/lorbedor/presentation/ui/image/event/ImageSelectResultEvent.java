/*
 * Delivers a list of picked ImageFiles, plus an optional OCR flag, to the one receiver whose class
 * and id pass check. A receiver calls check first, then reads either the whole list or just the
 * first image's path.
 */
package com.lorbedor.presentation.ui.image.event;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.lorbedor.app.entity.ImageFile;

import java.util.List;

public class ImageSelectResultEvent  {

    private List<ImageFile> mSelectedImagePaths;

    @NonNull
    public Class mClass;

    public String mId;

    public boolean mIsOcr;


    /**
     * With this constructor mIsOcr keeps its default of false.
     */
    public ImageSelectResultEvent(List<ImageFile> selectedImagePaths, @NonNull Class mClass, String id) {
        mSelectedImagePaths = selectedImagePaths;
        this.mClass = mClass;
        this.mId = id;
    }

    public ImageSelectResultEvent(List<ImageFile> selectedImagePaths, @NonNull Class mClass, String id, boolean isOcr) {
        mSelectedImagePaths = selectedImagePaths;
        this.mClass = mClass;
        this.mId = id;
        this.mIsOcr = isOcr;
    }

    public List<ImageFile> getSelectedImages() {
        return mSelectedImagePaths;
    }

    /**
     * Returns the first image's path, or null when the list is null or empty; for example, with
     * [a, b] it returns a.path.
     */
    public String getSingleSelectedImagePath() {
        return mSelectedImagePaths != null && mSelectedImagePaths.size() > 0 ? mSelectedImagePaths.get(0).path : null;
    }


    public boolean check(Class clazz, String id) {
        return mClass.equals(clazz) && TextUtils.equals(mId, id);
    }
}
