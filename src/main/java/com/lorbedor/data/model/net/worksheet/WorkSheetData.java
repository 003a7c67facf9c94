/*
 * Groups a named collection of worksheets under a project id, parsed from the JSON keys name,
 * worksheets and projectId and parcelled as a unit.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WorkSheetData implements Parcelable {
    @SerializedName("name")
    public String name;
    @SerializedName("worksheets")
    public ArrayList<WorkSheet> worksheets;
    @SerializedName("projectId")
    public String projectId;

    public WorkSheetData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // projectId is written before name even though name is declared first; the constructor
        // reads in this same order, so both methods must change together.
        dest.writeString(this.projectId);
        dest.writeString(this.name);
        dest.writeTypedList(this.worksheets);
    }

    protected WorkSheetData(Parcel in) {
        this.projectId = in.readString();
        this.name = in.readString();
        // Each worksheet is rebuilt through WorkSheet.CREATOR.
        this.worksheets = in.createTypedArrayList(WorkSheet.CREATOR);
    }

    public static final Creator<WorkSheetData> CREATOR = new Creator<WorkSheetData>() {
        @Override
        public WorkSheetData createFromParcel(Parcel source) {
            return new WorkSheetData(source);
        }

        @Override
        public WorkSheetData[] newArray(int size) {
            return new WorkSheetData[size];
        }
    };
}
