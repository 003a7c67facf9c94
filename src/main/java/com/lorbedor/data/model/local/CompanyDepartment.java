/*
 * Department node that Gson fills from either snake_case or camelCase keys and that components
 * pass around as a Parcelable, with child departments nested as a list of the same type. The
 * BaseDbModel section is written and read first, and then the fields follow in one fixed order
 * shared by writeToParcel and the Parcel constructor.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.base.BaseDbModel;

import java.util.ArrayList;

public class CompanyDepartment extends BaseDbModel implements Parcelable {
    /**
     * alternate lets this field accept either department_id or departmentId from incoming JSON.
     */
    @SerializedName(value = "department_id", alternate = "departmentId")
    public String department_id;
    @SerializedName(value = "department_name", alternate = "departmentName")
    public String department_name;
    @SerializedName("parent_id")
    public String parent_id;    //上级部门id
    public String companyId;

    /**
     * Children, pinyin and index have no JSON key. All three are parceled, but only the pinyin and
     * the index are table columns.
     */
    public ArrayList<CompanyDepartment> mChildDeparts;
    //部门名称拼音
    public String departPinYin;
    //索引
    public int mIndex;

    public CompanyDepartment() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.department_id);
        dest.writeString(this.department_name);
        dest.writeString(this.parent_id);
        dest.writeString(this.companyId);
        // Children are written recursively through this class's own writeToParcel and rebuilt with
        // CREATOR.
        dest.writeTypedList(this.mChildDeparts);
        dest.writeString(this.departPinYin);
        dest.writeInt(this.mIndex);
    }

    protected CompanyDepartment(Parcel in) {
        super(in);
        this.department_id = in.readString();
        this.department_name = in.readString();
        this.parent_id = in.readString();
        this.companyId = in.readString();
        this.mChildDeparts = in.createTypedArrayList(CompanyDepartment.CREATOR);
        this.departPinYin = in.readString();
        this.mIndex = in.readInt();
    }

    public static final Parcelable.Creator<CompanyDepartment> CREATOR = new Parcelable.Creator<CompanyDepartment>() {
        @Override
        public CompanyDepartment createFromParcel(Parcel source) {
            return new CompanyDepartment(source);
        }

        @Override
        public CompanyDepartment[] newArray(int size) {
            return new CompanyDepartment[size];
        }
    };
}
