/*
 * Holds two attachment lists that Gson fills from the JSON keys "attachments" and "knowledgeAtt",
 * and passes both through a Parcel as typed lists in a fixed order.
 */
package com.lorbedor.presentation.reactnative.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AttachmentsData implements Parcelable {

    @SerializedName("attachments")
    public ArrayList<ApprovalUploadInfoViewModel> mAttachments;
    @SerializedName("knowledgeAtt")
    public ArrayList<KcFileUpload> mKnowledgeAtt;

    public AttachmentsData() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes each list's element count and then every item through the item's
        // own writeToParcel. The constructor must read the lists back in this same order, using
        // the matching CREATOR for each.
        dest.writeTypedList(this.mAttachments);
        dest.writeTypedList(this.mKnowledgeAtt);
    }

    protected AttachmentsData(Parcel in) {
        this.mAttachments = in.createTypedArrayList(ApprovalUploadInfoViewModel.CREATOR);
        this.mKnowledgeAtt = in.createTypedArrayList(KcFileUpload.CREATOR);
    }

    public static final Creator<AttachmentsData> CREATOR = new Creator<AttachmentsData>() {
        @Override
        public AttachmentsData createFromParcel(Parcel source) {
            return new AttachmentsData(source);
        }

        @Override
        public AttachmentsData[] newArray(int size) {
            return new AttachmentsData[size];
        }
    };
}
