/*
 * Carries upload results as two AttachmentUploadInfo lists, optionally tagged with a Class and an
 * id so that a receiver can test with check() whether an event is meant for it. Events can be
 * written to and rebuilt from a Parcel.
 */
package com.lorbedor.presentation.ui.reactnative.event;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;

import java.util.List;

/**
 * Event carrying the attachment lists, with the class and id that check() matches.
 */
public class AttachmentUploadEvent implements Parcelable {

    public List<AttachmentUploadInfo> mUploadInfos;

    public List<AttachmentUploadInfo> mUpLoadKcFiles;

    public Class mClass;

    public String mId;

    public AttachmentUploadEvent(List<AttachmentUploadInfo> uploadInfos, List<AttachmentUploadInfo> upLoadKcFiles) {
        mUploadInfos = uploadInfos;
        mUpLoadKcFiles = upLoadKcFiles;
    }

    public AttachmentUploadEvent(List<AttachmentUploadInfo> uploadInfos, Class tClass, String id, List<AttachmentUploadInfo> upLoadKcFiles) {
        mUploadInfos = uploadInfos;
        mClass = tClass;
        mId = id;
        mUpLoadKcFiles = upLoadKcFiles;
    }

    /**
     * Leaves mUpLoadKcFiles null as well as mClass and mId; a null list is written to the Parcel
     * as null and read back as null.
     */
    public AttachmentUploadEvent(List<AttachmentUploadInfo> uploadInfos) {
        mUploadInfos = uploadInfos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor exactly: both lists, then the class as a
        // Serializable, then the id. Reordering either side misreads every later field.
        dest.writeTypedList(this.mUploadInfos);
        dest.writeTypedList(this.mUpLoadKcFiles);
        dest.writeSerializable(this.mClass);
        dest.writeString(this.mId);
    }

    protected AttachmentUploadEvent(Parcel in) {
        this.mUploadInfos = in.createTypedArrayList(AttachmentUploadInfo.CREATOR);
        this.mUpLoadKcFiles = in.createTypedArrayList(AttachmentUploadInfo.CREATOR);
        // Class implements Serializable, so the tag survives a Parcel round trip, and a null
        // mClass reads back as null.
        this.mClass = (Class) in.readSerializable();
        this.mId = in.readString();
    }

    public static final Parcelable.Creator<AttachmentUploadEvent> CREATOR = new Parcelable.Creator<AttachmentUploadEvent>() {
        @Override
        public AttachmentUploadEvent createFromParcel(Parcel source) {
            return new AttachmentUploadEvent(source);
        }

        @Override
        public AttachmentUploadEvent[] newArray(int size) {
            return new AttachmentUploadEvent[size];
        }
    };

    /**
     * Throws NullPointerException when mClass is null. That is the case for events built with the
     * list-only constructors. mId is compared null-safely, so two null ids match.
     */
    public boolean check(Class tClass, String id) {
        return this.mClass.equals(tClass) && TextUtils.equals(mId, id);
    }
}
