/*
 * Wraps one TaskProjectOption as a Parcelable event. The option is written with writeParcelable
 * and rebuilt by the protected Parcel constructor, which CREATOR calls.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.task.TaskProjectOption;

public class EventSelectColorOption implements Parcelable {

    public TaskProjectOption mTaskProjectOption;

    public EventSelectColorOption(TaskProjectOption taskProjectOption) {
        mTaskProjectOption = taskProjectOption;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable also records the option's class name. readParcelable, given the
        // TaskProjectOption class loader, uses that name to find the right creator. A null option
        // is written as null and read back as null.
        dest.writeParcelable(this.mTaskProjectOption, flags);
    }

    protected EventSelectColorOption(Parcel in) {
        this.mTaskProjectOption = in.readParcelable(TaskProjectOption.class.getClassLoader());
    }

    public static final Creator<EventSelectColorOption> CREATOR = new Creator<EventSelectColorOption>() {
        @Override
        public EventSelectColorOption createFromParcel(Parcel source) {
            return new EventSelectColorOption(source);
        }

        @Override
        public EventSelectColorOption[] newArray(int size) {
            return new EventSelectColorOption[size];
        }
    };
}
