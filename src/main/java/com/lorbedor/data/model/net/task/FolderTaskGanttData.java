/*
 * Holds the Gantt chart data for a folder: an id, a time value, min and max time strings, and a
 * list of ChargeTasksKV pairs that each tie a person in charge to their tasks. Gson parses it, and
 * it is parcelled field by field with the nested pairs written as a typed list. Two source-only
 * annotation types name the int codes for the view scale and the grade.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class FolderTaskGanttData implements Parcelable {


    @SerializedName("id")
    public String id;
    @SerializedName("time")
    public long time;
    @SerializedName("chargeTasksKV")
    public ArrayList<ChargeTasksKV> chargeTasksKV;
    @SerializedName("maxTime")
    public String maxTime;
    @SerializedName("minTime")
    public String minTime;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The fixed order is id, time, pairs, max, min, and the Parcel constructor reads this same
        // sequence.
        dest.writeString(this.id);
        dest.writeLong(this.time);
        dest.writeTypedList(this.chargeTasksKV);
        dest.writeString(this.maxTime);
        dest.writeString(this.minTime);
    }

    public FolderTaskGanttData() {
    }

    protected FolderTaskGanttData(Parcel in) {
        this.id = in.readString();
        this.time = in.readLong();
        this.chargeTasksKV = in.createTypedArrayList(ChargeTasksKV.CREATOR);
        this.maxTime = in.readString();
        this.minTime = in.readString();
    }

    /**
     * With source retention these names exist only in the source code; at run time the values are
     * plain ints, 0 for day, 1 for week and 2 for month.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShowType {
        int By_day = 0;

        int By_week = 1;

        int By_month = 2;
    }

    /**
     * Grades run from 1 to 5, and 6 stands for all of them.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShowGrade {
        int One_grade = 1;

        int Two_grade = 2;

        int Three_grade = 3;

        int Four_grade = 4;

        int Five_grade = 5;

        int All = 6;
    }

    public static final Creator<FolderTaskGanttData> CREATOR = new Creator<FolderTaskGanttData>() {
        @Override
        public FolderTaskGanttData createFromParcel(Parcel source) {
            return new FolderTaskGanttData(source);
        }

        @Override
        public FolderTaskGanttData[] newArray(int size) {
            return new FolderTaskGanttData[size];
        }
    };
}
