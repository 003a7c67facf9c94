package com.lorbedor.presentation.ui.knowledge.event;

import android.text.TextUtils;

/**
 * Result of the link form: the edited title and url, the url it had before and the file id.
 * mClass and mId name the screen that opened the form.
 */
public class LinkFileEvent {
    public Class mClass;
    public String mId;
    public String originLinkUrl;
    public String title;
    public String linkUrl;
    public String fileId;

    public LinkFileEvent(Class aClass, String id, String originLinkUrl, String title, String linkUrl, String fileId) {
        mClass = aClass;
        mId = id;
        this.originLinkUrl = originLinkUrl;
        this.title = title;
        this.linkUrl = linkUrl;
        this.fileId = fileId;
    }

    /**
     * Matches only when the class is set, equals cls and the ids are equal (two nulls count as
     * equal).
     */
    public boolean check(Class cls, String id) {
        return mClass != null && mClass.equals(cls) && TextUtils.equals(mId, id);
    }
}
