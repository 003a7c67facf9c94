/*
 * Models a JSON response with error_code, error_msg, a success flag and a data object that Gson
 * deserializes into a WorkSheetRecordHistoryEntity. The whole result can travel through a Parcel.
 * Fields are written and read in the same order: int, string, boolean byte, then the nested
 * parcelable.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AddWorkSheetRowResultSuccess implements Parcelable {
    @SerializedName("error_code")
    public int error_code;
    @SerializedName("error_msg")
    public String error_msg;
    @SerializedName("success")
    public boolean success;

    @SerializedName("data")
    public WorkSheetRecordHistoryEntity mEntity;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.error_code);
        dest.writeString(this.error_msg);
        dest.writeByte(this.success ? (byte) 1 : (byte) 0);
        // writeParcelable records the entity's class name before its contents. When mEntity is
        // null it writes a null marker, so a response without data reads back with mEntity null.
        dest.writeParcelable(this.mEntity, flags);
    }

    public AddWorkSheetRowResultSuccess() {
    }

    protected AddWorkSheetRowResultSuccess(Parcel in) {
        this.error_code = in.readInt();
        this.error_msg = in.readString();
        this.success = in.readByte() != 0;
        // The class loader of WorkSheetRecordHistoryEntity lets the Parcel resolve the class name
        // that was written for mEntity.
        this.mEntity = in.readParcelable(WorkSheetRecordHistoryEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<AddWorkSheetRowResultSuccess> CREATOR = new Parcelable.Creator<AddWorkSheetRowResultSuccess>() {
        @Override
        public AddWorkSheetRowResultSuccess createFromParcel(Parcel source) {
            return new AddWorkSheetRowResultSuccess(source);
        }

        @Override
        public AddWorkSheetRowResultSuccess[] newArray(int size) {
            return new AddWorkSheetRowResultSuccess[size];
        }
    };
}
