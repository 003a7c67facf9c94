/*
 * Wraps the report list and the role value sent by the server, and carries both through a Parcel
 * in a fixed order: list first, then role.
 */
package com.lorbedor.data.model.net.worksheet.report;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class WorkSheetReportListData implements Parcelable {

    /**
     * Source retention means these codes are not kept in compiled code, and roleType stays a plain
     * int that any value can occupy.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RoleType {
        int NOT_MEMBER = 0; //非成员
        int CHARGER = 1; //负责人
        int ADMIN = 2; //管理员
        int MEMBER = 3; //成员
    }
    @SerializedName("reports")
    public ArrayList<WorkSheetReport> mReports;

    @SerializedName("roleType")
    public int roleType;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList writes each element by its runtime type, so every WorkSheetReport in the list
        // must be a type Parcel can write as a value.
        dest.writeList(this.mReports);
        dest.writeInt(this.roleType);
    }

    public WorkSheetReportListData() {
    }

    protected WorkSheetReportListData(Parcel in) {
        // The list is created first because readList fills an existing list instead of returning
        // one, so mReports is never null after unparcelling.
        this.mReports = new ArrayList<>();
        in.readList(this.mReports, WorkSheetReport.class.getClassLoader());
        this.roleType = in.readInt();
    }

    public static final Creator<WorkSheetReportListData> CREATOR = new Creator<WorkSheetReportListData>() {
        @Override
        public WorkSheetReportListData createFromParcel(Parcel source) {
            return new WorkSheetReportListData(source);
        }

        @Override
        public WorkSheetReportListData[] newArray(int size) {
            return new WorkSheetReportListData[size];
        }
    };
}
