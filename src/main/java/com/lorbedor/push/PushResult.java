/*
 * Holds a push payload with a type, an entity id and a URL. Gson fills it from the JSON keys given
 * in the annotations, and it can be passed between components as a Parcelable.
 */
package com.lorbedor.push;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PushResult implements Parcelable {

    @SerializedName("type")
    public int type;
    @SerializedName("entityid")
    public String entityid;
    @SerializedName("url")
    public String url;

    public PushResult() {
    }

    /**
     * Fields must be read in the same order writeToParcel writes them: type, then entityid, then
     * url.
     */
    protected PushResult(Parcel in) {
        type = in.readInt();
        entityid = in.readString();
        url = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(entityid);
        dest.writeString(url);
    }

    /**
     * Android needs this static CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator<PushResult> CREATOR = new Creator<PushResult>() {
        @Override
        public PushResult createFromParcel(Parcel in) {
            return new PushResult(in);
        }

        @Override
        public PushResult[] newArray(int size) {
            return new PushResult[size];
        }
    };
}
