/*
 * Carries attachment upload information tagged with a class and an id, so a receiver can accept
 * only its own event through check. It can be passed through a Parcel, with fields written and
 * read in the order class, id, list.
 */
package com.lorbedor.presentation.ui.camera2.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;

import java.util.ArrayList;

public class EventWorkSheetAttachmentUpload implements Parcelable {
    public Class mClass;
    public String mId;
    public ArrayList<AttachmentUploadInfo> mAttachmentUploadInfos;

    public EventWorkSheetAttachmentUpload(Class aClass, String id, ArrayList<AttachmentUploadInfo> attachmentUploadInfos) {
        mClass = aClass;
        mId = id;
        mAttachmentUploadInfos = attachmentUploadInfos;
    }

    /**
     * Throws if the given id is null; a null stored id or class returns false.
     */
    public boolean check(String id, Class pClass) {
        return id.equals(mId) && pClass.equals(mClass);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(mClass);
        dest.writeString(mId);
        dest.writeTypedList(mAttachmentUploadInfos);
    }

    /**
     * Leaves the class, id and list all null, so check returns false until they are set.
     */
    public EventWorkSheetAttachmentUpload() {
    }

    protected EventWorkSheetAttachmentUpload(Parcel in) {
        // The class comes first here, unlike the other events, because writeToParcel writes it
        // first.
        mClass = (Class) in.readSerializable();
        mId = in.readString();
        mAttachmentUploadInfos = in.createTypedArrayList(AttachmentUploadInfo.CREATOR);
    }

    public static final Creator<EventWorkSheetAttachmentUpload> CREATOR = new Creator<EventWorkSheetAttachmentUpload>() {
        @Override
        public EventWorkSheetAttachmentUpload createFromParcel(Parcel in) {
            return new EventWorkSheetAttachmentUpload(in);
        }

        @Override
        public EventWorkSheetAttachmentUpload[] newArray(int size) {
            return new EventWorkSheetAttachmentUpload[size];
        }
    };
}
