/*
 * Groups a list of WorkSheetSunRowControlUploadBean under a rowId and an editType number. The
 * whole tree is copied through an Android Parcel, and each list element is handed to that element
 * class's own CREATOR.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class WorkSheetSunRowUploadBean implements Parcelable {
    public String rowId;
    public int editType;
    /**
     * Starts empty, so adding to a new instance needs no null check. The Parcel constructor
     * replaces this list, though, and a null list round-trips as null rather than empty.
     */
    public ArrayList<WorkSheetSunRowControlUploadBean> newOldControl = new ArrayList<>();

    public WorkSheetSunRowUploadBean() {
    }

    protected WorkSheetSunRowUploadBean(Parcel in) {
        this.rowId = in.readString();
        this.editType = in.readInt();
        this.newOldControl = in.createTypedArrayList(WorkSheetSunRowControlUploadBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.rowId);
        dest.writeInt(this.editType);
        dest.writeTypedList(this.newOldControl);
    }

    public static final Parcelable.Creator<WorkSheetSunRowUploadBean> CREATOR = new Parcelable.Creator<WorkSheetSunRowUploadBean>() {
        @Override
        public WorkSheetSunRowUploadBean createFromParcel(Parcel source) {
            return new WorkSheetSunRowUploadBean(source);
        }

        @Override
        public WorkSheetSunRowUploadBean[] newArray(int size) {
            return new WorkSheetSunRowUploadBean[size];
        }
    };
}
