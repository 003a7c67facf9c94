package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import java.util.ArrayList;

public class EventSelectRelevanceRow implements Parcelable {

    public ArrayList<WorksheetRecordListEntity> selectedList;
    public ArrayList<String> mSourceValue;
    public ArrayList<WorksheetTemplateControl> mRelationControls;
    public String mId;
    public Class mClass;
    public boolean mIsAutoSubmit;
    public int mAutoCount;

    /**
     * Leaves mId, mClass, mIsAutoSubmit and mAutoCount at their defaults. check() needs mClass to
     * be set.
     */
    public EventSelectRelevanceRow(ArrayList<WorksheetRecordListEntity> selectedList, ArrayList<String> sourceValue, ArrayList<WorksheetTemplateControl> relationControls) {
        this.selectedList = selectedList;
        mSourceValue = sourceValue;
        mRelationControls = relationControls;
    }

    public EventSelectRelevanceRow(ArrayList<WorksheetRecordListEntity> selectedList, ArrayList<String> sourceValue, ArrayList<WorksheetTemplateControl> relationControls, String id, Class clazz, boolean isAutoSubmit, int count) {
        this.selectedList = selectedList;
        mSourceValue = sourceValue;
        mRelationControls = relationControls;
        mId = id;
        mClass = clazz;
        mIsAutoSubmit = isAutoSubmit;
        mAutoCount = count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the selected records and the source values are written. Relation controls, id,
        // class, auto-submit flag and count come back as null, false or 0 after a round trip.
        dest.writeTypedList(this.selectedList);
        dest.writeStringList(this.mSourceValue);
    }

    protected EventSelectRelevanceRow(Parcel in) {
        // Must read in the same order as written: records first, then the string list.
        this.selectedList = in.createTypedArrayList(WorksheetRecordListEntity.CREATOR);
        this.mSourceValue = in.createStringArrayList();
    }

    public static final Creator<EventSelectRelevanceRow> CREATOR = new Creator<EventSelectRelevanceRow>() {
        @Override
        public EventSelectRelevanceRow createFromParcel(Parcel source) {
            return new EventSelectRelevanceRow(source);
        }

        @Override
        public EventSelectRelevanceRow[] newArray(int size) {
            return new EventSelectRelevanceRow[size];
        }
    };

    /**
     * mClass must be non-null. Ids compare with TextUtils.equals, so two null ids match.
     */
    public boolean check(Class clazz, String mId) {
        return mClass.equals(clazz) && TextUtils.equals(this.mId, mId);
    }
}
