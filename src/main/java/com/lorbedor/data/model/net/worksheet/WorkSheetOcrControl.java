/*
 * Holds the working state for one worksheet control: the wrapped template control, its id, name,
 * string value, type, selection flag, image index, a loading status and two lists of records. It
 * is Parcelable. writeToParcel writes every field in a fixed order, and the protected Parcel
 * constructor, reached through CREATOR, reads them back in that same order.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class WorkSheetOcrControl implements Parcelable {
    /**
     * These are source-only int constants, Loading = 0 and LoadingEnd = 1. The annotation is
     * dropped at compile time, so it gives no runtime check on any int.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RelevanceRowLoadStatus {
        int Loading = 0;
        int LoadingEnd = 1;
    }
    public WorksheetTemplateControl mWorksheetTemplateControl;
    public String mControlId;
    public String mControlName;
    public String mValue;
    public int mType;
    public boolean mIsSelected;
    public int imageIndex;
    public int mRelevanceRowLoadingStatus;
    /**
     * This list starts empty, while mSelectedRecords starts null. After unparceling, both hold
     * whatever list was written, including null.
     */
    public ArrayList<WorksheetRecordListEntity> mSearchRelevlaceRowsList = new ArrayList<>();
    public String[] mDatas;
    public ArrayList<WorksheetRecordListEntity> mSelectedRecords;

    public WorkSheetOcrControl() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor exactly, because
        // every later read depends on how far the earlier ones went.
        dest.writeParcelable(this.mWorksheetTemplateControl, flags);
        dest.writeString(this.mControlId);
        dest.writeString(this.mControlName);
        dest.writeString(this.mValue);
        dest.writeInt(this.mType);
        // The boolean travels as one byte, 1 or 0. On reading, any nonzero byte counts as true.
        dest.writeByte(this.mIsSelected ? (byte) 1 : (byte) 0);
        dest.writeInt(this.imageIndex);
        dest.writeInt(this.mRelevanceRowLoadingStatus);
        dest.writeTypedList(this.mSearchRelevlaceRowsList);
        dest.writeStringArray(this.mDatas);
        dest.writeTypedList(this.mSelectedRecords);
    }

    protected WorkSheetOcrControl(Parcel in) {
        // The class loader of WorksheetTemplateControl is passed so the nested Parcelable can be
        // created when read.
        this.mWorksheetTemplateControl = in.readParcelable(WorksheetTemplateControl.class.getClassLoader());
        this.mControlId = in.readString();
        this.mControlName = in.readString();
        this.mValue = in.readString();
        this.mType = in.readInt();
        this.mIsSelected = in.readByte() != 0;
        this.imageIndex = in.readInt();
        this.mRelevanceRowLoadingStatus = in.readInt();
        this.mSearchRelevlaceRowsList = in.createTypedArrayList(WorksheetRecordListEntity.CREATOR);
        this.mDatas = in.createStringArray();
        this.mSelectedRecords = in.createTypedArrayList(WorksheetRecordListEntity.CREATOR);
    }

    public static final Creator<WorkSheetOcrControl> CREATOR = new Creator<WorkSheetOcrControl>() {
        @Override
        public WorkSheetOcrControl createFromParcel(Parcel source) {
            return new WorkSheetOcrControl(source);
        }

        @Override
        public WorkSheetOcrControl[] newArray(int size) {
            return new WorkSheetOcrControl[size];
        }
    };

    /**
     * Only the template control is set here; every other field keeps its default.
     */
    public WorkSheetOcrControl(
            WorksheetTemplateControl mWorksheetTemplateControl) {
        this.mWorksheetTemplateControl = mWorksheetTemplateControl;
    }
}
