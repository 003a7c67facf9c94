/*
 * Extra identifiers for a MsgCard: a row id plus app, view and app-section ids. MsgCard parcels it
 * as a nested parcelable and deep-copies it through clone. MsgCardExtraConverter stores it as JSON
 * text in MsgCard's extra column. The one-argument constructor sets only rowId and leaves the
 * other three ids null.
 */
package com.lorbedor.data.model.local.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * There is no no-arg constructor, so Gson creates instances without running any constructor.
 * Fields therefore get their JSON values or stay null.
 */
public class MsgCardExtra implements Parcelable, Cloneable {
    @SerializedName("rowId")
    public String rowId;
    @SerializedName("appId")
    public String appId;
    @SerializedName("viewId")
    public String viewId;
    @SerializedName("appSectionId")
    public String appSectionId;

    public MsgCardExtra(String rowId, String appId, String viewId, String appSectionId) {
        this.rowId = rowId;
        this.appId = appId;
        this.viewId = viewId;
        this.appSectionId = appSectionId;
    }

    public MsgCardExtra(String rowId) {
        this.rowId = rowId;
    }

    /**
     * All four fields are Strings, so the copies below point at the same immutable values as the
     * shallow copy. If super.clone throws, null is returned.
     */
    @Override
    protected MsgCardExtra clone() {
        MsgCardExtra extra = null;
        try {
            extra = (MsgCardExtra) super.clone();
            extra.rowId = this.rowId;
            extra.appId = this.appId;
            extra.viewId = this.viewId;
            extra.appSectionId = this.appSectionId;

        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return extra;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.rowId);
        dest.writeString(this.appId);
        dest.writeString(this.viewId);
        dest.writeString(this.appSectionId);
    }

    /**
     * Reads must follow writeToParcel's order of rowId, appId, viewId, appSectionId.
     */
    protected MsgCardExtra(Parcel in) {
        this.rowId = in.readString();
        this.appId = in.readString();
        this.viewId = in.readString();
        this.appSectionId = in.readString();
    }

    public static final Parcelable.Creator<MsgCardExtra> CREATOR = new Parcelable.Creator<MsgCardExtra>() {
        @Override
        public MsgCardExtra createFromParcel(Parcel source) {
            return new MsgCardExtra(source);
        }

        @Override
        public MsgCardExtra[] newArray(int size) {
            return new MsgCardExtra[size];
        }
    };
}
