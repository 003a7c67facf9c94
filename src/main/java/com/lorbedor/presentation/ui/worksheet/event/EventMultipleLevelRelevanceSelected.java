/*
 * Reports a new value for a control, tagged with an id and a class so that a receiver can use
 * check to test whether the event is meant for it. Class is Serializable, so the class is
 * parcelled with writeSerializable and read back with a cast. The write and read order is id,
 * class, control id, then value.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventMultipleLevelRelevanceSelected implements Parcelable {
    public String mId;
    public Class mClass;

    public String mControlId;

    public String newValue;

    public EventMultipleLevelRelevanceSelected(String id, Class aClass, String controlId,
            String newValue) {
        mId = id;
        mClass = aClass;
        mControlId = controlId;
        this.newValue = newValue;
    }

    public boolean check(String id, Class cls) {
        boolean isEquals = false;
        try {
            // A null id argument throws here, and the catch turns that into false. A null cls also
            // throws and gives false. A null mClass gives false, because cls.equals(null) is
            // false.
            if (id.equals(mId) && cls.equals(mClass)) {
                isEquals = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isEquals;

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mId);
        dest.writeSerializable(this.mClass);
        dest.writeString(this.mControlId);
        dest.writeString(this.newValue);
    }

    /**
     * Leaves every field null, so check on this instance returns false for any input.
     */
    public EventMultipleLevelRelevanceSelected() {
    }

    protected EventMultipleLevelRelevanceSelected(Parcel in) {
        this.mId = in.readString();
        this.mClass = (Class) in.readSerializable();
        this.mControlId = in.readString();
        this.newValue = in.readString();
    }

    public static final Creator<EventMultipleLevelRelevanceSelected> CREATOR = new Creator<EventMultipleLevelRelevanceSelected>() {
        @Override
        public EventMultipleLevelRelevanceSelected createFromParcel(Parcel source) {
            return new EventMultipleLevelRelevanceSelected(source);
        }

        @Override
        public EventMultipleLevelRelevanceSelected[] newArray(int size) {
            return new EventMultipleLevelRelevanceSelected[size];
        }
    };
}
