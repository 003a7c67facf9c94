/*
 * Sends selected WorksheetRecordListEntity rows, source value strings and relation controls to a
 * receiver. It can also hold routing data (id, class) used by check, plus an auto-submit flag and
 * count. All seven fields go through the Parcel, with the class serialized and the flag stored as
 * a byte.
 */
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
     * This form leaves mId and mClass null, mIsAutoSubmit false and mAutoCount 0. check calls
     * mClass.equals, so it needs an instance built by the seven-argument constructor, or one read
     * from a parcel that carried a class.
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
        dest.writeTypedList(this.selectedList);
        dest.writeStringList(this.mSourceValue);
        dest.writeTypedList(this.mRelationControls);
        dest.writeString(this.mId);
        // Class implements Serializable, so the target class travels through Java serialization,
        // and the reader casts it back to Class.
        dest.writeSerializable(this.mClass);
        // The flag is stored as one byte, 1 or 0. The reader takes any non-zero byte as true.
        dest.writeByte(this.mIsAutoSubmit ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mAutoCount);
    }

    protected EventSelectRelevanceRow(Parcel in) {
        // Must read in the same order as written.
        this.selectedList = in.createTypedArrayList(WorksheetRecordListEntity.CREATOR);
        this.mSourceValue = in.createStringArrayList();
        this.mRelationControls = in.createTypedArrayList(WorksheetTemplateControl.CREATOR);
        this.mId = in.readString();
        this.mClass = (Class) in.readSerializable();
        this.mIsAutoSubmit = in.readByte() != 0;
        this.mAutoCount = in.readInt();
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
     * Returns true only when the stored class equals the given one and the ids match under
     * TextUtils.equals, where two nulls match. For example, a stored id "a" with a null argument
     * gives false.
     */
    public boolean check(Class clazz, String mId) {
        return mClass.equals(clazz) && TextUtils.equals(this.mId, mId);
    }
}
