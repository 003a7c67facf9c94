/*
 * Wraps the folder id found under the "folder_id" key so that Gson can parse it and components can
 * pass it on as a Parcelable.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CreateProjectResponse implements Parcelable {
    @SerializedName("folder_id")
    public String folder_id;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.folder_id);
    }

    public CreateProjectResponse() {
    }

    /**
     * Reads the single string from the same position writeToParcel put it in; a null id comes back
     * as null.
     */
    protected CreateProjectResponse(Parcel in) {
        this.folder_id = in.readString();
    }

    public static final Creator<CreateProjectResponse> CREATOR = new Creator<CreateProjectResponse>() {
        @Override
        public CreateProjectResponse createFromParcel(Parcel source) {
            return new CreateProjectResponse(source);
        }

        @Override
        public CreateProjectResponse[] newArray(int size) {
            return new CreateProjectResponse[size];
        }
    };
}
