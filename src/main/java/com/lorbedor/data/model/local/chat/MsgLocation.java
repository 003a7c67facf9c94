/*
 * Describes a place shared in a chat message by id, title, address, map, latitude and longitude,
 * filled by Gson from the annotated keys. The class extends DBFlow's BaseModel and is Parcelable.
 * writeToParcel and the Parcel constructor move the six strings in one fixed order, and CREATOR
 * rebuilds instances from a Parcel.
 */
package com.lorbedor.data.model.local.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * The location attached to a chat message.
 */
public class MsgLocation extends BaseModel implements Parcelable {
    @SerializedName("id")
    public String id;

    @SerializedName("title")
    public String title;

    @SerializedName("address")
    public String address;

    @SerializedName("map")
    public String map;

    @SerializedName("lat")
    public String lat;

    @SerializedName("lng")
    public String lng;

    public MsgLocation() {
    }

    /**
     * All six fields are strings, so a field swapped here but not in writeToParcel would not fail.
     * Its value would load quietly into the wrong field.
     */
    protected MsgLocation(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.address = in.readString();
        this.map = in.readString();
        this.lat = in.readString();
        this.lng = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.address);
        dest.writeString(this.map);
        dest.writeString(this.lat);
        dest.writeString(this.lng);
    }

    public static final Creator<MsgLocation> CREATOR = new Creator<MsgLocation>() {
        @Override
        public MsgLocation createFromParcel(Parcel source) {
            return new MsgLocation(source);
        }

        @Override
        public MsgLocation[] newArray(int size) {
            return new MsgLocation[size];
        }
    };
}
