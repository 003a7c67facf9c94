/*
 * Wraps the list of comments under the JSON key dataSource so it can be parsed and parcelled in
 * one piece. The whole list is written and read as one typed list, and each element goes through
 * WorkSheetComment.CREATOR.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WorkSheetCommentDataSource implements Parcelable {

    @SerializedName("dataSource")
    public ArrayList<WorkSheetComment> dataSource;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the count followed by each comment; a null list writes a marker that
        // createTypedArrayList turns back into null.
        dest.writeTypedList(this.dataSource);
    }

    public WorkSheetCommentDataSource() {
    }

    protected WorkSheetCommentDataSource(Parcel in) {
        this.dataSource = in.createTypedArrayList(WorkSheetComment.CREATOR);
    }

    public static final Parcelable.Creator<WorkSheetCommentDataSource> CREATOR = new Parcelable.Creator<WorkSheetCommentDataSource>() {
        @Override
        public WorkSheetCommentDataSource createFromParcel(Parcel source) {
            return new WorkSheetCommentDataSource(source);
        }

        @Override
        public WorkSheetCommentDataSource[] newArray(int size) {
            return new WorkSheetCommentDataSource[size];
        }
    };
}
