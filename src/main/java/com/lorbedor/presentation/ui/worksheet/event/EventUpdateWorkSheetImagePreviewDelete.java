/*
 * Carries the AttachmentUploadInfo of an image to be removed together with an id string, through a
 * Parcel. The constructor's second argument, named index, is the upload info itself, not a
 * position. writeToParcel writes the info and then the id, and the Parcel constructor reads them
 * in the same order using AttachmentUploadInfo's class loader.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;

/**
 * 通知新版图片预览页删除
 */
public class EventUpdateWorkSheetImagePreviewDelete implements Parcelable {
    public AttachmentUploadInfo mDeleteInfo;
    /**
     * An id string kept with the delete info; nothing in this class compares it, so any matching
     * on it is done by whoever receives the object.
     */
    public String eventBusId;

    public EventUpdateWorkSheetImagePreviewDelete(String eventBusId, AttachmentUploadInfo index) {
        this.eventBusId = eventBusId;
        mDeleteInfo = index;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mDeleteInfo, flags);
        dest.writeString(this.eventBusId);
    }

    protected EventUpdateWorkSheetImagePreviewDelete(Parcel in) {
        this.mDeleteInfo = in.readParcelable(AttachmentUploadInfo.class.getClassLoader());
        this.eventBusId = in.readString();
    }

    public static final Creator<EventUpdateWorkSheetImagePreviewDelete> CREATOR = new Creator<EventUpdateWorkSheetImagePreviewDelete>() {
        @Override
        public EventUpdateWorkSheetImagePreviewDelete createFromParcel(Parcel source) {
            return new EventUpdateWorkSheetImagePreviewDelete(source);
        }

        @Override
        public EventUpdateWorkSheetImagePreviewDelete[] newArray(int size) {
            return new EventUpdateWorkSheetImagePreviewDelete[size];
        }
    };
}
