/*
 * Carries a DiscussionVM result tagged with a Class and an id. A receiver calls check to see
 * whether the event is meant for it, which needs an equal class and an equal id (two null ids are
 * equal).
 */
package com.lorbedor.presentation.ui.post.event;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.lorbedor.domain.viewdata.discussion.DiscussionVM;

public class ProjectReplyResultEvent {

    public DiscussionVM mProjectCommentVM;
    @NonNull
    public Class mClass;
    public String mId;

    public ProjectReplyResultEvent(DiscussionVM projectCommentVM, @NonNull Class aClass, String id) {
        mProjectCommentVM = projectCommentVM;
        mClass = aClass;
        mId = id;
    }

    public boolean check(Class clazz, String id) {
        return mClass.equals(clazz) && TextUtils.equals(mId, id);
    }
}
