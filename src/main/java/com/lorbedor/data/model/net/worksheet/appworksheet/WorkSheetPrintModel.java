/*
 * Holds one print entry as Gson maps it from JSON, and carries it between Android components as a
 * Parcelable. The outer model and its nested view type each write their fields in a fixed order in
 * writeToParcel and read them back in that same order in their Parcel constructor, so the two
 * sequences must change together. The nested views travel inside the outer parcel through the
 * nested CREATOR.
 */
package com.lorbedor.data.model.net.worksheet.appworksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WorkSheetPrintModel implements Parcelable {

    @SerializedName("id")
    public String mId;
    @SerializedName("type")
    public int mType;
    @SerializedName("range")
    public int mRange;
    @SerializedName("projectId")
    public String mProjectId;
    @SerializedName("worksheetId")
    public String mWorkSheetId;
    @SerializedName("formName")
    public String mFormName;
    @SerializedName("name")
    public String mName;
    @SerializedName("views")
    public ArrayList<WorkSheetPrintModelView> views;
    /**
     * Has no SerializedName, so Gson reads and writes it under its own field name; it still
     * crosses parcels as a single byte, 1 for true and 0 for false.
     */
    public boolean mIsSelected;

    public static class WorkSheetPrintModelView implements Parcelable {
        @SerializedName("viewId")
        public String mViewId;
        @SerializedName("viewName")
        public String mViewName;

        public WorkSheetPrintModelView() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.mViewId);
            dest.writeString(this.mViewName);
        }

        protected WorkSheetPrintModelView(Parcel in) {
            this.mViewId = in.readString();
            this.mViewName = in.readString();
        }

        public static final Parcelable.Creator<WorkSheetPrintModelView> CREATOR = new Parcelable.Creator<WorkSheetPrintModelView>() {
            @Override
            public WorkSheetPrintModelView createFromParcel(Parcel source) {
                return new WorkSheetPrintModelView(source);
            }

            @Override
            public WorkSheetPrintModelView[] newArray(int size) {
                return new WorkSheetPrintModelView[size];
            }
        };
    }

    public WorkSheetPrintModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write here is matched by the read at the same position in the Parcel constructor,
        // so adding or reordering a field on only one side makes every later field read the wrong
        // bytes.
        dest.writeString(this.mId);
        dest.writeInt(this.mType);
        dest.writeInt(this.mRange);
        dest.writeString(this.mProjectId);
        dest.writeString(this.mWorkSheetId);
        dest.writeString(this.mFormName);
        dest.writeString(this.mName);
        // A null list is written as a length of -1, which createTypedArrayList in the constructor
        // turns back into null rather than an empty list.
        dest.writeTypedList(this.views);
        dest.writeByte(this.mIsSelected ? (byte) 1 : (byte) 0);
    }

    protected WorkSheetPrintModel(Parcel in) {
        this.mId = in.readString();
        this.mType = in.readInt();
        this.mRange = in.readInt();
        this.mProjectId = in.readString();
        this.mWorkSheetId = in.readString();
        this.mFormName = in.readString();
        this.mName = in.readString();
        this.views = in.createTypedArrayList(WorkSheetPrintModelView.CREATOR);
        this.mIsSelected = in.readByte() != 0;
    }

    public static final Parcelable.Creator<WorkSheetPrintModel> CREATOR = new Parcelable.Creator<WorkSheetPrintModel>() {
        @Override
        public WorkSheetPrintModel createFromParcel(Parcel source) {
            return new WorkSheetPrintModel(source);
        }

        @Override
        public WorkSheetPrintModel[] newArray(int size) {
            return new WorkSheetPrintModel[size];
        }
    };
}
