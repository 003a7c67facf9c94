/*
 * Represents one row as a list of template controls plus a row id, a worksheet id and four flags
 * for selected, newly added, edited and deleted state. The row moves between components through a
 * Parcel.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SunRowData implements Parcelable {
    public boolean isSelected;
    /**
     * Starts as an empty list, but the Parcel constructor replaces it with whatever was written,
     * which is null if null was written.
     */
    public ArrayList<WorksheetTemplateControl> mControls = new ArrayList<>();
    public String mRowId;
    public boolean isNewAdd;
    public boolean isEdit;
    public boolean isDelete;
    public String workSheetId;


    public SunRowData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * isSelected is declared first but written last; only the write order, which the constructor
     * mirrors, matters for the Parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.mControls);
        dest.writeString(this.mRowId);
        dest.writeByte(this.isNewAdd ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isEdit ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isDelete ? (byte) 1 : (byte) 0);
        dest.writeString(this.workSheetId);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    protected SunRowData(Parcel in) {
        this.mControls = in.createTypedArrayList(WorksheetTemplateControl.CREATOR);
        this.mRowId = in.readString();
        this.isNewAdd = in.readByte() != 0;
        this.isEdit = in.readByte() != 0;
        this.isDelete = in.readByte() != 0;
        this.workSheetId = in.readString();
        this.isSelected = in.readByte() != 0;
    }

    public static final Creator<SunRowData> CREATOR = new Creator<SunRowData>() {
        @Override
        public SunRowData createFromParcel(Parcel source) {
            return new SunRowData(source);
        }

        @Override
        public SunRowData[] newArray(int size) {
            return new SunRowData[size];
        }
    };
}
