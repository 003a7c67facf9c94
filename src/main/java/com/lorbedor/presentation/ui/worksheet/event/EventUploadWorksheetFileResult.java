/*
 * Reports upload progress of attachments for one control of one row: the list of upload infos, how
 * many are complete, a percentage and a pause flag. mControlId and mIsPaus are final and are set
 * once by whichever constructor runs, while the other fields stay public and mutable. The Parcel
 * order is control id, pause byte, row id, list, complete count, percent, and the Parcel
 * constructor mirrors it exactly.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;

import java.util.ArrayList;

public class EventUploadWorksheetFileResult implements Parcelable {
    public final String mControlId;

    public ArrayList<AttachmentUploadInfo> mUploadInfos;
    public int mCompleteNum;
    public final boolean mIsPaus;
    /**
     * Passed through the Parcel as a double with no range check, so the sender's scale reaches the
     * receiver unchanged.
     */
    public double percent;

    public String mRowId;

    public EventUploadWorksheetFileResult(ArrayList<AttachmentUploadInfo> uploadInfos, int completeNum, double percent, String controlId, String rowId, boolean isPause) {
        mUploadInfos = uploadInfos;
        mCompleteNum = completeNum;
        mControlId = controlId;
        mRowId = rowId;
        this.percent = percent;
        mIsPaus = isPause;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mControlId);
        dest.writeByte(this.mIsPaus ? (byte) 1 : (byte) 0);
        dest.writeString(this.mRowId);
        dest.writeTypedList(this.mUploadInfos);
        dest.writeInt(this.mCompleteNum);
        dest.writeDouble(this.percent);
    }

    protected EventUploadWorksheetFileResult(Parcel in) {
        this.mControlId = in.readString();
        this.mIsPaus = in.readByte() != 0;
        this.mRowId = in.readString();
        // createTypedArrayList rebuilds each element through AttachmentUploadInfo.CREATOR and
        // returns null when a null list was written.
        this.mUploadInfos = in.createTypedArrayList(AttachmentUploadInfo.CREATOR);
        this.mCompleteNum = in.readInt();
        this.percent = in.readDouble();
    }

    public static final Creator<EventUploadWorksheetFileResult> CREATOR = new Creator<EventUploadWorksheetFileResult>() {
        @Override
        public EventUploadWorksheetFileResult createFromParcel(Parcel source) {
            return new EventUploadWorksheetFileResult(source);
        }

        @Override
        public EventUploadWorksheetFileResult[] newArray(int size) {
            return new EventUploadWorksheetFileResult[size];
        }
    };
}
