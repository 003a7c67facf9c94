/*
 * Wraps one WorksheetTemplateControl in a Parcelable event, writing it with writeParcelable and
 * reading it back with readParcelable.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

public class EventSelectWorkSheetInputType implements Parcelable {

    public WorksheetTemplateControl mControl;

    public EventSelectWorkSheetInputType(WorksheetTemplateControl control) {
        mControl = control;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mControl, flags);
    }

    protected EventSelectWorkSheetInputType(Parcel in) {
        // readParcelable uses this class loader to load the class whose name writeParcelable
        // recorded, and that class's CREATOR then builds the control. A null control is read back
        // as null.
        this.mControl = in.readParcelable(WorksheetTemplateControl.class.getClassLoader());
    }

    public static final Creator<EventSelectWorkSheetInputType> CREATOR = new Creator<EventSelectWorkSheetInputType>() {
        @Override
        public EventSelectWorkSheetInputType createFromParcel(Parcel source) {
            return new EventSelectWorkSheetInputType(source);
        }

        @Override
        public EventSelectWorkSheetInputType[] newArray(int size) {
            return new EventSelectWorkSheetInputType[size];
        }
    };
}
