/*
 * Parcelable department entry that holds a name, an id, an optional parent id, child departments
 * and a selection flag. It sorts by the pinyin initial of its name, and entries without an
 * initial, shown as "#", sort after all others.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.util.PinYinUtil;

import java.util.ArrayList;

public class SelectDepartment implements Parcelable,Comparable<SelectDepartment> {
    @SerializedName("departmentName")
    public String departmentName;
    @SerializedName("departmentId")
    public String departmentId;
    public String firstChar;
    public boolean isSelected;
    public String mParentDepartmentId;
    /**
     * The four-argument constructor replaces this list with the one passed in, which may be null.
     */
    public ArrayList<CompanyDepartment> mChildDeparts = new ArrayList<>();

    public SelectDepartment() {

    }

    public SelectDepartment(String departmentName,String departmentId){
        this.departmentName = departmentName;
        this.departmentId = departmentId;
        // firstChar is derived from the name in these constructors; the no-arg constructor
        // and Gson leave it null, and compareTo then derives it from the name.
        firstChar = PinYinUtil.getInitial(departmentName);
    }

    public SelectDepartment(String departmentName, String departmentId, String parentDepartmentId) {
        this.departmentName = departmentName;
        this.departmentId = departmentId;
        mParentDepartmentId = parentDepartmentId;
        firstChar = PinYinUtil.getInitial(departmentName);
    }

    public SelectDepartment(String departmentName, String departmentId, String parentDepartmentId, ArrayList<CompanyDepartment> childDeparts) {
        this.departmentName = departmentName;
        this.departmentId = departmentId;
        mParentDepartmentId = parentDepartmentId;
        firstChar = PinYinUtil.getInitial(departmentName);
        mChildDeparts = childDeparts;
    }

    /**
     * A null or empty name is what marks a department as deleted; the id is not consulted.
     */
    public boolean isDeleted(){
        return TextUtils.isEmpty(departmentName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.departmentName);
        dest.writeString(this.departmentId);
        dest.writeString(this.firstChar);
        dest.writeString(this.mParentDepartmentId);
        dest.writeTypedList(this.mChildDeparts);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    protected SelectDepartment(Parcel in) {
        this.departmentName = in.readString();
        this.departmentId = in.readString();
        this.firstChar = in.readString();
        this.mParentDepartmentId = in.readString();
        this.mChildDeparts = in.createTypedArrayList(CompanyDepartment.CREATOR);
        this.isSelected = in.readByte() != 0;
    }

    public static final Parcelable.Creator<SelectDepartment> CREATOR = new Parcelable.Creator<SelectDepartment>() {
        @Override
        public SelectDepartment createFromParcel(Parcel source) {
            return new SelectDepartment(source);
        }

        @Override
        public SelectDepartment[] newArray(int size) {
            return new SelectDepartment[size];
        }
    };

    @Override
    public int compareTo(SelectDepartment o) {
        String mine = initial();
        String other = o.initial();
        if (other.equals(mine)) {
            return 0;
        } else if ("#".equals(mine)) {
            return 1;
        } else if ("#".equals(other)) {
            return -1;
        } else {
            return mine.compareTo(other);
        }
    }

    /**
     * Fills firstChar from the name once and caches it. With no name, or if getInitial yields
     * null, the method returns "#" without caching it.
     */
    private String initial() {
        if (firstChar == null && !TextUtils.isEmpty(departmentName)) {
            firstChar = PinYinUtil.getInitial(departmentName);
        }
        return firstChar == null ? "#" : firstChar;
    }
}
