/*
 * Bundles two lists, attachments and knowledgeAtts, which Gson maps from the JSON keys of the same
 * names. Both are written into an Android Parcel as typed lists and rebuilt through each element
 * class's CREATOR.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WorkSheetUploadJson implements Parcelable {
    @SerializedName("attachments")
    public ArrayList<WorkSheetAttachments> attachments;
    @SerializedName("knowledgeAtts")
    public ArrayList<WorkSheetKnowledage> knowledgeAtts;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.attachments);
        dest.writeTypedList(this.knowledgeAtts);
    }

    public WorkSheetUploadJson() {
    }

    /**
     * Lists come back in write order, attachments first. A null list is written with a negative
     * count and read back as null rather than empty, so either field may be null after
     * unparcelling.
     */
    protected WorkSheetUploadJson(Parcel in) {
        this.attachments = in.createTypedArrayList(WorkSheetAttachments.CREATOR);
        this.knowledgeAtts = in.createTypedArrayList(WorkSheetKnowledage.CREATOR);
    }

    public static final Parcelable.Creator<WorkSheetUploadJson> CREATOR = new Parcelable.Creator<WorkSheetUploadJson>() {
        @Override
        public WorkSheetUploadJson createFromParcel(Parcel source) {
            return new WorkSheetUploadJson(source);
        }

        @Override
        public WorkSheetUploadJson[] newArray(int size) {
            return new WorkSheetUploadJson[size];
        }
    };
}
