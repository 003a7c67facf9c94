/*
 * Delivers an id, a control id and an AttachmentUploadInfo image as one Parcelable. The two
 * strings are written before the nested Parcelable, and the reading constructor restores them in
 * that order, using AttachmentUploadInfo's class loader for the image.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;

public class EventWorkSheetSignatureEnd implements Parcelable {
    public String mId;
    public String mControlId;
    public AttachmentUploadInfo mImage;

    public EventWorkSheetSignatureEnd(String id, String controlId, AttachmentUploadInfo image) {
        mId = id;
        mControlId = controlId;
        mImage = image;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mId);
        dest.writeString(this.mControlId);
        // Passes the caller's flags through to the nested object's own writeToParcel; a null image
        // is written as null and reads back as null.
        dest.writeParcelable(this.mImage, flags);
    }

    protected EventWorkSheetSignatureEnd(Parcel in) {
        this.mId = in.readString();
        this.mControlId = in.readString();
        this.mImage = in.readParcelable(AttachmentUploadInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<EventWorkSheetSignatureEnd> CREATOR = new Parcelable.Creator<EventWorkSheetSignatureEnd>() {
        @Override
        public EventWorkSheetSignatureEnd createFromParcel(Parcel source) {
            return new EventWorkSheetSignatureEnd(source);
        }

        @Override
        public EventWorkSheetSignatureEnd[] newArray(int size) {
            return new EventWorkSheetSignatureEnd[size];
        }
    };
}
