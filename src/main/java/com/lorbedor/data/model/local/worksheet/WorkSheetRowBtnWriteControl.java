/*
 * Describes one control that a row button writes to, as a control id and an int access type
 * decoded from JSON. It copies those two values into and out of a Parcel in the same order. Type
 * names the values 1 to 3: Read, Edit and MustInput.
 */
package com.lorbedor.data.model.local.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class WorkSheetRowBtnWriteControl implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // controlId is written before type. The Parcel constructor must read them in exactly this
        // order, since the Parcel stores only the values.
        dest.writeString(this.controlId);
        dest.writeInt(this.type);
    }

    public WorkSheetRowBtnWriteControl() {
    }

    protected WorkSheetRowBtnWriteControl(Parcel in) {
        this.controlId = in.readString();
        this.type = in.readInt();
    }

    public static final Parcelable.Creator<WorkSheetRowBtnWriteControl> CREATOR = new Parcelable.Creator<WorkSheetRowBtnWriteControl>() {
        @Override
        public WorkSheetRowBtnWriteControl createFromParcel(Parcel source) {
            return new WorkSheetRowBtnWriteControl(source);
        }

        @Override
        public WorkSheetRowBtnWriteControl[] newArray(int size) {
            return new WorkSheetRowBtnWriteControl[size];
        }
    };

    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int Read = 1;
        int Edit = 2;
        int MustInput = 3;
    }

    @SerializedName("controlId")
    public String controlId;
    @SerializedName("type")
    public int type;
}
