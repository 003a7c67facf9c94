/*
 * Carries the notice that a one-to-one message was withdrawn: the message id, sender and receiver,
 * a user name and the time, read by Gson from the annotated keys. It is Parcelable so it can
 * travel between components. writeToParcel and the Parcel constructor handle the five strings in
 * the same order, and CREATOR calls that constructor.
 */
package com.lorbedor.data.model.local.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A one-to-one chat message withdrawn by its sender, as the socket pushes it.
 */
public class NewWithdrawUserMessageEntity implements Parcelable {
    @SerializedName("id")
    public String id;

    @SerializedName("from")
    public String from;

    @SerializedName("to")
    public String to;

    @SerializedName("uname")
    public String uname;

    @SerializedName("time")
    public String time;

    public NewWithdrawUserMessageEntity() {
    }

    /**
     * The order id, from, to, uname, time must match writeToParcel. The time stays the string the
     * JSON sent.
     */
    protected NewWithdrawUserMessageEntity(Parcel in) {
        this.id = in.readString();
        this.from = in.readString();
        this.to = in.readString();
        this.uname = in.readString();
        this.time = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.from);
        dest.writeString(this.to);
        dest.writeString(this.uname);
        dest.writeString(this.time);
    }

    public static final Creator<NewWithdrawUserMessageEntity> CREATOR = new Creator<NewWithdrawUserMessageEntity>() {
        @Override
        public NewWithdrawUserMessageEntity createFromParcel(Parcel source) {
            return new NewWithdrawUserMessageEntity(source);
        }

        @Override
        public NewWithdrawUserMessageEntity[] newArray(int size) {
            return new NewWithdrawUserMessageEntity[size];
        }
    };
}
