/*
 * Groups an app id, an int mode and an AppDetailData for Parcel transport. The parcel order
 * differs from the constructor's argument order: detail data first, then the id, then the mode.
 * The protected constructor, used by CREATOR, must read in that exact sequence.
 */
package com.lorbedor.presentation.ui.app.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.app.AppDetailData;

public class EventSetCustomAppGuideStyle implements Parcelable {
    public String appId;

    /**
     * Written and read as a raw int, so it cannot be null and defaults to 0 only if set that way.
     */
    public int currentMode;

    public AppDetailData mAppDetailData;

    public EventSetCustomAppGuideStyle(String appId, int currentMode, AppDetailData appDetailData) {
        this.appId = appId;
        this.currentMode = currentMode;
        mAppDetailData = appDetailData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Detail data goes first; moving this line without changing the reader would misalign the
        // id and mode reads.
        dest.writeParcelable(this.mAppDetailData, flags);
        dest.writeString(this.appId);
        dest.writeInt(this.currentMode);
    }

    /**
     * Reads detail data, id and mode in writer order; a mismatch would assign the mode's bytes to
     * the wrong field.
     */
    protected EventSetCustomAppGuideStyle(Parcel in) {
        this.mAppDetailData = in.readParcelable(AppDetailData.class.getClassLoader());
        this.appId = in.readString();
        this.currentMode = in.readInt();
    }

    public static final Parcelable.Creator<EventSetCustomAppGuideStyle> CREATOR = new Parcelable.Creator<EventSetCustomAppGuideStyle>() {
        @Override
        public EventSetCustomAppGuideStyle createFromParcel(Parcel source) {
            return new EventSetCustomAppGuideStyle(source);
        }

        @Override
        public EventSetCustomAppGuideStyle[] newArray(int size) {
            return new EventSetCustomAppGuideStyle[size];
        }
    };
}
