/*
 * Presents a ScheduleComment as an IReply row. Each data getter reads the wrapped comment on every
 * call, mapping discussionid to the id, appname to the source and reply_account to the replied-to
 * user; TaskAttachment helpers split the one attachments list into pictures, folders and
 * documents.
 */
package com.lorbedor.domain.viewdata.schedule.vm;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.TaskAttachment;
import com.lorbedor.data.model.net.post.PostAttachment;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.lorbedor.data.model.net.post.UpLoadLocation;
import com.lorbedor.data.model.net.schedule.ScheduleComment;
import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.domain.viewdata.base.vm.IReply;
import com.lorbedor.domain.viewdata.base.vm.ViewModel;

import java.util.List;

/**
 * Adapts a schedule comment to the reply and list item interfaces.
 */
public class ScheduleCommentVM extends ViewModel<ScheduleComment> implements IReply, IListItem {

    /**
     * Row type 2, the same value ProjectCommentVM returns.
     */
    @Override
    public int getType() {
        return 2;
    }

    /**
     * Each getter dereferences getData(), so if getData() returns null, the call throws
     * NullPointerException.
     */
    @Override
    public String getId() {
        return getData().discussionid;
    }

    @Override
    public String getContent() {
        return getData().message;
    }

    @Override
    public Contact getUser() {
        return getData().create_account;
    }

    @Override
    public String getCreateTime() {
        return getData().create_time;
    }

    /**
     * The three attachment getters each go over the same attachments list again on every call;
     * none stores its result.
     */
    @Override
    public List<PostAttachment> getPicList() {
        return TaskAttachment.getPicList(getData().attachments);
    }

    @Override
    public List<PostAttachmentFolder> getFolderList() {
        return TaskAttachment.getFolderList(getData().attachments);
    }

    @Override
    public List<PostAttachment> getDocumentList() {
        return TaskAttachment.getDocumentList(getData().attachments);
    }

    @Override
    public String getSource() {
        return getData().appname;
    }

    @Override
    public Contact getUserReplyTo() {
        return getData().reply_account;
    }

    /**
     * A missing location, or one at 0,0, counts as no location.
     */
    @Override
    public UpLoadLocation getLocation() {
        // Both coordinates must be zero to drop it: longitude 0 with latitude 30 is still
        // returned.
        UpLoadLocation location = getData().mLocation;
        return location == null || (location.longitude == 0 && location.latitude == 0) ? null : location;
    }
}
