package com.lorbedor.presentation.ui.task.event;

import android.text.TextUtils;

/**
 * Carries the text written in the rich editor back to the screen of type mClass that opened it
 * for mId (and control mControlId, if any).
 */
public class EventRichEditorResult {
    public Class mClass;
    public String mId;
    public String mContent;
    public String mControlId;

    public EventRichEditorResult(Class aClass, String id, String content, String controlId) {
        mClass = aClass;
        mId = id;
        mContent = content;
        mControlId = controlId;
    }

    public boolean check(Class aClass, String id) {
        return mClass.equals(aClass) && TextUtils.equals(mId, id);
    }
}
