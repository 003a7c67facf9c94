package com.lorbedor.data.model.local.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * A row that belongs to one user: DbHelper stamps curUserId with the current user on every write
 * and filters on it on every read.
 */
public class BaseDbModel extends BaseModel implements Parcelable {
    public String curUserId;

    public BaseDbModel() {
    }

    protected BaseDbModel(Parcel in) {
        this.curUserId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.curUserId);
    }
}
