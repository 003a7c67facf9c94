/*
 * Adapts a TaskCommentAttachment to the IReply and IListItem interfaces so it can be shown the way
 * a reply is shown. Message, creation time and creator come from the wrapped model, while source,
 * id, reply-to user and location are returned as null. Each attachment getter puts the single
 * optional attachment into a one-element list, or an empty list when there is none. It then passes
 * that list to the matching TaskAttachment static helper for pictures, folders or documents.
 */
package com.lorbedor.domain.viewdata.task.vm;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.TaskAttachment;
import com.lorbedor.data.model.local.TaskCommentAttachment;
import com.lorbedor.data.model.net.post.PostAttachment;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.lorbedor.data.model.net.post.UpLoadLocation;
import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.domain.viewdata.base.vm.IReply;
import com.lorbedor.domain.viewdata.base.vm.ViewModel;

import java.util.ArrayList;
import java.util.List;

public class TaskCommentAttachmentVM extends ViewModel<TaskCommentAttachment> implements IReply, IListItem {

    @Override
    public int getType() {
        // Every instance reports the fixed list item type 2, whatever the wrapped content.
        return 2;
    }

    @Override
    public String getSource() {
        return null;
    }

    @Override
    public String getId() {
        return null;
    }

    @Override
    public String getContent() {
        return mT.message;
    }

    @Override
    public String getCreateTime() {
        return mT.create_time;
    }

    @Override
    public Contact getUser() {
        return mT.create_user;
    }

    @Override
    public List<PostAttachment> getPicList() {
        // A new list is built on every call so that the list-based TaskAttachment helpers can
        // serve a comment with at most one attachment; a null attachment leaves the list empty.
        List<TaskAttachment> attachmentList = new ArrayList<>();
        if (mT.attachment != null) {
            attachmentList.add(mT.attachment);
        }
        return TaskAttachment.getPicList(attachmentList);
    }

    @Override
    public List<PostAttachmentFolder> getFolderList() {
        List<TaskAttachment> attachmentList = new ArrayList<>();
        if (mT.attachment != null) {
            attachmentList.add(mT.attachment);
        }
        return TaskAttachment.getFolderList(attachmentList);
    }

    @Override
    public List<PostAttachment> getDocumentList() {
        List<TaskAttachment> attachmentList = new ArrayList<>();
        if (mT.attachment != null) {
            attachmentList.add(mT.attachment);
        }
        return TaskAttachment.getDocumentList(attachmentList);
    }

    @Override
    public Contact getUserReplyTo() {
        return null;
    }

    @Override
    public UpLoadLocation getLocation() {
        return null;
    }
}
