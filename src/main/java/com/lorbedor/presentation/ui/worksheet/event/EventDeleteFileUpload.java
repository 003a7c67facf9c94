/*
 * Signals that an attachment was deleted, identified by a row id, a control id and the upload
 * info. The two strings are written before the nested AttachmentUploadInfo, and the Parcel
 * constructor reads them back in that order.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;

/**
 * 反应删除了一个附件
 */
public class EventDeleteFileUpload implements Parcelable {

    public String mRowId;

    public String mControlId;

    public AttachmentUploadInfo mUploadInfo;

    public EventDeleteFileUpload(String rowId, String controlId, AttachmentUploadInfo uploadInfo) {
        this.mRowId = rowId;
        this.mControlId = controlId;
        this.mUploadInfo = uploadInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel data has no field names, so swapping these two writeString calls would silently
        // swap the row id and the control id on the receiving side.
        dest.writeString(this.mRowId);
        dest.writeString(this.mControlId);
        dest.writeParcelable(this.mUploadInfo, flags);
    }

    protected EventDeleteFileUpload(Parcel in) {
        this.mRowId = in.readString();
        this.mControlId = in.readString();
        // AttachmentUploadInfo's class loader lets readParcelable find that type's creator.
        this.mUploadInfo = in.readParcelable(AttachmentUploadInfo.class.getClassLoader());
    }

    public static final Creator<EventDeleteFileUpload> CREATOR = new Creator<EventDeleteFileUpload>() {
        @Override
        public EventDeleteFileUpload createFromParcel(Parcel source) {
            return new EventDeleteFileUpload(source);
        }

        @Override
        public EventDeleteFileUpload[] newArray(int size) {
            return new EventDeleteFileUpload[size];
        }
    };
}
