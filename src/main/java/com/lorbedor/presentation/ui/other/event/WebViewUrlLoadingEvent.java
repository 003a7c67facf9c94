package com.lorbedor.presentation.ui.other.event;

import android.text.TextUtils;

/**
 * A link a web view page is about to open, handed to the screen that opened the web view.
 */
public class WebViewUrlLoadingEvent {
    public String mUrl;
    public Class mClass;
    public String mId;

    public WebViewUrlLoadingEvent(String url, Class clazz, String id) {
        mUrl = url;
        mClass = clazz;
        mId = id;
    }

    public boolean check(Class clazz, String id) {
        return clazz != null && clazz.equals(mClass) && TextUtils.equals(mId, id);
    }
}
