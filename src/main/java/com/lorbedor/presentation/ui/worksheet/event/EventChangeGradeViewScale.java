/*
 * Carries a view id with a new scale and a previous scale, so receivers get both values in one
 * event. The id and both floats are written in that order and read back in the same order.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventChangeGradeViewScale implements Parcelable {
    public String workSheetViewId;
    /**
     * Neither float is checked or clamped; zero, negative or any other value passes through
     * unchanged.
     */
    public float scale;
    public float preScale;

    public EventChangeGradeViewScale(String workSheetViewId, float scale, float preScale) {
        this.workSheetViewId = workSheetViewId;
        this.scale = scale;
        this.preScale = preScale;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.workSheetViewId);
        dest.writeFloat(this.scale);
        dest.writeFloat(this.preScale);
    }

    protected EventChangeGradeViewScale(Parcel in) {
        this.workSheetViewId = in.readString();
        // The two floats have the same type, so swapping their read order would silently exchange
        // scale and preScale instead of failing.
        this.scale = in.readFloat();
        this.preScale = in.readFloat();
    }

    public static final Creator<EventChangeGradeViewScale> CREATOR = new Creator<EventChangeGradeViewScale>() {
        @Override
        public EventChangeGradeViewScale createFromParcel(Parcel source) {
            return new EventChangeGradeViewScale(source);
        }

        @Override
        public EventChangeGradeViewScale[] newArray(int size) {
            return new EventChangeGradeViewScale[size];
        }
    };
}
