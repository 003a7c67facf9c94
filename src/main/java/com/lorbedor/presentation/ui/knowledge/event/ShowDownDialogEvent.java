/*
 * Parcelable event holding an upload count and a download count, flattened as two ints.
 */
package com.lorbedor.presentation.ui.knowledge.event;

import android.os.Parcel;
import android.os.Parcelable;

public class ShowDownDialogEvent implements Parcelable {
    public int mUploadingNum;
    public int mDownloadingNum;

    public ShowDownDialogEvent() {
    }

    public ShowDownDialogEvent(int mUploadingNum, int mDownloadingNum) {
        this.mUploadingNum = mUploadingNum;
        this.mDownloadingNum = mDownloadingNum;
    }

    @Override
    public int describeContents() {
        // Holds no file descriptors, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor: upload count first, then download count;
        // swapping either side exchanges the two values.
        dest.writeInt(this.mUploadingNum);
        dest.writeInt(this.mDownloadingNum);
    }

    protected ShowDownDialogEvent(Parcel in) {
        this.mUploadingNum = in.readInt();
        this.mDownloadingNum = in.readInt();
    }

    public static final Parcelable.Creator<ShowDownDialogEvent> CREATOR = new Parcelable.Creator<ShowDownDialogEvent>() {
        @Override
        public ShowDownDialogEvent createFromParcel(Parcel source) {
            // Rebuilds the event by reading the ints back in the order writeToParcel wrote them.
            return new ShowDownDialogEvent(source);
        }

        @Override
        public ShowDownDialogEvent[] newArray(int size) {
            return new ShowDownDialogEvent[size];
        }
    };
}
