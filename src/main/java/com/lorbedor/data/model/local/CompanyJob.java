/*
 * Holds a job that can be parsed from JSON and passed between Android components as a Parcelable.
 * Gson fills the id and name from either the snake_case or the camelCase key. Only those two
 * fields travel through a Parcel, so pinYin and isSelected come back as null and false after
 * unparceling. Jobs sort by pinYin, with "#" placed after every other value.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CompanyJob implements Parcelable, Comparable<CompanyJob> {
    @SerializedName(value = "job_id",alternate = "jobId")
    public String job_id;
    @SerializedName(value = "job_name",alternate = "jobName")
    public String job_name;
    public String pinYin;
    public boolean isSelected;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.job_id);
        dest.writeString(this.job_name);
    }

    public CompanyJob() {
    }

    /**
     * Fields must be read in the same order that writeToParcel writes them.
     */
    protected CompanyJob(Parcel in) {
        this.job_id = in.readString();
        this.job_name = in.readString();
    }

    public static final Creator<CompanyJob> CREATOR = new Creator<CompanyJob>() {
        @Override
        public CompanyJob createFromParcel(Parcel source) {
            return new CompanyJob(source);
        }

        @Override
        public CompanyJob[] newArray(int size) {
            return new CompanyJob[size];
        }
    };

    @Override
    public int compareTo(CompanyJob another) {
        return "#".equals(pinYin) ? ("#".equals(another.pinYin) ? 0 : 1) :
                "#".equals(another.pinYin) ? -1 :
                        pinYin.compareTo(another.pinYin);
    }

}
