/*
 * Holds the fields of a workflow request, which Gson maps to JSON keys and which can also travel
 * through a Parcel. Gson uses the SerializedName keys, so formData travels as a single string in
 * mFormData rather than as a nested object. The Parcel constructor reads values in exactly the
 * order writeToParcel writes them. A new field must go in at the same position in both methods.
 */
package com.lorbedor.data.model.net.workflow.submit;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RequestWork implements Parcelable {

    @SerializedName("id")
    public String id;
    @SerializedName("workId")
    public String workId;
    @SerializedName("before")
    public boolean before;
    @SerializedName("forwardAccountId")
    public String forwardAccountId;
    @SerializedName("opinion")
    public String opinion;
    @SerializedName("formData")
    public String mFormData;
    @SerializedName("backNodeId")
    public String backNodeId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.workId);
        // Parcel has no boolean writer in use here, so before is stored as one byte: 1 for true, 0
        // for false. The constructor treats any nonzero byte as true.
        dest.writeByte(this.before ? (byte) 1 : (byte) 0);
        dest.writeString(this.forwardAccountId);
        dest.writeString(this.opinion);
        dest.writeString(this.mFormData);
        dest.writeString(this.backNodeId);
    }

    public RequestWork() {
    }

    protected RequestWork(Parcel in) {
        this.id = in.readString();
        this.workId = in.readString();
        this.before = in.readByte() != 0;
        this.forwardAccountId = in.readString();
        this.opinion = in.readString();
        this.mFormData = in.readString();
        this.backNodeId = in.readString();
    }

    public static final Parcelable.Creator<RequestWork> CREATOR = new Parcelable.Creator<RequestWork>() {
        @Override
        public RequestWork createFromParcel(Parcel source) {
            return new RequestWork(source);
        }

        @Override
        public RequestWork[] newArray(int size) {
            return new RequestWork[size];
        }
    };
}
