/*
 * Bundles an app id, a worksheet id and a WorkSheetView so they travel together in a Parcel. The
 * three-argument constructor takes the app id first, and the no-argument constructor leaves all
 * three null, to be set through the public fields afterwards. writeToParcel writes app id,
 * worksheet id, then the view, and the Parcel constructor reads them in that order.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

public class EventUpdateWorksheetView implements Parcelable {
    public String mWorkSheetId;
    public String mAppId;
    public WorkSheetView mWorkSheetView;

    public EventUpdateWorksheetView(String appId, String workSheetId, WorkSheetView workSheetView) {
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

    protected EventUpdateWorksheetView(Parcel in) {
        this.mAppId = in.readString();
        this.mWorkSheetId = in.readString();
        // The view is read with WorkSheetView's class loader, and a null view written by
        // writeParcelable comes back as null.
        this.mWorkSheetView = in.readParcelable(WorkSheetView.class.getClassLoader());
    }

    public EventUpdateWorksheetView() {
    }

    public static final Creator<EventUpdateWorksheetView> CREATOR = new Creator<EventUpdateWorksheetView>() {
        @Override
        public EventUpdateWorksheetView createFromParcel(Parcel source) {
            return new EventUpdateWorksheetView(source);
        }

        @Override
        public EventUpdateWorksheetView[] newArray(int size) {
            return new EventUpdateWorksheetView[size];
        }
    };
}
