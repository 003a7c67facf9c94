/*
 * Wraps one WorksheetTemplateControl in a Parcelable event. The control goes through
 * writeParcelable and readParcelable, so it must itself be Parcelable with its own CREATOR.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

public class EventSelectWorkSheetMemberCustom implements Parcelable {

    public WorksheetTemplateControl mTemplateControl;

    public EventSelectWorkSheetMemberCustom(WorksheetTemplateControl control) {
        mTemplateControl = control;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The caller's flags are passed on unchanged, so the nested control is written under the
        // same flags as this event.
        dest.writeParcelable(this.mTemplateControl, flags);
    }

    protected EventSelectWorkSheetMemberCustom(Parcel in) {
        this.mTemplateControl = in.readParcelable(WorksheetTemplateControl.class.getClassLoader());
    }

    public static final Creator<EventSelectWorkSheetMemberCustom> CREATOR = new Creator<EventSelectWorkSheetMemberCustom>() {
        @Override
        public EventSelectWorkSheetMemberCustom createFromParcel(Parcel source) {
            return new EventSelectWorkSheetMemberCustom(source);
        }

        @Override
        public EventSelectWorkSheetMemberCustom[] newArray(int size) {
            return new EventSelectWorkSheetMemberCustom[size];
        }
    };
}
