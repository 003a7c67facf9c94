/*
 * Bundles one control value with its worksheet id, row id, control id and control type, for a JSON
 * payload shaped as the class comment sketches. The same data can also pass through a Parcel. Four
 * strings and one int are written, then read back in the same order.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CheckControlUnique implements Parcelable {
    /**
     * worksheetId : string
     * rowId : string
     * controlId : string
     * controlValue : string
     * controlType : 2
     */

    @SerializedName("worksheetId")
    public String worksheetId;
    @SerializedName("rowId")
    public String rowId;
    @SerializedName("controlId")
    public String controlId;
    @SerializedName("controlValue")
    public String controlValue;
    /**
     * This is a primitive int, so it stays 0 when the JSON omits the key; it is never null.
     */
    @SerializedName("controlType")
    public int controlType;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.worksheetId);
        dest.writeString(this.rowId);
        dest.writeString(this.controlId);
        dest.writeString(this.controlValue);
        // controlType is written last, so the constructor must read it last with readInt. Reading
        // it earlier would consume bytes that belong to a string.
        dest.writeInt(this.controlType);
    }

    public CheckControlUnique() {
    }

    protected CheckControlUnique(Parcel in) {
        this.worksheetId = in.readString();
        this.rowId = in.readString();
        this.controlId = in.readString();
        this.controlValue = in.readString();
        this.controlType = in.readInt();
    }

    public static final Parcelable.Creator<CheckControlUnique> CREATOR = new Parcelable.Creator<CheckControlUnique>() {
        @Override
        public CheckControlUnique createFromParcel(Parcel source) {
            return new CheckControlUnique(source);
        }

        @Override
        public CheckControlUnique[] newArray(int size) {
            return new CheckControlUnique[size];
        }
    };
}
