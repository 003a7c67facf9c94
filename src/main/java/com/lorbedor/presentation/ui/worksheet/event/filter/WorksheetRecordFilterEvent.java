/*
 * Describes one filter change on a worksheet's records, addressed to a receiver by Class and
 * worksheet id: the control, its data type, the chosen value ids and whether the filter is being
 * removed. check decides whether a receiver should act on the event. The Parcel methods carry all
 * six fields in one fixed order.
 */
package com.lorbedor.presentation.ui.worksheet.event.filter;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class WorksheetRecordFilterEvent implements Parcelable {
    public WorksheetRecordFilterEvent(Class clazz, String worksheetId, String controlId, int datatype, String[] valueId, boolean isRemove) {
        this.mClass = clazz;
        this.mId = worksheetId;
        this.mControlId = controlId;
        this.mDataType = datatype;
        this.mValues = valueId;
        this.mIsRemove = isRemove;
    }

    public Class mClass;

    public String mId;

    public String mControlId;

    public int mDataType;

    public String[] mValues;

    public boolean mIsRemove;

    /**
     * equals is called on mClass, so an event built with a null class throws here instead of
     * returning false; ids compare with TextUtils.equals, where null matches null.
     */
    public boolean check(Class clazz, String id) {
        return this.mClass.equals(clazz) && TextUtils.equals(this.mId, id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must stay in step with the Parcel constructor: class, worksheet id,
        // control id, data type, values, flag.
        dest.writeSerializable(this.mClass);
        dest.writeString(this.mId);
        dest.writeString(this.mControlId);
        dest.writeInt(this.mDataType);
        // A null array is written as a length of -1, and createStringArray reads that back as
        // null, so a null array and an empty array stay distinct after the round trip.
        dest.writeStringArray(this.mValues);
        dest.writeByte(this.mIsRemove ? (byte) 1 : (byte) 0);
    }

    protected WorksheetRecordFilterEvent(Parcel in) {
        this.mClass = (Class) in.readSerializable();
        this.mId = in.readString();
        this.mControlId = in.readString();
        this.mDataType = in.readInt();
        this.mValues = in.createStringArray();
        this.mIsRemove = in.readByte() != 0;
    }

    public static final Creator<WorksheetRecordFilterEvent> CREATOR = new Creator<WorksheetRecordFilterEvent>() {
        @Override
        public WorksheetRecordFilterEvent createFromParcel(Parcel source) {
            return new WorksheetRecordFilterEvent(source);
        }

        @Override
        public WorksheetRecordFilterEvent[] newArray(int size) {
            return new WorksheetRecordFilterEvent[size];
        }
    };
}
