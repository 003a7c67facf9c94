/*
 * Presents one DiscussionAttachment record through the IReply and IListItem views used for
 * discussion entries. Message text, author and creation time are read straight from the wrapped
 * data. The single optional attachment is wrapped in a list of zero or one entries so the shared
 * TaskAttachment helpers can split it into picture, folder and document lists. Getters with no
 * counterpart in an attachment record return null. Parcelable instances are created through the
 * CREATOR, which calls the protected Parcel constructor.
 */
package com.lorbedor.domain.viewdata.discussion;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.TaskAttachment;
import com.lorbedor.data.model.net.discussion.DiscussionAttachment;
import com.lorbedor.data.model.net.post.PostAttachment;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.lorbedor.data.model.net.post.UpLoadLocation;
import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.domain.viewdata.base.vm.IReply;
import com.lorbedor.domain.viewdata.base.vm.ViewModel;

import java.util.ArrayList;
import java.util.List;

public class DiscussionAttachmentVM extends ViewModel<DiscussionAttachment> implements IReply, IListItem, Parcelable {

    @Override
    public int getType() {
        // Returns 2, the same value DiscussionVM.getType returns.
        return 2;
    }

    @Override
    public String getContent() {
        // These three getters dereference getData() directly, so the wrapped record must be set
        // before any of them is called.
        return getData().message;
    }

    @Override
    public Contact getUser() {
        return getData().createAccount;
    }

    @Override
    public String getCreateTime() {
        return getData().createTime;
    }

    @Override
    public String getId() {
        // An attachment entry exposes no identifier; source, reply target and location below
        // return null in the same way.
        return null;
    }

    @Override
    public List<PostAttachment> getPicList() {
        // A null attachment leaves the list empty instead of holding a null, so
        // TaskAttachment.getPicList always receives zero or one entries.
        List<TaskAttachment> attachments = new ArrayList<>();
        if (getData().attachment != null) {
            TaskAttachment attachment = getData().attachment;
            attachments.add(attachment);
        }
        return TaskAttachment.getPicList(attachments);
    }

    @Override
    public List<PostAttachmentFolder> getFolderList() {
        // Uses the same one-element wrapping as getPicList. The list is rebuilt on every call, so
        // the picture, folder and document lists are each derived independently from the same
        // attachment.
        List<TaskAttachment> attachments = new ArrayList<>();
        if (getData().attachment != null) {
            TaskAttachment attachment = getData().attachment;
            attachments.add(attachment);
        }
        return TaskAttachment.getFolderList(attachments);
    }

    @Override
    public List<PostAttachment> getDocumentList() {
        List<TaskAttachment> attachments = new ArrayList<>();
        if (getData().attachment != null) {
            TaskAttachment attachment = getData().attachment;
            attachments.add(attachment);
        }
        return TaskAttachment.getDocumentList(attachments);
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
    public UpLoadLocation getLocation() {
        return null;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public DiscussionAttachmentVM() {
    }

    protected DiscussionAttachmentVM(Parcel in) {
    }

    /**
     * Android looks up this Parcelable factory; it rebuilds instances through the Parcel
     * constructor and sizes arrays for bulk reads.
     */
    public static final Creator<DiscussionAttachmentVM> CREATOR = new Creator<DiscussionAttachmentVM>() {
        @Override
        public DiscussionAttachmentVM createFromParcel(Parcel source) {
            return new DiscussionAttachmentVM(source);
        }

        @Override
        public DiscussionAttachmentVM[] newArray(int size) {
            return new DiscussionAttachmentVM[size];
        }
    };
}
