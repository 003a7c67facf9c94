/*
 * Carries a chosen file path tagged with a class and an id; check() matches both, using equals on
 * the class and null-tolerant TextUtils.equals on the ids.
 */
package com.lorbedor.presentation.ui.file.event;

import android.support.annotation.NonNull;
import android.text.TextUtils;

public class FileSelectResultEvent {
    private String mSelectedFilePath;
    @NonNull
    public Class mClass;
    public String mId;

    public FileSelectResultEvent(String selectedFilePath, @NonNull Class clazz, String id) {
        mSelectedFilePath = selectedFilePath;
        mClass = clazz;
        mId = id;
    }

    public String getSelectedFilePath() {
        return mSelectedFilePath;
    }

    public boolean check(Class clazz, String id) {
        return mClass.equals(clazz) && TextUtils.equals(mId, id);
    }
}
