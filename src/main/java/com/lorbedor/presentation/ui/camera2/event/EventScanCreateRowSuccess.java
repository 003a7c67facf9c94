/*
 * Carries a worksheet record history entity tagged with an id and a class, so receivers can accept
 * only their own event through check. It can be passed through a Parcel with the fields in the
 * fixed order entity, id, class.
 */
package com.lorbedor.presentation.ui.camera2.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;

public class EventScanCreateRowSuccess implements Parcelable {

    public WorkSheetRecordHistoryEntity mWorkSheetRecordHistoryEntity;
    public String mId;
    public Class mClass;

    public EventScanCreateRowSuccess(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity, String id, Class aClass) {
        mWorkSheetRecordHistoryEntity = workSheetRecordHistoryEntity;
        mId = id;
        mClass = aClass;
    }

    /**
     * Throws if the given id is null; a null stored id or class simply yields false.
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
        dest.writeParcelable(mWorkSheetRecordHistoryEntity, flags);
        dest.writeString(mId);
        // A Class object is Serializable, so it is written through Java serialization instead of a
        // Parcelable path.
        dest.writeSerializable(mClass);
    }

    protected EventScanCreateRowSuccess(Parcel in) {
        // The entity's class loader is passed so its Parcelable creator can be found when reading.
        mWorkSheetRecordHistoryEntity = in.readParcelable(WorkSheetRecordHistoryEntity.class.getClassLoader());
        mId = in.readString();
        mClass = (Class) in.readSerializable();
    }

    public static final Creator<EventScanCreateRowSuccess> CREATOR = new Creator<EventScanCreateRowSuccess>() {
        @Override
        public EventScanCreateRowSuccess createFromParcel(Parcel in) {
            return new EventScanCreateRowSuccess(in);
        }

        @Override
        public EventScanCreateRowSuccess[] newArray(int size) {
            return new EventScanCreateRowSuccess[size];
        }
    };
}
