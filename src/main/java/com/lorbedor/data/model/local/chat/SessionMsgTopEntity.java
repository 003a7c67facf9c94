/*
 * Holds a time string and an isTop flag, read from the JSON fields "time" and "isTop" through Gson
 * annotations, and passes them between Android components as a Parcelable. The String constructor
 * also sets isTop to true.
 */
package com.lorbedor.data.model.local.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SessionMsgTopEntity implements Parcelable {

    @SerializedName("time")
    public String time;
    @SerializedName("isTop")
    public boolean isTop;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // isTop is written first as a byte, then time; the Parcel constructor reads them in the
        // same order, and any nonzero byte reads as true.
        dest.writeByte(this.isTop ? (byte) 1 : (byte) 0);
        dest.writeString(this.time);
    }

    public SessionMsgTopEntity() {
    }

    public SessionMsgTopEntity(String time) {
        this.time = time;
        isTop = true;
    }

    protected SessionMsgTopEntity(Parcel in) {
        this.isTop = in.readByte() != 0;
        this.time = in.readString();
    }

    public static final Parcelable.Creator<SessionMsgTopEntity> CREATOR = new Parcelable.Creator<SessionMsgTopEntity>() {
        @Override
        public SessionMsgTopEntity createFromParcel(Parcel source) {
            return new SessionMsgTopEntity(source);
        }

        @Override
        public SessionMsgTopEntity[] newArray(int size) {
            return new SessionMsgTopEntity[size];
        }
    };
}
