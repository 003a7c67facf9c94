/*
 * Pairs a download key with a local file path, as a database row mapped by DownloadRecord_Table
 * that can also be sent in a Parcel.
 */
package com.lorbedor.data.model.local.preview;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.base.BaseDbModel;

public class DownloadRecord extends BaseDbModel {
    public String mKey;

    public String mFilePath;

    public DownloadRecord(String key, String filePath) {
        mKey = key;
        mFilePath = filePath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The key and path follow the superclass data, in the same order the Parcel constructor
        // reads them back.
        super.writeToParcel(dest, flags);
        dest.writeString(this.mKey);
        dest.writeString(this.mFilePath);
    }

    /**
     * The table adapter's newInstance uses this no-argument constructor, and loadFromCursor then
     * fills in the fields.
     */
    public DownloadRecord() {
    }

    protected DownloadRecord(Parcel in) {
        super(in);
        this.mKey = in.readString();
        this.mFilePath = in.readString();
    }

    public static final Parcelable.Creator<DownloadRecord> CREATOR = new Parcelable.Creator<DownloadRecord>() {
        @Override
        public DownloadRecord createFromParcel(Parcel source) {
            return new DownloadRecord(source);
        }

        @Override
        public DownloadRecord[] newArray(int size) {
            return new DownloadRecord[size];
        }
    };
}
