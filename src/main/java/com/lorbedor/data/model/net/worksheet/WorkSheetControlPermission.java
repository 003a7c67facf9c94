/*
 * Describes one field by its id and name, plus three boolean flags: notRead, notEdit and notAdd.
 * Gson fills it from the JSON keys fieldId, fieldName, notRead, notEdit and notAdd. The Parcel
 * methods carry the same five values in one fixed order.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WorkSheetControlPermission implements Parcelable {


    /**
     * The JSON key fieldId lands in controlId, so code and JSON use different names for the same
     * value.
     */
    @SerializedName("fieldId")
    public String controlId;

    @SerializedName("fieldName")
    public String fieldName;

    @SerializedName("notRead")
    public boolean notRead;

    @SerializedName("notEdit")
    public boolean notEdit;

    @SerializedName("notAdd")
    public boolean notAdd;

    public WorkSheetControlPermission() {
    }

    protected WorkSheetControlPermission(Parcel in) {
        this.controlId = in.readString();
        this.fieldName = in.readString();
        this.notRead = in.readByte() != 0;
        this.notEdit = in.readByte() != 0;
        this.notAdd = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.controlId);
        dest.writeString(this.fieldName);
        // Each flag takes one byte, 1 or 0, and the constructor reads them back in the order
        // notRead, notEdit, notAdd.
        dest.writeByte(this.notRead ? (byte) 1 : (byte) 0);
        dest.writeByte(this.notEdit ? (byte) 1 : (byte) 0);
        dest.writeByte(this.notAdd ? (byte) 1 : (byte) 0);
    }

    public static final Parcelable.Creator<WorkSheetControlPermission> CREATOR = new Parcelable.Creator<WorkSheetControlPermission>() {
        @Override
        public WorkSheetControlPermission createFromParcel(Parcel source) {
            return new WorkSheetControlPermission(source);
        }

        @Override
        public WorkSheetControlPermission[] newArray(int size) {
            return new WorkSheetControlPermission[size];
        }
    };
}
