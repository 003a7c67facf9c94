/*
 * Holds an inbox message's optional extra ids for group, app, worksheet, view and row, plus a date
 * string. It is read from JSON with camel-case keys and nested inside MessageBase's Parcel through
 * writeParcelable.
 */
package com.lorbedor.data.model.local.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MessageExtras implements Parcelable{

    @SerializedName("groupId")
    public String groupId;
    @SerializedName("appId")
    public String appId;
    @SerializedName("worksheetId")
    public String worksheetId;
    @SerializedName("viewId")
    public String viewId;
    @SerializedName("rowId")
    public String rowId;
    @SerializedName("date")
    public String date;

    public MessageExtras() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // appId is written before groupId, the reverse of their declaration order. The Parcel
        // constructor reads in this same order, so the two must change together.
        dest.writeString(this.appId);
        dest.writeString(this.groupId);
        dest.writeString(this.worksheetId);
        dest.writeString(this.viewId);
        dest.writeString(this.rowId);
        dest.writeString(this.date);
    }

    protected MessageExtras(Parcel in) {
        this.appId = in.readString();
        this.groupId = in.readString();
        this.worksheetId = in.readString();
        this.viewId = in.readString();
        this.rowId = in.readString();
        this.date = in.readString();
    }

    /**
     * readParcelable in MessageBase locates this CREATOR when it restores extras.
     */
    public static final Parcelable.Creator<MessageExtras> CREATOR = new Parcelable.Creator<MessageExtras>() {
        @Override
        public MessageExtras createFromParcel(Parcel source) {
            return new MessageExtras(source);
        }

        @Override
        public MessageExtras[] newArray(int size) {
            return new MessageExtras[size];
        }
    };

}
