/*
 * Sends a list of ids as a Parcelable event. The list is written with writeStringList and rebuilt
 * as a new ArrayList by createStringArrayList.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class EventSetWorksheetViewControlHide implements Parcelable {

    public ArrayList<String> mIds;

    public EventSetWorksheetViewControlHide(ArrayList<String> ids) {
        mIds = ids;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeStringList stores the count and then each string. A null list is stored as -1 and
        // comes back null, while an empty list comes back as an empty ArrayList.
        dest.writeStringList(this.mIds);
    }

    protected EventSetWorksheetViewControlHide(Parcel in) {
        this.mIds = in.createStringArrayList();
    }

    public static final Creator<EventSetWorksheetViewControlHide> CREATOR = new Creator<EventSetWorksheetViewControlHide>() {
        @Override
        public EventSetWorksheetViewControlHide createFromParcel(Parcel source) {
            return new EventSetWorksheetViewControlHide(source);
        }

        @Override
        public EventSetWorksheetViewControlHide[] newArray(int size) {
            return new EventSetWorksheetViewControlHide[size];
        }
    };
}
