/*
 * Presents a Discussion record through IReply and IListItem by forwarding each getter to a field
 * of the wrapped data. Attachments go to the TaskAttachment helpers, which split them into
 * picture, folder and document lists. A location whose coordinates are both zero is reported as
 * absent. Parcelable support follows the same CREATOR pattern as DiscussionAttachmentVM.
 */
package com.lorbedor.domain.viewdata.discussion;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.TaskAttachment;
import com.lorbedor.data.model.net.discussion.Discussion;
import com.lorbedor.data.model.net.post.PostAttachment;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.lorbedor.data.model.net.post.UpLoadLocation;
import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.domain.viewdata.base.vm.IReply;
import com.lorbedor.domain.viewdata.base.vm.ViewModel;

import java.util.List;

public class DiscussionVM extends ViewModel<Discussion> implements IReply, IListItem, Parcelable {

    @Override
    public int getType() {
        return 2;
    }

    @Override
    public String getContent() {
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
        // Unlike DiscussionAttachmentVM, a discussion returns its own id, its source app name and
        // the account it replies to.
        return getData().discussionId;
    }

    @Override
    public List<PostAttachment> getPicList() {
        // The attachments list is passed as it is, and each of the three getters recomputes its
        // split on every call.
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
        return getData().appName;
    }

    @Override
    public Contact getUserReplyTo() {
        return getData().replyAccount;
    }

    @Override
    public UpLoadLocation getLocation() {
        // The location counts as unset only when both coordinates equal 0. For example, longitude
        // 0 with latitude 31.2 is still returned, while 0 and 0 give null. The location object
        // itself is dereferenced here, so it must be non-null.
        return (getData().location.longitude == 0 && getData().location.latitude == 0) ? null : getData().location;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public DiscussionVM() {
    }

    protected DiscussionVM(Parcel in) {
    }

    public static final Creator<DiscussionVM> CREATOR = new Creator<DiscussionVM>() {
        @Override
        public DiscussionVM createFromParcel(Parcel source) {
            return new DiscussionVM(source);
        }

        @Override
        public DiscussionVM[] newArray(int size) {
            return new DiscussionVM[size];
        }
    };
}
