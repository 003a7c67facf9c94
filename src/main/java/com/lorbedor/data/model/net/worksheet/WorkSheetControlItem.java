/*
 * Holds one key and value string pair, written to a Parcel as key then value and read back in that
 * order by the protected constructor. CREATOR lets Parcel, and lists such as
 * WorkSheetControlCell.controlItems, rebuild it.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

public class WorkSheetControlItem implements Parcelable {

    public String key;

    public String value;

    public WorkSheetControlItem() {
    }

    /**
     * Either string may be null; readString returns null where writeString wrote null.
     */
    protected WorkSheetControlItem(Parcel in) {
        this.key = in.readString();
        this.value = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        dest.writeString(this.value);
    }

    public static final Parcelable.Creator<WorkSheetControlItem> CREATOR = new Parcelable.Creator<WorkSheetControlItem>() {
        @Override
        public WorkSheetControlItem createFromParcel(Parcel source) {
            return new WorkSheetControlItem(source);
        }

        @Override
        public WorkSheetControlItem[] newArray(int size) {
            return new WorkSheetControlItem[size];
        }
    };
}
