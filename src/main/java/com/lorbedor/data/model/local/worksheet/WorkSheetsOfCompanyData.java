/*
 * Groups one Company with the worksheets loaded for it, plus five UI-state flags that all start
 * false, and copies all of it through a Parcel. Nothing here is annotated for Gson. The company is
 * written as a nested Parcelable and read back with Company's class loader. The worksheets go as a
 * typed list rebuilt through WorkSheet.CREATOR, followed by the flags as one byte each in
 * declaration order.
 */
package com.lorbedor.data.model.local.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.worksheet.WorkSheet;

import java.util.ArrayList;

public class WorkSheetsOfCompanyData implements Parcelable {

    public Company mCompany;

    /**
     * Starts as an empty list on construction. After unparcelling, though, it is null if null was
     * written, because createTypedArrayList returns null for a list recorded as null.
     */
    public ArrayList<WorkSheet> mWorkSheets = new ArrayList<>();

    public boolean isExpanded = false;
    public boolean isLoading = false;
    public boolean isLoadedData = false;
    public boolean isTop = false;
    public boolean isSearchData = false;

    public WorkSheetsOfCompanyData(){

    }

    public String getCompanyId() {
        // Requires mCompany to be set first. On a default-constructed instance mCompany is null,
        // and this call throws NullPointerException.
        return mCompany.companyId;
    }

    public Company getCompany() {
        return mCompany;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mCompany, flags);
        dest.writeTypedList(this.mWorkSheets);
        dest.writeByte(this.isExpanded ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isLoading ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isLoadedData ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isTop ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSearchData ? (byte) 1 : (byte) 0);
    }

    protected WorkSheetsOfCompanyData(Parcel in) {
        this.mCompany = in.readParcelable(Company.class.getClassLoader());
        this.mWorkSheets = in.createTypedArrayList(WorkSheet.CREATOR);
        this.isExpanded = in.readByte() != 0;
        this.isLoading = in.readByte() != 0;
        this.isLoadedData = in.readByte() != 0;
        this.isTop = in.readByte() != 0;
        this.isSearchData = in.readByte() != 0;
    }

    public static final Parcelable.Creator<WorkSheetsOfCompanyData> CREATOR = new Parcelable.Creator<WorkSheetsOfCompanyData>() {
        @Override
        public WorkSheetsOfCompanyData createFromParcel(Parcel source) {
            return new WorkSheetsOfCompanyData(source);
        }

        @Override
        public WorkSheetsOfCompanyData[] newArray(int size) {
            return new WorkSheetsOfCompanyData[size];
        }
    };
}
