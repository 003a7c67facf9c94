/*
 * Holds one person's monthly attendance totals: four identity strings followed by twenty-one
 * numeric totals, all filled by Gson from the matching JSON keys. Every total is a double, even
 * counts such as late times, so Gson accepts both whole and fractional JSON numbers. The Parcel
 * constructor and writeToParcel move the fields in declaration order, strings first and then
 * doubles. A Parcel carries no field names, so the two sequences must stay identical.
 */
package com.lorbedor.data.model.net.attendance;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MonthlyStatisticsTotalEntity implements Parcelable {
    //人员信息字段
    @SerializedName("accountId")
    public String mAccountId;
    @SerializedName("accountName")
    public String mAccountName;
    @SerializedName("jobNumber")
    public String mJobNumber;
    @SerializedName("departmentName")
    public String mDepartmentName;

    /**
     * Totals whose keys are missing from the JSON stay at 0.0, because Gson sets only the fields
     * it finds.
     */
    @SerializedName("shouldDay")
    public double mShouldDay;
    @SerializedName("workDay")
    public double mWorkDay;
    @SerializedName("restDay")
    public double mRestDay;//休息

    /**
     * A JSON integer such as 3 reads as 3.0 here.
     */
    @SerializedName("lateTimes")
    public double mLateTimes;//迟到次数
    @SerializedName("lateMinutes")
    public double mLateMinutes;//迟到分钟
    @SerializedName("earlyTimes")
    public double mEarlyTimes;//早退次数
    @SerializedName("earlyMinutes")
    public double mEarlyMinutes;//早退分钟

    @SerializedName("beginLack")
    public double mBeginLack;//上班漏卡
    @SerializedName("endLack")
    public double mEndLack;//下班漏卡
    @SerializedName("absenteeismDay")
    public double mAbsenteeismDay;//旷工天数
    @SerializedName("frequencyMinutes")
    public double mFrequencyMinutes;//工作频次(/分钟)

    @SerializedName("workMinutes")
    public double mWorkMinutes;//工作时长(/分钟)
    @SerializedName("fieldTimes")
    public double mFieldTimes;//外勤次数
    @SerializedName("freeTimes")
    public double mFreeTimes;//自由打卡

    @SerializedName("outHours")
    public double mOutHours;//出差时长（/小时）
    @SerializedName("outDays")
    public double mOutDays;//出差天数（/天）
    @SerializedName("leaveHours")
    public double mLeaveHours;//请假时长（/小时）
    @SerializedName("leaveDays")
    public double mLeaveDays;//请假天数（/天）
    @SerializedName("overMinutes")
    public double mOverMinutes;//加班时长（/分钟）
    @SerializedName("lackWorkMinutes")
    public double mLackWorkMinutes;//缺勤折算工时(/分钟)
    @SerializedName("abnormalTimes")
    public double mAbnormalTimes;//异常次数

    public MonthlyStatisticsTotalEntity() {

    }

    /**
     * Reads the four strings and then the twenty-one doubles, in the order writeToParcel writes
     * them. A mismatch raises no error but silently moves values, for example putting late minutes
     * into the late-times field.
     */
    protected MonthlyStatisticsTotalEntity(Parcel in) {
        mAccountId = in.readString();
        mAccountName = in.readString();
        mJobNumber = in.readString();
        mDepartmentName = in.readString();
        mShouldDay = in.readDouble();
        mWorkDay = in.readDouble();
        mRestDay = in.readDouble();
        mLateTimes = in.readDouble();
        mLateMinutes = in.readDouble();
        mEarlyTimes = in.readDouble();
        mEarlyMinutes = in.readDouble();
        mBeginLack = in.readDouble();
        mEndLack = in.readDouble();
        mAbsenteeismDay = in.readDouble();
        mFrequencyMinutes = in.readDouble();
        mWorkMinutes = in.readDouble();
        mFieldTimes = in.readDouble();
        mFreeTimes = in.readDouble();
        mOutHours = in.readDouble();
        mOutDays = in.readDouble();
        mLeaveHours = in.readDouble();
        mLeaveDays = in.readDouble();
        mOverMinutes = in.readDouble();
        mLackWorkMinutes = in.readDouble();
        mAbnormalTimes = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings go out first, and a null string is written as a null marker that reads back as
        // null.
        dest.writeString(mAccountId);
        dest.writeString(mAccountName);
        dest.writeString(mJobNumber);
        dest.writeString(mDepartmentName);
        // Each double takes eight bytes in the Parcel. A new total needs one write here and one
        // read at the same place in the constructor.
        dest.writeDouble(mShouldDay);
        dest.writeDouble(mWorkDay);
        dest.writeDouble(mRestDay);
        dest.writeDouble(mLateTimes);
        dest.writeDouble(mLateMinutes);
        dest.writeDouble(mEarlyTimes);
        dest.writeDouble(mEarlyMinutes);
        dest.writeDouble(mBeginLack);
        dest.writeDouble(mEndLack);
        dest.writeDouble(mAbsenteeismDay);
        dest.writeDouble(mFrequencyMinutes);
        dest.writeDouble(mWorkMinutes);
        dest.writeDouble(mFieldTimes);
        dest.writeDouble(mFreeTimes);
        dest.writeDouble(mOutHours);
        dest.writeDouble(mOutDays);
        dest.writeDouble(mLeaveHours);
        dest.writeDouble(mLeaveDays);
        dest.writeDouble(mOverMinutes);
        dest.writeDouble(mLackWorkMinutes);
        dest.writeDouble(mAbnormalTimes);
    }

    /**
     * Android calls createFromParcel to rebuild one entity and newArray to size arrays of them
     * when unparcelling.
     */
    public static final Creator<MonthlyStatisticsTotalEntity> CREATOR = new Creator<MonthlyStatisticsTotalEntity>() {
        @Override
        public MonthlyStatisticsTotalEntity createFromParcel(Parcel in) {
            return new MonthlyStatisticsTotalEntity(in);
        }

        @Override
        public MonthlyStatisticsTotalEntity[] newArray(int size) {
            return new MonthlyStatisticsTotalEntity[size];
        }
    };
}
