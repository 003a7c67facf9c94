/*
 * Carries a list of worksheet template controls tagged with an id and a class, so a receiver can
 * accept only its own event through check. It can be passed through a Parcel in the order
 * controls, id, class.
 */
package com.lorbedor.presentation.ui.camera2.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import java.util.ArrayList;

public class EventScanCreateRowUpdateValues implements Parcelable {
    public ArrayList<WorksheetTemplateControl> mControls;
    public String mId;
    public Class mClass;

    public EventScanCreateRowUpdateValues(ArrayList<WorksheetTemplateControl> controls, String id, Class aClass) {
        mControls = controls;
        mId = id;
        mClass = aClass;
    }

    /**
     * Throws if the given id is null; a null stored id or class only gives false.
     */
    public boolean check(String id, Class pClass) {
        return id.equals(mId) && pClass.equals(mClass);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a marker and read back as null, so null survives the round
        // trip.
        dest.writeTypedList(mControls);
        dest.writeString(mId);
        dest.writeSerializable(mClass);
    }

    protected EventScanCreateRowUpdateValues(Parcel in) {
        // Must stay first to match writeToParcel; the controls are rebuilt through their own
        // CREATOR.
        mControls = in.createTypedArrayList(WorksheetTemplateControl.CREATOR);
        mId = in.readString();
        mClass = (Class) in.readSerializable();
    }

    public static final Creator<EventScanCreateRowUpdateValues> CREATOR = new Creator<EventScanCreateRowUpdateValues>() {
        @Override
        public EventScanCreateRowUpdateValues createFromParcel(Parcel in) {
            return new EventScanCreateRowUpdateValues(in);
        }

        @Override
        public EventScanCreateRowUpdateValues[] newArray(int size) {
            return new EventScanCreateRowUpdateValues[size];
        }
    };
}
