/*
 * Pairs a reply item with a class and id so that a receiver can match against them; it is not
 * parcelable.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.text.TextUtils;

import com.lorbedor.domain.viewdata.base.vm.IReply;

public class EventCommentReplyClick {

    public IReply mDiscussionVM;
    public String mId;
    public Class clazz;

    public EventCommentReplyClick(IReply discussionVM, String id, Class clazz) {
        mDiscussionVM = discussionVM;
        mId = id;
        this.clazz = clazz;
    }

    /**
     * A null mclass throws inside the try and ends in false; two null ids still match.
     */
    public boolean check(Class mclass, String eventId) {
        try {
            if (mclass.equals(clazz) && TextUtils.equals(eventId, mId)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
