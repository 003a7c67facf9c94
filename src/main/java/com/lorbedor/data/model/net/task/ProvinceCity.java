/*
 * Holds an id and a display name, read from JSON and carried through parcels as two strings in the
 * order id, name.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ProvinceCity implements Parcelable {

    /**
     * Gson accepts either an "id" or a "code" key for this field. If both appear, the last one
     * read wins.
     */
    @SerializedName(value = "id", alternate = {"code"})
    public String id;
    @SerializedName("name")
    public String name;

    public static final Creator<ProvinceCity> CREATOR = new Creator<ProvinceCity>() {
        @Override
        public ProvinceCity createFromParcel(Parcel source) {
            return new ProvinceCity(source);
        }

        @Override
        public ProvinceCity[] newArray(int size) {
            return new ProvinceCity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
    }

    public ProvinceCity() {
    }

    protected ProvinceCity(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
    }
}
