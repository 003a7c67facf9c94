package com.lorbedor.presentation.ui.other.event;

import android.text.TextUtils;

/**
 * Posted when a web view screen closes, addressed to the screen that opened it.
 */
public class WebViewExitEvent {
    public Class mClass;
    public String mId;

    public WebViewExitEvent(Class clazz, String id) {
        mClass = clazz;
        mId = id;
    }

    public boolean check(Class clazz, String id) {
        return clazz != null && clazz.equals(mClass) && TextUtils.equals(mId, id);
    }
}
