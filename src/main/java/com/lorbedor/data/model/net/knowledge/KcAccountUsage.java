/*
 * Holds two long counters, usage and limit, in a DBFlow BaseModel that can also be parcelled.
 * writeToParcel and the Parcel constructor handle them in the same order, usage first and then
 * limit.
 */
package com.lorbedor.data.model.net.knowledge;

import android.os.Parcel;
import android.os.Parcelable;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class KcAccountUsage extends BaseModel implements Parcelable {

    /**
     * No unit is fixed here, and both values pass unchanged into and out of the Parcel.
     */
    public long usage;
    public long limit;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.usage);
        dest.writeLong(this.limit);
    }

    public KcAccountUsage() {
    }

    protected KcAccountUsage(Parcel in) {
        this.usage = in.readLong();
        this.limit = in.readLong();
    }

    public static final Parcelable.Creator<KcAccountUsage> CREATOR = new Parcelable.Creator<KcAccountUsage>() {
        @Override
        public KcAccountUsage createFromParcel(Parcel source) {
            return new KcAccountUsage(source);
        }

        @Override
        public KcAccountUsage[] newArray(int size) {
            return new KcAccountUsage[size];
        }
    };
}
