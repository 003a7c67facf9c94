/*
 * Presents a schedule comment that carries one attachment as a reply list item of type 2. Content,
 * author and time come from the wrapped comment, while location, reply target and source are
 * always null. The id is the attachment's file id. Each attachment getter puts the single
 * attachment into a one-element list and lets TaskAttachment sort it into pictures, folders or
 * documents.
 */
package com.lorbedor.domain.viewdata.schedule.vm;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.TaskAttachment;
import com.lorbedor.data.model.net.post.PostAttachment;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.lorbedor.data.model.net.post.UpLoadLocation;
import com.lorbedor.data.model.net.schedule.ScheduleCommentAttachment;
import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.domain.viewdata.base.vm.IReply;
import com.lorbedor.domain.viewdata.base.vm.ViewModel;

import java.util.ArrayList;
import java.util.List;

public class ScheduleCommentAttachmentVM extends ViewModel<ScheduleCommentAttachment> implements IReply, IListItem {

    @Override
    public int getType() {
        return 2;
    }

    @Override
    public String getSource() {
        return null;
    }

    @Override
    public Contact getUserReplyTo() {
        return null;
    }

    @Override
    public String getContent() {
        return getData().message;
    }

    @Override
    public Contact getUser() {
        return getData().create_user;
    }

    @Override
    public String getCreateTime() {
        return getData().create_time;
    }

    @Override
    public UpLoadLocation getLocation() {
        return null;
    }

    @Override
    public String getId() {
        // Unlike the list getters, this does not check for missing data, so it throws if either
        // the data or its attachment is null.
        return getData().attachment.mFileId;
    }

    @Override
    public List<PostAttachment> getPicList() {
        // With no data the list stays empty; otherwise it holds exactly the one attachment, and
        // TaskAttachment decides whether it counts as a picture.
        List<TaskAttachment> list = new ArrayList<>();
        if (getData() != null) {
            list.add(getData().attachment);
        }
        return TaskAttachment.getPicList(list);
    }

    @Override
    public List<PostAttachmentFolder> getFolderList() {
        // Same one-element wrapping as getPicList, filtered for folders instead.
        List<TaskAttachment> list = new ArrayList<>();
        if (getData() != null) {
            list.add(getData().attachment);
        }
        return TaskAttachment.getFolderList(list);
    }

    @Override
    public List<PostAttachment> getDocumentList() {
        // Same one-element wrapping, filtered for documents.
        List<TaskAttachment> list = new ArrayList<>();
        if (getData() != null) {
            list.add(getData().attachment);
        }
        return TaskAttachment.getDocumentList(list);
    }
}
