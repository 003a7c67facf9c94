/*
 * Bundles an AppSetting with a list of Company objects so that both can pass through one Parcel,
 * for example between components. The nested objects are written and read by their own Parcelable
 * code, in a fixed order: setting first, then list.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class AppSettingWithCompanies implements Parcelable {

    public AppSetting mAppSetting;
    public ArrayList<Company> mCompanies;

    public AppSettingWithCompanies(AppSetting appSetting, ArrayList<Company> companies) {
        mAppSetting = appSetting;
        mCompanies = companies;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the class name, which is why the reader passes a class loader to
        // find AppSetting.
        dest.writeParcelable(this.mAppSetting, flags);
        // writeTypedList writes a -1 count for a null list, and createTypedArrayList turns that
        // back into null rather than an empty list.
        dest.writeTypedList(this.mCompanies);
    }

    protected AppSettingWithCompanies(Parcel in) {
        this.mAppSetting = in.readParcelable(AppSetting.class.getClassLoader());
        this.mCompanies = in.createTypedArrayList(Company.CREATOR);
    }

    public static final Parcelable.Creator<AppSettingWithCompanies> CREATOR = new Parcelable.Creator<AppSettingWithCompanies>() {
        @Override
        public AppSettingWithCompanies createFromParcel(Parcel source) {
            return new AppSettingWithCompanies(source);
        }

        @Override
        public AppSettingWithCompanies[] newArray(int size) {
            return new AppSettingWithCompanies[size];
        }
    };
}
