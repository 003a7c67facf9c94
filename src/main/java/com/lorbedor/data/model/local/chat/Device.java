/*
 * Carries a device name, OS, channel and notify type that Gson fills from the annotated JSON keys,
 * and lets Android pass the object between components as a Parcel. writeToParcel writes the four
 * fields, and the Parcel constructor, reached through CREATOR, reads them back in the same order.
 */
package com.lorbedor.data.model.local.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The device part of the chat debug information.
 */
public class Device implements Parcelable {
    @SerializedName("device")
    public String device;

    @SerializedName("os")
    public String os;

    @SerializedName("channel")
    public int channel;

    @SerializedName("notifyType")
    public int notifyType;

    public Device() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote: two strings, then two ints. If only one side
     * were reordered, every later value would shift.
     */
    protected Device(Parcel in) {
        this.device = in.readString();
        this.os = in.readString();
        this.channel = in.readInt();
        this.notifyType = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.device);
        dest.writeString(this.os);
        dest.writeInt(this.channel);
        dest.writeInt(this.notifyType);
    }

    public static final Creator<Device> CREATOR = new Creator<Device>() {
        @Override
        public Device createFromParcel(Parcel source) {
            return new Device(source);
        }

        @Override
        public Device[] newArray(int size) {
            return new Device[size];
        }
    };
}
