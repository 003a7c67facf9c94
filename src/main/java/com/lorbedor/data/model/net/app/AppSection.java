/*
 * Groups an app's worksheets under a named section and holds UI state for it: selection, expansion
 * (true by default) and list shrink. Gson fills the id, name and worksheets. The Parcelable part
 * writes id, name and worksheets first, then the selected and expanded bytes, and the Parcel
 * constructor reads them in that same order.
 */
package com.lorbedor.data.model.net.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AppSection implements Parcelable {

    @SerializedName("appSectionId")
    public String appSectionId;

    @SerializedName("name")
    public String name;

    /**
     * Worksheets of this section, from the "workSheetInfo" key; a null list stays null after
     * parceling.
     */
    @SerializedName("workSheetInfo")
    public ArrayList<AppWorkSheet> mAppWorkSheets;

    public boolean isSelected;

    public boolean isExpend = true;

    public boolean isListShrink;

    public AppSection() {
    }

    protected AppSection(Parcel in) {
        this.appSectionId = in.readString();
        this.name = in.readString();
        this.mAppWorkSheets = in.createTypedArrayList(AppWorkSheet.CREATOR);
        this.isSelected = in.readByte() != 0;
        this.isExpend = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appSectionId);
        dest.writeString(this.name);
        dest.writeTypedList(this.mAppWorkSheets);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isExpend ? (byte) 1 : (byte) 0);
    }

    public static final Parcelable.Creator<AppSection> CREATOR = new Parcelable.Creator<AppSection>() {
        @Override
        public AppSection createFromParcel(Parcel source) {
            return new AppSection(source);
        }

        @Override
        public AppSection[] newArray(int size) {
            return new AppSection[size];
        }
    };
}
