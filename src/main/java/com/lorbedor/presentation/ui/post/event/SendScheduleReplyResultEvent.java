/*
 * Carries the result of a schedule reply, tagged with the class and id of the screen that sent it,
 * so subscribers can use check to take only their own results.
 */
package com.lorbedor.presentation.ui.post.event;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.lorbedor.domain.viewdata.discussion.DiscussionVM;

/**
 * Like TaskReplyResultEvent, for a reply to a schedule.
 */
public class SendScheduleReplyResultEvent {

    @NonNull
    public Class mClass;
    public String mId;
    public DiscussionVM mScheduleCommentVM;

    public SendScheduleReplyResultEvent(@NonNull Class aClass, String id, DiscussionVM scheduleCommentVM) {
        mClass = aClass;
        mId = id;
        mScheduleCommentVM = scheduleCommentVM;
    }

    /**
     * Matches only when the class equals clazz and the ids are equal; a null clazz never matches,
     * while two null ids do match.
     */
    public boolean check(Class clazz, String id) {
        return mClass.equals(clazz) && TextUtils.equals(mId, id);
    }
}
