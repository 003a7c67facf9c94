/*
 * Describes one option of a control, with a key, display value, position index and color. It is
 * read from JSON by Gson and carried through parcels.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TaskControlOption implements Parcelable {

    @SerializedName("key")
    public String key;
    @SerializedName("value")
    public String value;
    /**
     * Stays 0 when the JSON leaves out "index".
     */
    @SerializedName("index")
    public int index;
    @SerializedName("color")
    public String color;

    public TaskControlOption() {
    }

    public static final Creator<TaskControlOption> CREATOR = new Creator<TaskControlOption>() {
        @Override
        public TaskControlOption createFromParcel(Parcel source) {
            return new TaskControlOption(source);
        }

        @Override
        public TaskControlOption[] newArray(int size) {
            return new TaskControlOption[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes two strings, an int, then a string. The Parcel constructor must read the same
        // types in the same sequence, since a parcel holds no field names.
        dest.writeString(this.key);
        dest.writeString(this.value);
        dest.writeInt(this.index);
        dest.writeString(this.color);
    }

    protected TaskControlOption(Parcel in) {
        this.key = in.readString();
        this.value = in.readString();
        this.index = in.readInt();
        this.color = in.readString();
    }
}
