/*
 * Pairs a reply item with a class and id for matching by receivers; it is not parcelable.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.text.TextUtils;

import com.lorbedor.domain.viewdata.base.vm.IReply;

public class EventCommentReplyDeleteClick {

    public IReply mDiscussionVM;
    public String mId;
    public Class clazz;

    public EventCommentReplyDeleteClick(IReply discussionVM, String id, Class clazz) {
        mDiscussionVM = discussionVM;
        mId = id;
        this.clazz = clazz;
    }

    /**
     * A null mclass throws, is printed, and gives false; a null clazz fails equals.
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
