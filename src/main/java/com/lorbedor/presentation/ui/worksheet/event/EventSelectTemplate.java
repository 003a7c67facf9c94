/*
 * Sends a list of WorksheetTemplateControl entries as a Parcelable event. The list is assigned to
 * the public field after construction, written with writeTypedList, and rebuilt as an ArrayList by
 * WorksheetTemplateControl.CREATOR.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import java.util.ArrayList;

public class EventSelectTemplate implements Parcelable {

    public ArrayList<WorksheetTemplateControl> mDataList;

    /**
     * The only public constructor leaves mDataList null. writeTypedList writes that as -1, and the
     * reader turns it back into null.
     */
    public EventSelectTemplate() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.mDataList);
    }

    protected EventSelectTemplate(Parcel in) {
        this.mDataList = in.createTypedArrayList(WorksheetTemplateControl.CREATOR);
    }

    public static final Creator<EventSelectTemplate> CREATOR = new Creator<EventSelectTemplate>() {
        @Override
        public EventSelectTemplate createFromParcel(Parcel source) {
            return new EventSelectTemplate(source);
        }

        @Override
        public EventSelectTemplate[] newArray(int size) {
            return new EventSelectTemplate[size];
        }
    };
}
