/*
 * Pairs a WorkSheetViewPermission, taken from the JSON key "view", with a WorkSheetPermission,
 * taken from the key "sheet". Both pass through an Android Parcel as nested Parcelables.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WorkSheetViewPermissionData implements Parcelable {
    @SerializedName("view")
    public WorkSheetViewPermission mViewPermission;
    @SerializedName("sheet")
    public WorkSheetPermission mWorkSheetPermission;

    public WorkSheetViewPermissionData() {

    }

    protected WorkSheetViewPermissionData(Parcel in) {
        // readParcelable needs each class's loader to find that class's CREATOR. The order must
        // match writeToParcel, with the view first, and either field comes back null if it was
        // written as null.
        this.mViewPermission = in.readParcelable(WorkSheetViewPermission.class.getClassLoader());
        this.mWorkSheetPermission = in.readParcelable(WorkSheetPermission.class.getClassLoader());
    }

    public static final Creator<WorkSheetViewPermissionData> CREATOR = new Creator<WorkSheetViewPermissionData>() {
        @Override
        public WorkSheetViewPermissionData createFromParcel(Parcel in) {
            return new WorkSheetViewPermissionData(in);
        }

        @Override
        public WorkSheetViewPermissionData[] newArray(int size) {
            return new WorkSheetViewPermissionData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mViewPermission, flags);
        dest.writeParcelable(mWorkSheetPermission, flags);
    }
}
