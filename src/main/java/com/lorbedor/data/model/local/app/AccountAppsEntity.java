/*
 * Stores an AccountApps object in the local database as one JSON string: the constructor
 * serializes it with Gson and toObj parses it back. The id defaults to 1, and the table adapter
 * keys rows on curUserId plus id, so with the default id each user has a single row. The parcel
 * order is the superclass fields first, then id, then json.
 */
package com.lorbedor.data.model.local.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.base.BaseDbModel;
import com.lorbedor.data.model.net.app.AccountApps;

public class AccountAppsEntity extends BaseDbModel {

    @SerializedName("id")
    public int id = 1;
    @SerializedName("json")
    public String json;

    public AccountAppsEntity() {
    }

    public AccountAppsEntity(AccountApps apps) {
        json = new Gson().toJson(apps);
    }

    public AccountApps toObj() {
        // A new Gson instance is built on each call, and a null json gives a null result.
        return new Gson().fromJson(json, AccountApps.class);
    }

    protected AccountAppsEntity(Parcel in) {
        super(in);
        this.id = in.readInt();
        this.json = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.id);
        dest.writeString(this.json);
    }

    public static final Parcelable.Creator<AccountAppsEntity> CREATOR = new Parcelable.Creator<AccountAppsEntity>() {
        @Override
        public AccountAppsEntity createFromParcel(Parcel source) {
            return new AccountAppsEntity(source);
        }

        @Override
        public AccountAppsEntity[] newArray(int size) {
            return new AccountAppsEntity[size];
        }
    };
}
