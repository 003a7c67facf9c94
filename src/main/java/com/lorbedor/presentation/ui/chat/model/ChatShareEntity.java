package com.lorbedor.presentation.ui.chat.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a worksheet or record share sends to the chosen sessions: the worksheet id, the record id,
 * the share url and where the worksheet sits (app, view, section).
 */
public class ChatShareEntity implements Parcelable {

    public String mId;

    /**
     * Record (row) id; empty when the whole worksheet is shared.
     */
    public String mSubId;

    public String mShareUrl;

    public String mAppId;

    public String mViewId;

    public String mSectionId;

    public ChatShareEntity() {
    }

    protected ChatShareEntity(Parcel in) {
        // The read order must match writeToParcel exactly.
        mId = in.readString();
        mSubId = in.readString();
        mShareUrl = in.readString();
        mAppId = in.readString();
        mViewId = in.readString();
        mSectionId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mSubId);
        dest.writeString(mShareUrl);
        dest.writeString(mAppId);
        dest.writeString(mViewId);
        dest.writeString(mSectionId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ChatShareEntity> CREATOR = new Creator<ChatShareEntity>() {
        @Override
        public ChatShareEntity createFromParcel(Parcel source) {
            return new ChatShareEntity(source);
        }

        @Override
        public ChatShareEntity[] newArray(int size) {
            return new ChatShareEntity[size];
        }
    };
}
