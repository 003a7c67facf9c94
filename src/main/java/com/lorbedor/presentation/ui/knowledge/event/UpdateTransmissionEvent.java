/*
 * Parcelable event carrying a list of DownloadInfo and a list of UploadInfo records, written with
 * the typed-list Parcel calls and rebuilt through each type's CREATOR.
 */
package com.lorbedor.presentation.ui.knowledge.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.cache.file.DownloadInfo;
import com.lorbedor.data.cache.file.UploadInfo;

import java.util.ArrayList;

public class UpdateTransmissionEvent implements Parcelable {
    /**
     * Both lists stay null after the no-arg constructor until the sender fills them.
     */
    public ArrayList<DownloadInfo> mDownloadInfos;
    public ArrayList<UploadInfo> mUploadInfos;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Downloads go before uploads, the same order the Parcel constructor reads them; a null
        // list is written as a marker and read back as null.
        dest.writeTypedList(mDownloadInfos);
        dest.writeTypedList(mUploadInfos);
    }

    public UpdateTransmissionEvent() {
    }

    protected UpdateTransmissionEvent(Parcel in) {
        // Each element is recreated through its class's CREATOR, so both info types must be
        // Parcelable.
        this.mDownloadInfos = in.createTypedArrayList(DownloadInfo.CREATOR);
        this.mUploadInfos = in.createTypedArrayList(UploadInfo.CREATOR);
    }

    public static final Creator<UpdateTransmissionEvent> CREATOR = new Creator<UpdateTransmissionEvent>() {
        @Override
        public UpdateTransmissionEvent createFromParcel(Parcel source) {
            return new UpdateTransmissionEvent(source);
        }

        @Override
        public UpdateTransmissionEvent[] newArray(int size) {
            return new UpdateTransmissionEvent[size];
        }
    };
}
