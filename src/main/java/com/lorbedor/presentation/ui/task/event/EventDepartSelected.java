/*
 * Carries a list of SelectDepartment entries with a Class and an id that tag where the selection
 * belongs, and check compares both tags so a receiver can pick out only selections meant for it.
 * Parcelling writes the list, the Class, then the id, and the Parcel constructor reads them back
 * in that order.
 */
package com.lorbedor.presentation.ui.task.event;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorbedor.data.model.local.SelectDepartment;

import java.util.ArrayList;

public class EventDepartSelected implements Parcelable {
    public ArrayList<SelectDepartment> mDepartments;
    public Class mClass;
    public String mId;

    public EventDepartSelected(ArrayList<SelectDepartment> departments, Class aClass, String id) {
        mDepartments = departments;
        mClass = aClass;
        mId = id;
    }

    /**
     * True only when the stored Class equals clazz and the ids match; TextUtils.equals treats two
     * null ids as equal. mClass must be non-null here.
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
        dest.writeTypedList(this.mDepartments);
        dest.writeSerializable(this.mClass);
        dest.writeString(this.mId);
    }

    protected EventDepartSelected(Parcel in) {
        this.mDepartments = in.createTypedArrayList(SelectDepartment.CREATOR);
        this.mClass = (Class) in.readSerializable();
        this.mId = in.readString();
    }

    public static final Creator<EventDepartSelected> CREATOR = new Creator<EventDepartSelected>() {
        public EventDepartSelected createFromParcel(Parcel source) {
            return new EventDepartSelected(source);
        }

        public EventDepartSelected[] newArray(int size) {
            return new EventDepartSelected[size];
        }
    };
}
