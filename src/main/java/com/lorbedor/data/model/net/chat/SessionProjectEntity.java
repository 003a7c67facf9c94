/*
 * Pairs a project id with its name. Gson reads them from the JSON keys project_id and
 * project_name, and Android passes the pair between components as a Parcelable. writeToParcel and
 * the Parcel constructor handle the two strings in the same order, id first.
 */
package com.lorbedor.data.model.net.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SessionProjectEntity implements Parcelable {
    @SerializedName("project_id")
    public String projectId;
    @SerializedName("project_name")
    public String projectName;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.projectId);
        dest.writeString(this.projectName);
    }

    public SessionProjectEntity() {
    }

    /**
     * Must read in the order writeToParcel wrote, otherwise projectId and projectName swap.
     */
    protected SessionProjectEntity(Parcel in) {
        this.projectId = in.readString();
        this.projectName = in.readString();
    }

    public static final Parcelable.Creator<SessionProjectEntity> CREATOR = new Parcelable.Creator<SessionProjectEntity>() {
        @Override
        public SessionProjectEntity createFromParcel(Parcel source) {
            return new SessionProjectEntity(source);
        }

        @Override
        public SessionProjectEntity[] newArray(int size) {
            return new SessionProjectEntity[size];
        }
    };
}
