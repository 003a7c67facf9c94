/*
 * Carries one SelectDepartment, which may be null, as a Parcelable so it can be passed between
 * components. writeToParcel writes the field as a nested Parcelable, and the Parcel constructor,
 * reached through CREATOR, reads it back in the same order.
 */
package com.lorbedor.presentation.ui.mine.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.SelectDepartment;

/**
 * 选择部门
 */

public class SelectDepartmentEvent implements Parcelable {
    public SelectDepartment mSelectDepartment;

    public SelectDepartmentEvent(SelectDepartment SelectDepartment) {
        this.mSelectDepartment = SelectDepartment;
    }

    public SelectDepartmentEvent() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mSelectDepartment, flags);
    }

    protected SelectDepartmentEvent(Parcel in) {
        // The SelectDepartment class loader is needed to rebuild the nested object, and a null
        // written by writeToParcel reads back as null.
        this.mSelectDepartment = in.readParcelable(SelectDepartment.class.getClassLoader());
    }

    public static final Creator<SelectDepartmentEvent> CREATOR = new Creator<SelectDepartmentEvent>() {
        @Override
        public SelectDepartmentEvent createFromParcel(Parcel source) {
            return new SelectDepartmentEvent(source);
        }

        @Override
        public SelectDepartmentEvent[] newArray(int size) {
            return new SelectDepartmentEvent[size];
        }
    };
}
