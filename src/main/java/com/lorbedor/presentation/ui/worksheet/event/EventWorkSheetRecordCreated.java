/*
 * Reports a saved worksheet record, carrying the WorkSheetRecordHistoryEntity plus flags, counts,
 * ids and a list of upload control beans. Four constructors fill growing subsets of the fields;
 * anything not passed keeps its Java default (0, false, null) or, for mUploadControlBeans, an
 * empty list. Receivers match an instance to themselves with check on the Class and id.
 * writeToParcel and the Parcel constructor move all eleven fields in one fixed order that starts
 * with mUpdateSunPosition.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorbedor.data.model.net.worksheet.WorkSheetControlUploadBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;

import java.util.ArrayList;

public class EventWorkSheetRecordCreated implements Parcelable {

    public int mUpdateSunPosition;
    public boolean mIsCreateOrUpdateSunRow;
    public boolean mCreateNext;
    public int mAutoCount;
    public boolean mIsAutoSubmit;
    public WorkSheetRecordHistoryEntity mWorkSheetRecordHistoryEntity;
    public Class mClass;
    public String mId;
    public String mBtnId;
    public boolean mIsAddSun;
    /**
     * Starts empty so constructors that skip it still parcel a list; the two longest constructors
     * replace it with the caller's list, which may be null.
     */
    public ArrayList<WorkSheetControlUploadBean> mUploadControlBeans = new ArrayList<>();

    /**
     * Sets only the entity; every other field keeps its default, including a null mClass and mId.
     */
    public EventWorkSheetRecordCreated(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
        mWorkSheetRecordHistoryEntity = workSheetRecordHistoryEntity;
    }

    /**
     * Leaves mIsAddSun and mIsCreateOrUpdateSunRow false, mUpdateSunPosition 0 and
     * mUploadControlBeans empty.
     */
    public EventWorkSheetRecordCreated(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity, Class aClass, String id, String btnId, boolean isAutoSubmit, int autoCount, boolean createNext) {
        mWorkSheetRecordHistoryEntity = workSheetRecordHistoryEntity;
        mClass = aClass;
        mId = id;
        mBtnId = btnId;
        mIsAutoSubmit = isAutoSubmit;
        mAutoCount = autoCount;
        mCreateNext = createNext;
    }

    /**
     * Adds mIsAddSun and the upload list; the list is stored by reference, so later changes by the
     * caller show through.
     */
    public EventWorkSheetRecordCreated(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity, Class aClass, String id, String btnId,
                                       boolean isAutoSubmit, int autoCount, boolean isAddSun, ArrayList<WorkSheetControlUploadBean> uploadControls, boolean createNext) {
        mWorkSheetRecordHistoryEntity = workSheetRecordHistoryEntity;
        mClass = aClass;
        mId = id;
        mBtnId = btnId;
        mIsAutoSubmit = isAutoSubmit;
        mAutoCount = autoCount;
        mIsAddSun = isAddSun;
        mUploadControlBeans = uploadControls;
        mCreateNext = createNext;
    }

    /**
     * The only constructor that sets mIsCreateOrUpdateSunRow and mUpdateSunPosition; with the
     * others they stay false and 0.
     */
    public EventWorkSheetRecordCreated(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity, Class aClass, String id, String btnId,
                                       boolean isAutoSubmit, int autoCount, boolean isAddSun, ArrayList<WorkSheetControlUploadBean> uploadControls, boolean createNext, boolean isCreateOrUpdate, int updateSunPosition) {
        mWorkSheetRecordHistoryEntity = workSheetRecordHistoryEntity;
        mClass = aClass;
        mId = id;
        mBtnId = btnId;
        mIsAutoSubmit = isAutoSubmit;
        mAutoCount = autoCount;
        mIsAddSun = isAddSun;
        mUploadControlBeans = uploadControls;
        mCreateNext = createNext;
        mIsCreateOrUpdateSunRow = isCreateOrUpdate;
        mUpdateSunPosition = updateSunPosition;
    }

    /**
     * The id comparison is null-safe through TextUtils.equals, so a null mId matches a null id;
     * mClass must still be non-null or equals throws.
     */
    public boolean check(Class clazz, String id) {
        return mClass.equals(clazz) && TextUtils.equals(mId, id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans are stored as one byte each, 1 for true and 0 for false, and the reader treats
        // any non-zero byte as true; this sequence of writes must stay identical to the reads in
        // the Parcel constructor.
        dest.writeInt(this.mUpdateSunPosition);
        dest.writeByte(this.mIsCreateOrUpdateSunRow ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mCreateNext ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mAutoCount);
        dest.writeByte(this.mIsAutoSubmit ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.mWorkSheetRecordHistoryEntity, flags);
        dest.writeSerializable(this.mClass);
        dest.writeString(this.mId);
        dest.writeString(this.mBtnId);
        dest.writeByte(this.mIsAddSun ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.mUploadControlBeans);
    }

    protected EventWorkSheetRecordCreated(Parcel in) {
        this.mUpdateSunPosition = in.readInt();
        this.mIsCreateOrUpdateSunRow = in.readByte() != 0;
        this.mCreateNext = in.readByte() != 0;
        this.mAutoCount = in.readInt();
        this.mIsAutoSubmit = in.readByte() != 0;
        // The entity's class loader lets readParcelable locate its CREATOR.
        this.mWorkSheetRecordHistoryEntity = in.readParcelable(WorkSheetRecordHistoryEntity.class.getClassLoader());
        this.mClass = (Class) in.readSerializable();
        this.mId = in.readString();
        this.mBtnId = in.readString();
        this.mIsAddSun = in.readByte() != 0;
        // A null list written by writeTypedList comes back as null here, not as an empty list.
        this.mUploadControlBeans = in.createTypedArrayList(WorkSheetControlUploadBean.CREATOR);
    }

    public static final Parcelable.Creator<EventWorkSheetRecordCreated> CREATOR = new Parcelable.Creator<EventWorkSheetRecordCreated>() {
        @Override
        public EventWorkSheetRecordCreated createFromParcel(Parcel source) {
            return new EventWorkSheetRecordCreated(source);
        }

        @Override
        public EventWorkSheetRecordCreated[] newArray(int size) {
            return new EventWorkSheetRecordCreated[size];
        }
    };
}
