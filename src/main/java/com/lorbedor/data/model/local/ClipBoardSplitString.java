/*
 * Pairs a text fragment with a selection flag and makes the pair Parcelable, so lists of fragments
 * and their selected state can be passed between Android components.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

public class ClipBoardSplitString implements Parcelable {

    public String mSplitString;

	/**
	 * Starts false with both constructors, so a new fragment is never selected until set.
	 */
	public boolean mIsSelected;

    public ClipBoardSplitString() {

    }

    public ClipBoardSplitString(String splitString) {
        this.mSplitString = splitString;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mSplitString);
		// The flag is stored as one byte after the string, and the Parcel constructor must read in
		// that same order.
		dest.writeByte(this.mIsSelected ? (byte) 1 : (byte) 0);
    }

    protected ClipBoardSplitString(Parcel in) {
        this.mSplitString = in.readString();
		this.mIsSelected = in.readByte() != 0;
	}

    public static final Parcelable.Creator<ClipBoardSplitString> CREATOR = new Parcelable.Creator<ClipBoardSplitString>() {
        @Override
        public ClipBoardSplitString createFromParcel(Parcel source) {
            return new ClipBoardSplitString(source);
        }

        @Override
        public ClipBoardSplitString[] newArray(int size) {
            return new ClipBoardSplitString[size];
        }
    };
}
