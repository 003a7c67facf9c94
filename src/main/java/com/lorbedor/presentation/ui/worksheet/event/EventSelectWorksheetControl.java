/*
 * Sends a WorksheetTemplateControl together with a target class and id. A receiver calls check to
 * keep only events addressed to it. The parcel order is control, class, id.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

public class EventSelectWorksheetControl implements Parcelable {

    public WorksheetTemplateControl mControl;
    public Class mClass;
    public String mId;

    public EventSelectWorksheetControl(WorksheetTemplateControl control, Class clazz, String id) {
        mControl = control;
        mClass = clazz;
        mId = id;
    }

    /**
     * Returns true only when the ids match under TextUtils.equals, where two nulls match, and the
     * stored class equals the given one. The arguments here come as id then class, the reverse of
     * the check methods in EventSlectJobs and EventSelectRelevanceRow.
     */
    public boolean check(String id, Class clazz) {
        return TextUtils.equals(id, mId) && mClass.equals(clazz);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // mClass and mId are null on an instance made by the no-argument constructor, so check()
        // needs an instance built with the three-argument constructor or read from a parcel.
        dest.writeParcelable(this.mControl, flags);
        dest.writeSerializable(this.mClass);
        dest.writeString(this.mId);
    }

    public EventSelectWorksheetControl(){

    }

    protected EventSelectWorksheetControl(Parcel in) {
        this.mControl = in.readParcelable(WorksheetTemplateControl.class.getClassLoader());
        // The class comes back through Java deserialization and is cast to Class. A class written
        // as null reads back as null.
        this.mClass = (Class) in.readSerializable();
        this.mId = in.readString();
    }

    public static final Creator<EventSelectWorksheetControl> CREATOR = new Creator<EventSelectWorksheetControl>() {
        @Override
        public EventSelectWorksheetControl createFromParcel(Parcel source) {
            return new EventSelectWorksheetControl(source);
        }

        @Override
        public EventSelectWorksheetControl[] newArray(int size) {
            return new EventSelectWorksheetControl[size];
        }
    };
}
