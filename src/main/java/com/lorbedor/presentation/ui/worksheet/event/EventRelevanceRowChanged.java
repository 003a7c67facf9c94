/*
 * Reports a change to a related row. It carries the changed row id, the changed controls, and the
 * class and id that check matches against. writeToParcel and the Parcel constructor move all four
 * fields in declaration order, and the list elements go through WorksheetTemplateControl's own
 * parceling.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import java.util.ArrayList;

public class EventRelevanceRowChanged implements Parcelable {

    public String mChageRowId;
    public String mId;
    public Class mClass;
    public ArrayList<WorksheetTemplateControl> changedControls;

    public EventRelevanceRowChanged(String id, Class clazz, ArrayList<WorksheetTemplateControl> changedControls, String ChageRowId) {
        mId = id;
        mClass = clazz;
        this.changedControls = changedControls;
        mChageRowId = ChageRowId;
    }

    /**
     * Matches when the classes are equal and TextUtils.equals accepts the ids, so two null ids
     * count as equal.
     */
    public boolean check(Class clazz, String id) {
        return mClass.equals(clazz) && TextUtils.equals(mId, id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The fields are written in declaration order, and the Parcel constructor must read them
        // in exactly this sequence.
        dest.writeString(this.mChageRowId);
        dest.writeString(this.mId);
        dest.writeSerializable(this.mClass);
        // writeTypedList writes each control through its own writeToParcel, and a null list is
        // written as a marker that createTypedArrayList turns back into null.
        dest.writeTypedList(this.changedControls);
    }

    protected EventRelevanceRowChanged(Parcel in) {
        this.mChageRowId = in.readString();
        this.mId = in.readString();
        this.mClass = (Class) in.readSerializable();
        // WorksheetTemplateControl.CREATOR rebuilds each element, so every element must have been
        // written by that class's writeToParcel.
        this.changedControls = in.createTypedArrayList(WorksheetTemplateControl.CREATOR);
    }

    public static final Creator<EventRelevanceRowChanged> CREATOR = new Creator<EventRelevanceRowChanged>() {
        @Override
        public EventRelevanceRowChanged createFromParcel(Parcel source) {
            return new EventRelevanceRowChanged(source);
        }

        @Override
        public EventRelevanceRowChanged[] newArray(int size) {
            return new EventRelevanceRowChanged[size];
        }
    };
}
