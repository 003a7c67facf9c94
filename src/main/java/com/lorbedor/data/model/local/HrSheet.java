/*
 * Holds an icon, a title and a new-item count, and can be passed between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor have to keep the same field order.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

public class HrSheet implements Parcelable {

    public String icon;
    public String title;
    public int newCount;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.icon);
        dest.writeString(this.title);
        dest.writeInt(this.newCount);
    }

    public HrSheet() {
    }

    /**
     * Reads icon, title and newCount in the order writeToParcel wrote them; reordering either side
     * breaks the round trip.
     */
    protected HrSheet(Parcel in) {
        this.icon = in.readString();
        this.title = in.readString();
        this.newCount = in.readInt();
    }

    public static final Creator<HrSheet> CREATOR = new Creator<HrSheet>() {
        @Override
        public HrSheet createFromParcel(Parcel source) {
            return new HrSheet(source);
        }

        @Override
        public HrSheet[] newArray(int size) {
            return new HrSheet[size];
        }
    };
}
