/*
 * Pairs an id string with a value string, which Gson maps from the JSON keys id and value, and
 * flattens both into a Parcel in that order.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FormulaIdValue implements Parcelable {
    @SerializedName("id")
    public String mId;
    @SerializedName("value")
    public String mValue;

    public FormulaIdValue() {

    }

    /**
     * The order must mirror writeToParcel: id first, then value.
     */
    protected FormulaIdValue(Parcel in) {
        this.mId = in.readString();
        this.mValue = in.readString();
    }

    public static final Creator<FormulaIdValue> CREATOR = new Creator<FormulaIdValue>() {
        @Override
        public FormulaIdValue createFromParcel(Parcel source) {
            return new FormulaIdValue(source);
        }

        @Override
        public FormulaIdValue[] newArray(int size) {
            return new FormulaIdValue[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null field is written as a null string and read back as null.
        dest.writeString(this.mId);
        dest.writeString(this.mValue);
    }
}
