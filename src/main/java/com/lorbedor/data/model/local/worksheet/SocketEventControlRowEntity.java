/*
 * Holds one control's id and value from a JSON payload, with Gson mapping the keys controlId and
 * value onto mControlId and mValue. It passes through Parcel as two strings in that order.
 */
package com.lorbedor.data.model.local.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SocketEventControlRowEntity implements Parcelable {
    public static final Creator<SocketEventControlRowEntity> CREATOR = new Creator<SocketEventControlRowEntity>() {
        @Override
        public SocketEventControlRowEntity createFromParcel(Parcel source) {
            return new SocketEventControlRowEntity(source);
        }

        @Override
        public SocketEventControlRowEntity[] newArray(int size) {
            return new SocketEventControlRowEntity[size];
        }
    };

    @SerializedName("controlId")
    public String mControlId;
    @SerializedName("value")
    public String mValue;

    public SocketEventControlRowEntity() {
    }

    /**
     * Reads in the same order writeToParcel writes. Either string may be null, because Parcel's
     * readString and writeString carry null through.
     */
    protected SocketEventControlRowEntity(Parcel in) {
        mControlId = in.readString();
        mValue = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mControlId);
        dest.writeString(mValue);
    }
}
