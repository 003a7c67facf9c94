/*
 * A reply result tagged with a Class and an id. check matches both, and because it uses
 * TextUtils.equals, two null ids count as equal.
 */
package com.lorbedor.presentation.ui.post.event;

import android.support.annotation.NonNull;
import android.text.TextUtils;

public class PostReplyResultEvent {

    @NonNull
    public Class mClass;
    public String mId;

    public PostReplyResultEvent(@NonNull Class aClass, String id) {
        mClass = aClass;
        mId = id;
    }

    public boolean check(Class clazz, String id) {
        return mClass.equals(clazz) && TextUtils.equals(mId, id);
    }
}
