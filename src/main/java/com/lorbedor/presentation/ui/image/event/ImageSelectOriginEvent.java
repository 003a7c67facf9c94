/*
 * Carries a boolean origin flag addressed to one receiver, which is identified by a class plus an
 * id string.
 */
package com.lorbedor.presentation.ui.image.event;

import android.support.annotation.NonNull;
import android.text.TextUtils;

public class ImageSelectOriginEvent {

    @NonNull
    public Class mClass;

    public String mId;

    public boolean mOrigin;

    public ImageSelectOriginEvent(@NonNull Class mClass, String id, boolean origin) {
        this.mClass = mClass;
        this.mId = id;
        mOrigin = origin;
    }


    /**
     * True only when both the class and the id match; TextUtils.equals also lets two null ids
     * match.
     */
    public boolean check(Class clazz, String id) {
        return mClass.equals(clazz) && TextUtils.equals(mId, id);
    }
}
