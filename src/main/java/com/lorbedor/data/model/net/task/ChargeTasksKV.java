/*
 * Ties one person in charge to the Gantt tasks under them, parsed from the "charge" and "tasks"
 * keys; FolderTaskGanttData holds a list of these pairs and parcels them as a typed list.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ChargeTasksKV implements Parcelable {
    @SerializedName("charge")
    public FolderGanttCharge charge;
    @SerializedName("tasks")
    public ArrayList<GanttTasks> tasks;

    public ChargeTasksKV() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // Prints only the charge and leaves the tasks list out of the text.
        return "ChargeTasksKV{" +
                "charge=" + charge +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The charge is written with its class name through writeParcelable and the tasks as a
        // typed list; the Parcel constructor reads them back in this same order.
        dest.writeParcelable(this.charge, flags);
        dest.writeTypedList(this.tasks);
    }

    protected ChargeTasksKV(Parcel in) {
        this.charge = in.readParcelable(FolderGanttCharge.class.getClassLoader());
        this.tasks = in.createTypedArrayList(GanttTasks.CREATOR);
    }

    public static final Creator<ChargeTasksKV> CREATOR = new Creator<ChargeTasksKV>() {
        @Override
        public ChargeTasksKV createFromParcel(Parcel source) {
            return new ChargeTasksKV(source);
        }

        @Override
        public ChargeTasksKV[] newArray(int size) {
            return new ChargeTasksKV[size];
        }
    };
}
