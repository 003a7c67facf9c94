/*
 * Carries the pieces of clipboard text that were picked, with a class and an id for check. The
 * list, the class and the id are written to a Parcel in that order, and each piece goes through
 * ClipBoardSplitString's own parceling.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorbedor.data.model.local.ClipBoardSplitString;

import java.util.ArrayList;

public class EventSelectClipBoardString implements Parcelable {

    public ArrayList<ClipBoardSplitString> mSelectedString;
    public Class mClass;
    public String mId;

    /**
     * Stores the selected list reference, the class and the id exactly as they are given.
     */
    public EventSelectClipBoardString(ArrayList<ClipBoardSplitString> selectedString, Class clazz, String Id) {
        mSelectedString = selectedString;
        mClass = clazz;
        mId = Id;
    }

    /**
     * Requires the classes to be equal by equals, and compares the ids with TextUtils.equals so
     * that two null ids match.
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
        // The list is written first, then the class and then the id, matching the reads in the
        // Parcel constructor.
        dest.writeTypedList(this.mSelectedString);
        dest.writeSerializable(this.mClass);
        dest.writeString(this.mId);
    }

    protected EventSelectClipBoardString(Parcel in) {
        // ClipBoardSplitString.CREATOR rebuilds each piece, and a list written as null reads back
        // as null.
        this.mSelectedString = in.createTypedArrayList(ClipBoardSplitString.CREATOR);
        this.mClass = (Class) in.readSerializable();
        this.mId = in.readString();
    }

    public static final Creator<EventSelectClipBoardString> CREATOR = new Creator<EventSelectClipBoardString>() {
        @Override
        public EventSelectClipBoardString createFromParcel(Parcel source) {
            return new EventSelectClipBoardString(source);
        }

        @Override
        public EventSelectClipBoardString[] newArray(int size) {
            return new EventSelectClipBoardString[size];
        }
    };
}
