package com.lorbedor.presentation.ui.task.event;

import android.text.TextUtils;

import com.lorbedor.data.model.net.task.RelevanceControl;

/**
 * Carries the item picked on the associated-controls screen back to the screen of type mClass
 * that opened it for mId.
 */
public class AssociatedControlsEvent {
    public Class mClass;
    public String mId;
    public RelevanceControl mRelevanceControl;

    public AssociatedControlsEvent(Class aClass, String id, RelevanceControl relevanceControl) {
        mClass = aClass;
        mId = id;
        mRelevanceControl = relevanceControl;
    }

    public boolean check(Class aClass, String id) {
        return mClass.equals(aClass) && TextUtils.equals(mId, id);
    }
}
