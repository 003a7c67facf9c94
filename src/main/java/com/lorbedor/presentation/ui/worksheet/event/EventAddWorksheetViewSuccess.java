/*
 * Reports a worksheet view with its app id and worksheet id. The fields go to the Parcel in a
 * fixed order, two strings and then the view, and the Parcel constructor reads them in that same
 * order, so both sides must change together.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

public class EventAddWorksheetViewSuccess implements Parcelable {


    public String mAppId;
    public String mWorkSheetId;
    public WorkSheetView mWorkSheetView;

    public EventAddWorksheetViewSuccess(String appId, String workSheetId, WorkSheetView workSheetView) {
        mAppId = appId;
        mWorkSheetId = workSheetId;
        mWorkSheetView = workSheetView;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mAppId);
        dest.writeString(this.mWorkSheetId);
        dest.writeParcelable(this.mWorkSheetView, flags);
    }

    /**
     * Leaves every field null; the public fields can be assigned afterwards.
     */
    public EventAddWorksheetViewSuccess() {
    }

    protected EventAddWorksheetViewSuccess(Parcel in) {
        this.mAppId = in.readString();
        this.mWorkSheetId = in.readString();
        // readParcelable resolves the class name stored by writeParcelable using WorkSheetView's
        // class loader; a null view comes back as null.
        this.mWorkSheetView = in.readParcelable(WorkSheetView.class.getClassLoader());
    }

    public static final Creator<EventAddWorksheetViewSuccess> CREATOR = new Creator<EventAddWorksheetViewSuccess>() {
        @Override
        public EventAddWorksheetViewSuccess createFromParcel(Parcel source) {
            return new EventAddWorksheetViewSuccess(source);
        }

        @Override
        public EventAddWorksheetViewSuccess[] newArray(int size) {
            return new EventAddWorksheetViewSuccess[size];
        }
    };
}
