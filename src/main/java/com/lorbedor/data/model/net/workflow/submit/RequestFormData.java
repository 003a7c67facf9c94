/*
 * Carries two lists of TaskCommentData, controls and formControls, and lets them be passed between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must handle the two
 * lists in the same order, controls first. If one side changes that order, the lists come back
 * swapped.
 */
package com.lorbedor.data.model.net.workflow.submit;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.TaskCommentData;

import java.util.ArrayList;

public class RequestFormData implements Parcelable {

    public ArrayList<TaskCommentData> controls;
    public ArrayList<TaskCommentData> formControls;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a -1 marker, and createTypedArrayList reads that marker back
        // as null. So null survives the round trip instead of becoming an empty list.
        dest.writeTypedList(this.controls);
        dest.writeTypedList(this.formControls);
    }

    public RequestFormData() {
    }

    protected RequestFormData(Parcel in) {
        this.controls = in.createTypedArrayList(TaskCommentData.CREATOR);
        this.formControls = in.createTypedArrayList(TaskCommentData.CREATOR);
    }

    public static final Parcelable.Creator<RequestFormData> CREATOR = new Parcelable.Creator<RequestFormData>() {
        @Override
        public RequestFormData createFromParcel(Parcel source) {
            return new RequestFormData(source);
        }

        @Override
        public RequestFormData[] newArray(int size) {
            return new RequestFormData[size];
        }
    };
}
