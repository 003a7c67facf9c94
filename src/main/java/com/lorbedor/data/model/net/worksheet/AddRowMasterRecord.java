/*
 * Holds three ids, rowId, controlId and worksheetId, mapped to JSON keys of the same names and
 * passable through a Parcel. The three strings are written and read back in one fixed order. Each
 * may be null, since writeString and readString carry null through.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AddRowMasterRecord implements Parcelable {
    @SerializedName(value = "rowId")
    public String rowId;
    @SerializedName(value = "controlId")
    public String controlId;
    @SerializedName(value = "worksheetId")
    public String worksheetId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here must match the Parcel constructor: rowId, controlId, then worksheetId. All
        // three are strings, so reordering one side silently swaps ids instead of failing.
        dest.writeString(this.rowId);
        dest.writeString(this.controlId);
        dest.writeString(this.worksheetId);
    }

    public AddRowMasterRecord() {
    }

    protected AddRowMasterRecord(Parcel in) {
        this.rowId = in.readString();
        this.controlId = in.readString();
        this.worksheetId = in.readString();
    }

    public static final Parcelable.Creator<AddRowMasterRecord> CREATOR = new Parcelable.Creator<AddRowMasterRecord>() {
        @Override
        public AddRowMasterRecord createFromParcel(Parcel source) {
            return new AddRowMasterRecord(source);
        }

        @Override
        public AddRowMasterRecord[] newArray(int size) {
            return new AddRowMasterRecord[size];
        }
    };
}
