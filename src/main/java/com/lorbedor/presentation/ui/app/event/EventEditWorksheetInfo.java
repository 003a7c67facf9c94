/*
 * Parcelable event that carries five strings: an app id, a worksheet id, and a new name,
 * description and icon for that worksheet. They are written and read in a fixed order. The
 * no-argument constructor leaves every field null.
 */
package com.lorbedor.presentation.ui.app.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventEditWorksheetInfo implements Parcelable{
    public  String appId;
    public  String workSheetId;
    public  String newName;
    public  String newDesc;
    public  String newIcon;

    public EventEditWorksheetInfo(String appId, String workSheetId, String newName, String newDesc, String newIcon) {
        this.appId = appId;
        this.workSheetId = workSheetId;
        this.newName = newName;
        this.newDesc = newDesc;
        this.newIcon = newIcon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire order. The Parcel constructor reads the same five strings in the
        // same sequence, so adding or reordering a field means changing both places.
        dest.writeString(this.appId);
        dest.writeString(this.workSheetId);
        dest.writeString(this.newName);
        dest.writeString(this.newDesc);
        dest.writeString(this.newIcon);
    }

    /**
     * Leaves all five fields null for callers that fill them in afterwards.
     */
    public EventEditWorksheetInfo() {
    }

    protected EventEditWorksheetInfo(Parcel in) {
        this.appId = in.readString();
        this.workSheetId = in.readString();
        this.newName = in.readString();
        this.newDesc = in.readString();
        this.newIcon = in.readString();
    }

    public static final Parcelable.Creator<EventEditWorksheetInfo> CREATOR = new Parcelable.Creator<EventEditWorksheetInfo>() {
        @Override
        public EventEditWorksheetInfo createFromParcel(Parcel source) {
            return new EventEditWorksheetInfo(source);
        }

        @Override
        public EventEditWorksheetInfo[] newArray(int size) {
            return new EventEditWorksheetInfo[size];
        }
    };
}
