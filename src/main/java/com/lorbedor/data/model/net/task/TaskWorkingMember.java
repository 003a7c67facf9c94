/*
 * A contact that also carries an isSubordinate flag decoded from JSON. Its Parcel form is the
 * Contact superclass's data followed by one byte for the flag, and both writeToParcel and the
 * Parcel constructor rely on that order.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;

public class TaskWorkingMember extends Contact implements Parcelable{

    @SerializedName("is_subordinate")
    public boolean isSubordinate;

    public TaskWorkingMember() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte(this.isSubordinate ? (byte) 1 : (byte) 0);
    }

    /**
     * super(in) must consume Contact's fields before the flag byte is read. Otherwise the flag
     * would be read from the wrong position.
     */
    protected TaskWorkingMember(Parcel in) {
        super(in);
        this.isSubordinate = in.readByte() != 0;
    }

    public static final Parcelable.Creator<TaskWorkingMember> CREATOR = new Parcelable.Creator<TaskWorkingMember>() {
        @Override
        public TaskWorkingMember createFromParcel(Parcel source) {
            return new TaskWorkingMember(source);
        }

        @Override
        public TaskWorkingMember[] newArray(int size) {
            return new TaskWorkingMember[size];
        }
    };
}
