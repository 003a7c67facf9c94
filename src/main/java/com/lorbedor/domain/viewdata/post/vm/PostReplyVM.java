/*
 * Adapts a PostReply network record to the IReply interface. Reply views can then read content,
 * author, time, attachments, source, replied-to user and location without knowing the record's
 * field names. Each getter reads straight from the wrapped record on every call, so changes to
 * that record show up at once. Parceling writes the record and then the selection flag, and the
 * Parcel constructor reads them back in that same order.
 */
package com.lorbedor.domain.viewdata.post.vm;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.post.PostAttachment;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.lorbedor.data.model.net.post.PostReply;
import com.lorbedor.data.model.net.post.UpLoadLocation;
import com.lorbedor.domain.viewdata.base.vm.IReply;
import com.lorbedor.domain.viewdata.base.vm.ViewModel;

import java.util.List;

/**
 * 动态回复ViewModel层
 */
public class PostReplyVM extends ViewModel<PostReply> implements Parcelable, IReply {

    public PostReplyVM() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mT, flags);
        dest.writeByte(this.mIsSelected ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the record with PostReply's class loader so the nested Parcelable can be rebuilt; the
     * read order must stay in step with writeToParcel.
     */
    @SuppressWarnings("unchecked")
    protected PostReplyVM(Parcel in) {
        this.mT = in.readParcelable(PostReply.class.getClassLoader());
        this.mIsSelected = in.readByte() != 0;
    }

    public static final Parcelable.Creator<PostReplyVM> CREATOR = new Parcelable.Creator<PostReplyVM>() {
        @Override
        public PostReplyVM createFromParcel(Parcel source) {
            return new PostReplyVM(source);
        }

        @Override
        public PostReplyVM[] newArray(int size) {
            return new PostReplyVM[size];
        }
    };

    @Override
    public String getContent() {
        return getData().mCommentMessage;
    }

    @Override
    public Contact getUser() {
        return getData().mCreateUser;
    }

    @Override
    public String getCreateTime() {
        return getData().mCreateTime;
    }

    @Override
    public String getId() {
        return getData().mCommentId;
    }

    /**
     * All three attachment getters go through the record's mAttachments holder, which splits
     * attachments into images, folders and documents.
     */
    @Override
    public List<PostAttachment> getPicList() {
        return getData().mAttachments.mAttachmentImg;
    }

    @Override
    public List<PostAttachmentFolder> getFolderList() {
        return getData().mAttachments.mAttachmentFolders;
    }

    @Override
    public List<PostAttachment> getDocumentList() {
        return getData().mAttachments.mAttachmentDoc;
    }

    @Override
    public String getSource() {
        return getData().mSource;
    }

    /**
     * Unlike getUser, which returns the reply's creator, this returns the user being replied to,
     * taken from mReplyUser.
     */
    @Override
    public Contact getUserReplyTo() {
        return getData().mReplyUser;
    }

    @Override
    public UpLoadLocation getLocation() {
        return getData().location;
    }
}
